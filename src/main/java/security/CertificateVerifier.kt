package security

/** The signature check of the screens, under the name the settings screen uses. */
typealias CertificateVerifier = app.security.SignatureVerifier

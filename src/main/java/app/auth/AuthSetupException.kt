package app.auth

import com.google.firebase.FirebaseException

/** Sign-in cannot start: the project lacks a setting it needs (such as a reCAPTCHA key). */
class AuthSetupException(message: String) : FirebaseException(message)

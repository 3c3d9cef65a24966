package app.requests

/** Builds the Graph API requests that send the SDK's reports. */
typealias RequestFactory = com.facebook.GraphRequest

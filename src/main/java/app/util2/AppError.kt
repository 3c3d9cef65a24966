package app.util2

import com.google.firebase.FirebaseException

/** The error an App Check token request ended with. */
class AppError(message: String) : FirebaseException(message)

package app.auth

/** Why a Google sign-in with Firebase failed, as the sign-in listener is told. */
typealias FullScreenAdManager = com.google.firebase.FirebaseException

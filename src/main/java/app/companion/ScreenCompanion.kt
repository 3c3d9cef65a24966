package app.companion

// Type of the companion objects of the screens and pages whose class the providers make sure is loaded.
interface ScreenCompanion

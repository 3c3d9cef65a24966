package app.language

// Type of the language screen's companion object, as its click listeners refer to it.
interface LanguageCompanion

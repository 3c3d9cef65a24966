package app.delegate

// Type of the reminder screen's companion object, as the providers refer to it.
interface DelegateFactory

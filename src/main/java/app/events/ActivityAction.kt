package app.events

/**
 * The screens' multi-purpose callback (keyboard changes, flow results) is one class; the callers
 * that name it ActivityAction reach the same one.
 */
typealias ActivityAction = app.callbacks.DialogConfirmListener

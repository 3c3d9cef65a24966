package app.action

import appupdate.AppUpdater

/**
 * The action a dialog runs for a button or a back press; [kind] picks it. Kinds 7 (the debug
 * message dialog) and 9 (back press on the first home tip) ask nothing beyond the dialog
 * closing itself; kind 8 is the app update prompt, whose action installs the update.
 */
class DialogAction(private val kind: Int) : () -> Unit, (Any?) -> Unit {
    override fun invoke() {
        run()
    }

    override fun invoke(arg: Any?) {
        run()
    }

    private fun run() {
        when (kind) {
            8 -> AppUpdater.completeUpdate()
            else -> Unit
        }
    }
}

package work

import app.handler.Token

/** Told when a unit of background work has finished executing. */
interface ExecutionListener {
    fun onExecuted(token: Token?, needsReschedule: Boolean)
}

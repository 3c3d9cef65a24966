package work

import app.handler.WorkId

/** Stands for one run of the work [id] while it is started. */
class RunToken(@JvmField val id: WorkId)

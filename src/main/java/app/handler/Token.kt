package app.handler

/** The id of one unit of background work (its work spec id), as the execution listeners are told it. */
typealias Token = String

/*
 * Maps a constraint controller to the simple name of its runtime class, such as a subclass's own
 * name rather than ConstraintController.
 */
package app.constraints

import androidx.work.impl.constraints.controllers.ConstraintController

object ConstraintNameMapper : Function1<ConstraintController<*>, String> {
    override fun invoke(broadcastHandler: ConstraintController<*>): String = broadcastHandler::class.java.simpleName
}

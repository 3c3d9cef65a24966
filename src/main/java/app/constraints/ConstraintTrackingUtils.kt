/*
 * Tracks the constraints of one WorkSpec. In a coroutine on the given dispatcher, the tracking
 * flows of the controllers that constrain it are combined into one state, and each change goes to
 * the listener. The returned Job has no parent, so tracking runs until the caller cancels it.
 */
package app.constraints

import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.model.WorkSpec
import app.helpers.Logger
import app.support.TypedHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
object ConstraintTrackingUtils {
    val TAG : String = Logger.tagWithPrefix("WorkConstraintsTracker")

    fun TypedHolder.createConstraintsFlow(workSpec: WorkSpec, dispatcher: CoroutineDispatcher, listener: ConstraintListener): Job {
        val job = Job()
        CoroutineScope(dispatcher + job).launch {
            // The receiver's value must be a list of ConstraintController, or the cast fails
            // inside the coroutine.
            val controllers = value as List<ConstraintController<*>>
            val list = controllers.filter { it.isConstrained(workSpec) }
            val listOfFlow: List<Flow<Any?>> = list.map { constraintTracker -> constraintTracker.track() }
            val flowPair = listOfFlow.toList().toTypedArray()
            val test = CombinedFlow(flowPair)
            // Repeats are dropped, so Met, Met and then an unmet state reach the listener as Met
            // followed by the unmet state.
            val test2 = test.distinctUntilChanged()
            test2.collect(ConstraintEmitter(0, listener, workSpec))
        }
        return job
    }
}

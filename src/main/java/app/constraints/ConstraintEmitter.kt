/*
 * A FlowCollector whose integer type, set by the constructor, picks its role. It can hand
 * constraint states to a listener with their WorkSpec, or turn preference bundles into EventData.
 * It can also forward values while recording any failure, or keep the first value that passes a
 * predicate.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.constraints

import app.events.ActivityAction
import app.events.EventData
import androidx.work.impl.model.WorkSpec
import androidx.datastore.preferences.core.Preferences as EventBundle
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class ConstraintEmitter : FlowCollector<Any?> {
    private val type: Int
    private val context: Any?
    private val collector: Any?

    constructor(type: Int, context: Any?, collector: Any?) {
        this.type = type
        this.context = context
        this.collector = collector
    }

    constructor(broadcast: suspend (Any?) -> Boolean, retrieveList: Ref.ObjectRef<Any?>) {
        this.type = 3
        this.context = broadcast
        this.collector = retrieveList
    }

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                (context as ConstraintListener).onConstraintsStateChanged(collector as WorkSpec, value as ConstraintsState)
            }
            // The bundle must hold a String under ActivityAction.KEY; if the value is missing, the
            // cast fails.
            1 -> {
                (context as FlowCollector<EventData>).emit(
                    EventData((value as EventBundle)[ActivityAction.KEY] as String)
                )
            }
            2 -> {
                // A throwable from the downstream collector is stored in the ref before it is
                // rethrown, so the ref's holder can see what failed.
                try {
                    (context as FlowCollector<Any?>).emit(value)
                } catch (th: Throwable) {
                    (collector as Ref.ObjectRef<Any?>).element = th
                    throw th
                }
            }
            else -> {
                // Stores the first value that matches and aborts the flow
                if ((context as suspend (Any?) -> Boolean)(value)) {
                    (collector as Ref.ObjectRef<Any?>).element = value
                    // The exception carries this emitter, so the operator that catches it can tell
                    // its own abort from one thrown elsewhere.
                    throw AbortFlowException(this)
                }
            }
        }
    }
}

/*
 * A Flow whose constructor picks one of two behaviors: merging an array of constraint-state flows
 * into a single state, or running a builder block as a plain flow on each collect.
 */
package app.constraints

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

@Suppress("UNCHECKED_CAST")
class CombinedFlow : Flow<Any?> {
    private val type: Int
    private val source: Any

    constructor(flows: Array<Flow<Any?>>) {
        type = 0
        source = flows
    }

    constructor(operation: suspend FlowCollector<Any?>.() -> Unit) {
        type = 1
        source = operation
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (type) {
            // combine emits nothing until every source has emitted once; for example, latest
            // states [Met, X, Y] yield X.
            0 -> combine(*(source as Array<Flow<Any?>>)) { states ->
                // Reports the first state that is not met, or met when all are met
                states.firstOrNull { it !is ConstraintsMet } ?: ConstraintsMet
            }.collect(collector)
            else -> flow(source as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
        }
    }
}

package records

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import viewmodel.DrinkingRecordViewModel

/**
 * Loads the day cells of the month the record calendar moved to ([year], [month] 0-based) into
 * [viewModel], after a short pause so that fast paging loads only the last month.
 */
class LoadRecordsTask(
    private val year: Int,
    private val month: Int,
    private val viewModel: DrinkingRecordViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(DEBOUNCE_MS)
        viewModel.showMonth(year, month)
    }

    private companion object {
        const val DEBOUNCE_MS = 300L
    }
}

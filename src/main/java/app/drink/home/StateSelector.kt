package app.drink.home

import app.reminder3.HomeUiState

/**
 * Selects a part of the home screen state.
 */
class StateSelector(
    private val kind: Int, // 0 = reminder state, else = drink state
) : Function1<HomeUiState, Any> {
    override fun invoke(state: HomeUiState) = when (kind) {
        0 -> state.reminder
        else -> state.drinkState
    }

    companion object {
        @JvmField val HEADER_SELECTOR = StateSelector(0)
        @JvmField val LIST_SELECTOR = StateSelector(1)
    }
}

package app.reminder3

import android.app.Application
import app.launch.PostNotificationPermission
import app.reminder3.ReminderViewModel.Companion.toDisplayState
import app.util.AppUtils
import com.android.waterplan.data.ReminderStore
import com.android.waterplan.utils.ReminderUtils
import logging.AppLogger
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Computes the reminder card state for [ReminderViewModel]. */
internal class ReminderLoadCoroutine(
    private val viewModel: ReminderViewModel,
) : Function2<Any?, Any?, Any?> {
    /** The block form the Java coroutines hand to withContext; [completion] is the caller's. */
    constructor(viewModel: ReminderViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    /** Runs [load] as the block of a coroutine in scope [scope], finishing into [completion]. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        ::load.startCoroutineUninterceptedOrReturn(completion as kotlin.coroutines.Continuation<ReminderState>)

    suspend fun load(): ReminderState {
        val ctx = viewModel.getApplication<Application>()
        if (!ReminderStore.switch) return ReminderState.DISABLED
        if (!PostNotificationPermission.areNotificationsEnabled(ctx))
            return ReminderState.NO_PERMISSION
        return try {
            ReminderUtils.nextReminder()
                ?.takeUnless { it.soundEnabled }
                ?.let { toDisplayState(viewModel, it) }
                ?: ReminderState.EMPTY
        } catch (e: Exception) {
            AppLogger.error(e, AppUtils.decodeString("", ""))
            ReminderState.EMPTY
        }
    }
}

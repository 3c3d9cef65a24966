package app.cancel

import androidx.core.os.CancellationSignal

/** Told when the signal it listens to is cancelled. */
interface CancelListener : CancellationSignal.OnCancelListener

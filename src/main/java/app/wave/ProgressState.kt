/*
 * Immutable snapshot of a wave progress target, compared by value equality.
 */
package app.wave

data class ProgressState(val progress: Double, val maxProgress: Double, val animated: Boolean, val duration: Long, val viewSize: Int?)

/*
 * A sensor listener that opens the fragment-stack dialog when any single accelerometer axis reads
 * at least SHAKE_LIMIT; showFragmentStack may also be called directly. activity is lateinit and
 * must be set before the first event or call. The shown dialog is kept in a field so that a second
 * one is not stacked on it.
 */
package listeners

import android.app.AlertDialog
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.math.abs

/**
 * Debug aid of a screen host: a strong shake (or a tap on its floating button) shows the
 * activity's fragment stack in a dialog.
 */
class ShakeListener : SensorEventListener {
    lateinit var activity: FragmentActivity
    var sensorManager: SensorManager? = null
    private var dialog: AlertDialog? = null

    override fun onSensorChanged(event: SensorEvent) {
        // Events from any other sensor type are ignored.
        if (event.sensor.type != Sensor.TYPE_ACCELEROMETER) return
        val values = event.values
        // Accelerometer readings include gravity, so a phone at rest reads about 9.8 m/s² on one
        // axis, which is below the limit of 18.
        if (abs(values[0]) >= SHAKE_LIMIT || abs(values[1]) >= SHAKE_LIMIT || abs(values[2]) >= SHAKE_LIMIT) {
            showFragmentStack()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    /** Lists the fragments, children indented under their parent. */
    fun showFragmentStack() {
        // Further shake events while the dialog is open do nothing, so one shake gives one dialog.
        if (dialog?.isShowing == true) return
        val lines = StringBuilder()
        appendFragments(lines, activity.supportFragmentManager.fragments, 0)
        dialog = AlertDialog.Builder(activity)
            .setTitle("Fragment stack")
            .setMessage(if (lines.isEmpty()) "(empty)" else lines.toString())
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun appendFragments(out: StringBuilder, fragments: List<Fragment>, depth: Int) {
        for (fragment in fragments) {
            // Top-level fragments start at depth 0, and each level adds four spaces; a grandchild
            // is indented by eight.
            repeat(depth) { out.append("    ") }
            out.append(fragment.javaClass.simpleName)
            if (fragment.isHidden) out.append(" (hidden)")
            out.append('\n')
            // The children of a fragment are listed only when it is added; otherwise it appears
            // alone.
            if (fragment.isAdded) appendFragments(out, fragment.childFragmentManager.fragments, depth + 1)
        }
    }

    companion object {
        private const val SHAKE_LIMIT = 18f
    }
}

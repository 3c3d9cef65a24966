/*
 * Handles one touch gesture at a time in raw screen coordinates. DOWN records a start point, and
 * MOVE turns into a drag once either axis passes touchSlop. From then on each MOVE shifts the
 * button by its delta, and UP clicks only when no drag began.
 */
package listeners

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * Lets the user drag the floating debug button. A touch that moves less than [touchSlop] stays a
 * tap and reaches the button's click listener.
 */
class FloatingButtonTouchListener : View.OnTouchListener {
    var startX = 0.0f
    var startY = 0.0f
    /**
     * The view to move; when unset, the touched view is moved.
     */
    var view: View? = null
    var touchSlop = 0
    private var dragging = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val button = view ?: v
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.rawX
                startY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - startX
                val dy = event.rawY - startY
                // With touchSlop 8, a move of dx 5, dy -9 starts a drag because |dy| exceeds 8.
                // Smaller moves leave the button still and keep the first start point.
                if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) dragging = true
                if (dragging) {
                    val parent = button.parent as? ViewGroup
                    val maxX = ((parent?.width ?: 0) - button.width).toFloat()
                    val maxY = ((parent?.height ?: 0) - button.height).toFloat()
                    // maxOf keeps the range valid when the parent is smaller than the button or
                    // absent (width 0). Otherwise coerceIn would get min above max and throw.
                    button.x = (button.x + dx).coerceIn(0f, maxOf(0f, maxX))
                    button.y = (button.y + dy).coerceIn(0f, maxOf(0f, maxY))
                    // The start point advances so the next MOVE adds only the new delta.
                    startX = event.rawX
                    startY = event.rawY
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!dragging) button.performClick()
                dragging = false
            }
            MotionEvent.ACTION_CANCEL -> dragging = false
        }
        // Consuming every event means a click reaches the button only through performClick above.
        return true
    }
}

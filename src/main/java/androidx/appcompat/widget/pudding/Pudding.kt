/*
 * Shows a PuddingView as a top-aligned sub-panel window over an activity's window, and removes it
 * after a delay or a tap. create builds the view, runs the caller's block on it, attaches show and
 * dismiss callbacks, registers the pudding as a lifecycle observer of the activity, and records it
 * in instances. show must follow create, because it reads choco and windowManager, which create
 * sets. When the activity is destroyed, onDestroy dismisses the view and drops the entry.
 */
package androidx.appcompat.widget.pudding

import android.app.Activity
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import pudding.PuddingView
import java.lang.ref.WeakReference

class Pudding : LifecycleObserver {

  private var windowManager: WindowManager? = null
  lateinit var choco: PuddingView

  /**
   * The duration is in milliseconds. If windowManager is null the view is never added, but the
   * dismiss timer and the tap handler are still set.
   */
  fun show(duration: Long = 2000) {
    windowManager?.let {
      try {
        choco.apply {
          val params = WindowManager.LayoutParams(
              WindowManager.LayoutParams.MATCH_PARENT,
              WindowManager.LayoutParams.WRAP_CONTENT, 0, 0,
              PixelFormat.TRANSPARENT
          ).apply {
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.TOP
            // Being not focusable, the panel leaves key input and focus with the window
            // underneath.
            flags =
              WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL
          }
          it.addView(this, params)
        }
      } catch (e: Exception) {
        // Failures from addView are printed and swallowed, so show still returns normally and
        // schedules the dismiss.
        e.printStackTrace()
      }
    }
    // The timer and a tap both call dismiss(false), while onDestroy calls dismiss(true).
    choco.postDelayed({ choco.dismiss(false) }, duration)
    choco.body.setOnClickListener { choco.dismiss(false) }

  }

  companion object {
    /**
     * Keyed by the activity's toString, so a later create for the same activity replaces the
     * earlier entry.
     */
    val instances = mutableMapOf<String, Pudding>()

    fun create(
      activity: Activity,
      window: Window? = null,
      toast: Boolean = true,
      block: PuddingView.() -> Unit
    ): Pudding {
      // An explicit window, when given, supplies both the window manager and the window passed to
      // the callbacks.
      val w = window ?: activity.window
      val pudding = Pudding()
      val appCompatActivity = activity as AppCompatActivity
      WeakReference(appCompatActivity)
      pudding.choco = PuddingView(appCompatActivity)
      pudding.windowManager = w.windowManager ?: appCompatActivity.windowManager
      appCompatActivity.apply {
        lifecycle.addObserver(pudding)
        // The block runs before the callbacks are assigned, so any _onShow or _onDismiss it sets
        // is replaced below.
        pudding.choco.apply(block)
      }
      pudding.choco.apply {
        _onShow = ShowCallback(toast, w)
        _onDismiss = DismissCallback(w)
      }

      // The map update is posted to the main looper, so instances does not yet hold this pudding
      // when create returns.
      Handler(Looper.getMainLooper()).post { instances[activity.toString()] = pudding }
      return pudding
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy(owner: LifecycleOwner) {
    choco.dismiss(true)
    owner.lifecycle.removeObserver(this)
    if (instances.containsKey(owner.toString())) {
      instances.remove(owner.toString())
    }
  }
}

/*
 * Shows a bottom-sheet guide that walks the user through two optional system settings, a
 * battery/keep-alive permission and an auto-start permission, each with its own button. onCreate
 * hides the section for any permission that does not apply and records which ones do in stepFlags.
 * A button press sets its pending flag and opens the matching settings screen. When the dialog
 * regains window focus, onWindowFocusChanged rechecks each pending permission once and disables
 * that button and hides its section if it is now granted. The companion resets both shared
 * permission LiveData states and reattaches observers on the process lifecycle.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import host.ActivityHost
import app.binding2.PermissionGuideBinding
import bottomsheet.SheetDialog
import app.core.EventTracker
import app.callback.PermissionManager
import app.callback.PermissionPrefs
import app.click.setClickAction as coroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import brirora.waterreminder.watertrackerapp.drinkwater.R

class PermissionGuideDialog(
    private val host: ActivityHost,
    @JvmField val onConfirm: () -> Any?,
)  : SheetDialog(host) {

    /**
     * Inflated at construction, so the views exist before onCreate sets it as the content.
     */
    @JvmField val binding= PermissionGuideBinding.inflate(layoutInflater)
    /**
     * Set when the protect button opens settings and cleared on the next focus gain, so each press
     * triggers exactly one recheck.
     */
    @JvmField var checkProtectPending = false
    /**
     * Same one-shot role as checkProtectPending, for the auto-start button.
     */
    @JvmField var checkAutoPending = false

    /**
     * Sum of the steps shown in onCreate: 0 when none apply, 1 for protect only, 2 for auto-start
     * only, 3 for both.
     */
    @JvmField var stepFlags = INITIAL_VALUE
    private val autoStep = 2
    private val protectStep = 1

    /**
     * Dismisses only while showing and while the host activity is neither finishing nor destroyed;
     * any exception is printed rather than thrown.
     */
    fun dismissSafely() {
        val a = host
        try {
            if (isShowing && !a.isFinishing && !a.isDestroyed) {
                dismiss()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = binding
        setContentView(b.root)
        setCanceledOnTouchOutside(false)
        val a = host
        setOnDismissListener { dismiss() }

        b.titleView.text =  a.getString(R.string.permission_guide_dialog_title, a.getString(
                R.string.app_name))

        // 保活权限
        if (PermissionManager.getInstance().protectPermission() && !PermissionManager.getInstance().isBatteryUnrestricted(context)) {
            // The protect section stays visible only when the permission applies and battery use
            // is still restricted; otherwise it is hidden below.
            stepFlags += protectStep
        } else {
            b.progressView.visibility = View.GONE
        }
        // 自启动
        if (!PermissionManager.getInstance().autoStartPermission()) {
            b.chart.visibility = View.GONE
        } else {
            stepFlags += autoStep
        }

        // Tapping the outer layer closes the dialog through the guarded dismiss.
        b.layer.coroutine { dismissSafely() }
        b.protectButton.coroutine {
            // Set before opening settings so the focus gain on return knows which permission to
            // recheck.
            checkProtectPending = true
            PermissionManager.getInstance().protectPermissionManager(a)
        }
        b.autoStartButton.coroutine {
            checkAutoPending = true
            PermissionManager.getInstance().autoStartManager(a)
        }
    }

    /**
     * Fires when the user comes back from a settings screen; nothing is rechecked unless focus was
     * gained and the host is still alive.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        val a = host
        try {
            super.onWindowFocusChanged(hasFocus)
            if (!hasFocus || a.isFinishing || a.isDestroyed) return
        } catch (ex: Exception) {
            ex.printStackTrace()
            return
        }
        val b = binding
        try {
            if (checkProtectPending) {
                // Cleared first so a thrown exception or an early return below cannot make the
                // same check run again.
                checkProtectPending = false
                try {
                    val protectState = PermissionManager.getInstance().protectState.value
                    val autoState = PermissionManager.getInstance().autoState.value
                    // Rechecks unless protectState is already true while autoState is null.
                    if (protectState == null || !protectState || autoState != null) {
                        if (PermissionManager.getInstance().protectPermission() == true) {
                            val manager = PermissionManager.getInstance()
                            val check = if (manager.protectPermission()) {
                                // protectMode -1 makes the battery-optimisation status the answer;
                                // any other mode reads the stored flag, which is false when
                                // missing or when reading fails.
                                if (manager.protectPermission() && manager.settings.protectMode == -1
                                ) {
                                    PermissionManager.getInstance()
                                        .isBatteryUnrestricted(context)
                                } else {
                                    val prefs = PermissionPrefs.getInstance()
                                    try {
                                        prefs.getPermissionPrefs(context)
                                            .getBoolean(
                                                "has_apply_protect_permission",
                                                false
                                            )
                                    } catch (ce: Throwable) {
                                        false
                                    }
                                }
                            } else {
                                true
                            }
                            // Only disables the button and hides the section if the dialog and its
                            // host are still usable.
                            if (check && !a.isFinishing && !a.isDestroyed && isShowing) {
                                try {
                                    b.protectButton.isClickable = false
                                    // Posted on the host's lifecycle scope, so the view change is
                                    // dropped if the host is destroyed first.
                                    a.lifecycleScope.launch(Dispatchers.Main) {
                                        b.progressView.visibility = View.GONE
                                    }
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }
                        }
                    }
                    // Logged independently of the UI update above whenever battery use is now
                    // unrestricted.
                    if (PermissionManager.getInstance().protectPermission() && PermissionManager.getInstance().isBatteryUnrestricted(context)
                    ) {
                        EventTracker.logEvent(a, strings.StringDecoder.decode("", ""))
                    }
                } catch (ce: Exception) {
                    ce.printStackTrace()
                }
            }
            if (checkAutoPending) {
                checkAutoPending = false
                try {
                    val protectState = PermissionManager.getInstance().protectState.value
                    val autoState = PermissionManager.getInstance().autoState.value
                    // Because && binds tighter than ||, this returns when protectState is true
                    // with no autoState, or when auto-start does not apply at all.
                    if ((protectState != null && protectState) && autoState == null || !PermissionManager.getInstance().autoStartPermission()) {
                        return
                    }
                    val manager = PermissionManager.getInstance()
                    var check = true
                    if (manager.autoStartPermission()) {
                        val prefs = PermissionPrefs.getInstance()
                        // Grant is read from the stored flag; a missing key or a read failure
                        // counts as not granted.
                        check = try {
                            prefs.getPermissionPrefs(context)
                                .getBoolean("has_apply_auto_permission", false)
                        } catch (ce: Throwable) {
                            false
                        }
                    }
                    // A return here leaves the method, which is safe only because this is the last
                    // check.
                    if (!check || a.isFinishing || a.isDestroyed) {
                        return
                    }
                    if (!isShowing) {
                        return
                    }
                    try {
                        b.autoStartButton.isClickable = false
                        a.lifecycleScope.launch(Dispatchers.Main) {
                            b.chart.visibility = View.GONE
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun show() {
        super.show()
        EventTracker.logEvent(activity, strings.StringDecoder.decode("", ""))
    }

    companion object {
        private const val INITIAL_VALUE = 0

        /**
         * Java-visible alias for resetPermissionObservers.
         */
        @JvmStatic
        fun observeStatus() = resetPermissionObservers()

        // Clears both permission states and re-registers their observers on the process lifecycle.
        fun resetPermissionObservers() {
            val manager: PermissionManager = try {
                val instance = PermissionManager.getInstance()
                // If getInstance throws, the method returns before either state is touched.
                instance.protectState.value = null
                instance
            } catch (ex: Exception) {
                ex.printStackTrace()
                return
            }
            val owner = ProcessLifecycleOwner.get()
            try {
                manager.protectState.removeObservers(owner)
                // The empty observer keeps the LiveData active for the whole process lifetime; a
                // failure here returns and leaves autoState unreset.
                manager.protectState.observe(owner) { }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return
            }
            try {
                manager.autoState.value = null
                manager.autoState.removeObservers(owner)
                manager.autoState.observe(owner) { }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}

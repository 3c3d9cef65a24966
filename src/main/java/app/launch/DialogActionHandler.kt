/*
 * Implements a single (Any?) -> Any? function whose behaviour is fixed by caseId at construction,
 * so one class can serve many callbacks. Each branch casts the argument to the type it expects, so
 * a wrong argument type throws ClassCastException. Branches restyle and retitle an AlertDialog2,
 * return a boolean, string or fixed integer, or write AppPreferences values. Case 0 drives the
 * permission flow through NotificationPermissionHelper's shared launchers and fallback.
 */
package app.launch

import android.os.Build
import android.widget.LinearLayout
import android.widget.TextView
import app.util.AppUtils
import app.water.AppPreferences
import com.android.billingclient.api.Purchase
import dialog.AlertDialog2
import brirora.waterreminder.watertrackerapp.drinkwater.ui.viewmodel.ImageItem

// Shared callback object; caseId selects which action runs.
class DialogActionHandler(
    private val caseId: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                // Case 0 mirrors the prompt callback in
                // NotificationPermissionHelper.checkAndRequest: true opens settings below API 33
                // or launches the runtime request from 33 on, and false runs onFallback.
                if (p1 as Boolean) {
                    if (Build.VERSION.SDK_INT < 33) {
                        NotificationPermissionHelper.openNotificationSettings()
                    } else {
                        NotificationPermissionHelper.lastRequestTime = System.currentTimeMillis()
                        // If permissionLauncher is still null, the safe call does nothing.
                        NotificationPermissionHelper.permissionLauncher?.launch(NotificationPermissionHelper.permissionName)
                    }
                } else {
                    NotificationPermissionHelper.onFallback?.invoke()
                }
                return Unit
            }

            1 -> {
                // Cases 1, 17, 18 and 19 apply the default style and an integer title, and case 18
                // repeats case 1 exactly.
                val alertDialog = p1 as AlertDialog2
                alertDialog.useDefaultStyle()
                alertDialog.setTitle(2131887084)
                return Unit
            }

            2 -> {
                val purchase = p1 as Purchase
                // A purchase with products a and b returns "[a, b]".
                return purchase.products.toString()
            }

            3 -> {
                // Cases 3, 4, 9 and 22 only cast the argument and return Unit.
                val callback = p1 as Boolean
                return Unit
            }

            4 -> {
                val value = p1 as Int
                return Unit
            }

            5 -> {
                val dialog = p1 as AlertDialog2
                dialog.useAlternateStyle()
                // Cases 5, 6 and 8 resolve the title to a String through the dialog's resources
                // before setting it.
                val hiddenLabel = dialog.getResources().getString(2131886832)
                dialog.setTitle(hiddenLabel)
                return Unit
            }

            6 -> {
                val dialog = p1 as AlertDialog2
                dialog.useDefaultStyle()
                val visibleLabel = dialog.getResources().getString(2131886839)
                dialog.setTitle(visibleLabel)
                return Unit
            }

            7 -> {
                val dialog = p1 as AlertDialog2
                dialog.useAlternateStyle()
                dialog.setTitle(2131886692)
                return Unit
            }

            8 -> {
                val dialog = p1 as AlertDialog2
                // Case 8 leaves the style unchanged.
                dialog.setIcon(2131231365)
                val label = dialog.getResources().getString(2131887008)
                dialog.setTitle(label)
                return Unit
            }

            9 -> {
                val title = p1 as TextView
                return Unit
            }

            10 -> {
                val image = p1 as ImageItem
                // Cases 10 and 11 share this test: type 1 gives true, and any other type gives
                // false.
                return image.type == 1
            }

            11 -> {
                val image = p1 as ImageItem
                return image.type == 1
            }

            12 -> {
                // Cases 12 to 15 ignore the Int and return a constant, which is -1 for case 14.
                p1 as Int
                return 2131887017
            }

            13 -> {
                p1 as Int
                return 2131231413
            }

            14 -> {
                p1 as Int
                return -1
            }

            15 -> {
                p1 as Int
                return 2131886801
            }

            16 -> {
                val layout = p1 as LinearLayout
                // Case 16 sets three switches to true and goalCups to 1 on the shared instance.
                val prefs = AppPreferences.instance
                prefs.showTips = true
                prefs.goalCups = 1
                prefs.remindersEnabled = true
                prefs.weeklySummary = true
                return Unit
            }

            17 -> {
                val dialog = p1 as AlertDialog2
                dialog.useDefaultStyle()
                dialog.setTitle(2131887061)
                return Unit
            }

            18 -> {
                val dialog = p1 as AlertDialog2
                dialog.useDefaultStyle()
                dialog.setTitle(2131887084)
                return Unit
            }

            19 -> {
                val dialog = p1 as AlertDialog2
                dialog.useDefaultStyle()
                dialog.setTitle(2131886401)
                return Unit
            }

            20 -> {
                val dialog = p1 as AlertDialog2
                dialog.useAlternateStyle()
                dialog.setTitle(2131886692)
                return Unit
            }

            21 -> {
                val dialog = p1 as AlertDialog2
                dialog.useDefaultStyle()
                // Cases 21 and 23 build the title at run time through AppUtils.decodeString.
                dialog.setTitle(AppUtils.decodeString("", ""))
                return Unit
            }

            22 -> {
                val isHasRemoved = p1 as Boolean
                return Unit
            }

            23 -> {
                val dialog = p1 as AlertDialog2
                dialog.useDefaultStyle()
                dialog.setTitle(AppUtils.decodeString("", ""))
                return Unit
            }

            else -> {
                // Capitalizes the first character
                val str = p1 as String
                // Any caseId outside 0 to 23 lands here, so p1 must be a String. The empty string
                // is returned as is, and "water" becomes "Water".
                if (str.length == 0) {
                    return str
                }
                val first = str[0].uppercaseChar()
                val rest = str.substring(1)
                return "${first}${rest}"
            }
        }
    }
}

/*
 * Handles clicks on a DrinkCardView's account controls, picking one of four actions from the kind
 * given at construction: 0 starts a sign-in, 1 runs a user-data sync, 2 shows the card's popup,
 * and any other value signs out and clears the card's popup and spinner. The sign-in path puts its
 * handler, sync handler and progress dialog in shared LoginHelper fields, where later login
 * callbacks read them. The secondary constructor always selects the sync action.
 */
package app.account.settings

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.view.View
import androidx.credentials.CredentialManager as LoginClient
import app.core.EventTracker
import app.credentials.CredentialRequest
import app.events.EventChannel
import app.login.LoginHelper
import app.login.SignInJob
import app.signin.SignInOption
import app.util.AppUtils as StringCodec
import app.water.LoginTrigger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import brirora.waterreminder.watertrackerapp.drinkwater.R

class ActionClickListener(
    private val host: DrinkCardView,
    private val kind: Int
) : View.OnClickListener {

    /**
     * Fixed to kind 1, so every click on this listener runs the sync branch.
     */
    constructor(
        item: SyncAccountItem,
        host: DrinkCardView
    ) : this(host, 1)

    override fun onClick(v: View) {

        val cardView = host

        when (kind) {

            0 -> {

                val activity = cardView.activity

                // A fresh sync handler and login trigger are installed in LoginHelper before the
                // sign-in job starts, so callbacks during the job reach these instances and not
                // ones left from an earlier click.
                LoginHelper.syncHandler = UserDataSync()

                val helper = LoginTrigger(24)

                LoginHelper.loginHandler = helper

                val callback = LoginHelper.loginListener

                helper.activity = activity

                helper.listener = callback

                // The credential client lives in a shared field and is created only on the first
                // sign-in; later clicks reuse it.
                if (LoginTrigger.client == null) {
                    LoginTrigger.client = LoginClient.create(activity)
                }

                val text = activity.getString(R.string.default_web_client_id)

                val option = SignInOption(text)

                val options = ArrayList<SignInOption>()

                options.add(option)

                // The request has a single sign-in option built from the web client id. The job
                // runs in the trigger's lazily created coroutine scope, so onClick returns before
                // sign-in finishes.
                val request = CredentialRequest(options.toList())

                ((helper.scope as Lazy<*>).value as CoroutineScope).launch(
                    block = SignInJob(activity, request, helper)
                )

                val activeHelper = LoginHelper.loginHandler

                // The third argument is "1, " when a login handler is set at this point and "0, "
                // otherwise.
                app.core.AnalyticsEvents.log(
                    activeHelper?.activity as Activity?,
                    "login_start",
                    java.lang.String.valueOf(if (activeHelper != null) 1 else 0) + ", "
                )

                val current = LoginHelper.loginHandler

                // A loading dialog is shown only when the current handler has an activity. Any
                // dialog still showing from an earlier attempt is dismissed and cleared first, so
                // LoginHelper.progressDialog holds just the new one.
                if (current != null) {

                    val ctx: Context? = current.activity as Activity?

                    if (ctx != null) {

                        try {

                            val dlg = LoginHelper.progressDialog

                            if (dlg != null && dlg.isShowing) {

                                LoginHelper.progressDialog?.dismiss()

                                LoginHelper.progressDialog = null
                            }

                        } catch (ex: Exception) {

                            ex.printStackTrace()
                        }

                        val dlg2 = ProgressDialog(ctx, R.style.SettingsDialogTheme)

                        LoginHelper.progressDialog = dlg2

                        // The dialog is indeterminate and can be dismissed with back, so the user
                        // is not locked out if sign-in stalls.
                        dlg2.setCancelable(true)

                        dlg2.setIndeterminate(true)

                        dlg2.setMessage(ctx.getString(R.string.loading))

                        dlg2.show()
                    }
                }

                EventTracker.trackOpen(
                    cardView.activity,
                    StringCodec.decode("", "")
                )
            }

            1 -> {

                val activity = cardView.activity

                UserDataSync.syncUserData(activity, true)
            }

            2 -> {

                cardView.showPopup()
            }

            else -> {

                // After signing out, the popup is dismissed if it is showing and the spin animator
                // is cancelled, so neither stays active for the signed-out account.
                val activity = cardView.activity

                LoginHelper.signOut(activity)

                EventChannel.getInstance().post(StringCodec.decode("", ""))

                val win = cardView.popupWindow

                if (win != null && win.isShowing) {

                    cardView.popupWindow?.dismiss()
                }

                cardView.spinAnimator?.cancel()

                EventTracker.trackOpen(
                    cardView.activity,
                    StringCodec.decode("", "")
                )
            }
        }
    }
}

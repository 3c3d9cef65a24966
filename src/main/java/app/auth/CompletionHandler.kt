package app.auth

import analytics.EventLogger
import app.util.AppUtils
import app.water.PayloadHolder
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.FirebaseAuth
import data.AchievementDao

/**
 * Completion listener for Firebase tasks.
 *
 * Mode 0 finishes a Google sign-in with FirebaseAuth and notifies the holder's listener.
 * Any other mode applies a continuation to a storage task and passes the result
 * or the failure on to a TaskCompletionSource.
 *
 * @param target The FirebaseAuth instance (mode 0) or the storage task (other modes)
 * @param arg1 The PayloadHolder (mode 0) or the continuation (other modes)
 * @param arg2 The task completion source that receives the result (other modes)
 * @param arg3 Mode: 0 for the sign-in result, any other value for the continuation
 */
class CompletionHandler(
	target: Any?,
	arg1: Any?,
	arg2: Any?,
	arg3: Int,
) : OnCompleteListener<Any?> {

	val arg1: Any?

	val target: Any?

	val arg2: Any?

	val arg3: Int

	override fun onComplete(task: Task<Any?>) {
		var msg: String?

		when (arg3) {
			0 -> {
				msg = ""
				val h = arg1 as PayloadHolder

				if (task.isSuccessful) {
					val firebaseUser = (target as FirebaseAuth).getCurrentUser()

					if (firebaseUser == null) {
						val listener = h.listener
						if (listener != null) {
							listener.onFailure(FullScreenAdManager("Auth with GOOGLE user return null"))
						}
						return
					}

					val platformUrl = "google.com"
					var photoUrl: String?
					if (firebaseUser.getPhotoUrl() != null) {
						photoUrl = firebaseUser.getPhotoUrl().toString()

						val userInfoList = firebaseUser.getProviderData()
						for (userInfo in userInfoList) {
							if (userInfo.getProviderId() == platformUrl) {
								photoUrl = if (userInfo.getPhotoUrl() != null)
									userInfo.getPhotoUrl().toString()
								else
									null
								if (photoUrl == null) {
									photoUrl = ""
								}
								break
							}
						}

						// Ask for the larger profile picture
						photoUrl = photoUrl!!.replace("s96-c", "s300-c")
					} else {
						photoUrl = ""
					}

					LoginPreferences.preferences().edit().putString("login_user_photo_url", photoUrl).commit()
					LoginPreferences.preferences().edit().putString("login_platform_type", "GOOGLE").commit()

					val listener = h.listener
					if (listener != null) {
						if (LoginState.userDataSync != null) {
							EventLogger.getInstance().record(AppUtils.decodeString("", ""), true)
						}
						app.core.AnalyticsEvents.log(LoginState.holder?.activity, "login_success", "")
						try {
							val dialog = LoginState.loginDialog
							if (dialog != null && dialog.isShowing()) {
								LoginState.loginDialog?.dismiss()
								LoginState.loginDialog = null
							}
						} catch (e: Exception) {
							e.printStackTrace()
						}

						LoginState.userDataSync = null
						LoginState.holder?.let {
							it.activity = null
							it.listener = null
						}
					}
				} else {
					msg = if (task.getException() != null)
						task.getException()!!.message
					else
						""
					val listener = h.listener
					if (listener != null) {
						listener.onFailure(FullScreenAdManager("Auth with GOOGLE failed:" + msg))
					}
				}
			}

			else -> {
				val handler = arg1 as Continuation<Any?, Any?>
				val completionSource = arg2 as TaskCompletionSource<Any?>
				val storageOp = target as Task<*>
				var result: Any? = null

				try {
					result = handler.then(storageOp as Task<Any?>)
				} catch (e: RuntimeExecutionException) {
					val cause: Throwable? = e.cause
					if (cause is Exception) {
						completionSource.setException(cause)
					} else {
						completionSource.setException(e)
					}
					return
				} catch (e: Exception) {
					completionSource.setException(e)
					return
				}

				if (!completionSource.task.isComplete()) {
					completionSource.setResult(result)
				}
			}
		}
	}

	init {
		this.target = target
		this.arg1 = arg1
		this.arg2 = arg2
		this.arg3 = arg3
	}
}

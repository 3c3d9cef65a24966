/*
 * Packs many one-argument callbacks into one class: kind selects a branch of invoke, owner is the
 * object that branch acts on, and p1 is the value it receives, both cast to the type the branch
 * expects. Kind 0 and any kind outside 0 to 9 post a credential exception to an executor. Kinds 1,
 * 3, 7 and 9 react to a completion throwable, and kind 2 turns a corruption exception into a
 * default value. Kinds 4 to 6 gather a card view's children into a binding object, and kind 8 logs
 * update info and forwards it. A cast that does not match the kind fails with ClassCastException.
 */
package app.dispatch

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.account.settings.DrinkCardView
import app.account.settings.ReminderCardView
import app.account.settings.WaterSummaryView
import app.binding2.DrinkItemBinding
import app.binding2.ProfileBinding
import app.binding2.SummaryCardBinding
import app.concurrent.ListUtils
import app.controller.CoroutineTaskRunner
import app.controller.ReminderStoreHolder
import app.credential.CredentialExceptionBase
import app.datastore.DataStoreCorruptionException
import androidx.datastore.DataStoreFile
import app.datastore.FailureState
import app.prefs.PreferenceModel
import app.storage.StorageHelper
import app.sync.SemaphoreHolder
import com.google.android.play.core.appupdate.AppUpdateInfo
import app.util.AppUtils
import app.views.ViewLookup
import appupdate.AppUpdater
import appupdate.UpdateSuccessListener
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import brirora.waterreminder.watertrackerapp.drinkwater.App

public class ViewBinderLambda(
  payload: Any?,
  @JvmField
  public val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
  /**
   * Holds the constructor payload unchanged; each branch of invoke casts it to the owner type its
   * kind expects.
   */
  @JvmField
  public val owner: Any? = payload

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? {
    // v holds the id of the view being looked up, for the error message.
    var v: Int
    // Branches that ignore p1 still cast it, so an argument of the wrong type fails there even
    // when its value is unused.
    when (this.kind) {
      0 -> {
        val e1: CredentialExceptionBase = p1 as CredentialExceptionBase
        val e: ExecutorOwner = this.owner as ExecutorOwner
        // Rather than calling the callback here, posts an EventDispatchTask with kind 0, so
        // onError runs on the owner's executor.
        e.getExecutor().execute(EventDispatchTask(e, e1, 0))
        return Unit
      }
      1 -> {
        val e1: Throwable? = p1 as Throwable?
        if (e1 != null) {
          val f = (this.owner as DataStoreFile).state
          f.updateState(null, FailureState(e1))
        }
        // Whatever the outcome, the file's absolute path is removed from the shared activeFiles
        // collection while activeFilesLock is held.
        val lock: Any = DataStoreFile.activeFilesLock
        val f: DataStoreFile = this.owner as DataStoreFile
        synchronized(lock) { DataStoreFile.activeFiles.remove(f.getFile().absolutePath) }
        return Unit
      }
      2 -> {
        val ex: DataStoreCorruptionException = p1 as DataStoreCorruptionException
        val f: PreferenceModel = this.owner as PreferenceModel
        // The corruption is logged with the preference name and not rethrown; the value from
        // StorageHelper.createDefault is returned instead.
        Log.w("DataStore", "CorruptionException in DataStore: " + f.kotprefName, ex)
        return StorageHelper.createDefault()
      }
      3 -> {
        val e1: Throwable? = p1 as Throwable?
        val completer: ListUtils = this.owner as ListUtils
        if (e1 != null) {
          // Cancellation cancels the future with interruption allowed. Any other error fails it
          // with its cause, or with the throwable itself when there is no cause; for example, a
          // wrapper around an IOException fails the future with that IOException.
          if (e1 is CancellationException) completer.future.cancel(true)
          else {
            val future = completer.future
            var cause: Throwable? = e1.cause
            if (cause == null) cause = e1
            future.setException(cause)
          }
        } else if (!completer.future.isDone()) throw IllegalArgumentException("Failed requirement.".toString())
        return Unit
      }
      4 -> {
        val viewGroup: ViewGroup = p1 as ViewGroup
        val parent: ReminderCardView = this.owner as ReminderCardView
        // Each view id is stored in v before its lookup, so when a lookup returns null, v still
        // names the missing view. The chain returns a binding only when every lookup succeeds; any
        // miss stops the chain and falls through to the error below.
        v = 2131362316
        val reminderCardDeleteBtn: AppCompatImageView? = ViewLookup.findChildViewById(v, parent) as AppCompatImageView?
        if (reminderCardDeleteBtn == null) v = 2131362316
        else {
          v = 2131362317
          val reminderCardDotsView: ImageView? = ViewLookup.findChildViewById(v, parent) as ImageView?
          if (reminderCardDotsView == null) v = 2131362317
          else {
            v = 2131362319
            val reminderCardIcon: AppCompatImageView? = ViewLookup.findChildViewById(v, parent) as AppCompatImageView?
            if (reminderCardIcon == null) v = 2131362319
            else {
              v = 2131362323
              val reminderCardNextBtn: AppCompatImageView? = ViewLookup.findChildViewById(v, parent) as AppCompatImageView?
              if (reminderCardNextBtn == null) v = 2131362323
              else {
                v = 2131362377
                val reminderCardView: LinearLayout? = ViewLookup.findChildViewById(v, parent) as LinearLayout?
                if (reminderCardView == null) v = 2131362377
                else {
                  v = 2131362837
                  val reminderScheduleSwitch: SwitchCompat? = ViewLookup.findChildViewById(v, parent) as SwitchCompat?
                  if (reminderScheduleSwitch == null) v = 2131362837
                  else {
                    v = 2131362841
                    val reminderStatusSwitch: SwitchCompat? = ViewLookup.findChildViewById(v, parent) as SwitchCompat?
                    if (reminderStatusSwitch == null) v = 2131362841
                    else {
                      v = 2131363001
                      val reminderTimeTxt: AppCompatTextView? = ViewLookup.findChildViewById(v, parent) as AppCompatTextView?
                      if (reminderTimeTxt == null) v = 2131363001
                      else {
                        v = 2131363007
                        val reminderTitleTxt: AppCompatTextView? = ViewLookup.findChildViewById(v, parent) as AppCompatTextView?
                        if (reminderTitleTxt == null) v = 2131363007
                        else {
                          v = 2131363196
                          val rowAlarmBackgroundConstraintLayout: ConstraintLayout? = ViewLookup.findChildViewById(v, parent) as ConstraintLayout?
                          if (rowAlarmBackgroundConstraintLayout == null) v = 2131363196
                          else {
                            v = 2131363197
                            val rowAlarmBackgroundView: LinearLayout? = ViewLookup.findChildViewById(v, parent) as LinearLayout?
                            if (rowAlarmBackgroundView == null) v = 2131363197
                            else {
                              v = 2131363202
                              val rowAlarmForegroundView: LinearLayout? = ViewLookup.findChildViewById(v, parent) as LinearLayout?
                              if (rowAlarmForegroundView != null) return ProfileBinding(parent, reminderCardDeleteBtn, reminderCardDotsView, reminderCardIcon, reminderScheduleSwitch, reminderStatusSwitch, reminderTimeTxt, rowAlarmBackgroundView, rowAlarmForegroundView)
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // Resolves the id left in v to its resource name, so the thrown NullPointerException names
        // the first child that was not found. For example, if the dots view is missing, the chain
        // stops there and its name is reported.
        val resourceName: String = parent.resources.getResourceName(v)
        throw NullPointerException(AppUtils.resolve("", "") + resourceName)
      }
      5 -> {
        val viewGroup: ViewGroup = p1 as ViewGroup
        val parent: WaterSummaryView = this.owner as WaterSummaryView
        // Follows the same pattern as kind 4 for the summary card: lookups stop at the first
        // missing child, and v carries its id to the error below.
        v = 2131362331
        val summaryAddIcon: ImageView? = ViewLookup.findChildViewById(v, parent) as ImageView?
        if (summaryAddIcon == null) v = 2131362331
        else {
          v = 2131362332
          val summaryCalculateIcon: ImageView? = ViewLookup.findChildViewById(v, parent) as ImageView?
          if (summaryCalculateIcon == null) v = 2131362332
          else {
            v = 2131362377
            val reminderCardView: ConstraintLayout? = ViewLookup.findChildViewById(v, parent) as ConstraintLayout?
            if (reminderCardView == null) v = 2131362377
            else {
              v = 2131363022
              val summaryCalculateTxt: TextView? = ViewLookup.findChildViewById(v, parent) as TextView?
              if (summaryCalculateTxt == null) v = 2131363022
              else {
                v = 2131363023
                val summaryCaloriesTxt: TextView? = ViewLookup.findChildViewById(v, parent) as TextView?
                if (summaryCaloriesTxt == null) v = 2131363023
                else {
                  v = 2131363024
                  val summaryMlTxt: TextView? = ViewLookup.findChildViewById(v, parent) as TextView?
                  if (summaryMlTxt == null) v = 2131363024
                  else {
                    v = 2131363025
                    val summaryScreenOzTxt: TextView? = ViewLookup.findChildViewById(v, parent) as TextView?
                    if (summaryScreenOzTxt == null) v = 2131363025
                    else {
                      v = 2131363042
                      val summaryScreenTxt2: TextView? = ViewLookup.findChildViewById(v, parent) as TextView?
                      if (summaryScreenTxt2 == null) v = 2131363042
                      else {
                        v = 2131363043
                        val summaryScreenTxt3: TextView? = ViewLookup.findChildViewById(v, parent) as TextView?
                        if (summaryScreenTxt3 == null) v = 2131363043
                        else {
                          v = 2131363213
                          val summaryTextLayout: ConstraintLayout? = ViewLookup.findChildViewById(v, parent) as ConstraintLayout?
                          if (summaryTextLayout == null) v = 2131363213
                          else {
                            v = 2131363214
                            val summaryTextLayout2: ConstraintLayout? = ViewLookup.findChildViewById(v, parent) as ConstraintLayout?
                            if (summaryTextLayout2 != null) return SummaryCardBinding(parent, summaryAddIcon, summaryCaloriesTxt, summaryScreenOzTxt, summaryScreenTxt2, summaryScreenTxt3, summaryTextLayout, summaryTextLayout2)
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        val resourceName: String = parent.resources.getResourceName(v)
        throw NullPointerException(AppUtils.resolve("", "") + resourceName)
      }
      6 -> {
        val viewGroup: ViewGroup = p1 as ViewGroup
        val parent: DrinkCardView = this.owner as DrinkCardView
        // Follows the same pattern for the drink card; the last two children are looked up as
        // plain View because no narrower type is cast.
        v = 2131362044
        val cardView: ConstraintLayout? = ViewLookup.findChildViewById(v, parent) as ConstraintLayout?
        if (cardView == null) v = 2131362044
        else {
          v = 2131362277
          val drinkIconImg: ImageView? = ViewLookup.findChildViewById(v, parent) as ImageView?
          if (drinkIconImg == null) v = 2131362277
          else {
            v = 2131362321
            val imgAdd: AppCompatImageView? = ViewLookup.findChildViewById(v, parent) as AppCompatImageView?
            if (imgAdd == null) v = 2131362321
            else {
              v = 2131362329
              val imgRemove: AppCompatImageView? = ViewLookup.findChildViewById(v, parent) as AppCompatImageView?
              if (imgRemove == null) v = 2131362329
              else {
                v = 2131362934
                val quantityTxt: AppCompatTextView? = ViewLookup.findChildViewById(v, parent) as AppCompatTextView?
                if (quantityTxt == null) v = 2131362934
                else {
                  v = 2131363019
                  val subTitleTxt: AppCompatTextView? = ViewLookup.findChildViewById(v, parent) as AppCompatTextView?
                  if (subTitleTxt == null) v = 2131363019
                  else {
                    v = 2131363021
                    val titleTxt: AppCompatTextView? = ViewLookup.findChildViewById(v, parent) as AppCompatTextView?
                    if (titleTxt == null) v = 2131363021
                    else {
                      v = 2131363228
                      val toneRippleView: View? = ViewLookup.findChildViewById(v, parent)
                      if (toneRippleView == null) v = 2131363228
                      else {
                        v = 2131363233
                        val toneView: View? = ViewLookup.findChildViewById(v, parent)
                        if (toneView != null) return DrinkItemBinding(parent, cardView, drinkIconImg, imgAdd, imgRemove, quantityTxt, subTitleTxt, titleTxt, toneRippleView, toneView)
                      }
                    }
                  }
                }
              }
            }
          }
        }
        val resourceName: String = parent.resources.getResourceName(v)
        throw NullPointerException(AppUtils.resolve("", "") + resourceName)
      }
      7 -> {
        p1 as Throwable?
        (this.owner as Continuation<Unit>).resumeWith(Result.success(Unit))
        return Unit
      }
      8 -> {
        val updateInfo: AppUpdateInfo? = p1 as AppUpdateInfo?
        val app: App = AppUpdater.app
        val info: StringBuilder = StringBuilder()
        val message: String
        // A null update info is still logged, and it is still passed to the listener below.
        if (updateInfo == null) message = ("updateInfo is null")
        else {
          info.append("availableStatus = ")
          val label: String =
            when (updateInfo.updateAvailability()) {
              1 -> "NOT_AVAILABLE"
              2 -> "AVAILABLE"
              3 -> "TRIGGERED_IN_PROGRESS"
              else -> "UNKNOWN"
              }
          // isUpdateTypeAllowed is queried with 1 for the immediate flow and 0 for the flexible
          // one, matching the labels beside them. Download progress prints as bytes downloaded
          // over the total, for example 512/2048.
          info.append(label)
            .append(" availableVersionCode = ")
            .append(updateInfo.availableVersionCode())
            .append("\n")
            .append("                    updatePriority = ")
            .append(updateInfo.updatePriority())
            .append("\n")
            .append("                    isImmediateAllowed = ")
            .append(updateInfo.isUpdateTypeAllowed(1))
            .append(" isFlexibleAllowed = ")
            .append(updateInfo.isUpdateTypeAllowed(0))
            .append("\n")
            .append("                    Status = ")
            .append(
              when (updateInfo.installStatus()) {
                1 -> "PENDING"
                2 -> "DOWNLOADING"
                3 -> "INSTALLING"
                4 -> "INSTALLED"
                5 -> "FAILED"
                6 -> "CANCELED"
                10 -> "REQUIRES_UI_INTENT"
                11 -> "DOWNLOADED"
                else -> "UNKNOWN"
                }
            )
            .append("\n")
            .append("                    Download = ")
            .append(updateInfo.bytesDownloaded())
            .append('/')
            .append(updateInfo.totalBytesToDownload())
          message = (info.toString())
        }
        // The summary is logged before the listener is called, so it is written even if the
        // listener throws.
        AppUpdater.log(message)
        (this.owner as UpdateSuccessListener).onUpdateInfo(updateInfo)
        return Unit
      }
      9 -> {
        p1 as Throwable?
        (this.owner as SemaphoreHolder).release()
        return Unit
      }
      else -> {
        // Every kind outside 0 to 9 lands here. The result is posted to the ReminderStoreHolder's
        // executor as a CoroutineTaskRunner with kind 0, the counterpart of kind 0's ExecutorOwner
        // path.
        val result: CredentialExceptionBase = p1 as CredentialExceptionBase
        val e: ReminderStoreHolder = this.owner as ReminderStoreHolder
        e.getExecutor().execute(CoroutineTaskRunner(e, result, 0))
        return Unit
      }
    }
  }
}

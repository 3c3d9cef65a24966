/*
 * Account and sync card shown as a row in the settings list. bindItem switches between signed-in
 * and signed-out layouts, loads a circle-cropped avatar with Glide and drives a spinning sync icon
 * from the item's status. showPopup opens a dropdown with the account name and a logout action.
 * The spin animator and popup are kept as fields so repeated binds reuse them, and both are
 * released when the view detaches. Clicks go to ActionClickListener instances tagged with an
 * integer code or with the bound item.
 */
package app.account.settings

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.PopupWindow
import android.widget.TextView
import app.login.LoginHelper as AuthManager
import app.core.DateTexts
import app.handler.ViewBindingDelegate
import app.binding2.DrinkCardBinding
import app.helpers.AppHelpers
import app.imageload.LoadOptions
import com.bumptech.glide.load.resource.bitmap.CircleCrop as ImageTransformation
import app.util.AppUtils
import app.water.AppPreferences
import app.item.BaseItemView
import app.settings.row.RowItem as CardItem
import com.android.waterplan.DrinkModelCenter
import com.bumptech.glide.Glide

class DrinkCardView(val activity: Activity) : BaseItemView(activity) {
    /**
     * Built on the first signed-in bind and reused by later binds; onDetachedFromWindow cancels
     * and clears it, so the next bind builds a new one.
     */
    var spinAnimator: ObjectAnimator? = null
    /**
     * Set by showPopup and dismissed and cleared on detach, so an open popup does not outlive the
     * view.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Resolved through the delegate against this view, so it works only after inflateLayout has
     * inflated the layout into it.
     */
    private val binding: DrinkCardBinding by ViewBindingDelegate { DrinkCardBinding.bind(this) }

    fun showPopup() {
        val anchorView = binding.ivMore
        val context = activity
        // Inflated with no parent, so the PopupWindow's wrap-content size decides the layout
        // instead of a container's layout params.
        val inflated = LayoutInflater.from(context).inflate(2131558612, null as ViewGroup?)
        val tvGoogleAccount = inflated.findViewById<TextView>(2131362933)!!
        val tvLogout = inflated.findViewById<TextView>(2131362985)!!
        tvGoogleAccount.text = AuthManager.getAccountName()
        tvLogout.setOnClickListener(ActionClickListener(this, 3))
        // -2 is WRAP_CONTENT for width and height; the last argument makes the popup focusable.
        popupWindow = PopupWindow(inflated, -2, -2, true)
        popupWindow?.isOutsideTouchable = true
        // Measuring with unspecified specs fills measuredWidth before the popup is shown, which
        // the horizontal offset below needs.
        inflated.measure(0, 0)
        val popup = popupWindow
        if (popup != null) {
            val baseContext = context
            // When isTargetLanguage is true the popup shifts left by its own width: a 240 px wide
            // popup gets x = -240 and so ends at the anchor's left edge. Otherwise it aligns with
            // the anchor.
            val x = if (AppHelpers.isTargetLanguage(baseContext)) -inflated.measuredWidth else 0
            popup.showAsDropDown(anchorView, x, 0)
        }
    }

    override fun inflateLayout() {
        LayoutInflater.from(itemContext).inflate(2131558616, this)
        initViews()
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Any item that is not a SyncAccountItem makes the cast throw. Every bind sets all
     * visibilities and texts in both branches, so a reused view shows no state left from an
     * earlier item.
     */
    override fun bindItem(item: CardItem) {
        val holder = item as SyncAccountItem
        this.item = holder
        val app: Context = activity
        val profileImageRes = 2131231258
        if (AuthManager.isSignedIn()) {
            binding.tvSignInTip.visibility = View.GONE
            binding.btnSignIn.visibility = View.GONE
            binding.tvAccount.visibility = View.VISIBLE
            binding.ivMore.visibility = View.VISIBLE
            binding.tvSyncTime.visibility = View.VISIBLE
            binding.tvAccount.text = (this.item as SyncAccountItem).email
            val textView = binding.tvSyncTime
            val args = arrayOf<Any>(
                DateTexts.dateTime(app, AppPreferences.startTime)
            )
            textView.text = app.getString(2131886445, *args)
            val watermark = (this.item as SyncAccountItem).title
            // The item's title only chooses the branch. The image itself comes from AuthManager's
            // photo URL, with the bundled drawable used when the title is null or empty.
            if (watermark != null && watermark.isNotEmpty()) {
                Glide.with(app.applicationContext).load(AuthManager.getPhotoUrl())
                    .dontAnimate()
                    .set(LoadOptions.flagOption, true)
                    .transform(ImageTransformation())
                    .into(binding.ivAvatar)
            } else {
                Glide.with(app.applicationContext).load(profileImageRes)
                    .dontAnimate()
                    .set(LoadOptions.flagOption, true)
                    .transform(ImageTransformation())
                    .into(binding.ivAvatar)
            }
            val iv = binding.ivSyncSpinner
            val status = (this.item as SyncAccountItem).status
            // Created once: rotates 0 to 360 degrees over 1000 ms at constant speed and repeats
            // without end. Its mode-0 listener tints the icon on start and cancel, and finishes a
            // partial turn on end.
            if (spinAnimator == null) {
                val anim = ObjectAnimator.ofFloat(iv, AppUtils.deobfuscateString("", ""), 0f, 360f)
                spinAnimator = anim
                spinAnimator?.interpolator = LinearInterpolator()
                spinAnimator?.duration = 1000L
                spinAnimator?.repeatCount = ValueAnimator.INFINITE
                spinAnimator?.addListener(WaterAnimatorListener(0, iv, this))
            }
            // Status 0 stops the spin. Status 1 restarts it. Status 2 refreshes the sync time,
            // sets a button background, stops the spin and schedules the drink reminder. Status 3
            // sets another background and stops. Any other value leaves the animator as it is.
            when (status.status) {
                0 -> spinAnimator?.cancel()
                1 -> {
                    // Cancelling first makes start() begin a fresh cycle from 0 even if a spin is
                    // already running.
                    spinAnimator?.cancel()
                    spinAnimator?.start()
                }
                2 -> {
                    binding.tvSyncTime.text = app.getString(2131886445, DateTexts.dateTime(app, AppPreferences.startTime))
                    binding.btnSync.setBackgroundResource(2131231116)
                    spinAnimator?.cancel()
                    DrinkModelCenter.Companion.getInstance(itemContext).reminderManager.scheduleDrinkReminder()
                }
                3 -> {
                    binding.btnSync.setBackgroundResource(2131231117)
                    spinAnimator?.cancel()
                }
            }
        } else {
            // Signed-out state: account texts are blanked and the default avatar is loaded, so no
            // earlier account's data stays visible.
            binding.tvAccount.visibility = View.GONE
            binding.ivMore.visibility = View.GONE
            binding.tvSyncTime.visibility = View.GONE
            binding.tvSignInTip.visibility = View.VISIBLE
            binding.btnSignIn.visibility = View.VISIBLE
            val textView2 = binding.tvAccount
            val emptyStr = ""
            textView2.text = emptyStr
            binding.tvSyncTime.text = emptyStr
            Glide.with(app.applicationContext).load(profileImageRes)
                .dontAnimate()
                .set(LoadOptions.flagOption, true)
                .transform(ImageTransformation())
                .into(binding.ivAvatar)
        }
        // Listeners are reattached on every bind. The sync button's listener captures the current
        // item, so it must be replaced whenever the item changes.
        binding.btnSignIn.setOnClickListener(ActionClickListener(this, 0))
        binding.btnSync.setOnClickListener(ActionClickListener(holder, this))
        binding.layoutAccount.setOnClickListener(ActionClickListener(this, 2))
    }

    /**
     * A later bind recreates the animator, because the spinAnimator == null check passes again
     * after it is cleared here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        spinAnimator?.cancel()
        spinAnimator = null
        popupWindow?.dismiss()
        popupWindow = null
    }
}

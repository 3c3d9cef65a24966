package app.account.settings

import app.login.LoginHelper as AccountSignIn
import analytics.AnalyticsReporter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.widget.setting.view.ContainerView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.dialog.DayStartDialog
import app.dialog.PurchaseDialog
import app.dialog.ValuePickerDialog
import app.dialog.WeightDialog
import base.ActivityStateHolder
import app.billing.PurchaseManager
import billingclient.BillingClientManager
import billingclient.BillingListenerWrapper
import browser.WebPageLauncher
import app.events.EventChannel
import callback.DialogCallbacks
import com.android.waterplan.data.ReminderStore
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.firebase.auth.FirebaseAuth
import connection.BillingConnection
import databinding.FragmentSettingsBinding
import viewbinding.ViewBindingProperty as FragmentBindingDelegate
import events.AnalyticsEventFactory
import factory.BindingFactory
import handler.HandlerCallbacks
import app.handler.MixedTaskHandler
import app.main.ContentPage
import app.security.SignatureVerifier
import java.util.ArrayList
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import language.LocaleHelper
import listener.IntervalConfirmListener
import locale.LocaleTags
import ui.dialog.WaterIntervalDialog
import app.config.AppConfig
import app.billingcallback.PurchaseQueryCallback
import prefs.ReminderSettings
import prefs.SettingOptions
import profile.BodyProfile
import purchase.BillingQuery
import purchase.PendingPurchases
import rate.RateCallbacks
import rating.RatingDialog
import security.CertificateVerifier
import setting.EventListener
import setting.SettingsBuilder
import setting.SettingsRow
import app.util.AppUtils
import tracking.TrackingEvents
import ui.ViewUtils
import app.core.EventTracker
import app.core.WaterUtils
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FeedbackActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.LanguageSetActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ManageAccountActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.widget.WidgetHomeScreenActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.widget.WidgetTutorialActivity
import web.WebSource
import widget.RowStyle
import widgets.WidgetState

class SettingsFragment : ActivityStateHolder(), EventListener, ContentPage {
    val binding: FragmentSettingsBinding by FragmentBindingDelegate(BindingFactory(1, 27), 1)

    val pendingTokenKey = AppUtils.decodeString("", "")
    var pendingToken: String? = null

    var showRestoreItem = false

    val actionHandler = MixedTaskHandler(settings = this@SettingsFragment)
    @JvmField
    val itemList: ArrayList<RowStyle> = ArrayList<RowStyle>()
    val itemBuilder: SettingsBuilder = SettingsBuilder()

    override fun getLayoutId(): Int = R.layout.navigation_layout_variant_one

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        if (bundle != null) {
            val token = bundle.getString(pendingTokenKey)
            pendingToken = token
            if (token != null) {
                val activity = requireActivity()
                val callback = DispatchAction(this, 0)
                BillingQuery.prepare()
                val context = app.prefs.AppContextHolder.appContext
                val listener = PurchaseQueryCallback(token, callback, activity, 2)
                val manager = BillingClientManager.getInstance()
                val query = BillingQuery(listener)
                synchronized(manager) {
                    val applicationContext = context.applicationContext
                    BillingClientManager.checkState(applicationContext, "setBillingListener")
                    manager.connect(applicationContext, BillingListenerWrapper(manager, query))
                }
                PurchaseManager.connect(requireActivity())
            }
        }
    }

    override fun saveState(outState: Bundle) {
        super.saveState(outState)
        outState.putString(pendingTokenKey, pendingToken)
    }

    override fun resumeFlow() {
        super.resumeFlow()
        val homeVh = findHomeFragment()
        if (homeVh != null && homeVh.status.status == 3) {
            homeVh.status.status = 2
            replaceHomeFragment(homeVh)
        }
    }

    override fun onEvent(event: String, vararg args: Any?) {
        if (!isAdded) return
        // Events that leave the when without returning refresh the dialog item below
        when (event) {
            AppUtils.decodeString("", "") -> {}

            AppUtils.decodeString("", "") -> {
                lifecycleScope.launch(Dispatchers.Main, block = SettingsUpdateCoroutine(this, null))
                return
            }

            AppUtils.decodeString("", "") -> {
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                        requireActivity(),
                        GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                    ) != 0
                ) return

                val succeed = (args[0] as Boolean)
                if (succeed) {
                    AnalyticsReporter.report(TrackingEvents.create(requireActivity(), AnalyticsEventFactory(5)))
                    val vh = findHomeFragment()
                    if (vh != null) {
                        vh.owner = AccountSignIn.getSignedInAccount()
                        var email: String? = null
                        if (AccountSignIn.isSignedIn()) {
                            val auth: FirebaseAuth? = AccountSignIn.getAuth()
                            if (auth != null) {
                                val user = auth.currentUser
                                if (user != null) {
                                    email = user.email
                                }
                            }
                        } else {
                            email = ""
                        }
                        vh.email = email
                        vh.status = AccountSignIn.getSyncStatus()
                        replaceHomeFragment(vh)
                        UserDataSync.syncUserData(requireActivity(), true)
                    }
                }
                buildSettings(true)
                binding.container.buildRows()
                return
            }

            AppUtils.decodeString("", "") -> {}

            AppUtils.decodeString("", "") -> {
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                        requireActivity(),
                        GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                    ) != 0
                ) return

                val vh = findHomeFragment()
                if (vh != null) {
                    vh.owner = null
                    vh.email = ""
                    vh.status = AccountSignIn.getSyncStatus()
                    replaceHomeFragment(vh)
                }
                buildSettings(true)
                binding.container.buildRows()
                return
            }

            AppUtils.decodeString("", "") -> {
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                        requireActivity(),
                        GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                    ) != 0
                ) return

                if (isAdded && AccountSignIn.isSignedIn()) {
                    val vh = findHomeFragment() ?: return

                    vh.status = AccountSignIn.getSyncStatus()
                    if (isResumed) replaceHomeFragment(vh)

                    if (vh.status.status == 3 && isResumed) {
                        AnalyticsReporter.report(TrackingEvents.create(requireActivity(), AnalyticsEventFactory(6)))
                    }

                    if (vh.status.status == 2) {
                        ReminderSettings.updateReminders(AppConfig.dailyReminderCount, false)

                        val intervalsRow = getContainer().getRowDescriptor(R.id.tv_title_water_intervals) as SettingsRow
                        intervalsRow.trailingText =
                            WaterUtils.formatInterval(ReminderSettings.intervalValue(), true)
                        getContainer().bindRow(R.id.tv_title_water_intervals, intervalsRow)

                        val quickAddRow = getContainer().getRowDescriptor(R.id.tv_title_water_quick_add) as SettingsRow
                        quickAddRow.trailingText = actionHandler.quickAddVolumeText()
                        getContainer().bindRow(R.id.tv_title_water_quick_add, quickAddRow)

                        val timeFirstRow = getContainer().getRowDescriptor(R.id.tv_title_time_first) as SettingsRow
                        timeFirstRow.trailingText =
                            SettingOptions.timeFirstOptions(requireActivity())[AppConfig.timeFirstIndex()]
                        getContainer().bindRow(R.id.tv_title_time_first, timeFirstRow)

                        val timeLastRow = getContainer().getRowDescriptor(R.id.tv_title_time_last) as SettingsRow
                        ReminderSettings.setDayStart(ReminderStore.dayStart)
                        timeLastRow.trailingText = ReminderSettings.dayStartText()
                        getContainer().bindRow(R.id.tv_title_time_last, timeLastRow)
                        return
                    }
                }
                return
            }

            AppUtils.decodeString("", ""),
            AppUtils.decodeString("", "") -> {
                lifecycleScope.launch(Dispatchers.Main) { syncState() }
                return
            }

            else -> return
        }
        val dialogVh = findDialogFragment()
        dialogVh?.let {
            replaceDialogFragment(it)
        }
    }

    override fun onPause() {
        super.onPause()
        ViewUtils.setVisible(binding.statusView, false)
    }

    override fun onResume() {
        super.onResume()
        val homeVh = findHomeFragment()
        if (homeVh != null && homeVh.status.status == 2) {
            replaceHomeFragment(homeVh)
        }

        val dialogVh = findDialogFragment()
        if (dialogVh != null) {
            replaceDialogFragment(dialogVh)
        }

        val redirectView = getContainer().getRowDescriptor(R.id.tv_redirect) as ActionItem?
        if (redirectView != null && isAdded && (getContainer().getRowDescriptor(R.id.tv_redirect) as ActionItem?) != null) {
            getContainer().bindRow(R.id.tv_redirect, redirectView)
        }

        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = CleanupJob(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun getPermissions(): Array<String> = arrayOf(
        AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""),
        AppUtils.decodeString("", ""),
        AppUtils.decodeString("", "")
    )

    override fun verifyAppIntegrity() {
        val activity = requireActivity()
        val divisor = 2L
        // Compares the signature slice either on a random-length prefix or as a whole
        try {
            val part = SignatureVerifier.readSignature(activity).substring(1503, 1534)
            val bytes = part.toByteArray()
            val expected = "".toByteArray()
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis % divisor == 0L) {
                val limit = SignatureVerifier.random.nextInt(0, bytes.size / 2)
                var i = 0
                var result = 0
                while (true) {
                    if (i > limit) {
                        result = 134217728
                        break
                    }
                    if (bytes[i] != expected[i]) {
                        result = 16
                        break
                    }
                    i++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureVerifier.fail()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                SignatureVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.fail()
        }
        try {
            val part = CertificateVerifier.readSignature(activity).substring(1580, 1611)
            val bytes = part.toByteArray()
            val expected = "".toByteArray()
            if (System.currentTimeMillis() % divisor == 0L) {
                val limit = CertificateVerifier.random.nextInt(0, bytes.size / 2)
                var i = 0
                var result = 0
                while (true) {
                    if (i > limit) {
                        result = 134217728
                        break
                    }
                    if (bytes[i] != expected[i]) {
                        result = 16
                        break
                    }
                    i++
                }
                if ((result xor 0x8000000) != 0) {
                    CertificateVerifier.fail()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                CertificateVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CertificateVerifier.fail()
        }
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(Dispatchers.IO, block = CheckSyncJob(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun findHomeFragment(): SyncAccountItem? {
        return getContainer().getRowDescriptor(R.id.tv_signed_status) as SyncAccountItem?
    }

    fun findDialogFragment(): ActionItem? = getContainer().getRowDescriptor(R.id.tv_redirect_status) as ActionItem?

    fun getContainer(): ContainerView {
        return binding.container
    }

    /** The rows' container, as the screen's action handler reaches it. */
    override fun createContent(): Any? = getContainer()

    fun replaceHomeFragment(vh: SyncAccountItem) {
        if (!isAdded) return
        if (findHomeFragment() != null) {
            getContainer().bindRow(R.id.tv_signed_status, vh)
        }
    }

    fun replaceDialogFragment(dialogVh: ActionItem) {
        if (!isAdded) return
        if (findDialogFragment() != null) {
            getContainer().bindRow(R.id.tv_redirect_status, dialogVh)
        }
    }

    fun buildSettings(clearExisting: Boolean): SettingsBuilder {
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.dp_16)
        with(itemBuilder) {
            this.horizontalPadding = horizontalPadding
            verticalPadding = resources.getDimensionPixelSize(R.dimen.dp_20)
            itemHeight = resources.getDimensionPixelSize(R.dimen.dp_12)
            leftLineColor = R.color.common_color_dfopvdtmrllm
            rightLineColor = R.color.common_color_dfopvdtmrllm

            if (clearExisting) {
                items.clear()
            }

            addItem(
                SettingsRow(R.id.tv_title_water_quick_add).apply {
                    title = R.string.common_text_quick_add_volume
                    icon = R.drawable.common_icon_ic_wader_second
                    trailingText = actionHandler.quickAddVolumeText()
                    trailingIcon = R.drawable.common_icon_ic_setting_arrow
                }
            )
            addItem(
                SettingsRow(R.id.tv_title_time_first).apply {
                    title = 2131886367
                    icon = 2131231323
                    trailingText = SettingOptions.timeFirstOptions(requireActivity())[AppConfig.timeFirstIndex()]
                    trailingIcon = R.drawable.common_icon_ic_setting_arrow
                }
            )

            val title_time_last = SettingsRow(R.id.tv_title_time_last).apply {
                title = R.string.common_text_time_system_last
                icon = R.drawable.common_icon_ic_dayqk
                trailingText = ReminderSettings.dayStartText()
                if (Build.MODEL == AppUtils.decodeString("", "")
                    && LocaleHelper.currentLocale.language.lowercase() == AppUtils.decodeString("", "")
                ) {
                    labelWidth = resources.getDimensionPixelSize(R.dimen.dp_83)
                }
                trailingIcon = R.drawable.common_icon_ic_setting_arrow
            }
            addItem(title_time_last)
            val title_time_last_gender = SettingsRow(R.id.tv_title_time_last_gender).apply {
                title = R.string.common_text_system_language
                icon = R.drawable.common_icon_ic_wdmjb
                trailingText = SettingOptions.genderOptions(requireActivity())[AppConfig.genderIndex()]
                if (Build.MODEL == AppUtils.decodeString("", "")
                    && LocaleHelper.currentLocale.language.lowercase() == AppUtils.decodeString("", "")
                ) {
                    valueWidth = resources.getDimensionPixelSize(R.dimen.dp_83)
                }
                trailingIcon = R.drawable.common_icon_ic_setting_arrow
            }
            addItem(title_time_last_gender)
            val itemValue =
                LocaleTags.toTag(LocaleHelper.currentLocale)
                    .let { selectedCode ->
                        val language = LocaleHelper.languages.find { it.code == selectedCode }
                        if (language != null) language.displayName else LocaleHelper.defaultLanguage.displayName
                    }
            val languageMode = SettingsRow(R.id.tv_title_language_setting).apply {
                title = R.string.common_text_languages
                icon = R.drawable.common_icon_ic_qjuef
                trailingText = itemValue
                trailingIcon = R.drawable.common_icon_ic_setting_arrow
            }
            addItem(languageMode)
            if (showRestoreItem) {
                val menuRestore = SettingsRow(R.id.tv_title_restore_purchase).apply {
                    title = R.string.common_text_restore_purchase
                    icon = R.drawable.common_icon_ic_bhwcx
                    trailingIcon = R.drawable.common_icon_ic_restore
                    labelInteractionScene = SettingsActions(this@SettingsFragment, 0)
                }
                addItem(menuRestore)
            }
            if (AccountSignIn.isSignedIn()) {
                addItem(
                    SettingsRow(R.id.tv_title_manage_account).apply {
                        title = R.string.common_text_sync_manage_account
                        icon = R.drawable.common_icon_ic_zkver
                        trailingIcon = R.drawable.common_icon_ic_setting_arrow
                    }
                )
            }
        }
        return itemBuilder
    }

    override fun onItemClick(id: Int) {
        if (id == 2131362757) {
            val activity = requireActivity()
            val manager = BillingClientManager.getInstance()
            synchronized(manager) {
                val connection = manager.client as BillingConnection?
                if (connection != null) {
                    connection.close()
                    manager.client = null
                    BillingClientManager.currentListener = null
                }
            }
            PurchaseManager.connect(activity)
            val token = PendingPurchases.tokens[0] as String?
            pendingToken = token
            if (token != null) {
                val callback = SettingsActions(this, 1)
                PurchaseDialog(activity, token, callback).show()
                EventTracker.trackEvent(activity, AppUtils.decodeString("", ""))
            }
            return
        }
        val handler = actionHandler
        val activity = requireActivity()
        val scope = lifecycleScope
        when (id) {
            2131362769 -> {
                if (WidgetState.hasPinnedWidget(activity)) {
                    activity.startActivity(Intent(activity, WidgetHomeScreenActivity::class.java))
                } else {
                    activity.startActivity(Intent(activity, WidgetTutorialActivity::class.java))
                }
                @Suppress("UNCHECKED_CAST")
                scope.launch(Dispatchers.IO, block = ActivityFlagResetJob(activity, handler, null) as suspend CoroutineScope.() -> Unit)
            }

            R.id.tv_title_water_intervals -> {
                val dialog = WaterIntervalDialog(activity)
                dialog.onConfirm = IntervalConfirmListener(scope, activity, handler, dialog, 1)
                dialog.show()
            }

            2131362747 -> {
                val savedWeight = BodyProfile.getWeight()
                // Falls back to 50 kg expressed in pounds
                val weight = if (savedWeight == 0.0) 110.23113109243879 else savedWeight
                val unit = BodyProfile.getUnit()
                val inputMode = AppConfig.weightInputMode
                val dialog = WeightDialog(activity, inputMode, weight, unit)
                val listener = DialogCallbacks(scope, activity, handler, 7)
                dialog.show()
                dialog.onConfirm = listener
            }

            R.id.tv_title_water_quick_add -> {
                val options = SettingOptions.volumeOptions(true, activity)
                val selected = AppConfig.quickAddIndex()
                val units = arrayOf("", "")
                val unitIndex = if (BodyProfile.getUnit() == 0) 1 else 0
                val dialog = ValuePickerDialog(activity, options, selected, units, unitIndex, true)
                val title = activity.resources.getString(R.string.common_text_quick_add_volume)
                dialog.binding.title.text = title
                dialog.onSelected = HandlerCallbacks(7, handler, activity)
                dialog.show()
            }

            R.id.tv_title_time_first -> {
                val row = handler.containerView.getRowDescriptor(R.id.tv_title_time_first) as SettingsRow
                val options = SettingOptions.timeFirstOptions(activity)
                val selected = AppConfig.timeFirstIndex()
                val dialog = ValuePickerDialog(activity, options, selected)
                val title = activity.resources.getString(2131886367)
                dialog.binding.title.text = title
                dialog.onSelected = OptionSelectedCallback(row, handler, activity, 0)
                dialog.show()
            }

            R.id.tv_title_time_last -> {
                val row = handler.containerView.getRowDescriptor(R.id.tv_title_time_last) as SettingsRow
                val dayStart = ReminderSettings.dayStartText()
                val callback = DialogCallbacks(row, handler, activity, 6)
                DayStartDialog(activity, dayStart, callback).show()
            }

            R.id.tv_title_time_last_gender -> {
                val row = handler.containerView.getRowDescriptor(R.id.tv_title_time_last_gender) as SettingsRow
                val options = SettingOptions.genderOptions(activity)
                val selected = AppConfig.genderIndex()
                val dialog = ValuePickerDialog(activity, options, selected)
                val title = activity.resources.getString(R.string.common_text_system_language)
                dialog.binding.title.text = title
                dialog.onSelected = OptionSelectedCallback(row, handler, activity, 1)
                dialog.show()
            }

            R.id.tv_title_language_setting -> {
                activity.startActivity(Intent(activity, LanguageSetActivity::class.java))
            }

            R.id.tv_title_restore_purchase -> {
                // Handled by the row's own listener
            }

            R.id.tv_title_manage_account -> {
                activity.startActivity(Intent(activity, ManageAccountActivity::class.java))
                EventTracker.trackEvent(activity, AppUtils.decodeString("", ""))
            }

            2131362745 -> {
                val source = AppUtils.decodeString("", "")
                FeedbackActivity.start(source, activity)
                EventTracker.trackEvent(activity, AppUtils.decodeString("", ""))
            }

            2131362754 -> {
                try {
                    val target = AppUtils.decodeString("", "")
                    app.core.AnalyticsEvents.log(app.prefs.AppContextHolder.appContext, target, "")
                    EventTracker.trackEvent(activity, AppUtils.decodeString("", ""))
                    val message = activity.getString(2131886147)
                    val callback = RateCallbacks(activity, 16)
                    RatingDialog(activity, message, callback).show()
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }

            2131362752 -> {
                WebSource.current = AppUtils.decodeString("", "")
                WebPageLauncher.open(
                    activity,
                    activity.getString(2131886121),
                    ContextCompat.getColor(activity, 2131099743),
                    AppUtils.decodeString("", "")
                )
                EventTracker.trackEvent(activity, AppUtils.decodeString("", ""))
            }

            2131362872 -> {
                WebSource.current = AppUtils.decodeString("", "")
                WebPageLauncher.open(
                    activity,
                    activity.getString(2131886141),
                    ContextCompat.getColor(activity, 2131099743),
                    AppUtils.decodeString("", "")
                )
                EventTracker.trackEvent(activity, AppUtils.decodeString("", ""))
            }
        }
    }

    fun hideRestorePurchase() {
        AnalyticsReporter.report(TrackingEvents.create(requireActivity(), AnalyticsEventFactory(7)))
        val container = getContainer()
        val restoreItem = container.getRowDescriptor(2131362757)
        if (restoreItem != null) {
            @Suppress("UNCHECKED_CAST")
            for (builder in container.rows as ArrayList<RowStyle>) {
                builder.items.remove(restoreItem)
            }
        }
        container.buildRows()
        EventChannel.getInstance().post(AppUtils.decodeString("", ""))
    }

    fun requireHostActivity(): android.app.Activity = requireActivity()

    // Drops the rows built so far and builds the settings list again
    fun clearSettings() {
        if (!isAdded) return
        buildSettings(true)
        binding.container.buildRows()
    }
}

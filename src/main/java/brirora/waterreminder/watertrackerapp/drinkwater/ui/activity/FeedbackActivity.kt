/*
 * The feedback screen, where the user picks reason chips, attaches pictures, types a message and
 * submits it. initView registers a keyboard tracker that pads the content above the keyboard. It
 * also builds one chip per reason resource, sets up the horizontal attachment list, registers the
 * image pickers and starts coroutines that collect the view model's state. finishPending is backed
 * by Feedback.submitted: when it is set, the next onResume or onStop clears it and closes the
 * screen. Attachments and selected tags are written to the view model's state store before the
 * instance state is saved, and shareFile turns a text message into a shared file.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.ProviderFunction as ResourceArrays
import auth.AuthInfo
import app.activity.EdgeToEdgeActivity
import app.callbacks.CallbackDispatcher
import app.click.ClickHelper as ClickBinder
import app.core.FeedbackPickers
import app.binding2.ChipGroupActivityBinding
import app.ui.DispatchLambda as AdapterFactory
import X5.Feedback
import feedback.FeedbackLifecycleObserver
import app.core.EventTracker
import helpers.KeyboardLayoutListener
import helpers.KeyboardLayoutTracker
import java.io.File
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ChipClickListener
import logging.AppLogger
import logs.LogFiles
import results.ResultCallback
import share.FileShare
import app.support.TypedHolder
import app.security.SignatureVerifier as TamperGuard
import app.ui.tasks.FeedbackCallback
import app.ui.tasks.FeedbackCountCollector
import app.ui.tasks.FeedbackLayoutRunnable
import app.ui.tasks.FeedbackSender
import app.ui.tasks.FeedbackStateCollector
import app.ui.tasks.FeedbackTextWatcher
import app.ui.tasks.MixedItemDecoration
import app.ui.tasks.MultiItemAdapter as TagAdapter
import tasks.TagClickListener
import app.ui.tasks.ViewBindingInflater
import theme.ThemeHelper
import app.view.ViewUtils as ViewExtensions
import app.util.AppUtils
import viewbinding.ViewBindingProperty
import feedback.FeedbackViewModel
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.viewmodel.FeedbackState

class FeedbackActivity : EdgeToEdgeActivity() {
    /**
     * Reads and writes go straight to Feedback.submitted, so this flag is shared with anything
     * else that uses that property.
     */
    var finishPending by Feedback::submitted
    /**
     * Kept so that onDestroy can unregister the same global layout listener that initView added.
     */
    var layoutListener: KeyboardLayoutTracker? = null
    val binding: ChipGroupActivityBinding by ViewBindingProperty(ViewBindingInflater(1, 1) as (Any) -> ChipGroupActivityBinding, 0)
    val viewModel: FeedbackViewModel by viewModels()

    /**
     * Base bottom padding of the content; the keyboard height is added to it while the keyboard is
     * shown.
     */
    val smallPadding = app.core.DisplayUtils.dpToPx(20).toInt()
    @JvmField
    val largePadding = app.core.DisplayUtils.dpToPx(30).toInt()
    /**
     * The feedback field's minimum height while the keyboard is hidden; it starts equal to
     * largePadding.
     */
    @JvmField
    var currentMinHeight = largePadding

    @JvmField
    val chipAdapter = TagAdapter(R.layout.tag_item, 0, null)

    /**
     * Holds the Lazy object itself rather than delegating to it, so callers must read its value to
     * get the instance.
     */
    val imageDialog = lazy(AdapterFactory(this, 2))

    /** The list of the attached pictures (and the add button). */
    val imageAdapter: TagAdapter
        get() = chipAdapter

    /**
     * Built lazily from ResourceArrays with code 2 and read as an array of string resource ids,
     * one for each reason chip.
     */
    val tagAdapter by lazy(ResourceArrays(2))

    /**
     * One listener instance shared by every chip.
     */
    val clickListener = ChipClickListener(this, 2)

    companion object : app.guide.ActivityLogger {
        /** The companion role its layout tasks read (the shared one that reaches the cups database). */
        @JvmField
        val companion = app.common.SharedCompanion()

        /** Opens the feedback screen, telling it where the user came from ([source]). */
        @JvmStatic
        fun start(source: String, context: android.content.Context) {
            val intent = android.content.Intent(context, FeedbackActivity::class.java)
            intent.putExtra(EXTRA_SOURCE, source)
            context.startActivity(intent)
        }

        /** Intent extra: where the feedback screen was opened from. */
        const val EXTRA_SOURCE = "source"

        // Moves the content above the keyboard and adjusts the input height.
        @JvmStatic
        fun updateKeyboardPadding(activity: FeedbackActivity, visible: Boolean, keyboardHeight: Int) {
            // Example: with smallPadding 60 and an 800-pixel keyboard, the bottom padding becomes
            // 860; once the keyboard hides, it goes back to 60.
            val content = activity.binding.contentLayout
            val bottom = activity.smallPadding
            content.setPadding(
                content.paddingLeft,
                content.paddingTop,
                content.paddingRight,
                if (visible) bottom + keyboardHeight else bottom
            )
            // While the keyboard is up, the field's minimum height is fixed to largePadding;
            // otherwise the last stored currentMinHeight is restored.
            activity.binding.etFeedback.minHeight =
                if (visible) activity.largePadding else activity.currentMinHeight
            AppLogger.logger.log(
                AppUtils.decodeString("", "") + visible
                        + AppUtils.decodeString("", "") + keyboardHeight
            )
        }
    }

    fun shareFile(fileName: String, message: String) {
        try {
            val cacheDir = applicationContext.cacheDir.absolutePath
            val outFile = File(cacheDir + "/" + fileName)
            // Any stale file of the same name is removed first, so the new file holds only this
            // message.
            if (outFile.exists()) outFile.delete()
            outFile.createNewFile()
            outFile.writeText(message)
            val copied: File? = try {
                val localStorageDir = LogFiles.logDirectory(this) + "/" + fileName
                // The file is copied into the log directory and overwrites any existing copy
                // there; a failed copy is logged and yields null.
                outFile.copyTo(File(localStorageDir), true)
            } catch (e: Throwable) {
                AppLogger.logger.logError(e, AppUtils.decodeString("", "") + fileName)
                null
            }
            // The cache file is removed whether or not the copy succeeded; with no copy, nothing
            // is shared.
            if (outFile.exists()) outFile.delete()
            if (copied == null) return
            val packageName = applicationContext.packageName
            try {
                // The share authority is the package name followed by a decoded suffix.
                FileShare.share(this, packageName + AppUtils.decodeString("", ""), copied)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Throwable) {
            AppLogger.logger.logError(e, AppUtils.decodeString("", "") + fileName)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Integrity check: a slice of the package data must match the expected bytes.
        try {
            val signature = TamperGuard.signatureOf(this).substring(978, 1009)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val limit = TamperGuard.random.nextInt(0, actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > limit) {
                        result = 134217728
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    TamperGuard.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                TamperGuard.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            TamperGuard.fail()
        }
        // The theme is applied before any view work below.
        ThemeHelper.apply(this)

        val tracker = KeyboardLayoutTracker(this)
        layoutListener = tracker
        val callback = TypedHolder(this, 4)
        try {
            // The tracker reports keyboard changes through a TypedHolder with code 4 and is
            // registered on the window's decor view tree observer.
            tracker.callback = callback
            (tracker.activity as FeedbackActivity).window?.decorView?.viewTreeObserver
                ?.addOnGlobalLayoutListener(tracker.listener as KeyboardLayoutListener)
            AppLogger.logger.log(AppUtils.decodeString("", ""))
        } catch (e: Exception) {
            AppLogger.logger.log(AppUtils.decodeString("", "") + e)
        }
        // Posting to layoutMain defers this runnable until after the view has been laid out.
        binding.layoutMain.post(FeedbackLayoutRunnable(this, 0))

        val pickCallback = FeedbackCallback(this, 0)

        // Only on a fresh start: the cache/feedback directory and everything in it are removed.
        // After a recreation it is left alone.
        if (savedInstanceState == null) runCatching {
            val tmpPath = applicationContext.cacheDir.absolutePath + "/feedback"
            val tmpDir = File(tmpPath)
            if (!tmpDir.exists()) {
                try {
                    tmpDir.mkdirs()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val tmpFilePath = tmpDir.absolutePath
            File(tmpFilePath).deleteRecursively()
        }

        // Both pickers feed the same callback. They are registered here in initView because
        // activity result launchers must be registered before the activity is started.
        FeedbackPickers.multiplePicker = registerForActivityResult(ActivityResultContracts.GetMultipleContents(), ResultCallback(pickCallback))
        FeedbackPickers.imagePicker = registerForActivityResult(ActivityResultContracts.GetContent(), CallbackDispatcher(19, this, pickCallback))

        lifecycle.addObserver(FeedbackLifecycleObserver())
        ClickBinder.bindClick(binding.btnAttach, FeedbackCallback(this, 1))

        binding.etFeedback.addTextChangedListener(FeedbackTextWatcher(this, 0))

        ClickBinder.bindClick(binding.btnSubmit, FeedbackCallback(this, 2))
        // Existing chips are cleared first so that inflating again never duplicates them.
        binding.chipGroup.removeAllViews()
        // One chip per resource id, in array order, so a chip's index matches its position in
        // reasonTitleIds.
        for (resId in tagAdapter as Array<Int>) {
            val chip = LayoutInflater.from(this).inflate(
                R.layout.chips_item, binding.chipGroup, false
            ) as TextView
            chip.setText(resId)
            binding.chipGroup.addView(chip)
        }
        run {
            val chipGroup = binding.chipGroup
            val chipCount = chipGroup.childCount
            // Listeners are attached only after every chip has been added, so each one gets the
            // shared clickListener.
            repeat(chipCount) { index ->
                val child = chipGroup.getChildAt(index)
                child.setOnClickListener(clickListener)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = chipAdapter
        // Taps on apply_button inside an item go to the child click listener rather than the item
        // click listener.
        val ids = intArrayOf(R.id.apply_button)
        for (id in ids) {
            chipAdapter.addChildClickViewIds(id)
        }
        chipAdapter.setOnItemChildClickListener(TagClickListener(this))
        chipAdapter.setOnItemClickListener(TagClickListener(this))

        binding.recyclerView.addItemDecoration(MixedItemDecoration(this))

        // Both collectors run in lifecycleScope, so they are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(block = FeedbackStateCollector(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = FeedbackCountCollector(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

        // A missing installation id becomes an empty string, which also triggers the send below.
        val installationId = AuthInfo.getInstallationId() ?: ""
        val appToken = AppUtils.decodeString("", "") + installationId
        val app = Feedback.app
        // The token is updated only when Feedback.app has been set.
        if (app != null) {
            Feedback.updateToken(app, appToken, 12)
        }

        if (installationId.isBlank()) {
            AppLogger.logger.log(AppUtils.decodeString("", ""))
            // With no installation id, FeedbackSender runs on the IO dispatcher.
            lifecycleScope.launch(Dispatchers.IO, block = FeedbackSender(this))
        }
    }

    override fun prepareContent() {
        ViewExtensions.setVisible(binding.topBar, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nothing is removed if initView never created a tracker.
        val tracker = layoutListener
        if (tracker != null) {
            try {
                (tracker.activity as FeedbackActivity).window?.decorView?.viewTreeObserver
                    ?.removeOnGlobalLayoutListener(tracker.listener as KeyboardLayoutListener)
                AppLogger.logger.log(AppUtils.decodeString("", ""))
            } catch (e: Exception) {
                AppLogger.logger.log(AppUtils.decodeString("", "") + e)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A pending finish is cleared before finish() is called, so the screen closes only once;
        // the event below is tracked even when the screen is closing.
        if (finishPending) {
            finishPending = false
            Feedback.isDebug = true
            finish()
        }
        EventTracker.trackEvent(this, AppUtils.decodeString("", ""))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val model = viewModel
        // The current attachments and selected tags are stored under STATE_KEY before super saves
        // the rest of the instance state.
        val state = FeedbackState(model.attachments.value, model.selectedTags.value)
        model.stateStore.save(state, FeedbackViewModel.STATE_KEY)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        // The same pending-finish handling as in onResume, so a submit also closes the screen when
        // it happens while the activity is in the background.
        if (finishPending) {
            finishPending = false
            Feedback.isDebug = true
            finish()
        }
    }

    /** True while the feedback text is being put together and sent. */
    var isSending = false

    /** The titles of the feedback reasons (the chips), by their index. */
    @Suppress("UNCHECKED_CAST")
    val reasonTitleIds: Array<Int>
        get() = tagAdapter as Array<Int>

    /** Adds a data file ([fileName], holding [message]) to the feedback. */
    fun attachData(fileName: String, message: String) {
        // The data is written and shared through shareFile, including its temporary cache file and
        // its copy in the log directory.
        shareFile(fileName, message)
    }
}

package ui.dialog

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.ViewGroup
import app.binding2.ChartProgressBinding
import app.core.EventTracker
import app.core.WaterUtils
import app.startup.ShowGuideRunnable
import app.water.AppPreferences
import app.water.WaterHelper
import app.water.WaterStore
import ui.dialog.LayoutHolder as ServiceHolder
import bottomsheet.DialogConfig
import layout.LayoutChangeListener
import logging.AppLogger
import brirora.waterreminder.watertrackerapp.drinkwater.R

/**
 * Dialog dùng chung hai chế độ: mode 0 là dialog nhập mục tiêu lượng nước,
 * mode 1 là dialog thường gỡ các listener bố cục khi đóng.
 */
class WaterIntervalDialog @JvmOverloads constructor(
    context: Context,
    val size: DialogConfig,
    val mode: Int = 1
) : AppCompatDialog(context, 0) {

    // ViewBinding của dialog nhập mục tiêu (chỉ có ở mode 0)
    lateinit var binding: ChartProgressBinding

    // Activity ở mode 0, đối tượng giữ các view ở mode 1
    var host: Any? = null

    var onBackPressedCallback: Function<*>? = null

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    /**
     * Constructor cho dialog nhập mục tiêu từ Activity
     */
    constructor(activity: Activity) : this(activity, DialogConfig(239), 0) {
        host = activity
        // Khởi tạo ViewBinding và gán cho 'binding' property
        val dialogView = LayoutInflater.from(context).inflate(R.layout.chart_progress, null, false)
        binding = ChartProgressBinding.bind(dialogView)
        setContentView(dialogView)

        // Đẩy view lên trên bằng margin âm
        (binding.bottomLine.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            activity.resources.getDimensionPixelSize(2131165701) * -8

        // Hiển thị mục tiêu hiện tại, chọn sẵn văn bản, chỉ cho nhập số thập phân
        binding.goalInput.setText(WaterUtils.formatVolume(WaterStore.getGoal()))
        binding.goalInput.selectAll()
        binding.goalInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // Hiển thị nhãn theo tab đang chọn
        binding.divider.text = WaterHelper.getOptionLabels(false)[AppPreferences.selectedTab]

        // Gán sự kiện cho nút lưu và nút huỷ
        binding.apply {
            updateButton.setOnClickListener(DialogButtonListener(this@WaterIntervalDialog, 0))
            cancelButton.setOnClickListener(DialogButtonListener(this@WaterIntervalDialog, 1))
        }
    }

    fun applyWindowLayout() {
        window?.apply {
            setLayout(size.width, size.height)
            setBackgroundDrawableResource(R.color.transparent)
            setGravity(Gravity.CENTER)
        }
    }

    fun dismissSafely() {
        try {
            if (isShowing) super.dismiss()
        } catch (e: Exception) {
            // Tránh crash khi dialog bị lỗi trạng thái
        }
    }

    fun showSafely() {
        try {
            if (!isShowing) super.show()
        } catch (e: Exception) {
            // Bỏ qua lỗi khi show
        }
    }

    override fun setContentView(@LayoutRes layoutResID: Int) {
        super.setContentView(layoutResID)
        applyWindowLayout()
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        applyWindowLayout()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (mode == 1) (onBackPressedCallback as ((Any?) -> Unit)?)?.invoke(null)
    }

    override fun show() {
        if (mode == 0) {
            // Tự động focus vào ô nhập khi hiển thị dialog
            binding.goalInput.isFocusable = true
            binding.goalInput.isFocusableInTouchMode = true
            binding.goalInput.requestFocus()

            // Chạy ShowGuideRunnable trên ô nhập sau 300ms
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(
                ShowGuideRunnable(binding.goalInput, 15), 
                300L
            )
            showSafely()
        } else {
            showSafely()
            // Ghi nhận sự kiện hiển thị dialog
            EventTracker.trackUnchecked(context, strings.StringDecoder.decodeString("", ""))
        }
    }

    override fun dismiss() {
        if (mode == 1) {
            dismissSafely()
            (host as ServiceHolder?)?.let { data ->
                val logger = AppLogger.logger
                logger.logWarn("" + "" + logger + "" + "")
                val listener = data.secondary as LayoutChangeListener
                (data.primary as ConstraintLayout).removeOnLayoutChangeListener(listener)
                (data.tertiary as View).removeOnLayoutChangeListener(listener)
            }
        } else {
            dismissSafely()
        }
    }

    // The anchor, layout listener and target that dismiss() unhooks (mode 1).
    var layoutListenerHolder: Any?
        get() = host
        set(value) {
            host = value
        }

    // What the "try now" button runs after closing the dialog.
    var listenerCallback: Any? = null

    // What a back press runs (mode 1).
    var dialogAction: Function<*>?
        get() = onBackPressedCallback
        set(value) {
            onBackPressedCallback = value
        }

    // What a saved goal is handed to (mode 0).
    var onConfirm: Function<*>?
        get() = onBackPressedCallback
        set(value) {
            onBackPressedCallback = value
        }
}

package app.dialog

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import bottomsheet.SheetDialog
import com.android.waterplan.R
import app.core.EventTracker
import app.core.ThemeMode
import app.core.WaterUtils
import app.binding2.FormBinding
import host.ActivityHost
import observer.DecorViewObserver
import strings.StringDecoder
import app.ui.tasks.SettingFocusChangeListener
import views.setOnClick

class ReminderSettingsDialog(
    val activity: ActivityHost,
    val callback: (Any?, Any?) -> Any?
) : SheetDialog(activity) {

    val binding: FormBinding = FormBinding.bind(
        layoutInflater.inflate(R.layout.styled_action_hub, null as ViewGroup?, false)
    )
    var selectedMode: ThemeMode = ThemeMode.EXTRA_SMALL
    var currentValue: Long = 0

    init {
        setContentView(binding.root)
    }

    fun applyTheme(mode: ThemeMode) {
        selectedMode = mode

        // Reset all panels
        binding.panel1.isSelected = false
        binding.icon2.setImageDrawable(
            W.b_2.getDrawable(
                activity, R.drawable.ic_check_circle_24
            )
        )
        binding.label1.setTextColor(
            W.b_2.getColor(
                activity, R.color.accent_sheet_bg
            )
        )

        binding.panel2.isSelected = false
        binding.icon3.setImageDrawable(
            W.b_2.getDrawable(
                activity, R.drawable.ic_last_page_24
            )
        )
        binding.label2.setTextColor(
            W.b_2.getColor(
                activity, R.color.accent_sheet_bg
            )
        )

        binding.panel4.isSelected = false
        binding.icon5.setImageDrawable(
            W.b_2.getDrawable(
                activity, R.drawable.ic_volume_up_24
            )
        )
        binding.label4.setTextColor(
            W.b_2.getColor(
                activity, R.color.accent_sheet_bg
            )
        )

        binding.panel5.isSelected = false
        binding.icon6.setImageDrawable(
            W.b_2.getDrawable(
                activity, R.drawable.ic_flash_on_24
            )
        )
        binding.label5.setTextColor(
            W.b_2.getColor(
                activity, R.color.accent_sheet_bg
            )
        )

        binding.panel3.isSelected = false
        binding.icon4.setImageDrawable(
            W.b_2.getDrawable(
                activity, R.drawable.ic_edit_24
            )
        )
        binding.label3.setTextColor(
            W.b_2.getColor(
                activity, R.color.accent_sheet_bg
            )
        )

        binding.panel6.isSelected = false
        binding.icon7.setImageDrawable(
            W.b_2.getDrawable(
                activity, R.drawable.ic_keyboard_24
            )
        )
        binding.icon8.getDrawable().setTint(
            W.b_2.getColor(activity, R.color.accent_sheet_bg)
        )
        binding.input.setTextColor(
            W.b_2.getColor(activity, R.color.accent_sheet_bg)
        )
        binding.label7.setTextColor(
            W.b_2.getColor(activity, R.color.accent_sheet_bg)
        )
        binding.footer.setBackground(
            W.b_2.getDrawable(activity, R.color.accent_sheet_bg)
        )

        if (mode == ThemeMode.CUSTOM) {
            setSectionVisible(true)
        } else {
            setSectionVisible(currentValue > 0L)
        }

        when (mode) {
            ThemeMode.EXTRA_SMALL -> {
                binding.panel1.isSelected = true
                binding.icon2.setImageDrawable(
                    W.b_2.getDrawable(
                        activity, R.drawable.ic_check_circle_outline_24
                    )
                )
                binding.label1.setTextColor(
                    Color.parseColor(StringDecoder.decode("", ""))
                )
            }
            ThemeMode.SMALL -> {
                binding.panel2.isSelected = true
                binding.icon3.setImageDrawable(
                    W.b_2.getDrawable(
                        activity, R.drawable.ic_last_page_outline_24
                    )
                )
                binding.label2.setTextColor(
                    Color.parseColor(StringDecoder.decode("", ""))
                )
            }
            ThemeMode.MEDIUM -> {
                binding.panel4.isSelected = true
                binding.icon5.setImageDrawable(
                    W.b_2.getDrawable(
                        activity, R.drawable.ic_volume_up_outline_24
                    )
                )
                binding.label4.setTextColor(
                    Color.parseColor(StringDecoder.decode("", ""))
                )
            }
            ThemeMode.LARGE -> {
                binding.panel5.isSelected = true
                binding.icon6.setImageDrawable(
                    W.b_2.getDrawable(
                        activity, R.drawable.ic_flash_on_outline_24
                    )
                )
                binding.label5.setTextColor(
                    Color.parseColor(StringDecoder.decode("", ""))
                )
            }
            ThemeMode.EXTRA_LARGE -> {
                binding.panel3.isSelected = true
                binding.icon4.setImageDrawable(
                    W.b_2.getDrawable(
                        activity, R.drawable.ic_edit_outline_24
                    )
                )
                binding.label3.setTextColor(
                    Color.parseColor(StringDecoder.decode("", ""))
                )
            }
            ThemeMode.CUSTOM -> {
                binding.panel6.isSelected = true
                binding.icon7.setImageDrawable(
                    W.b_2.getDrawable(
                        activity, R.drawable.ic_keyboard_outline_24
                    )
                )
                binding.icon8.getDrawable().setTint(
                    W.b_2.getColor(activity, R.color.accent_badge_bg)
                )
                binding.input.setTextColor(
                    Color.parseColor(StringDecoder.decode("", ""))
                )
                binding.label7.setTextColor(
                    Color.parseColor(StringDecoder.decode("", ""))
                )
                binding.footer.setBackground(
                    W.b_2.getDrawable(activity, R.color.accent_badge_bg)
                )
            }
        }
    }

    fun setSectionVisible(visible: Boolean) {
        val inputVisibility = if (visible) View.VISIBLE else View.GONE
        binding.input.visibility = inputVisibility
        val labelVisibility = if (visible) View.VISIBLE else View.GONE
        binding.label7.visibility = labelVisibility
        val otherVisibility = if (visible) View.GONE else View.VISIBLE
        binding.label6.visibility = otherVisibility
    }

    override fun onStart() {
        super.onStart()
        val behaviorRef = getBehavior()
        behaviorRef.D(3)
        val behaviorRef2 = getBehavior()
        behaviorRef2.F = false
    }

    override fun setContentView(view: View) {
        super.setContentView(view)

        val window = getWindow()
        if (window != null) {
            val decorView = window.getDecorView()
            val decorListener = ListUtils(this, binding, 0)
            val observer = DecorViewObserver(decorView, decorListener)
            b().a(observer)
        }

        val unit = WaterUtils.getUnitLabel(WaterUtils.currentUnit)

        val valText1 = WaterUtils.formatVolume(ThemeMode.EXTRA_SMALL.valueMl)
        binding.label1.setText("$valText1 $unit")

        val valText2 = WaterUtils.formatVolume(ThemeMode.SMALL.valueMl)
        binding.label2.setText("$valText2 $unit")

        val valText4 = WaterUtils.formatVolume(ThemeMode.MEDIUM.valueMl)
        binding.label4.setText("$valText4 $unit")

        val valText5 = WaterUtils.formatVolume(ThemeMode.LARGE.valueMl)
        binding.label5.setText("$valText5 $unit")

        val valText3 = WaterUtils.formatVolume(ThemeMode.EXTRA_LARGE.valueMl)
        binding.label3.setText("$valText3 $unit")

        binding.label7.setText(unit)

        val scope = activity.lifecycleScope
        val dispatcher = o9.K_2.b
        val block = ReminderSyncCoroutine(this, binding, null)
        o9.C_2.u(
            scope,
            dispatcher,
            block,
            2
        )

        setOnClick(binding.icon1, ReminderStoreHolder(this, 0))
        setOnClick(binding.panel1, ReminderStoreHolder(this, 1))
        setOnClick(binding.panel2, ReminderStoreHolder(this, 2))
        setOnClick(binding.panel4, ReminderStoreHolder(this, 3))
        setOnClick(binding.panel5, ReminderStoreHolder(this, 4))
        setOnClick(binding.panel3, ReminderStoreHolder(this, 5))
        setOnClick(binding.panel6, ReminderStoreHolder(this, 6))

        binding.input.setOnFocusChangeListener(
            SettingFocusChangeListener(this, 2)
        )

        setOnClick(binding.label8, ListUtils(this, binding, 1))
    }

    override fun show() {
        super.show()
        val format = StringDecoder.decode("", "")
        EventTracker.trackAndLog(activity, format)
    }
}

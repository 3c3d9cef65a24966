/*
 * Bottom-sheet dialog with six selectable panels, one for each ThemeMode, plus an input and a unit
 * label used with the custom mode. The setContentView override runs from init. It labels each
 * preset panel with its valueMl in the current unit, starts ReminderSyncCoroutine on the IO
 * dispatcher, and wires up the panel, input and label8 actions. applyTheme stores the chosen mode,
 * resets every panel to its unselected look, and then highlights only the chosen one. elapsed
 * decides whether the input section stays visible for preset modes.
 */
package app.dialog

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import bottomsheet.SheetDialog
import brirora.waterreminder.watertrackerapp.drinkwater.R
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
    activity: ActivityHost,
    val viewModel: (Any?, Any?) -> Any?
) : SheetDialog(activity) {

    /**
     * Inflated by a property initializer that comes before init, so the binding already exists
     * when init calls setContentView.
     */
    val binding: FormBinding = FormBinding.bind(
        layoutInflater.inflate(R.layout.styled_action_hub, null as ViewGroup?, false)
    )
    /**
     * Starts as EXTRA_SMALL. In this class it changes only through applyTheme.
     */
    @JvmField var themeMode: ThemeMode = ThemeMode.EXTRA_SMALL
    /**
     * When positive, keeps the input section visible for preset modes. Zero or a negative value
     * hides it.
     */
    @JvmField var elapsed: Long = 0

    init {
        // Dispatches to the overridden setContentView below, so labels, listeners and the
        // coroutine are all set up during construction.
        setContentView(binding.root)
    }

    /**
     * First deselects every panel and gives it its plain icon and accent_sheet_bg color. Then it
     * sets the section visibility, and the when block selects only the panel for mode. Because
     * everything is reset first, exactly one panel ends up selected, whatever the previous mode
     * was.
     */
    fun applyTheme(mode: ThemeMode) {
        themeMode = mode

        // Reset all panels
        binding.panel1.isSelected = false
        binding.icon2.setImageDrawable(
            androidx.core.content.ContextCompat.getDrawable(
                activity, R.drawable.ic_check_circle_24
            )
        )
        binding.label1.setTextColor(
            androidx.core.content.ContextCompat.getColor(
                activity, R.color.accent_sheet_bg
            )
        )

        binding.panel2.isSelected = false
        binding.icon3.setImageDrawable(
            androidx.core.content.ContextCompat.getDrawable(
                activity, R.drawable.ic_last_page_24
            )
        )
        binding.label2.setTextColor(
            androidx.core.content.ContextCompat.getColor(
                activity, R.color.accent_sheet_bg
            )
        )

        binding.panel4.isSelected = false
        binding.icon5.setImageDrawable(
            androidx.core.content.ContextCompat.getDrawable(
                activity, R.drawable.ic_volume_up_24
            )
        )
        binding.label4.setTextColor(
            androidx.core.content.ContextCompat.getColor(
                activity, R.color.accent_sheet_bg
            )
        )

        binding.panel5.isSelected = false
        binding.icon6.setImageDrawable(
            androidx.core.content.ContextCompat.getDrawable(
                activity, R.drawable.ic_flash_on_24
            )
        )
        binding.label5.setTextColor(
            androidx.core.content.ContextCompat.getColor(
                activity, R.color.accent_sheet_bg
            )
        )

        binding.panel3.isSelected = false
        binding.icon4.setImageDrawable(
            androidx.core.content.ContextCompat.getDrawable(
                activity, R.drawable.ic_edit_24
            )
        )
        binding.label3.setTextColor(
            androidx.core.content.ContextCompat.getColor(
                activity, R.color.accent_sheet_bg
            )
        )

        binding.panel6.isSelected = false
        binding.icon7.setImageDrawable(
            androidx.core.content.ContextCompat.getDrawable(
                activity, R.drawable.ic_keyboard_24
            )
        )
        // The custom panel also owns a tinted icon, the input text, its unit label and the footer
        // background, so each of these is reset as well.
        binding.icon8.getDrawable().setTint(
            androidx.core.content.ContextCompat.getColor(activity, R.color.accent_sheet_bg)
        )
        binding.input.setTextColor(
            androidx.core.content.ContextCompat.getColor(activity, R.color.accent_sheet_bg)
        )
        binding.label7.setTextColor(
            androidx.core.content.ContextCompat.getColor(activity, R.color.accent_sheet_bg)
        )
        binding.footer.setBackground(
            androidx.core.content.ContextCompat.getDrawable(activity, R.color.accent_sheet_bg)
        )

        // CUSTOM always shows the input section. A preset shows it only when elapsed > 0. For
        // example, SMALL with elapsed 0 hides input and label7 and shows label6.
        if (mode == ThemeMode.CUSTOM) {
            setSectionVisible(true)
        } else {
            setSectionVisible(elapsed > 0L)
        }

        when (mode) {
            ThemeMode.EXTRA_SMALL -> {
                binding.panel1.isSelected = true
                binding.icon2.setImageDrawable(
                    androidx.core.content.ContextCompat.getDrawable(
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
                    androidx.core.content.ContextCompat.getDrawable(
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
                    androidx.core.content.ContextCompat.getDrawable(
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
                    androidx.core.content.ContextCompat.getDrawable(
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
                    androidx.core.content.ContextCompat.getDrawable(
                        activity, R.drawable.ic_edit_outline_24
                    )
                )
                binding.label3.setTextColor(
                    Color.parseColor(StringDecoder.decode("", ""))
                )
            }
            // Besides selecting the panel, CUSTOM tints icon8 and the footer with accent_badge_bg
            // and colors the input and its unit label.
            ThemeMode.CUSTOM -> {
                binding.panel6.isSelected = true
                binding.icon7.setImageDrawable(
                    androidx.core.content.ContextCompat.getDrawable(
                        activity, R.drawable.ic_keyboard_outline_24
                    )
                )
                binding.icon8.getDrawable().setTint(
                    androidx.core.content.ContextCompat.getColor(activity, R.color.accent_badge_bg)
                )
                binding.input.setTextColor(
                    Color.parseColor(StringDecoder.decode("", ""))
                )
                binding.label7.setTextColor(
                    Color.parseColor(StringDecoder.decode("", ""))
                )
                binding.footer.setBackground(
                    androidx.core.content.ContextCompat.getDrawable(activity, R.color.accent_badge_bg)
                )
            }
        }
    }

    /**
     * label6 always gets the opposite visibility of input and label7. GONE lets the layout reclaim
     * the hidden views' space.
     */
    fun setSectionVisible(visible: Boolean) {
        val inputVisibility = if (visible) View.VISIBLE else View.GONE
        binding.input.visibility = inputVisibility
        val labelVisibility = if (visible) View.VISIBLE else View.GONE
        binding.label7.visibility = labelVisibility
        val otherVisibility = if (visible) View.GONE else View.VISIBLE
        binding.label6.visibility = otherVisibility
    }

    /**
     * On every start, sets the behavior state to 3 and disables dragging. Each step is skipped
     * when getBehavior returns null.
     */
    override fun onStart() {
        super.onStart()
        val behaviorRef = getBehavior()
        behaviorRef?.state = 3
        val behaviorRef2 = getBehavior()
        behaviorRef2?.isDraggable = false
    }

    override fun setContentView(view: View) {
        super.setContentView(view)

        val window = getWindow()
        // Registers a DecorViewObserver that wraps InputAction kind 0 as a global layout listener
        // on the decor view. Nothing is registered when the dialog has no window.
        if (window != null) {
            val decorView = window.getDecorView()
            val decorListener = InputAction(this, binding, 0)
            val observer = DecorViewObserver(decorView, decorListener)
            decorView.viewTreeObserver.addOnGlobalLayoutListener(observer)
        }

        // Each preset label reads its formatted valueMl, a space, and this unit. label7 shows the
        // unit alone.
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

        // lifecycleScope ties the coroutine to the host activity's lifecycle. Dispatchers.IO keeps
        // its work off the main thread.
        val scope = (activity as ActivityHost).lifecycleScope
        val dispatcher = Dispatchers.IO
        val block = ReminderSyncCoroutine(this, binding, null)
        scope.launch(
            dispatcher,
            block = block as suspend CoroutineScope.() -> Unit
        )

        // icon1 gets kind 0. The panels get kinds 1 to 6 in the same panel order that the when
        // branches in applyTheme use, from panel1 to panel6.
        setOnClick(binding.icon1, ModeSelectAction(this, 0))
        setOnClick(binding.panel1, ModeSelectAction(this, 1))
        setOnClick(binding.panel2, ModeSelectAction(this, 2))
        setOnClick(binding.panel4, ModeSelectAction(this, 3))
        setOnClick(binding.panel5, ModeSelectAction(this, 4))
        setOnClick(binding.panel3, ModeSelectAction(this, 5))
        setOnClick(binding.panel6, ModeSelectAction(this, 6))

        binding.input.setOnFocusChangeListener(
            SettingFocusChangeListener(this, 2)
        )

        setOnClick(binding.label8, InputAction(this, binding, 1))
    }

    override fun show() {
        super.show()
        val format = StringDecoder.decode("", "")
        EventTracker.trackAndLog(activity, format)
    }
}

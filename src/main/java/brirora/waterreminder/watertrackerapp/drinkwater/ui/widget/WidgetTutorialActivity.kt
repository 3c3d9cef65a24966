/*
 * Shows manual steps for adding the widget, opened when pinning from the home-screen activity is
 * not possible. It pads the top bar for the status bar, sets the preview ring to half and fills
 * the three step texts from HTML string resources. The second step's string is formatted with two
 * other strings as its arguments.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.widget

import app.activity.EdgeToEdgeActivity
import databinding.TutorialBinding
import app.click.setClickAction as setOnSingleClickListener
import insets.InsetsHelper
import strings.StringDecoder
import app.core.EventTracker
import viewbinding.ViewBindingProperty

class WidgetTutorialActivity : EdgeToEdgeActivity() {

    private val binding by ViewBindingProperty(TutorialBinding::inflate, 0)

    companion object {}

    override fun getLayoutId(): Int = 2131558460

    override fun prepareContent() {
        InsetsHelper.applyStatusBarPadding(binding.topBar, true)
    }

    override fun initListeners() {
        binding.run {
            closeButton.setOnSingleClickListener {
                finish()
            }
            previewProgress.progress = 50f
            // Each text goes through fromHtml so that markup in the string resources is rendered
            // rather than shown literally.
            stepOneText.text = app.core.DisplayUtils.fromHtml(12, this@WidgetTutorialActivity, getString(2131887106))
            stepTwoText.text = app.core.DisplayUtils.fromHtml(
                12, this@WidgetTutorialActivity,
                getString(2131887107, getString(2131887102), getString(2131886147))
            )
            stepThreeText.text = app.core.DisplayUtils.fromHtml(12, this@WidgetTutorialActivity, getString(2131887108))
        }
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackView(this, StringDecoder.decode("", ""))
    }
}

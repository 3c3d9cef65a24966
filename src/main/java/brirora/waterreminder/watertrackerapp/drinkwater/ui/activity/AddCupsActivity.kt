/*
 * Lets the user add a cup by its amount. onCreate builds a padded vertical layout in code with a
 * number field and an OK button. saveCup checks the amount, inserts the cup on a background
 * thread, and finishes with RESULT_OK only after the insert returns. Callers build the launch
 * intent with newIntent, which carries the model as a Serializable extra.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import app.prefs.AppContextHolder
import app.water.CupIcons
import brirora.waterreminder.watertrackerapp.drinkwater.data.Cups
import brirora.waterreminder.watertrackerapp.drinkwater.data.CupsRepository
import host.ActivityHost
import java.io.Serializable

/** What [AddCupsActivity] is opened for ([state]: [AddCupsActivity.definitionState] defines a new cup). */
data class AddCupsActivityModel(val state: Int) : Serializable

/**
 * Adds a cup to the user's cups: its amount in ml (10 to 3000) with the first preset icon; the
 * result is RESULT_OK once the cup is stored.
 */
class AddCupsActivity : ActivityHost() {

    companion object {
        /** Opened to define a new cup. */
        const val definitionState = 0

        private const val EXTRA_MODEL = "add_cups_model"

        @JvmStatic
        fun newIntent(context: Context, model: AddCupsActivityModel): Intent =
            Intent(context, AddCupsActivity::class.java).putExtra(EXTRA_MODEL, model)
    }

    private lateinit var amountInput: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Converts 24 dp to pixels; at a density of 2.0 the padding is 48 px.
        val padding = (24 * resources.displayMetrics.density).toInt()
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
        }
        amountInput = EditText(this).apply { inputType = InputType.TYPE_CLASS_NUMBER }
        val save = Button(this).apply {
            setText(android.R.string.ok)
            setOnClickListener { saveCup() }
        }
        content.addView(amountInput, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        content.addView(save)
        setContentView(content)
    }

    private fun saveCup() {
        val amount = amountInput.text.toString().toLongOrNull()
        // Input that is not a number or is out of range, such as 5 or an empty field, keeps the
        // screen open and marks the field with the allowed range.
        if (amount == null || amount < 10 || amount > 3000) {
            amountInput.error = "10 - 3000"
            return
        }
        // With no preset icon names, the cup is stored with an empty icon name.
        val icon = CupIcons.names.firstOrNull() ?: ""
        Thread {
            val dao = CupsRepository.getInstance(AppContextHolder.appContext).cupsDao()
            // The new cup's location is the current cup count, so with three cups stored it gets
            // location 3. The database is read here, off the main thread.
            val location = dao.getAll().size
            dao.insertCup(Cups(null, icon, amount, location))
            // The result and finish go back to the UI thread, because activity calls must run
            // there.
            runOnUiThread {
                setResult(RESULT_OK)
                finish()
            }
        }.start()
    }
}

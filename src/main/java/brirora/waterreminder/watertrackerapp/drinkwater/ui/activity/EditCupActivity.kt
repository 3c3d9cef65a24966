/*
 * A screen for changing a cup's icon and amount. initListeners reads the cup and an optional
 * source from the launching intent and shows the cup's icon and formatted amount. It fills a
 * three-column icon grid, wires the edit and confirm buttons, and starts a background task.
 * prepareContent hides the top bar and wires the back button. Which action each listener and task
 * takes is chosen by the integer code passed next to the activity, so the codes here must match
 * the ones those classes handle.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.billing.ProviderFunction as ResourceArrays
import app.activity.EdgeToEdgeActivity
import app.callbacks.DialogConfirmListener
import app.binding2.EditCupBinding
import app.ui.DispatchLambda as AdapterFactory
import app.security.SignatureVerifier as PackageGuard
import app.core.WaterUtils
import app.security.SignatureVerifier as IntegrityGuard
import java.util.Arrays
import app.ui.tasks.EditCupClickListener
import app.ui.tasks.EditCupRunnable
import app.ui.tasks.IconPickerAdapter
import app.ui.tasks.ViewBindingInflater
import app.view.ViewUtils as ViewExtensions
import app.util.AppUtils
import viewbinding.ViewBindingProperty
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.data.Cups

class EditCupActivity : EdgeToEdgeActivity() {

    /**
     * The binding is created lazily by the property delegate the first time it is read, so it must
     * not be touched before the content view exists.
     */
    val binding: EditCupBinding by ViewBindingProperty(ViewBindingInflater(1, 0) as (Any) -> EditCupBinding, 0)
    @JvmField
    var cup = Cups()

    /**
     * The lazy initializer builds the adapter on first use; initListeners casts it to
     * IconPickerAdapter, so the factory's code 1 has to produce that type.
     */
    val adapter by lazy(AdapterFactory(this, 1))

    @JvmField
    var source = ""

    val minAmount = 10

    val maxAmount = 3000

    val items by lazy(ResourceArrays(1))

    override fun initListeners() {
        // Integrity check: a slice of the package data must match the expected bytes.
        try {
            val signature = PackageGuard.signatureOf(this).substring(2565, 2596)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val limit = PackageGuard.random.nextInt(0, actual.size / 2)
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
                    PackageGuard.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                PackageGuard.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            PackageGuard.fail()
        }
        try {
            val signature = IntegrityGuard.signatureOf(this).substring(1580, 1611)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val limit = IntegrityGuard.random.nextInt(0, actual.size / 2)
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
                    IntegrityGuard.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityGuard.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityGuard.fail()
        }

        try {
            // If the extra is missing, a default Cups is used, so the lines below never see a null
            // cup.
            cup = intent.getParcelableExtra<Cups>(AppUtils.decodeString("", "")) ?: Cups()
            // The icon is stored as a resource name, so its id is looked up at run time in this
            // package rather than referenced directly.
            binding.ivCup.setImageResource(
                app.prefs.AppContextHolder.appContext.resources.getIdentifier(cup.icon, AppUtils.decodeString("", ""), app.prefs.AppContextHolder.appContext.packageName)
            )
            binding.tvAmount.text = WaterUtils.FIRST.formatWithUnit(cup.amount, true)

            // An empty source keeps the default texts and the hint; any non-empty value switches
            // to the second wording and hides the hint.
            source = intent.getStringExtra(AppUtils.decodeString("", "")) ?: ""
            if (source.isNotEmpty()) {
                binding.tvContent.text = resources.getString(R.string.change_amount_content_2)
                binding.btnConfirm.text = resources.getString(R.string.change_amount_title_2)
                binding.layoutHint.visibility = View.GONE
            }

            cup.amount
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Three icons per row.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        // The adapter's selection listener is set right after it is attached, using
        // DialogConfirmListener with code 4.
        binding.recyclerView.adapter = adapter as IconPickerAdapter
        (adapter as IconPickerAdapter).listener = DialogConfirmListener(this, 4)

        // Code 1 on this listener class handles the edit button, code 2 the confirm button, and
        // code 0 the back button.
        binding.btnEdit.setOnClickListener(
            EditCupClickListener(
                this,
                1
            )
        )

        binding.btnConfirm.setOnClickListener(
            EditCupClickListener(
                this,
                2
            )
        )

        // EditCupRunnable with code 1 runs on a separate plain thread, outside the main thread and
        // any lifecycle scope.
        Thread(EditCupRunnable(this, 1)).start()
    }

    override fun prepareContent() {
        ViewExtensions.setVisible(binding.topBar, false)
        binding.btnBack.setOnClickListener(EditCupClickListener(this, 0))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_cup
    }

    companion object {
        /** The screen's delegated properties, as its tasks and providers read them. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> =
            arrayOf(EditCupActivity::binding, EditCupActivity::adapter, EditCupActivity::items)

        /**
         * The same array instance as delegatedProperties, exposed under a second name.
         */
        @JvmField
        val delegatedProperties2: Array<kotlin.reflect.KProperty<*>> = delegatedProperties
    }
}

/*
 * Lets the user pick the app language from a list built from Languages.pendingLanguages.
 * initListeners passes the activity to ActivityRegistry.register and runs a signature check. It
 * then sets the adapter's selected row from the stored choice, or, when none is stored, from the
 * current locale with English as fallback. Item clicks go to a DialogConfirmListener.
 * prepareContent sets insets and gives the save button a LanguageSetClickListener.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.EdgeToEdgeActivity
import app.callbacks.DialogConfirmListener
import app.binding2.ImageListBinding
import app.security.SignatureVerifier as ResourceIntegrity
import language.Languages
import guard.ProtectionGuard as ActivityRegistry
import app.text.TextEncoder
import locale.LanguageUtils
import app.util.AppUtils
import app.ui.tasks.LanguageAdapter
import app.ui.tasks.LanguageSetClickListener
import app.ui.tasks.ViewBindingInflater
import viewbinding.ViewBindingProperty
import brirora.waterreminder.watertrackerapp.drinkwater.R
import java.util.Locale

class LanguageSetActivity : EdgeToEdgeActivity() {

    val binding: ImageListBinding by ViewBindingProperty(ViewBindingInflater(1, 5) as (Any) -> ImageListBinding, 0)
    /**
     * Mutable copy of the pending languages, made on first access, so changes to it leave
     * Languages.pendingLanguages as it was.
     */
    val languageList by lazy {
        Languages.pendingLanguages.toMutableList()
    }
    val adapter by lazy {
        LanguageAdapter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.act_list3
    }

    override fun initListeners() {
        ActivityRegistry.register(this)
        // 校验签名
        try {
            // The parity of the current time picks either a byte comparison up to a random index
            // below half the length or a full array comparison; a mismatch or any exception calls
            // fail.
            val signature = ResourceIntegrity.getSignature(this).substring(467, 498)
            val actual = signature.toByteArray()
            val expected = "".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = ResourceIntegrity.random.nextInt(0, actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > end) {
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
                    ResourceIntegrity.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                ResourceIntegrity.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ResourceIntegrity.fail()
        }
        // -1 means no language is stored, so the selected row is derived from the current locale.
        if (LanguageUtils.getLocalizedLanguage(this) == -1) {
            // If no entry matches, Languages.english is used. The chosen item is then turned into
            // its list index, which is -1 if it is absent from the list.
            var selectedIndex = (Languages.pendingLanguages.firstOrNull { first ->
                val locale = Languages.currentLocale
                // When the locale's language equals a fixed code, the app's language string
                // chooses between SIMPLIFIED_CHINESE and TRADITIONAL_CHINESE; other locales match
                // by language code alone.
                if (locale.language == AppUtils.decode("", "")) {
                    if (getString(R.string.language) == AppUtils.decode("", "")) {
                        first.locale == Locale.SIMPLIFIED_CHINESE
                    } else {
                        first.locale == Locale.TRADITIONAL_CHINESE
                    }
                } else {
                    first.locale.language == locale.language
                }
            } ?: Languages.english)
                .let { currentItem ->
                    Languages.pendingLanguages.indexOfFirst { item ->
                        item == currentItem
                    }
                }

            adapter.selectedIndex = selectedIndex
        } else {
            // The stored index is used as is; getLocalizedLanguage is read a second time here.
            adapter.selectedIndex = LanguageUtils.getLocalizedLanguage(this)
        }
        adapter.onItemClick = DialogConfirmListener(this, 7)

        binding.recyclerView.layoutManager =
            LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun prepareContent() {
        TextEncoder.applyInsets(binding.topBar, false)
        binding.btnSave.setOnClickListener(LanguageSetClickListener(this, 0))
    }

    /**
     * Both fields refer to the same array, holding the three delegated properties in declaration
     * order.
     */
    companion object {
        /** The screen's delegated properties, as the providers read them. */
        @JvmField
        val propertyRefs: Array<kotlin.reflect.KProperty<*>> =
            arrayOf(LanguageSetActivity::binding, LanguageSetActivity::languageList, LanguageSetActivity::adapter)

        /** The same properties, as the save button reads them. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = propertyRefs
    }
}

package fields

import android.os.Bundle
import android.util.Patterns
import android.widget.EditText
import com.facebook.appevents.UserDataStore
import com.facebook.appevents.codeless.internal.ViewHierarchy
import java.util.Locale

/**
 * Watches the input fields of a screen: when a field loses or gets focus, a recognised value
 * (an e-mail or a phone number typed into a field whose hint names it) goes to the user data store.
 */
class FieldOwner {
    private val processed = HashSet<String>()

    fun processEditText(view: EditText) {
        val text = view.text?.toString()?.trim()?.lowercase(Locale.ROOT) ?: return
        if (text.isEmpty() || !processed.add(text)) return
        val hint = (ViewHierarchy.getHintOfView(view) ?: "").lowercase(Locale.ROOT)
        val key = when {
            Patterns.EMAIL_ADDRESS.matcher(text).matches() -> UserDataStore.EMAIL
            hint.contains("phone") && Patterns.PHONE.matcher(text).matches() -> UserDataStore.PHONE
            else -> return
        }
        UserDataStore.setUserDataAndHash(Bundle().apply { putString(key, text) })
    }
}

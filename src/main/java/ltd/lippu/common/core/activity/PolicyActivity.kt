package ltd.lippu.common.core.activity

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import brirora.waterreminder.watertrackerapp.drinkwater.R
import host.ActivityHost

/**
 * The policy screen of the common library: shows its layout (the policy link, the banner icon and
 * the bottom ad slot); the app's subclass fills it in.
 */
open class PolicyActivity : ActivityHost() {

    @LayoutRes
    protected open fun getLayoutId(): Int = R.layout.activity_my_policy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
    }

    /** The view [id] of this screen's layout, which holds every view the screen asks for. */
    @Suppress("UNCHECKED_CAST")
    override fun <T : View?> findViewById(id: Int): T = super.findViewById<T>(id) as T
}

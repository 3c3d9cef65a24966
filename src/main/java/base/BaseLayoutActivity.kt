package base

import androidx.annotation.LayoutRes

/**
 * A [BaseActivity] that names its layout with [getLayoutResId] and is set up by initSettings()
 * (the views), initListeners() and initData() (what they show), in that order.
 */
abstract class BaseLayoutActivity : BaseActivity() {

    @LayoutRes
    protected abstract fun getLayoutResId(): Int

    final override fun getLayoutId(): Int = getLayoutResId()
}

package base

import androidx.annotation.LayoutRes

/**
 * A [BaseActivity] that names its layout with [getLayout] and is set up by initActionBar() (the bars
 * and the title row), then initView() and initData().
 */
abstract class BaseUiActivity : BaseActivity() {

    @LayoutRes
    protected abstract fun getLayout(): Int

    final override fun getLayoutId(): Int = getLayout()
}

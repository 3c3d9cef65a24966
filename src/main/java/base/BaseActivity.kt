package base

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.callback.ActivityCompanion
import app.helpers.AppHelpers
import delegate.ToolbarDelegate
import finder.Source
import app.views.ViewFinder
import insets.fixToolbarInsets
import androidx.appcompat.app.BaseContextWrappingDelegate
import navigation.NavigationClickListener
import brirora.waterreminder.watertrackerapp.drinkwater.R

/**
 * BaseActivity.kt: Lớp cơ sở chuẩn hóa cấu trúc cho các Activity trong dự án.
 * Loại bỏ boilerplate, hỗ trợ đa ngôn ngữ và quản lý vòng đời tập trung.
 */
abstract class BaseActivity : host.ActivityHost(), Toolbar.OnMenuItemClickListener {

    /**
     * Toolbar lấy qua property delegate.
     */
    val toolbar: Toolbar? by ToolbarDelegate(ViewFinder(Source.EMPTY))

    var delegateHolder: BaseContextWrappingDelegate? = null

    /**
     * Helper giúp gán icon và sự kiện quay về cho Toolbar.
     */
    protected open fun setupNavigationIcon() {
        val icon = ContextCompat.getDrawable(this, R.drawable.z)?.apply {
            setColorFilter(
                ContextCompat.getColor(this@BaseActivity, R.color.azure),
                PorterDuff.Mode.SRC_IN
            )
        }
        icon?.isAutoMirrored = true
        toolbar?.navigationIcon = icon
        toolbar?.setNavigationOnClickListener(NavigationClickListener(this, 9))
    }

    /**
     * Bọc context để hỗ trợ đa ngôn ngữ.
     */
    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppHelpers.createLocalizedContext(newBase))
    }

    final override fun getDelegate(): AppCompatDelegate {
        var holder = delegateHolder
        if (holder == null) {
            holder = BaseContextWrappingDelegate(super.getDelegate())
            delegateHolder = holder
        }
        return holder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityCompanion.getInstance().log("${javaClass.simpleName} onCreate")
        setContentView(getLayoutId())
        prepareContent()
        initActionBar()
        setupToolbar()
        applySystemBars()
        initInsets()

        initViews()
        initView()
        initView(savedInstanceState)
        setupViews()
        initSettings()
        onCreate()
        restoreState(savedInstanceState)
        initListeners()
        loadData(savedInstanceState)
        initData()
    }

    override fun onStart() {
        super.onStart()
        ActivityCompanion.getInstance().log("${javaClass.simpleName} onStart")
    }

    override fun onResume() {
        super.onResume()
        ActivityCompanion.getInstance().log("${javaClass.simpleName} onResume")
    }

    override fun onPause() {
        super.onPause()
        ActivityCompanion.getInstance().log("${javaClass.simpleName} onPause")
    }

    override fun onStop() {
        super.onStop()
        ActivityCompanion.getInstance().log("${javaClass.simpleName} onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityCompanion.getInstance().log("${javaClass.simpleName} onDestroy")
    }

    /**
     * Cung cấp ID của layout XML cho Activity.
     */
    @LayoutRes
    protected abstract fun getLayoutId(): Int

    /**
     * Hook để khởi tạo UI ngay sau setContentView.
     */
    protected open fun prepareContent() {}

    /**
     * Hook để thiết lập các thành phần UI (RecyclerView, Toolbar, v.v.).
     * Thực hiện sau prepareContent().
     */
    protected open fun initViews() {}

    /**
     * Hook để thiết lập các trình lắng nghe sự kiện (Click, Watcher, v.v.).
     */
    protected open fun initListeners() {}

    /**
     * Hook để khôi phục trạng thái UI từ savedInstanceState (nếu có).
     * @param savedInstanceState Bundle chứa dữ liệu trạng thái cũ.
     */
    protected open fun restoreState(savedInstanceState: Bundle?) {}

    /**
     * Hook để thực hiện tải dữ liệu hoặc khởi tạo logic sau khi UI sẵn sàng.
     * @param savedInstanceState Bundle chứa dữ liệu trạng thái cũ.
     */
    protected open fun loadData(savedInstanceState: Bundle?) {}

    /*
     * Hooks some screens use in place of the ones above. The bar hooks run right after
     * prepareContent(), the view hooks right after initViews(), and initData() after loadData().
     */
    protected open fun initActionBar() {}

    protected open fun setupToolbar() {}

    protected open fun applySystemBars() {}

    protected open fun initInsets() {}

    protected open fun initView() {}

    protected open fun initView(savedInstanceState: Bundle?) {}

    protected open fun setupViews() {}

    protected open fun initSettings() {}

    /** Runs with the view hooks, once the layout is set. */
    protected open fun onCreate() {}

    protected open fun initData() {}

    /**
     * Thiết lập status bar trong suốt, vẽ nội dung dưới status bar.
     */
    protected fun setupStatusBar() {
        with(window) {
            val isLightStatusBar = getString(R.string.enable_status_bar_light_mode).toBoolean()
            if (this != null) {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                if (isLightStatusBar) {
                    decorView.systemUiVisibility = (
                        android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )
                } else {
                    decorView.systemUiVisibility = (
                        android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    )
                }
                statusBarColor = android.graphics.Color.TRANSPARENT
            }
            setupNavigationIcon()

            // Thiết lập Toolbar và xử lý windowInsets
            toolbar?.let { toolbarInstance ->
                toolbarInstance.fixToolbarInsets()
            }
        }
    }

    // --- Implementation MenuItemClickListener ---
    final override fun onMenuItemClick(item: MenuItem): Boolean = true

    /**
     * Callback cho Toolbar Right Text Click.
     */
    open fun onToolbarRightTextClick(view: android.view.View) {}

    /** A view of this screen's layout; the screens ask only for views their layout holds. */
    @Suppress("UNCHECKED_CAST")
    override fun <T : android.view.View?> findViewById(id: Int): T = super.findViewById<T>(id) as T
}

/*
 * Shows one insight in detail. It first runs two signature checks and restores a finish flag. It
 * then styles the header from the insight's colour index and reads localized section text from an
 * asset JSON file into a paged RecyclerView with a matching indicator. For non-premium users it
 * may also start loading an interstitial ad. Back press, the back icon and a rightward swipe all
 * go through finishWithAd. onSaveInstanceState saves shouldFinish, and loadData and onResume read
 * it, so a screen marked to finish closes again when recreated or resumed.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import app.ui3.InsightProvider
import app.ads2.InterstitialLoadCallback
import app.ads4.FallbackAdUnit
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.PagerSnapHelper
import app.activity.EdgeToEdgeActivity
import app.billing.PurchaseManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.binding2.InsightDetailBinding
import app.ads.AdsInitializer
import language.Languages
import logging.AppLogger
import ltd.lippu.decode.Decoder
import org.json.JSONObject
import app.text.TextEncoder
import security.IntegrityCheck
import app.util.AppUtils
import app.security.SignatureVerifier as ManifestIntegrity
import app.ui.tasks.GuideActivityCallbacks
import app.ui.tasks.InsightScrollListener
import app.ui.tasks.ViewBindingInflater
import app.helpers.AppHelpers
import viewbinding.ViewBindingProperty
import app.water.InsightData
import app.water.SessionFlags
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.data.InsightBean
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.InsightIndicator
import brirora.waterreminder.watertrackerapp.drinkwater.utils.YiLinearLayoutManager
import kotlin.math.roundToInt

class InsightDetailActivity : EdgeToEdgeActivity() {

    /**
     * Bundle key under which shouldFinish is saved and restored; it is computed once per instance.
     */
    val stateKey = AppUtils.decode("", "")
    val binding: InsightDetailBinding by ViewBindingProperty(ViewBindingInflater(1, 4) as (Any) -> InsightDetailBinding, 0)
    /**
     * Exposed as a plain field so non-Kotlin code can set it; when true, loadData and onResume
     * close the screen.
     */
    @JvmField
    var shouldFinish = false
    var insight: InsightBean? = null
    /**
     * Counts swipe-triggered closes; once it reaches 1, later ACTION_MOVE events are ignored, so
     * swiping calls finishWithAd at most once per instance.
     */
    var count = 0
    /**
     * X position, rounded to pixels, where the current touch went down; move events measure their
     * drag from it.
     */
    var lastIndex = 0

    override fun getLayoutId(): Int {
        return R.layout.act_insight2
    }

    override fun loadData(bundle: Bundle?) {
        // 校验签名
        try {
            // Compares a 31-character slice of the signature with the expected bytes; the parity
            // of the current time in milliseconds picks one of two comparisons.
            val signature = IntegrityCheck.getSignature(this).substring(2188, 2219)
            val actual = signature.toByteArray()
            val expected = "".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                // Even-millisecond path: bytes are compared only from index 0 up to a random end
                // below half the array length.
                val end = IntegrityCheck.random.nextInt(0, actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > end) {
                        // 134217728 equals 0x8000000, so reaching past end without a mismatch
                        // makes the xor below zero and passes; a mismatch leaves 16, which fails.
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
                    IntegrityCheck.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                IntegrityCheck.fail()
            }
        } catch (e: Exception) {
            // Any exception here, such as a signature shorter than the slice end, also counts as a
            // failed check.
            e.printStackTrace()
            IntegrityCheck.fail()
        }
        try {
            // Second check repeats the same two-path comparison against ManifestIntegrity, with
            // its own slice.
            val signature = ManifestIntegrity.getSignature(this).substring(2806, 2837)
            val actual = signature.toByteArray()
            val expected = "".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = ManifestIntegrity.random.nextInt(0, actual.size / 2)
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
                    ManifestIntegrity.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                ManifestIntegrity.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ManifestIntegrity.fail()
        }
        if (bundle != null) {
            // A screen recreated after being marked to finish closes before any view setup or
            // loading.
            shouldFinish = bundle.getBoolean(stateKey, shouldFinish)
            if (shouldFinish) {
                finish()
                return
            }
        }
        // The intent must carry an InsightBean under this key, or the cast throws. Its cId indexes
        // both colour tables, and its id selects the text entry.
        insight = intent.getSerializableExtra(AppUtils.decode("", "")) as InsightBean
        // cId picks the tertiary colour, which tints the title, label, back and icon images, and
        // the accent colour, which becomes the top bar background.
        val colorId = InsightData.tertiaryColors[insight!!.cId]
        val colorInt = ContextCompat.getColor(this, colorId)
        binding.topBar.setBackgroundResource(
            InsightData.accentColors[insight!!.cId]
        )
        binding.ivPic.setImageResource(insight!!.pic)
        binding.tvTitle.apply {
            setTextColor(colorInt)
            text = insight!!.title
        }
        binding.ivBack.drawable.setTint(
            ContextCompat.getColor(this, InsightData.tertiaryColors[insight!!.cId])
        )
        binding.ivIcon.drawable.setTint(
            ContextCompat.getColor(this, InsightData.tertiaryColors[insight!!.cId])
        )
        binding.tvLabel.setTextColor(colorInt)
        // Starts the endless icon motion from the lazy animator; onDestroy cancels it.
        animator.start()

        // Swipe-right-to-close: DOWN records the start X, MOVE slides the view and closes once the
        // drag passes a third of its width, and any other action resets the translation.
        binding.swipeView.setOnTouchListener InsightTouchListener@{ v: View, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 记录初始拖拽位置
                    lastIndex = event.x.roundToInt()
                }

                MotionEvent.ACTION_MOVE -> {
                    // After one swipe has triggered closing, further moves are not handled.
                    if (count >= 1) return@InsightTouchListener false

                    val deltaX = event.x.roundToInt() - lastIndex
                    // Leftward or zero movement returns false without moving the view.
                    if (deltaX <= 0) return@InsightTouchListener false

                    // Example: with width 900 and a 120 px drag, distance is 120*3/900 = 0.4, so
                    // translationX becomes -450 + 0.4 = -449.6; a drag above 300 px calls
                    // finishWithAd and resets to 0.
                    val distance = deltaX * 3.0f / v.width
                    v.translationX = if (event.x.roundToInt() - lastIndex > v.width / 3) {
                        count++
                        finishWithAd()
                        0f
                    } else {
                        -v.width / 2f + distance
                    }
                    return@InsightTouchListener false
                }

                else -> {
                    v.translationX = 0f
                }
            }

            // DOWN and other actions return true, consuming the event so the view keeps receiving
            // the gesture's later MOVE events.
            return@InsightTouchListener true
        }
        // Snaps scrolling so each section settles as one page.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)

        AppUtils.decode("", "")
        binding.recyclerView.layoutManager =
            YiLinearLayoutManager(1, false)

        // 7. 设置滚动监听器
        binding.recyclerView.addOnScrollListener(InsightScrollListener(this))

        // 8. 加载并解析详情内容
        val currentId = insight!!.id
        // 获取语言代码，不支持时使用默认语言
        val languageCode = AdsInitializer.getLanguageCode(
            Languages.currentLocale
        )
        // A language without a supported detail file falls back to the English code, which then
        // names the asset path.
        val validCode =
            if (AppHelpers.isSupportedLanguage(languageCode)) languageCode else Languages.english.code
        var sections: List<Pair<String, String>> = emptyList()
        // An id of -1 skips loading, leaving the page list and indicator empty.
        if (currentId != -1) {
            val assetManager = assets
            val path = AppUtils.decode("", "") + validCode + AppUtils.decode("", "")
            // 从 assets 读取详情 JSON 文件
            var jsonStr: String? = null
            try {
                // The native reader runs only when Decoder.a is true; otherwise, or if it throws,
                // jsonStr stays null and the parse below fails into its catch, leaving no
                // sections.
                if (Decoder.a) jsonStr =
                    Decoder.getAllJsonNative(
                        assetManager,
                        path
                    )
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            try {
                // 解析 JSON 数组
                val dataArray = JSONObject(jsonStr).getJSONArray(AppUtils.decode("", ""))
                // 找到当前 id 对应的索引
                val index = InsightData.insightTypes.getValue(currentId)
                if (index != -1) {
                    // 获取对应的文本，并解析为 section 列表
                    val rawText = dataArray.getJSONObject(index).getString(AppUtils.decode("", ""))
                    // The normalized text is split into (String, String) pairs, one per page.
                    sections = InsightData.parseDetailSections(
                        this, currentId, InsightData.normalizeText(rawText)
                    )
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        // 9. 设置 RecyclerView 适配器
        val adapter = InsightProvider(insight!!)
        binding.recyclerView.adapter = adapter
        // setList receives a fresh mutable copy of the sections, and notifyDataSetChanged then
        // redraws all pages.
        adapter.setList(sections.toMutableList())
        adapter.notifyDataSetChanged()

        // 10. 初始化页面指示器（数量、颜色）
        val size = sections.size
        val indicatorColor = InsightData.tertiaryColors[insight!!.cId]
        val indicator: InsightIndicator = binding.indicator
        // pageCount gets the full section count, but only size - 2 segment views are added: 5
        // sections give 3 views, and 2 or fewer give none.
        indicator.pageCount = size
        (0 until size - 2).forEach { _ ->
            val view = View(indicator.context)
            view.setBackgroundResource(indicatorColor)
            // Each segment matches the parent width and shares height by weight 1, with equal top
            // and bottom margins from one dimension resource.
            val params = LinearLayout.LayoutParams(-1, 0, 1.0f)
            params.topMargin = indicator.resources.getDimension(2131165701).roundToInt()
            params.bottomMargin = indicator.resources.getDimension(2131165701).roundToInt()
            view.layoutParams = params
            indicator.addView(view)
        }

        // 11. 如果当前为免费版，加载插屏广告
        if (!PurchaseManager.isPremium()) {
            // Because && stops early, openCount increments only when consent allows ad requests;
            // then only odd counts load, so counts 1 and 3 load while 2 and 4 do not.
            if (com.google.android.ump.UserMessagingPlatform.getConsentInformation(this).canRequestAds() && ++SessionFlags.openCount % 2 == 1) {
                AppLogger.log(
                    AppUtils.decode("", "") + SessionFlags.openCount + AppUtils.decode("", "")
                )
                // 加载插屏广告，并配置加载完成和错误回调
                val adUnit = FallbackAdUnit.instance
                AdsInitializer.initialize(this)
                // Skips when a load is already running or an ad is ready, so repeat visits do not
                // stack requests.
                if (!adUnit.isLoading && !adUnit.isAdLoaded()) {
                    val context = applicationContext
                    if (adUnit.useFallback(context)) {
                        adUnit.loadFallback(context)
                    } else {
                        val adUnitId = adUnit.getAdUnitId(context)
                        val builder = AdRequest.Builder()
                        // isLoading is set before the request so another visit skips. The catch
                        // resets it if the load call throws, and the async result goes to
                        // InterstitialLoadCallback.
                        adUnit.isLoading = true
                        try {
                            (adUnit.adObject as app.ads2.AdListener?)?.y(context)
                            InterstitialAd.load(
                                this,
                                adUnitId,
                                builder.build(),
                                InterstitialLoadCallback(context)
                            )
                        } catch (e: Exception) {
                            adUnit.isLoading = false
                            e.printStackTrace()
                            (adUnit.adObject as app.ads2.AdListener?)?.v(e.message)
                        }
                    }
                }
            }
        }
    }

    override fun prepareContent() {
        TextEncoder.applyInsets(binding.topBar, false)
        // The back icon uses the same ad-aware close path as back press and swipe.
        binding.ivBack.setOnClickListener { finishWithAd() }
    }

    override fun onBackPressed() {
        finishWithAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Besides stopping the animation, clearing adObject drops any callback that finishWithAd
        // built with this activity.
        animator.cancel()

        FallbackAdUnit
            .instance.adObject = null
    }

    override fun onResume() {
        super.onResume()
        // A screen marked to finish while in the background closes as soon as it resumes.
        if (shouldFinish) {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(stateKey, shouldFinish)
        super.onSaveInstanceState(outState)
    }

    /**
     * Premium users close at once. Otherwise a loaded interstitial is shown, after a callback
     * object built from this activity is set as adObject. Without a loaded ad, the screen closes
     * directly.
     */
    fun finishWithAd() {
        // 插屏广告已加载时先展示广告，否则直接关闭 Activity
        if (PurchaseManager.isPremium()) {
            finish()
            return
        }

        val adUnit = FallbackAdUnit
            .instance
        if (adUnit.isAdLoaded()) {
            adUnit.adObject = GuideActivityCallbacks(this, 1)
            adUnit.show(this)
        } else {
            finish()
        }
    }

    /**
     * Built on first use in loadData: moves ivIcon on Y from -30 to 160 px over 1000 ms, at
     * constant speed, restarting forever.
     */
    val animator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(
            binding.ivIcon,
            "translationY",
            -30f,
            160f
        ).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    companion object {
        /** Opens the detail screen of [bean]. */
        @JvmStatic
        fun openInsightDetail(context: android.content.Context, bean: InsightBean?) =
            app.util4.AppHelper.openInsightDetail(context, bean)
    }
}

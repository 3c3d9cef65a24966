/*
 * Shows the profile screen: one settings section with nickname, gender, weight, exercise frequency
 * and weather rows, built in a ContainerView, plus a daily-goal panel that opens
 * WaterSettingActivity. Profile progress is kept in UserPrefs.profileState as a delimited string
 * with four slots, one for each editable row. getProfileValue reads that string to decide whether
 * a row shows its stored value or empty text, and updateProfileValue writes one slot when its row
 * is tapped. After each tap, updateDailyGoal may recompute the recommended goal, show it, save it
 * through WaterData and post an event on the app event bus.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.setting.view.ContainerView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import base.BaseUiActivity
import settingsmodel.SettingSection as GroupDescriptor
import settingsmodel.SettingItem as RowDescriptor
import app.helpers.AppHelpers.Companion.pxToSp
import app.events.EventChannel as AppEventBus
import extensions.adjustUiForEdgeToEdge
import strings.StringDecoder.decodeString
import extensions.setLightNavigationBar
import extensions.setTransparentStatusBarWithDarkIcons
import app.security.SignatureVerifier as SignatureGuard
import kotterknife.bindView
import profile.ProfileHelper
import prefs.UserPrefs
import settingshelper.SectionHelper as RowChain
import guard.ProtectionGuard as Shield
import tracking.ScreenTracker
import unit.formatWeight
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterData
import brirora.waterreminder.watertrackerapp.drinkwater.utils.CapacityUtils
import androidx.appcompat.widget.setting.view.*
import profile.getExerciseFrequencies
import profile.getWeathers

/**
 * Built on BaseUiActivity: getLayout supplies the layout, and initView and initActionBar set up
 * the content and the top bar.
 */
class MyProfileActivity : BaseUiActivity()  {
    companion object{
        @JvmStatic
        fun updateProfileValue(activity: MyProfileActivity, viewId: Int) {
            try {
                val value = UserPrefs.profileState
                // The state is rewritten only when it equals neither of the two decoded values
                // that getProfileValue and updateDailyGoal treat as the refresh state; in those
                // states nothing is written.
                if (value != decodeString("", "") && value != decodeString("", "")) {
                    var list: MutableList<String> =
                        value.split(decodeString("", ""))
                            .toMutableList()
                    // A stored string that does not split into exactly four parts is replaced by a
                    // decoded default, so the indexing below relies on that default splitting into
                    // four.
                    if (list.size != 4) {
                        list =
                            decodeString("", "")
                                .split(decodeString("", ""))
                                .toMutableList()
                    }
                    // Slot order is 0 gender, 1 weight, 2 exercise frequency, 3 weather; any other
                    // id leaves the list unchanged, and it is written back as it was.
                    when (viewId) {
                        R.id.profile_gender -> {
                            list[0] = decodeString("", "")
                        }

                        R.id.profile_weight -> {
                            list[1] = decodeString("", "")
                        }

                        R.id.profile_exercise_frequency -> {
                            list[2] = decodeString("", "")
                        }

                        R.id.profile_weather -> {
                            list[3] = decodeString("", "")
                        }
                    }
                    // Joined with the same decoded separator used by split, so a later split gives
                    // the four slots again.
                    UserPrefs.profileState = list.joinToString(decodeString("", "")) { it }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun updateDailyGoal(activity:MyProfileActivity){
            val prefs = UserPrefs
            if( prefs.profileState == decodeString("", "") || prefs.profileState == decodeString("", "")){
                ProfileHelper.updateRecommendGoal()
                if(prefs.isRecommendGoal){
                    (activity.findViewById<TextView>(R.id.tv_daily_goal))
                        .text = CapacityUtils.formatCapacity(prefs.recommendGoal,true)
                    (activity.findViewById<TextView>(R.id.tvRecommend))
                        .visibility =   View.VISIBLE
                    WaterData.setDailyGoal(prefs.recommendGoal,true)
                    AppEventBus.getInstance().post(decodeString("", ""))
                }
            }
        }
    }

    /**
     * Returns the right-hand text of a profile row: the stored value in readable form when
     * profileState is in a refresh state or when the row's slot equals a decoded value, otherwise
     * "". For example, for R.id.profile_weight with slot 1 matching, it returns
     * formatWeight(true). Any exception, such as an index out of range in a label lookup, also
     * gives "".
     */
    fun getProfileValue(viewId: Int): String{
        try {
            var data = ""

            val prefs = UserPrefs
            var isRefresh = prefs.profileState == decodeString("", "") || prefs.profileState == decodeString("", "")

            var list =
                prefs.profileState.split(decodeString("", ""))
            // In the refresh states the split list is kept whatever its size, because isRefresh
            // short-circuits each list[i] test below; in other states a list whose size is not
            // four is replaced by a decoded default.
            if(list.size != 4 && !isRefresh ){
                 list =
                decodeString("", "")
                    .split(decodeString("", ""))

            }
            when (viewId) {
                R.id.profile_gender -> {
                    // The label comes from ProfileHelper.getGenders indexed by prefs.gender, with
                    // one decoded substring replaced by another.
                    data = if(isRefresh || list[0] == decodeString("", "")) ProfileHelper.getGenders(this)[prefs.gender].replace(decodeString("", ""), decodeString("", "")) else ""
                }
                R.id.profile_weight -> {
                    data = if(isRefresh || list[1] == decodeString("", ""))  formatWeight(true) else ""
                }
                R.id.profile_exercise_frequency -> {
                    data = if(isRefresh || list[2] == decodeString("", "")) ProfileHelper.getExerciseFrequencies(this)[prefs.exerciseFrequency] else ""
                }
                R.id.profile_weather -> {
                    data = if(isRefresh || list[3] == decodeString("", "")) ProfileHelper.getWeathers(this)[prefs.weather] else ""
                }
            }
            return data
        }catch (e:Exception){
            e.printStackTrace()
            return ""
        }
    }
    override fun getLayout() = R.layout.activity_my_profile


    /**
     * Resolved by view id from the activity layout, so it is only usable after the layout from
     * getLayout is set.
     */
    val containerView: ContainerView by bindView(R.id.my_profile_container)
    override fun onResume() {
        super.onResume()
        ScreenTracker.onResume(this)
    }
    override fun initView() {
        // Attached first, before the signature check and any view setup.
        Shield.attach(this)
        // Integrity check: part of the signature must match the expected bytes, otherwise the app is aborted
        try {
            // substring(596, 627) takes 31 characters of the signature; on a mismatch, or on any
            // exception including a too-short signature, SignatureGuard.abort is called.
            val signature = SignatureGuard.getSignature(this).substring(596, 627)
            val actualBytes = signature.toByteArray(Charsets.UTF_8)
            val expectedBytes = "".toByteArray(Charsets.UTF_8)
            // Which comparison runs depends on the parity of the current time in milliseconds: on
            // even values only a prefix is compared, otherwise the whole arrays are compared with
            // contentEquals.
            if (System.currentTimeMillis() % 2 == 0L) {
                // only a random-length prefix is compared
                val checkEnd = SignatureGuard.random.nextInt(0, actualBytes.size / 2)
                // result stays 0x8000000 only if every compared byte matched; a mismatch sets it
                // to 16, and 16 xor 0x8000000 is nonzero, which leads to abort.
                var result = 0x8000000
                var index = 0
                // index runs from 0 up to checkEnd inclusive; because nextInt excludes its upper
                // bound, checkEnd is below actualBytes.size / 2.
                while (index <= checkEnd) {
                    if (actualBytes[index] != expectedBytes[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureGuard.abort()
                }
            } else if (!expectedBytes.contentEquals(actualBytes)) {
                SignatureGuard.abort()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureGuard.abort()
        }

        initContainerView()

        // The panel shows the goal stored in WaterData, formatted by CapacityUtils with the flag
        // set to true.
        findViewById<TextView>(R.id.tv_daily_goal)
            .text = CapacityUtils.formatCapacity(WaterData.getDailyGoal(),true)


        findViewById<TextView>(R.id.tvRecommend)
            .visibility = if(UserPrefs.isRecommendGoal) View.VISIBLE else View.GONE

        findViewById<ConstraintLayout>(R.id.cl_daily_goal).setOnClickListener {
            startActivity(
                Intent(
                    this@MyProfileActivity,
                    WaterSettingActivity::class.java
                )
            )
        }

    }

    override fun initActionBar() {
        this.setTransparentStatusBarWithDarkIcons()
        this.setLightNavigationBar()
        findViewById<ConstraintLayout>(R.id.cl_root).adjustUiForEdgeToEdge()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    /**
     * Chains five rows into one section through RowChain.append, with each call given the previous
     * row. It then passes the section to containerView, styles it and builds the views. The
     * nickname row starts the chain, shows UserPrefs.nickname and has an empty click listener.
     */
    private fun initContainerView() {
        val itemList = arrayListOf<GroupDescriptor>()
        val sectionItem = GroupDescriptor().apply {
            this.isShowTopInset = true
            this.isShowBottomInset = true
            rippleColor = R.color.white
        }
        // Starts at 16 and is replaced by R.dimen.sp_16 converted from pixels back to sp; if that
        // fails, 16 is kept.
        var txtsize = 16
        try {
            txtsize = pxToSp(this@MyProfileActivity,resources.getDimensionPixelSize(R.dimen.sp_16)).toInt()
        } catch (e: Exception) {
        }
        val nickNameR = RowDescriptor(R.id.profile_nickname).apply {
            rightText = UserPrefs.nickname
            rightIcon = R.drawable.icon_general_edit
            title = R.string.nickname
            titleSize = txtsize
            rightTextSize = txtsize
            onClickListener = View.OnClickListener { }
        }
        val genderR = RowChain.append(sectionItem, nickNameR, R.id.profile_gender)
            .apply {
                // The right text is computed once while the rows are built; a tap changes prefs
                // but does not recompute this text here.
                rightText = getProfileValue(R.id.profile_gender)
                rightIcon = R.drawable.icon_general_edit
                title = R.string.gender
                titleSize = txtsize
                rightTextSize = txtsize
                // updateDailyGoal runs after the slot write, so its check of profileState sees the
                // value just saved.
                onClickListener = View.OnClickListener {
                    updateProfileValue(this@MyProfileActivity, R.id.profile_gender)
                    updateDailyGoal(this@MyProfileActivity)
                }
            }

        val weightR = RowChain.append(sectionItem, genderR, R.id.profile_weight)
            .apply {
                rightText = getProfileValue(R.id.profile_weight)
                rightIcon = R.drawable.icon_general_edit
                title = R.string.weight
                titleSize = txtsize
                rightTextSize = txtsize
                onClickListener = View.OnClickListener {
                    updateProfileValue(this@MyProfileActivity, R.id.profile_weight)
                    updateDailyGoal(this@MyProfileActivity)
                }
            }


        val exerciseR = RowChain.append(sectionItem, weightR, R.id.profile_exercise_frequency)
            .apply {
                rightText = getProfileValue(R.id.profile_exercise_frequency)
                rightIcon = R.drawable.icon_general_edit
                title = R.string.select_number_title
                titleSize = txtsize
                rightTextSize = txtsize
                onClickListener = View.OnClickListener {
                    updateProfileValue(this@MyProfileActivity, R.id.profile_exercise_frequency)
                    updateDailyGoal(this@MyProfileActivity)
                }
            }

        val weatherR = RowChain.append(sectionItem, exerciseR, R.id.profile_weather)
            .apply {
                rightText = getProfileValue(R.id.profile_weather)
                rightIcon = R.drawable.icon_general_edit
                title = R.string.weather
                titleSize = txtsize
                rightTextSize = txtsize
                onClickListener = View.OnClickListener {
                    updateProfileValue(this@MyProfileActivity, R.id.profile_weather)
                    updateDailyGoal(this@MyProfileActivity)
                }
            }
        // Only the last row is added here; the earlier rows were passed to RowChain.append
        // together with the section.
        sectionItem.addItem(weatherR)
        itemList.add(sectionItem)
        // The container gets its own ArrayList copy of the sections; rowListener is cleared, and
        // each row carries the onClickListener set above.
        containerView.rows = ArrayList(itemList)
        containerView.rowListener = null
        val typeface = ResourcesCompat.getFont(this, R.font.outfit_regular)
        containerView.setTitleStyle(typeface)
        containerView.setSubTitleStyle(typeface)
        containerView.setRightTextStyle(typeface)
        containerView.setTitleColor(R.color.black)
        containerView.setRightTextColor(R.color.text_gray)
        containerView.setRightTextSize(16)
        // Runs last, so the rows and all the style settings above are in place when the views are
        // built.
        containerView.buildRowsWithClicks()
    }

}

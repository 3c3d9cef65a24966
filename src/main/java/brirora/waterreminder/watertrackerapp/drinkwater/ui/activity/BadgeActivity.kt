/*
 * Shows the user's badge screen: on an IO coroutine it reads every achievement and the achieved
 * ones, groups them by type, then on the main thread hands the groups to the adapter, fills the
 * progress bar and achieved count, and may scroll to a position passed in the intent. initSettings
 * first runs a signature check, then sets up the screen and attaches the vertical list to the
 * adapter. initListeners styles the window and status bar and wires the back button.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import actions.BackPressAction
import adapters.BadgeAdapter
import androidx.appcompat.property.viewBindingActivity
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseLayoutActivity
import app.security.SignatureVerifier as SignatureGuard
import java.text.DecimalFormat
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import screeninit.ScreenInitializer
import data.AchievementDao
import storage.TextFormats
import strings.StringDecoder
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.data.DataRepository
import brirora.waterreminder.watertrackerapp.drinkwater.databinding.ActivityBadgeBinding

class BadgeActivity : BaseLayoutActivity() {

    companion object

    private val binding by viewBindingActivity(ActivityBadgeBinding::bind)

    /**
     * Lazy, so the DAO is first fetched inside the IO coroutine of initData rather than when the
     * activity is constructed.
     */
    private val achievementManager: AchievementDao by lazy {
        DataRepository.getInstance(app.prefs.AppContextHolder.appContext).achievementDao()
    }
    private val adapter: BadgeAdapter by lazy { BadgeAdapter() }

    override fun initData() {
        StringDecoder.scopeOf(this).launch(Dispatchers.IO) {

            val listAchievements = achievementManager.getAll()
            val achievementListUnlock = achievementManager.queryByAchieved(true)

            // groupBy keeps keys in order of first appearance and each group's items in their
            // original order, so the adapter receives (type, achievements) pairs in DAO order.
            val groupedAchievements =
                listAchievements.groupBy { it.type }.toMutableMap()

            withContext(Dispatchers.Main) {

                adapter.setData(groupedAchievements.toList())

                val progressBar = binding.progress
                val percent = calculatePercent(achievementListUnlock.size, listAchievements.size)
                // A negative percent is rejected with an exception; a value above the bar's max is
                // clamped, e.g. 150 with max 100 shows 100, and false sets it without animation.
                synchronized(progressBar) {
                    if (percent < 0) {
                        throw IllegalArgumentException(StringDecoder.decode("", ""))
                    }
                    val max = progressBar.max
                    progressBar.setProgress(if (percent > max) max else percent, false)
                }
                binding.tvAchieved.text = achievementListUnlock.size.toString()

                // The extra defaults to -1, and only positive values scroll, so a missing extra or
                // position 0 leaves the list at its start.
                val positionMilestone = intent.getIntExtra(StringDecoder.decode("", ""), -1)
                if (positionMilestone > 0) {
                    binding.recyclerView.scrollToPosition(positionMilestone)

                }

            }
        }
    }

    // Share of achieved badges, 0 when the formatted ratio can't be parsed
    private fun calculatePercent(achieved: Int, total: Int): Int {
        // With total 0 the double division yields NaN or Infinity instead of throwing, and any
        // failure in formatting or parsing below falls through to the initial 0.
        val ratio = achieved.toDouble() / total
        var percent = 0
        try {
            val format = DecimalFormat(StringDecoder.decode("", ""))
            val text = format.format(ratio)
            percent = Integer.parseInt(TextFormats.normalizeNumber(text))
        } catch (e: Exception) {
        }
        return percent
    }

    override fun initSettings() {
        // Verify the app signature before building the screen
        try {
            // Takes a fixed 31-character slice of the signature text; a shorter signature throws
            // here and is treated as tampering by the catch below.
            val signature = SignatureGuard.readSignature(this).substring(2130, 2161)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            // Clock parity picks one of two checks: a byte-by-byte comparison of a random-length
            // prefix, or a full array comparison.
            if (System.currentTimeMillis() % 2 == 0L) {
                val checkLimit = SignatureGuard.random.nextInt(0, actual.size / 2)
                var index = 0
                // result starts at 0x8000000 and only a mismatch changes it to 16, so the xor
                // below is zero exactly when no compared byte differed.
                var result = 134217728
                while (index <= checkLimit) {
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureGuard.onTampered()
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureGuard.onTampered()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception during the check counts as tampering, not as a pass.
            SignatureGuard.onTampered()
        }
        // Screen setup and the list binding run only after the signature check has finished.
        ScreenInitializer.initialize(this)
        binding.recyclerView.run {
            layoutManager =
                LinearLayoutManager(this@BadgeActivity, LinearLayoutManager.VERTICAL, false)
            adapter = this@BadgeActivity.adapter
        }

    }

    override fun initListeners() {
        StringDecoder.setupWindow(this)
        StringDecoder.styleStatusBar(this)
        StringDecoder.fitStatusBar(binding.root, false, 1)
        binding.ivBack.setOnClickListener(BackPressAction(this, 2))
    }

    override fun getLayoutResId() = R.layout.activity_badge
}

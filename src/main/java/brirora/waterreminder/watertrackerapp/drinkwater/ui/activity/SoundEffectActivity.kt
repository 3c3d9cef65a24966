/*
 * Lets the user pick a sound effect from a list and returns the choice to the caller. initData
 * loads an ordered map of sound keys to display names and reads a preselected key from the
 * launching intent. The adapter shows each entry's name and a check mark on the entry whose key
 * equals selectedSound. Tapping a row stores its key and redraws the list; both the back icon and
 * system back call finishWithSelection, which returns RESULT_OK with the key.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import android.content.Intent
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseUiActivity as BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import extensions.adjustUiForEdgeToEdge
import strings.StringDecoder.decodeString
import extensions.setLightNavigationBar
import extensions.setTransparentStatusBarWithDarkIcons
import profile.ProfileHelper
import app.security.SignatureVerifier as TamperGuard
import app.security.SignatureVerifier
import brirora.waterreminder.watertrackerapp.drinkwater.R

class SoundEffectActivity : BaseActivity() {
    companion object {
        const val defaultIndex = 0
    }

    var data = ArrayList<Int>()
    /**
     * A LinkedHashMap keeps insertion order, so a row's adapter position matches the same index in
     * soundMap.keys.
     */
    var soundMap: LinkedHashMap<String, String> = LinkedHashMap()

    /**
     * Holds a map key (the first element of a pair), not a display name; it stays "" unless the
     * intent or a tap sets it.
     */
    var selectedSound: String = ""
    /**
     * The constructor copies soundMap.toList() when first accessed, so the first access must come
     * after initData has replaced soundMap; later changes to the map do not reach the list.
     */
    val mAdapter: SoundEffectAdapter by lazy { SoundEffectAdapter() }

    override fun getLayout() = R.layout.activity_sound_effect

    override fun initData() {
        soundMap = ProfileHelper.getSoundEffects(this)
        data.addAll(
            mutableListOf(
                1, 2, 3, 4, 5,
                6, 7, 8, 9, 10
            )
        )

        // A null or empty extra leaves selectedSound at "", so no row is checked unless a key is
        // itself empty.
        val tempSelectedSound = intent.getStringExtra(decodeString("", ""))
        if(tempSelectedSound !=null &&  tempSelectedSound.isNotEmpty()){
            selectedSound = tempSelectedSound
        }

    }

    override fun initView() {
        // Integrity checks: parts of the signature must match the expected bytes, otherwise the app is aborted
        try {
            // substring(2589, 2620) takes 31 characters; the same comparison scheme is repeated
            // below on characters 2681 to 2711.
            val signature = SignatureVerifier.getSignature(this).substring(2589, 2620)
            val actualBytes = signature.toByteArray(Charsets.UTF_8)
            val expectedBytes = "".toByteArray(Charsets.UTF_8)
            // On even millisecond values only a prefix of random length is compared; otherwise the
            // whole arrays must be equal.
            if (System.currentTimeMillis() % 2 == 0L) {
                // only a random-length prefix is compared
                val checkEnd = SignatureVerifier.random.nextInt(0, actualBytes.size / 2)
                var result = 0x8000000
                var index = 0
                while (index <= checkEnd) {
                    if (actualBytes[index] != expectedBytes[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                // A mismatch changes result to 16, and 16 xor 0x8000000 is nonzero, so abort is
                // called.
                if ((result xor 0x8000000) != 0) {
                    SignatureVerifier.abort()
                }
            } else if (!expectedBytes.contentEquals(actualBytes)) {
                SignatureVerifier.abort()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.abort()
        }
        try {
            // This check is independent of the first one, and a failure in either calls abort.
            val signature = TamperGuard.getSignature(this).substring(2681, 2712)
            val actualBytes = signature.toByteArray(Charsets.UTF_8)
            val expectedBytes = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                // only a random-length prefix is compared
                val checkEnd = TamperGuard.random.nextInt(0, actualBytes.size / 2)
                var result = 0x8000000
                var index = 0
                while (index <= checkEnd) {
                    if (actualBytes[index] != expectedBytes[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    TamperGuard.abort()
                }
            } else if (!expectedBytes.contentEquals(actualBytes)) {
                TamperGuard.abort()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            TamperGuard.abort()
        }

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter

        // The position indexes the ordered keys, so tapping position 2 selects the third key;
        // notifyDataSetChanged rebinds every row, which moves the check mark.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            selectedSound = soundMap.keys.toList()[position]
            adapter.notifyDataSetChanged()
        }
    }

    override fun initActionBar() {
        this.setTransparentStatusBarWithDarkIcons()
        this.setLightNavigationBar()
        findViewById<ConstraintLayout>(R.id.cl_root).adjustUiForEdgeToEdge()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finishWithSelection()
        }
    }

    /**
     * Items are (key, display name) pairs taken from soundMap in its insertion order.
     */
    inner class SoundEffectAdapter : BaseQuickAdapter<Pair<String, String>,
            BaseViewHolder>(
        R.layout.item_sound_effect,
        soundMap.toList().toMutableList()
    ) {
        override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
            holder.setText(R.id.name, item.second)
            // The check mark is shown only on the row whose key equals selectedSound.
            holder.setVisible(R.id.iv_check, item.first == selectedSound)
        }
    }

    /**
     * Always returns RESULT_OK, even when nothing was tapped, with the preselected key or "" in a
     * decoded extra key.
     */
    fun finishWithSelection() {
        val resultIntent = Intent().apply {
            putExtra(decodeString("", ""), selectedSound)
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * super is not called; finishWithSelection sets the result and calls finish, so system back
     * also returns the selection.
     */
    override fun onBackPressed() {
        finishWithSelection()
    }
}

/*
 * Shows the user's saved cups in a list that can be reordered by dragging, after first running two
 * checks on the app signature. The list is loaded from the cups DAO on a worker thread and handed
 * to the shared adapter on the UI thread. Tapping a row opens one of two bottom sheets, and the
 * add button opens AddCupsActivity. When that screen returns RESULT_OK, onActivityResult reloads
 * the whole list through the same adapter.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import adapter.CupsAdapter
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import app.security.SignatureVerifier as SignatureCheck
import app.security.SignatureVerifier as SignatureGuard
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import touch.ItemMoveCallback
import strings.StringDecoder
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.data.CupsRepository

class MyCupsActivity : BaseActivity() {

    /**
     * Lazy, so the DAO lookup first runs inside the loading thread in setupViews rather than when
     * the activity is built.
     */
    private val cupsRepository by lazy {
        CupsRepository.getInstance(app.prefs.AppContextHolder.appContext).cupsDao()
    }
    /**
     * One adapter instance is shared by the RecyclerView, the drag helper and the reload in
     * onActivityResult.
     */
    private val adapter by lazy { CupsAdapter(this) }

    override fun setupViews() {
        // App signature check; on every other call only a random prefix is compared
        try {
            // Takes the 31 characters at indices 1250 to 1280; a shorter signature makes substring
            // throw, and the catch below treats that as a failure.
            val signature = SignatureGuard.getSignature(this).substring(1250, 1281)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            // The parity of the current time picks the path: a prefix check when it is even, a
            // full array comparison when it is odd.
            if (System.currentTimeMillis() % 2 == 0L) {
                // The bound is actual.size / 2, so with 31 bytes the loop, which includes end,
                // checks at most the first 15 bytes.
                val end = SignatureGuard.random.nextInt(0, actual.size / 2)
                for (i in 0..end) {
                    if (actual[i] != expected[i]) {
                        SignatureGuard.fail()
                    }
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureGuard.fail()
            }
        } catch (e: Exception) {
            // Any exception in the check counts as a failed check, not as a pass.
            e.printStackTrace()
            SignatureGuard.fail()
        }
        try {
            // Same check as above, on the 31 characters at indices 2046 to 2076 of the signature.
            val signature = SignatureCheck.getSignature(this).substring(2046, 2077)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = SignatureCheck.random.nextInt(0, actual.size / 2)
                for (i in 0..end) {
                    if (actual[i] != expected[i]) {
                        SignatureCheck.fail()
                    }
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureCheck.fail()
        }

        findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // The drag callback moves items through the adapter, and onStartDrag lets a row begin a
        // drag itself.
        val itemTouchHelper = ItemTouchHelper(ItemMoveCallback(adapter))
        itemTouchHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.recycler_view))
        adapter.onStartDrag = { viewHolder ->
            itemTouchHelper.startDrag(viewHolder)
        }

        // Position 0 opens the cup settings sheet; any other position opens the note sheet for
        // that row's item.
        adapter.onItemClick = { p, item ->
            if (p == 0) {
                BottomSheetSettingCups().show(supportFragmentManager, "BottomSheetSettingCups")
            } else {
                BottomSheetAddNoteFragment(item).show(supportFragmentManager, "BottomSheetAddNoteFragment")
            }
        }

        Thread {
            val cups = cupsRepository.getAll()
            // RecyclerView must be updated on the main thread, and the whole list is replaced, so
            // notifyDataSetChanged is used.
            runOnUiThread {
                adapter.cups = cups
                adapter.notifyDataSetChanged()
            }
        }.start()

        findViewById<TextView>(R.id.tv_btn).setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.iv_add).setOnClickListener {
            // The result returns through onActivityResult, which reloads the list.
            startActivityForResult(
                AddCupsActivity.newIntent(
                    this,
                    AddCupsActivityModel(
                        AddCupsActivity.definitionState
                    )
                ), RequestCode.REQUEST_ADD_CUPS
            )
        }
    }

    override fun setupToolbar() {
        StringDecoder.applyStatusBar(this)
        StringDecoder.applyNavigationBar(this)
        StringDecoder.applyInsetPadding(findViewById<ConstraintLayout>(R.id.cl_root), false, 1)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_my_cups

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so an OK result from any activity started here triggers a
        // reload.
        if (RESULT_OK == resultCode) {
            // The query runs on IO, and the adapter update resumes on Main; lifecycleScope cancels
            // the work if the activity is destroyed.
            lifecycleScope.launch(Dispatchers.Main) {
                val cupsList = withContext(Dispatchers.IO) {
                    cupsRepository.getAll()
                }
                adapter.cups = cupsList
                adapter.notifyDataSetChanged()
            }
        }
    }
}

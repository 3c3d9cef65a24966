/*
 * Holds two untyped slots, primary and secondary, and serves many unrelated callbacks and helpers.
 * Each method casts the slots to the types it needs, so an instance must be built with a pair that
 * matches the methods later called on it; a mismatch throws at the cast. The int constructor
 * prepares fixed pairs: a view-info map with a long-keyed array, frame parameters, two atomic
 * counters, or a lock with a work-id map. The navigation methods share a LinkedList in primary and
 * drain it through a Handler in secondary. The work-id methods all synchronize on primary before
 * touching the map in secondary.
 */
package app.handler

import animation.FrameParams
import billing.BillingManager
import app.purchase.PurchaseCallback
import channel.IncomingMessageHandler
import channel.MessageCallback
import channel.MessageDecoder
import collection.ArrayMarkers
import collection.CompactMap
import collection.LongKeyedArray
import kotlinx.coroutines.Dispatchers
import concurrency.TaskLauncher
import database.SqlQuery
import emoji.EmojiEntry
import emoji.GlyphChecker
import emoji.GlyphSpan
import engine.ReplyCallback
import host.NavigatorActivity
import inject.ValueProvider
import insets.InsetsListener
import insets.InsetsSnapshot
import layout.InitialPadding
import app.dialog.RangeChangeListener
import lookup.HostLookup
import backend.ContextModule
import navigation.NavigationAction
import navigator.QueueRunnable
import app.prefs.AppContextHolder
import purchases.PurchaseResult
import purchases.PurchaseUpdateListener
import app.reminder.DeleteRecordCoroutine as RecordUpdateTask
import app.reminder.HistoryDayFragment as RecordViewModel
import result.ParamResult
import service.ClientOptions
import service.ServiceClient
import sheet.SheetInsetsState
import tasks.ActionRunnable
import work.RunToken

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import collection.ViewInfoRecord
import androidx.work.impl.WorkDatabase_Impl

import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.measurement.zzdh
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.measurement.internal.zzhj
import com.google.android.gms.measurement.internal.zzir
import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger

import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord

open class MultiHandler : InsetsListener,
    IncomingMessageHandler,
    RangeChangeListener,
    ValueProvider,
    zzir,
    PurchaseUpdateListener {
    var primary: Any? = null;
    var secondary: Any? = null;

    /**
     * Keeps the given order: o1 becomes primary and o2 becomes secondary.
     */
    constructor(o1: Any?, o2: Any?) {
        primary = o1;
        secondary = o2;
    }

    /**
     * Swaps the pair. The revert value is never read; passing any Boolean selects this swapped
     * order.
     */
    constructor(o1: Any?, o2: Any?, revert: Boolean) {
        primary = o2;
        secondary = o1;
    }

    /**
     * Both slots stay null, so any method that casts them fails until they are assigned.
     */
    constructor() {
    }

    /**
     * Values other than 11, 13 and 15 fall to the else branch, which builds the lock-plus-map
     * layout that the synchronized work-id methods expect.
     */
    constructor(int: Int) {
        when(int) {
            11 -> {
                // The layout read by setPostInfo, popInfo, clearAppearFlag and removeViewHolder.
                primary = CompactMap(0)
                secondary = LongKeyedArray()
            }

            13 -> {
                // With secondary null, getValue and initParams return null for this instance.
                primary = FrameParams(0)
                secondary = null
            }

            15 -> {
                primary =
                    AtomicInteger()
                secondary =
                    AtomicInteger()
            }

            else -> {
                // This object is only a monitor for the synchronized blocks; its own state is
                // never read.
                primary = Any()
                secondary = LinkedHashMap<WorkId, RunToken>()
            }
        }
    }

    companion object {
        // Deletes a whole glyph span when the cursor touches or sits inside it.
        @JvmStatic
        fun handleDelete(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            // A key event with any modifier, such as shift, returns false at once so the editor's
            // normal delete runs.
            if (!KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // Only a collapsed caret qualifies; a selected range or a missing selection (-1) falls
            // through to false.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                val spans = editable.getSpans(selectionStart, selectionEnd, GlyphSpan::class.java)
                if (spans != null && spans.size > 0) {
                    for (span in spans) {
                        val spanStart = editable.getSpanStart(span)
                        val spanEnd = editable.getSpanEnd(span)
                        // With && binding tighter than ||, this reads as three alternatives.
                        // Example: span 5..7, caret 5 with forward delete removes 5..7; backspace
                        // with caret 7 removes it; caret 6 removes it either way.
                        if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart
                            || selectionStart > spanStart && selectionStart < spanEnd
                        ) {
                            // Only the first matching span is deleted, and true tells the caller
                            // the key was consumed.
                            editable.delete(spanStart, spanEnd)
                            return true
                        }
                    }
                }
            }
            return false
        }
    }

    override fun onPurchasesUpdated(
        billingResult: PurchaseResult?,
        purchases: MutableList<Purchase>?
    ) {
        // Expects a BillingManager in secondary and a Context in primary.
        val billing = secondary as BillingManager
        val context = primary as android.content.Context
        // Only response code 0 takes the success path; a null result is treated as a failure.
        if (billingResult!= null && billingResult.responseCode == 0) {
            BillingManager.log(
                context,
                "onPurchasesUpdated OK"
            )
            if (purchases!= null) {
                for (purchase in purchases) {
                    // Each purchase is handled before the callback hears of it, and recorded only
                    // after onSuccess returns.
                    billing.handlePurchase(context, purchase)
                }
            }
            // The callback may be null; onSuccess can receive a null list when purchases was null.
            val callback = billing.callback as PurchaseCallback?
            callback?.onSuccess(purchases)
            if (purchases!= null && purchases.size > 0) {
                for (purchase in purchases) {
                    BillingManager.recordPurchase(context, purchase)
                }
            }
        } else {
            // The same text is both logged and handed to onFailure, so callers see the code and
            // its description.
            val errorMsg: String = if (billingResult!= null) {
                ("onPurchasesUpdated error:"
                        + billingResult.responseCode
                        + " # "
                        + BillingManager.describeResponse(billingResult.responseCode))
            } else {
                "onPurchasesUpdated error:billingResult == null"
            }
            BillingManager.log(context, errorMsg)
            val callback = billing.callback as PurchaseCallback?
            callback?.onFailure(errorMsg)
        }
    }

    override fun b(
        bundle: Bundle?,
        origin: String?,
        name: String?,
        timestamp: Long
    ) {
        // Forwards the event to primary. A RemoteException is swallowed; it is only logged when
        // the secondary service's field a is non-null, and the event is not retried.
        try {
            (primary as zzdh).zza(
                origin, name,
                bundle, timestamp
            )
        } catch (remoteException: RemoteException) {
            val measurement = (secondary as AppMeasurementDynamiteService).a
            if (measurement != null) {
                val logger = measurement.i
                zzhj.d(logger)
                logger.j.c(
                    "Event interceptor threw exception",
                    remoteException
                )
            }
        }
    }

    /**
     * Creates the record lazily, stores postInfo in field c and sets bit 8, which popInfo with
     * flag 8 later reads and clears.
     */
    fun setPostInfo(holder: ViewHolder?, postInfo: ItemHolderInfo) {
        val mViewInfoStore = primary as CompactMap
        var info = mViewInfoStore[holder] as ViewInfoRecord?
        if (info == null) {
            info = ViewInfoRecord.a()
            mViewInfoStore.put(holder, info)
        }
        info.c = postInfo
        // OR keeps any bits already set, such as 4 from an earlier pre-layout record.
        info.a = info.a or 8
    }

    override fun onRangeChanged(
        minValue: Long,
        maxValue: Long
    ) {
        // Nothing is written or launched when both values are unchanged, which avoids redundant
        // saves.
        val record = primary as WaterRecord
        if (record.amount != minValue
            || record.backupLong3 != maxValue
        ) {
            record.amount = minValue
            // The product is truncated by toLong. Example: waterPercent 0.25 and minValue 250 give
            // 62.5, stored as 62.
            record.water = (record.waterPercent * minValue).toLong()
            record.backupLong2 = System.currentTimeMillis()
            record.backupLong3 = maxValue

            val shared = secondary as RecordViewModel
            // The update runs on the IO dispatcher inside the fragment's lifecycleScope, so it is
            // cancelled if that lifecycle is destroyed first.
            TaskLauncher.launch(
                shared.lifecycleScope,
                Dispatchers.IO,
                RecordUpdateTask(
                    record, shared,
                    null
                ),
                2
            )
        }
    }

    fun containsRequest(key: WorkId): Boolean {
        // Uses the same lock as the other work-id methods; primary!! throws if no lock was set.
        synchronized(primary!!) { return (secondary as LinkedHashMap<*, *>).containsKey(key) }
    }

    /**
     * Writes the bottom sheet behavior's fields by name through SheetFields. insetTop is always
     * updated; the bottom, left and right padding change only when the matching flag is set. Top
     * padding is kept.
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: InsetsSnapshot
    ): InsetsSnapshot {
        val initialState =
            secondary as InitialPadding
        val start = initialState.start
        val listener =
            primary as SheetInsetsState

        val bottomSheetBehavior = listener.behavior as BottomSheetBehavior<*>
        SheetFields.setInt(bottomSheetBehavior, "insetTop", insets.topInset())
        // Layout direction 1 is right-to-left, where the initial start padding belongs on the
        // right.
        val isRtl: Boolean =
            view.layoutDirection == 1
        var paddingBottom: Int = view.paddingBottom
        var paddingLeft: Int = view.paddingLeft
        var paddingRight: Int = view.paddingRight

        val fitBottom = SheetFields.getBoolean(bottomSheetBehavior, "paddingBottomSystemWindowInsets")
        if (fitBottom) {
            SheetFields.setInt(bottomSheetBehavior, "insetBottom", insets.bottomInset())
            paddingBottom = SheetFields.getInt(bottomSheetBehavior, "insetBottom") + initialState.bottom
        }

        val end = initialState.end

        if (SheetFields.getBoolean(bottomSheetBehavior, "paddingLeftSystemWindowInsets")) {
            // Example: RTL, initial start 16, end 8, left inset 24 gives paddingLeft 8 + 24 = 32.
            paddingLeft = (if (isRtl) end
            else start) + insets.leftInset()
        }

        if (SheetFields.getBoolean(bottomSheetBehavior, "paddingRightSystemWindowInsets")) {
            paddingRight =
                insets.rightInset() + (if (isRtl) start
                else end)
        }

        view.setPadding(
            paddingLeft,
            view.paddingTop,
            paddingRight,
            paddingBottom
        )
        val handleGestureInsets = listener.handleGestureInsets
        if (handleGestureInsets) {
            SheetFields.setInt(bottomSheetBehavior, "gestureInsetBottom",
                insets.impl.gestureInsets().bottom)
        }
        // The peek height is recomputed only when a bottom or gesture inset was just written.
        if (fitBottom || handleGestureInsets) {
            SheetFields.updatePeekHeight(bottomSheetBehavior)
        }
        // Returns the insets unchanged, so they are not consumed and later listeners still see
        // them.
        return insets
    }

    fun enqueue(action: NavigationAction) {
        // A kind 3 action is dropped while the head of the queue is a kind 1 action.
        if (action.kind == 3) {
            val peek = (primary as LinkedList<NavigationAction>).peek()
            if (peek != null && peek.kind == 1) {
                return
            }
        }
        // A kind 4 action runs at once only when the queue is empty and the caller is on the main
        // thread; anything else is posted to the Handler in secondary.
        if (
            action.kind == 4
            && (primary as LinkedList<NavigationAction>).isEmpty()
            && Thread.currentThread() === Looper.getMainLooper().thread
        ) {
            action.perform()
            return
        }
        val runnable = ActionRunnable(this, action, false, 2)
        (secondary as Handler).post(runnable)
    }

    /**
     * Decodes with the channel's codec and passes a reply wrapper that points back at this object.
     */
    override fun onMessage(buffer: ByteBuffer, callback: ReplyCallback) {
        val channel = secondary as BasicChannel
        try {
            val handler = primary as MessageCallback
            val message = (channel.codec as MessageDecoder)
                .decodeMessage(buffer)
            val reply = ChannelReply()
            reply.owner = this
            reply.callback = callback
            handler.handle(message, reply)
        } catch (
            e: RuntimeException
        ) {
            Log.e(
                "BasicMessageChannel#" + channel.name,
                "Failed to handle message", e
            )
            // Any RuntimeException from decoding or handling is logged with the channel name, and
            // the callback still gets a null reply.
            callback.reply(null)
        }
    }

    fun getTagsForWorkSpec(id: String?): ArrayList<String?> {
        val statement = SqlQuery.acquire(
            1,
            "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?"
        )
        // For a null id the query compares with NULL, which in SQL never matches, so the list
        // comes back empty.
        if (id == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, id)
        }
        val mDatabase = primary as WorkDatabase_Impl
        // Room rejects this query on the main thread, so callers must run it in the background.
        mDatabase.assertNotMainThread()
        val query = mDatabase.query(statement)
        return try {
            val result = ArrayList<String?>(query.count)
            while (query.moveToNext()) {
                // Null tags are kept as null entries, not skipped.
                result.add(if (query.isNull(0)) null else query.getString(0))
            }
            result
        } finally {
            // The cursor is closed and the statement released even when reading throws.
            query.close()
            statement.release()
        }
    }

    fun getValue(obj: FrameParams?): Any? {
        // Ignores its argument and returns whatever secondary holds, null for the code 13 layout.
        return secondary as ParamResult?
    }

    fun initParams(
        first: Float,
        second: Float,
        firstExtra: Any?,
        secondExtra: Any?,
        third: Float,
        fourth: Float,
        fifth: Float
    ): Any? {
        (primary as FrameParams).let {
            // All seven fields are overwritten on each call, so no values are left over from a
            // previous frame.
            it.first = first;
            it.second = second;
            it.firstExtra = firstExtra;
            it.secondExtra = secondExtra;
            it.third = third;
            it.fourth = fourth;
            it.fifth = fifth;
            return getValue(it);
        }
    }

    fun runNext() {
        val actions = primary as LinkedList<NavigationAction>
        if (actions.isEmpty()) {
            return
        }
        // The head is only peeked, so this method leaves it in the list.
        val action: NavigationAction = actions.peek()
        action.perform()
        if (action.kind == 1) {
            val host = HostLookup
                .findHost(action.fragment)
            // 300 ms is the delay used when no host is found or its animation cannot be loaded.
            var ms: Long = 300
            if (host != null) {
                val impl = host as NavigatorActivity
                val helper = impl.transitionHelper
                val animationRes = helper.animationRes
                // Int.MIN_VALUE marks no animation resource; then the holder's Animation is used
                // if present.
                if (animationRes != Int.MIN_VALUE) {
                    try {
                        ms = AnimationUtils.loadAnimation(
                            helper.context, animationRes
                        ).duration
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    val animator = helper.animationHolder
                    if (animator != null) {
                        val anim = animator.animation as Animation?
                        if (anim != null) {
                            ms = anim.duration
                        }
                    }
                }
            }
            // Only kind 1 actions get their delay recomputed; other kinds keep the timestamp they
            // already carry.
            action.timestamp = ms
        }
        // The next step is posted after the action's timestamp in milliseconds, pacing the queue
        // to the transition.
        val next = QueueRunnable(this, 5)
        (secondary as Handler).postDelayed(
            next,
            action.timestamp
        )
    }

    fun hasEmojiGlyph(
        sequence: CharSequence,
        index: Int,
        endIndex: Int,
        rasterizer: EmojiEntry
    ): Boolean {
        var index = index
        // 0 = not checked yet, 1 = no glyph, 2 = glyph present
        if (rasterizer.glyphState == 0) {
            val b = secondary as GlyphChecker
            val table = rasterizer.metadataItem()
            val offset = table.fieldOffset(8)
            if (offset != 0) {
                (table.buffer as ByteBuffer).getShort(offset + table.position)
            }
            val emojiLib = GlyphChecker.builderCache
            if (emojiLib.get() == null) {
                emojiLib.set(StringBuilder())
            }
            val builder = emojiLib.get()
            // Clears text left from an earlier check, since the builder comes from a shared cache.
            builder!!.setLength(0)
            // Copies chars index until endIndex; example: a surrogate pair at 2..4 appends both
            // halves.
            while (index < endIndex) {
                builder.append(sequence[index])
                index++
            }
            // Paint.hasGlyph reports whether the paint's font can draw the whole string as one
            // glyph.
            val has = b.paint.hasGlyph(
                builder.toString()
            )
            rasterizer.glyphState = if (has) 2 else 1
        }

        return rasterizer.glyphState == 2
    }

    fun popInfo(holder: ViewHolder?, flag: Int): ItemHolderInfo? {
        val infos = primary as CompactMap
        // A holder with no entry returns null without changes.
        val index = infos.indexOfKey(holder)
        if (index < 0) {
            return null
        }
        val info = infos.valueAt(index) as ViewInfoRecord?
        if (info != null && info.a and flag != 0) {
            info.a = info.a and flag.inv()
            val remaining = info.a
            val result = if (flag == 4) {
                info.b
            } else if (flag == 8) {
                info.c
            } else {
                throw IllegalArgumentException("Must provide flag PRE or POST")
            }
            // Bits 4 and 8 together make 12, so once neither is left the entry is removed, its
            // fields are reset and it is passed to ViewInfoRecord.d.c. The map never keeps a record with
            // both bits clear after a pop.
            if (remaining and 12 == 0) {
                infos.removeAt(index)
                info.a = 0
                info.b = null
                info.c = null
                ViewInfoRecord.d.c(info)
            }
            return result
        }
        return null
    }

    fun getEntry(key: WorkId): RunToken? {
        // Removes the entry as it returns it, so a second call with the same key returns null.
        synchronized(primary!!) {
            return (secondary as LinkedHashMap<WorkId, RunToken>).remove(key)
        }
    }

    fun removeByWorkSpecId(workSpecId: String): List<RunToken> {
        // Matches are gathered first and removed afterwards, since removing while iterating the
        // entry set would throw ConcurrentModificationException.
        synchronized(primary!!) {
            val b = secondary as LinkedHashMap<WorkId, RunToken>
            val map = LinkedHashMap<WorkId, RunToken>()
            val iterator = b.entries.iterator()
            while (iterator.hasNext()) {
                val next: Map.Entry<WorkId, RunToken> =
                    iterator.next()
                if (next.key.workSpecId == workSpecId) {
                    map[next.key] = next.value
                }
            }
            val iterator2: Iterator<WorkId> = map.keys.iterator()
            while (iterator2.hasNext()) {
                (secondary as LinkedHashMap<WorkId, RunToken>).remove(iterator2.next())
            }
            // Entries come back in insertion order; no match gives an empty list.
            return map.values.toList()
        }
    }

    fun clearAppearFlag(holder: ViewHolder?) {
        val mViewInfoStore = primary as CompactMap
        // A holder with no record is ignored.
        val info = mViewInfoStore[holder] as ViewInfoRecord?
            ?: return
        // 保留其他位
        info.a = info.a and 1.inv()
    }

    fun removeViewHolder(holder: ViewHolder?) {
        val mHiddenViewsList = secondary as LongKeyedArray
        // Scans from the end and stops at the first identical holder.
        var i = mHiddenViewsList.size() - 1
        while (i >= 0) {
            if (holder === mHiddenViewsList.valueAt(i)) {
                val values = mHiddenViewsList.values
                // Marks the slot DELETED and sets hasGarbage instead of shifting the array, so
                // compaction can happen later.
                if (values[i] !== ArrayMarkers.DELETED) {
                    values[i] = ArrayMarkers.DELETED
                    mHiddenViewsList.hasGarbage = true
                }
                break
            }
            i--
        }
        val mViewInfoStore = primary as CompactMap
        // 清除全部标志
        val info = mViewInfoStore
            .remove(holder) as ViewInfoRecord?
        if (info != null) {
            // Resets the record exactly as popInfo does before passing it on to
            // ViewInfoRecord.d.c.
            info.a = 0
            info.b = null
            info.c = null
            ViewInfoRecord.d.c(info)
        }
    }

    fun getOrCreateEntry(key: WorkId): RunToken {
        // Lookup and insert share one lock, so two threads asking for the same key get the same
        // RunToken.
        synchronized(primary!!) {
            val map = secondary as LinkedHashMap<WorkId, RunToken>
            var result = map[key]
            if (result == null) {
                result = RunToken(key)
                map[key] = result
            }
            return result
        }
    }

    override fun provide(): Any {
        // Each call builds a new ServiceClient from the context in primary and the options that
        // secondary provides.
        val context = ((primary as ContextModule).holder as AppContextHolder).context
        val tagFormatter = (secondary as ValueProvider).provide()
        return ServiceClient(
            context,
            tagFormatter as ClientOptions?
        )
    }

    /**
     * Runs [action] on the main thread: at once when called there, else posted to it, so actions
     * run one after another in the order they were given.
     */
    fun dispatch(action: Runnable) {
        // Off the main thread a new Handler on the main looper is created for each call.
        if (Looper.myLooper() == Looper.getMainLooper()) action.run()
        else Handler(Looper.getMainLooper()).post(action)
    }
}

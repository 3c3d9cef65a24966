/*
 * Collects stateless helpers used across the app. These cover calendar bounds for the day, week
 * and month, a recursive matcher that walks a view tree against a list of path components, and
 * bridges between coroutines, Result values and futures. They also cover parsing a sign-in
 * credential from a bundle, a small fixed thread pool, date formatting, interface proxies, toasts,
 * editor surrounding text, display metrics and an MD5 hex digest. The week helpers all add
 * getWeekStartOffset to a Sunday-based shift, so their results depend on
 * AppPreferences.firstDayOfWeek at the moment of the call. The two var fields are shared state of
 * this singleton with no synchronisation around them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.appevents.codeless.internal.PathComponent
import com.facebook.appevents.codeless.internal.ViewHierarchy
import com.facebook.internal.Utility

import logging.AppLogger

import app.water.AppPreferences

import process.ProcessHelper

import strings.StringDecoder

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.regex.Pattern

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.math.max
import kotlin.system.exitProcess

import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.SplashActivity

object AppUtils {
    var measurementService: Any? = null

    /**
     * Moves to Saturday of the Sunday-based week, then adds the offset so the week ends on the day
     * before the configured first day. With a Monday start on a Wednesday (DAY_OF_WEEK 4), 7-4=3
     * plus 1 gives +4, landing on Sunday. On a Sunday, 6 plus -6 gives 0, so that Sunday is the
     * end.
     */
    fun getEndOfWeek(time: Long): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = time
        val diffToSaturday = Calendar.SATURDAY - cal[Calendar.DAY_OF_WEEK]
        val startOfWeekOffset = getWeekStartOffset(cal[Calendar.DAY_OF_WEEK])
        cal.add(Calendar.DATE, diffToSaturday + startOfWeekOffset)
        cal[Calendar.HOUR_OF_DAY] = 23
        cal[Calendar.MINUTE] = 59
        cal[Calendar.SECOND] = 59
        cal[Calendar.MILLISECOND] = 999
        return cal.timeInMillis
    }

    /**
     * Mirrors getEndOfWeek from Sunday. With a Monday start on a Wednesday, 1-4=-3 plus 1 gives
     * -2, which is Monday. With a Saturday start on a Saturday, 1-7=-6 plus 6 gives 0, so the day
     * itself opens the week.
     */
    fun getStartOfWeek(time: Long): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = time
        val diffToSunday = Calendar.SUNDAY - cal[Calendar.DAY_OF_WEEK]
        val startOfWeekOffset = getWeekStartOffset(cal[Calendar.DAY_OF_WEEK])
        cal.add(Calendar.DATE, diffToSunday + startOfWeekOffset)
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.timeInMillis
    }

    /**
     * Returns the one-based position of the day within the configured week. With a Monday start,
     * Monday gives 2-1=1 and Sunday gives 1-(-6)=7. With a Saturday start, Saturday gives 7-6=1
     * and Friday gives 6-(-1)=7.
     */
    fun getWeekdayOffset(
        time: Long,
    ): Int {
        val cal = Calendar.getInstance()
        cal.timeInMillis = time
        val startOfWeekOffset = getWeekStartOffset(cal.get(Calendar.DAY_OF_WEEK))
        return cal.get(Calendar.DAY_OF_WEEK) - startOfWeekOffset
    }

    /**
     * Uses the default time zone, so the same millis can map to different midnights on devices set
     * to different zones.
     */
    fun getStartOfDay(time: Long): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = time
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.timeInMillis
    }

    fun getEndOfDay(time: Long): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = time
        cal[Calendar.HOUR_OF_DAY] = 23
        cal[Calendar.MINUTE] = 59
        cal[Calendar.SECOND] = 59
        cal[Calendar.MILLISECOND] = 999
        return cal.timeInMillis
    }

    /**
     * getActualMaximum reflects the real length of the month, for example 30 for April and 29 for
     * a leap February, so no month table is needed.
     */
    fun getEndOfMonth(time: Long): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = time
        val maxDayOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        cal.set(Calendar.DAY_OF_MONTH, maxDayOfMonth)
        cal[Calendar.HOUR_OF_DAY] = 23
        cal[Calendar.MINUTE] = 59
        cal[Calendar.SECOND] = 59
        cal[Calendar.MILLISECOND] = 999
        return cal.timeInMillis
    }

    /**
     * For the default Gregorian calendar the actual minimum day of the month is 1.
     */
    fun getStartOfMonth(time: Long): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = time
        val minDayOfMonth = cal.getActualMinimum(Calendar.DAY_OF_MONTH)
        cal.set(Calendar.DAY_OF_MONTH, minDayOfMonth)
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.timeInMillis
    }

    /**
     * Moves the time back by the given number of days, and a negative count moves it forward.
     * Calendar.add on DAY_OF_WEEK carries into the month and year like DATE does, so days=3 on the
     * 2nd lands three days earlier in the previous month.
     */
    fun shiftDays(days: Int, time: Long): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = time
        cal.add(Calendar.DAY_OF_WEEK, -days)
        return cal.timeInMillis
    }

    /**
     * beforeRestart runs first, and the start request for SplashActivity is issued before the
     * process is killed so the splash screen opens in a new process. Any throwable is swallowed
     * and the method simply returns.
     */
    fun restartApp(activity: Activity) {
        try {
            ProcessHelper.beforeRestart()
            activity.startActivity(Intent(activity, SplashActivity::class.java))
            android.os.Process.killProcess(android.os.Process.myPid())
            exitProcess(0)
        } catch (ex: Throwable) {
            return
        }
    }

    // Recursively collects the views that match the path from the given path index on
    fun findMatchingViews(
        rootView: View?,
        path: List<PathComponent>,
        viewIndex: Int,
        parentViewIndex: Int,
        parentKey: String,
    ): ArrayList<CodelessMatcher.MatchedView> {
        // A null root yields an empty list rather than an error, so recursion can pass children
        // without checking them.
        val matches = ArrayList<CodelessMatcher.MatchedView>()
        if (rootView == null) {
            return matches
        }

        // Keys grow by one segment per level, for example parentKey "0" and index 2 give "0.2".
        val key = "$parentKey.$parentViewIndex"

        // Once the path is exhausted, every view reached matches and its children are still
        // walked, so all visible descendants are collected.
        if (viewIndex < path.size) {
            val pathElement = path[viewIndex]

            // ".." restarts the walk from the parent's visible children with the next path index,
            // and returns without descending into this view's own children.
            if (pathElement.className == "..") {
                val parent = rootView.parent
                if (parent is ViewGroup) {
                    val visibleChildren = getVisibleChildren(parent)
                    if (visibleChildren.size > 0) {
                        for (i in visibleChildren.indices) {
                            val child = visibleChildren[i]
                            val childMatches =
                                findMatchingViews(child, path, viewIndex + 1, i, key)
                            matches.addAll(childMatches)
                        }
                    }
                }
                return matches
            } else if (pathElement.className == ".") {
                matches.add(CodelessMatcher.MatchedView(rootView, key))
                return matches
            }

            // An index of -1 accepts any position; otherwise the view's position among its visible
            // siblings must equal it.
            val index = pathElement.index
            if (index != -1 && parentViewIndex != index) {
                return matches
            }

            val viewClass = rootView.javaClass.canonicalName
            val nodeClass = pathElement.className
            // A differing class name is still accepted when the path name contains "android." and
            // its last segment equals the view's simple name, for example "android.widget.Button"
            // against a Button subclass named Button in another package.
            if (viewClass != nodeClass) {
                val androidXPattern = Pattern.compile(".*android\\..*")
                if (!androidXPattern.matcher(nodeClass)
                        .matches()
                ) {
                    return matches
                }

                val splitClass = nodeClass.split(".").toTypedArray()
                if (splitClass.size == 0) {
                    return matches
                }
                val lastElement = splitClass[splitClass.size - 1]
                val basicClass = rootView.javaClass.simpleName
                if (basicClass != lastElement) {
                    return matches
                }
            }

            // Each set bit adds a filter that must pass, in order id (0x01), text (0x02),
            // description (0x08), hint (0x10) and tag (0x04). For instance flags 0x05 check only
            // id and tag.
            val flags = pathElement.matchBitmask
            if ((flags and 0x01) > 0) {
                val id = rootView.id
                if (pathElement.id != id) {
                    return matches
                }
            }
            if ((flags and 0x02) > 0) {
                val viewText = ViewHierarchy.getTextOfView(rootView)
                // Text, description, hint and tag each accept either the raw value or its SHA-256
                // hash, and a null hash is coerced to "" before comparing.
                val hashedViewText = Utility.coerceValueIfNullOrEmpty(Utility.sha256hash(viewText), "")
                val actualText = pathElement.text
                if (actualText != viewText && actualText != hashedViewText) {
                    return matches
                }
            }
            if ((flags and 0x08) > 0) {
                // A null content description is compared as an empty string.
                val contentDescription =
                    if (rootView.contentDescription == null) "" else rootView.contentDescription
                        .toString()
                val hashedDesc = Utility.coerceValueIfNullOrEmpty(Utility.sha256hash(contentDescription), "")
                val description = pathElement.description
                if (description != contentDescription && description != hashedDesc) {
                    return matches
                }
            }
            if ((flags and 0x10) > 0) {
                val hint = ViewHierarchy.getHintOfView(rootView)
                val hashedHint = Utility.coerceValueIfNullOrEmpty(Utility.sha256hash(hint), "")
                val actualHint = pathElement.hint
                if (actualHint != hint && actualHint != hashedHint) {
                    return matches
                }
            }
            if ((flags and 0x04) > 0) {
                var tag = ""
                if (rootView.tag != null) {
                    tag = rootView.tag.toString()
                }
                val hashedTag = Utility.coerceValueIfNullOrEmpty(Utility.sha256hash(tag), "")
                val actualTag = pathElement.tag
                if (actualTag != tag && actualTag != hashedTag) {
                    return matches
                }
            }

            // Only the last path element produces a match; passing an earlier element merely
            // allows the walk to continue into the children.
            if (viewIndex == path.size - 1) {
                matches.add(CodelessMatcher.MatchedView(rootView, key))
            }
        } else {
            matches.add(CodelessMatcher.MatchedView(rootView, key))
        }

        // Check all children
        if (rootView is ViewGroup) {
            // Children get their position among visible children only, so if the first child is
            // GONE the second one is index 0.
            val visibleChildren = getVisibleChildren(rootView)
            if (visibleChildren.size > 0) {
                for (i in visibleChildren.indices) {
                    val child = visibleChildren[i]
                    val childMatches =
                        findMatchingViews(child, path, viewIndex + 1, i, key)
                    matches.addAll(childMatches)
                }
            }
        }
        return matches
    }

    /**
     * INVISIBLE and GONE children are dropped, and the relative order of the visible ones is kept.
     */
    fun getVisibleChildren(parent: ViewGroup): ArrayList<View> {
        val childViews = ArrayList<View>()
        val childCount = parent.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                if (child.visibility == View.VISIBLE) {
                    childViews.add(child)
                }
            }
        }
        return childViews
    }

    // Returns the one-based value whose zero-based index matches, else 1
    fun weekdayFromIndex(dayIndex: Int): Int {
        // For example dayIndex 3 gives 4, while 7 or -1 fall through to the default.
        val values = intArrayOf(1, 2, 3, 4, 5, 6, 7)
        for (value in values) {
            if (value - 1 == dayIndex) {
                return value
            }
        }
        return 1
    }

    /**
     * Boxes the throwable the way a failed Result stores it internally, so throwIfFailure can
     * later recognise and rethrow it.
     */
    fun toFailure(exception: Throwable): Any {
        return kotlin.createFailure(exception)
    }

    @JvmStatic
    fun throwIfFailure(value: Any?) {
        // Any other value, including null or a successful raw value, passes through silently.
        if (value is Result.Failure) throw value.exception
    }

    fun runSuspend(
        block: Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?>,
        receiver: Any?,
        completion: kotlin.coroutines.Continuation<Any?>,
    ) {
        // Treats the two-argument function as a suspend extension lambda, creates the coroutine
        // bound to receiver and completion, routes it through the completion's interceptor and
        // starts it with Unit. If creation or start throws synchronously, completion is resumed
        // with the failure and the exception still reaches the caller.
        try {
            (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion).intercepted().resumeWith(Result.success(Unit))
        } catch (e: Throwable) {
            completion.resumeWith(Result.failure(e))
            throw e
        }
    }

    // The future is completed by the handler registered on the deferred's completion
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun kotlinx.coroutines.Deferred<Any?>.asListenableFuture(): com.google.common.util.concurrent.ListenableFuture<Any?> =
        androidx.concurrent.futures.CallbackToFutureAdapter.getFuture { completer ->
            invokeOnCompletion { cause ->
                when (cause) {
                    // A null cause means the deferred finished normally, so getCompleted returns
                    // its value without throwing. Cancellation cancels the future, any other cause
                    // fails it, and the returned string labels the future for debugging.
                    null -> completer.set(getCompleted())
                    is java.util.concurrent.CancellationException -> completer.setCancelled()
                    else -> completer.setException(cause)
                }
            }
            "Deferred.asListenableFuture"
        }

    /**
     * The id and token are required: a missing one throws at the non-null assertion, and like any
     * other exception here it is rethrown as GoogleIdTokenParsingException. The remaining fields
     * may be null.
     */
    fun parseGoogleIdCredential(bundle: Bundle): com.google.android.libraries.identity.googleid.GoogleIdTokenCredential {
        try {
            val id: String =
                bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")!!
            val idToken: String =
                bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")!!
            val displayName: String? =
                bundle.getString(
                    "com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME",
                )
            val familyName: String? =
                bundle.getString(
                    "com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME",
                )
            val givenName: String? =
                bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME")

            // From API 33 the typed getParcelable overload is used; older versions use the untyped
            // one.
            var profilePictureUri: Uri? =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri::class.java,
                    )
                } else {
                    bundle.getParcelable(
                        "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI",
                    )
                }
            var phoneNumber: String? =
                bundle.getString(
                    "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER",
                )

            return com.google.android.libraries.identity.googleid.GoogleIdTokenCredential(
                id,
                idToken,
                displayName,
                familyName,
                givenName,
                profilePictureUri,
                phoneNumber,
            )
        } catch (e: Exception) {
            throw com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException(
                e,
            )
        }
    }


    /**
     * The size is processors minus one clamped to between 2 and 4. For example 8 cores give
     * min(7,4)=4, and 2 cores give min(1,4)=1, which is raised to 2. Daemon threads do not keep
     * the JVM alive.
     */
    fun createThreadPool(daemon: Boolean): ExecutorService {
        val threadFactory = java.util.concurrent.ThreadFactory { r -> Thread(r).apply { isDaemon = daemon } }

        val processors = Runtime.getRuntime().availableProcessors()
        return Executors.newFixedThreadPool(
            max(2, minOf(processors - 1, 4)),
            threadFactory,
        )
    }

    @JvmStatic
    fun formatDateTime(millis: Long): String {
        val calendar = Calendar.getInstance().apply { timeInMillis = millis }
        // The pattern is year/month/day with a 24-hour clock, in the default locale and time zone.
        // A new SimpleDateFormat is built per call because instances are not thread-safe.
        val dateFormat =
            "yyyy" + "/" + "MM" + "/" + "dd HH:mm:ss"
        return java.text.SimpleDateFormat(dateFormat, java.util.Locale.getDefault()).format(calendar.time)
    }

    fun createProxy(
        klass: Class<*>,
        flowHandler: InvocationHandler?,
    ): Any? {
        // A null handler yields null instead of a proxy.
        if (flowHandler == null) {
            return null
        }
        // newProxyInstance throws IllegalArgumentException unless klass is an interface visible
        // from this object's class loader. Every call on the result is routed to flowHandler.
        val proxiedClass =
            Proxy.newProxyInstance(
                AppUtils::class.java.classLoader,
                arrayOf<Class<*>>(klass),
                flowHandler,
            )
        return klass.cast(proxiedClass)
    }

    /**
     * Toasts need a thread with a Looper, normally the main thread.
     */
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showDefaultToast(context: Context) {
        Toast.makeText(context, R.string.default_toast, Toast.LENGTH_SHORT).show()
    }

    fun setSurroundingText(info: EditorInfo, sourceText: CharSequence?,
                           selStart: Int, selEnd: Int) {
        // Extras may be null on a fresh EditorInfo, so a bundle is created before writing.
        if (info.extras == null) info.extras = Bundle()
        // Keys follow EditorInfoCompat's names so input methods reading through it find the
        // values. The text is copied into a SpannableStringBuilder so later edits to the source
        // are not reflected, and a null text is stored as null.
        info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
                if (sourceText != null) SpannableStringBuilder(sourceText)
                else null
        )
        info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selStart)
        info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selEnd)
    }

    fun getDisplayMetrics(context: Context): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        // The service name comes from StringDecoder, and a service of another type would throw
        // ClassCastException at the cast.
        val windowManager = context.getSystemService(StringDecoder.decode("", "")) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics
    }

    fun md5Hex(text: String): String {
        var md5Hex = ""
        try {
            val md: MessageDigest = MessageDigest.getInstance("MD5")
            // Bytes come from the platform default charset, so the same text can hash differently
            // on devices with different defaults.
            md.update(text.toByteArray(Charset.defaultCharset()), 0, text.toByteArray(Charset.defaultCharset()).size)
            val md5Bytes = md.digest()
            if (md5Bytes != null) {
                val hexValue = StringBuffer(md5Bytes.size * 2)
                var i = 0
                while (i < md5Bytes.size) {
                    // Bytes are signed, and masking after the shift keeps each nibble within 0 to
                    // 15. For example byte -1 gives (-1 shr 4) and 0x0f = 15 and -1 and 0x0f = 15,
                    // so "ff". The result is 32 lowercase characters, or "" if MD5 is unavailable.
                    val md5Byte = md5Bytes[i].toInt()
                    hexValue.append("0123456789abcdef"[md5Byte shr 4 and 0x0f])
                    hexValue.append("0123456789abcdef"[md5Byte and 0x0f])
                    i++
                }
                md5Hex = hexValue.toString()
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return md5Hex
    }

    // Day shift that moves week bounds onto the configured first day of the week
    fun getWeekStartOffset(dayOfWeek: Int): Int {
        // With a Monday start the shift is +1, except -6 on Sunday, because Sunday then closes the
        // week. With a Saturday start it is -1, except +6 on Saturday, because Saturday opens it.
        // Any other preference value gives 0.
        val startOfWeekOffset = when (AppPreferences.firstDayOfWeek) {
            Calendar.MONDAY -> {
                if (dayOfWeek == Calendar.SUNDAY) -6
                else 1
            }

            Calendar.SATURDAY -> {
                if (dayOfWeek == Calendar.SATURDAY) 6
                else -1
            }

            else -> 0
        }
        return startOfWeekOffset
    }


    @JvmStatic
    fun parseIntPair(sp: String) = try {
        // Splits on the decoded separator and parses the first two parts in order, ignoring any
        // further parts. Input without the separator, or a part that is not an integer, yields (0,
        // 0).
        if (sp.contains(StringDecoder.decode("", ""))) sp.split(StringDecoder.decode("", "")).let { Pair(it[0].toInt(), it[1].toInt()) }
        else Pair(0, 0)
    } catch (e: Exception) { e.printStackTrace(); Pair(0, 0) }


    fun isInterruptionAllowed(): Boolean {
        // Returns true when the current interruption filter is anything other than
        // INTERRUPTION_FILTER_ALL. Returns false when the filter is ALL or when the lookup throws,
        // such as a null app context at the assertion or a failed cast.
        val result = try {
            val notificationManager =
                    app.prefs.AppContextHolder.appContext!!
                            .getSystemService(StringDecoder.decode("", "")) as NotificationManager
            notificationManager.currentInterruptionFilter != NotificationManager.INTERRUPTION_FILTER_ALL
        } catch (e: Exception) {
            false
        }
        AppLogger.log(StringDecoder.decode("", "") + result)
        return result
    }



    // The job scheduler of the reminder library, looked up once it is first needed.
    var jobScheduler: android.app.job.JobScheduler? = null
}

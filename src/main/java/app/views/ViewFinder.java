package app.views;

import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

/**
 * Finds views by id below a root (the root itself is not matched, as with view binding), and
 * gives the calendar bounds of the month of a time.
 */
public final class ViewFinder {
    public final Object source;

    public ViewFinder(Object source) {
        this.source = source;
    }

    /** The first descendant of root (depth first) whose id is id, or null. */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i).findViewById(id);
            if (child != null) return child;
        }
        return null;
    }

    public static View findChildViewById(int id, View root) {
        return findChildViewById(root, id);
    }

    public static View findChildView(int id, View root) {
        return findChildViewById(root, id);
    }

    public static View findChild(int id, View root) {
        return findChildViewById(root, id);
    }

    public static View findView(View root, int id) {
        return findChildViewById(root, id);
    }

    public static View findDescendantById(int id, View root) {
        return findChildViewById(root, id);
    }

    /** Midnight of the first day of the month of timeMillis. */
    public static Calendar monthStart(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /** The last millisecond of the month of timeMillis. */
    public static Calendar monthEnd(long timeMillis) {
        Calendar calendar = monthStart(timeMillis);
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar;
    }

    /** The day of the week of timeMillis, 1 (Sunday) to 7 (Saturday). */
    public static int getDayIndex(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /** The same time of day, days earlier. */
    public static long daysBefore(long timeMillis, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return calendar.getTimeInMillis();
    }
}

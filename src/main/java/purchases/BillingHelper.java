package purchases;

import android.content.Context;

import app.billing2.BillingLogger;

import connection.BillingConnection;

import java.util.ArrayList;

import listeners.PendingListener;

/**
 * The billing manager's connection state: the open connection ({@link #client}), whether one is
 * being made, and the listeners waiting for it. {@link BillingLogger} is the billing manager.
 */
public abstract class BillingHelper {
    /** The open connection; null while there is none. */
    public BillingConnection client;
    /** Whether a connection is being made. */
    public boolean connecting;
    /** Told once the connection being made is open or has failed. */
    public ArrayList<PendingListener> pendingListeners = new ArrayList<>();

    /** The meaning of a billing response code. */
    public static String describeCode(int code) {
        return BillingLogger.getResponseMessage(code);
    }

    /** Writes a line to the billing log. */
    public static void logMessage(Context context, String message) {
        BillingLogger.logDebug(context, message);
    }
}

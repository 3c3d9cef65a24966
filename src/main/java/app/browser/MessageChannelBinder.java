package app.browser;

import android.os.IBinder;

/** The binder a custom tabs client hands the browser to receive engagement signals over. */
public interface MessageChannelBinder extends IBinder {
}

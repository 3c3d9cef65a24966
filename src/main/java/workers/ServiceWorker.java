package workers;

import android.app.Service;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The main-thread handler of a background service's work: message 0 means the work is over (done or
 * given up), and the service stops itself.
 */
public final class ServiceWorker extends Handler {
    public final Service service;
    public final int kind;

    public ServiceWorker(Service service, int kind) {
        super(Looper.getMainLooper());
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            service.stopSelf();
        }
    }
}

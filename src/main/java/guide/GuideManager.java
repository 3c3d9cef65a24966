package guide;

/**
 * Shared state of the permission guide: the callback that hears how the guide's "go to settings"
 * ended (1: settings opened, 2: the system's support page opened instead, -1: nothing could be
 * opened). By default the last result is kept.
 */
public final class GuideManager {

    public interface Callback {
        void report(int result);
    }

    private static GuideManager instance;

    /** The last result reported, 0 while none. */
    public int lastResult = 0;

    public Callback callback = new Callback() {
        @Override
        public void report(int result) {
            lastResult = result;
        }
    };

    private GuideManager() {
    }

    public static synchronized GuideManager getInstance() {
        if (instance == null) {
            instance = new GuideManager();
        }
        return instance;
    }
}

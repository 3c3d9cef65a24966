/*
 * Runnable that carries out one step of a settings refresh on its own thread and reports back
 * through the handler in `primaryService.worker`. Mode 0 checks the network, records the update
 * time and posts a request through `ServiceHolder`. It then parses the JSON reply, rejects a
 * version older than the stored one, and writes the fields to preferences. When the files
 * directory exists and more than 20 MB is free, it starts a new thread in mode 1, which runs the
 * three `localize*` steps. Every branch that does not start that thread sends message 0 to the
 * worker, and mode 1 sends it in `finally`.
 */
package download;

import app.util.AppUtils;


import android.os.StatFs;
import android.text.TextUtils;

import billing.consent.ServiceHolder;

import ltd.lippu.common.core.service.DownloadService;

import org.json.JSONObject;

import app.support2.AppHelper;

/**
 * Background tasks executed on a plain {@link Thread} (one unit of work each).
 * <p>
 * Mode 0 – fetches the remote settings, stores them and, when enough storage is free, starts mode 1.
 * Any other mode – runs the service's follow-up steps.
 */
public final class DownloadTask implements Runnable {

    /**
     * Zero selects the settings check, and any other value selects the follow-up steps.
     */
    private final int mode;
    /**
     * Passed as `self`: only its `worker` handler is used, to receive message 0.
     */
    private final DownloadService primaryService;
    /**
     * Passed as `ctx`: supplies the context for network checks, requests and preferences.
     */
    private final DownloadService secondaryService;

    public DownloadTask(DownloadService primary, DownloadService secondary, int mode) {
        this.mode = mode;
        this.primaryService = primary;
        this.secondaryService = secondary;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                executeVersionCheck(primaryService, secondaryService);
                break;
            default:
                executeLocalization(primaryService, secondaryService);
                break;
        }
    }

    // -------------------------------------------------------------------------
    // Mode 0 – Settings check
    // -------------------------------------------------------------------------

    private static void executeVersionCheck(DownloadService self, DownloadService ctx) {
        // Catching both `Exception` and `Error` lets the worker still receive message 0 when any
        // step fails.
        try {
            if (AppUtils.isNetworkConnected(ctx)) {
                // The update time is saved before the request, so it is recorded even if the
                // request fails.
                app.util2.AppUtils.saveLastUpdateTime(ctx);
                ServiceHolder service = new ServiceHolder(ctx);
                String response = service.postRequest();
                // A null response would throw at `equals`, and the catch below would still send
                // message 0.
                if (!response.equals("") && !response.equals(AppUtils.decodeString("", ""))) {
                    JSONObject jsonObj = new JSONObject(response);
                    // `optInt` returns 0 for a missing key, and the stored value also defaults to
                    // 0.
                    int newSettingsVersion = jsonObj.optInt(AppUtils.decodeString("", ""));
                    int oldSettingsVersion = app.util2.AppUtils.getPreferences(ctx)
                            .getInt(AppUtils.decodeString("", ""), 0);

                    // Only a strictly older version aborts. For example, new 3 against stored 5
                    // stops here, while 5 against 5, or 0 against an unset value, goes on to
                    // store.
                    if (newSettingsVersion < oldSettingsVersion) {
                        self.worker.sendEmptyMessage(0);
                    } else {
                        int version = jsonObj.optInt(AppUtils.decodeString("", ""));
                        app.util2.AppUtils.getPreferences(ctx).edit().putInt(AppUtils.decodeString("", ""), version).apply();
                        // If the reply lacks this field, 5 is stored.
                        int timeout = jsonObj.optInt(AppUtils.decodeString("", ""), 5);
                        app.util2.AppUtils.getPreferences(ctx).edit().putInt(AppUtils.decodeString("", ""), timeout).apply();
                        app.util2.AppUtils.saveServiceText(ctx, jsonObj.optString(AppUtils.decodeString("", ""), ""));
                        app.util2.AppUtils.saveServiceData(ctx, jsonObj.optString(AppUtils.decodeString("", ""), ""));

                        String showAllDomains = jsonObj.optString(AppUtils.decodeString("", ""), "");
                        // This field is written only when non-empty, so an empty value keeps the
                        // earlier one. The three fields below are always written, even as "".
                        if (!showAllDomains.equals("")) {
                            app.util2.AppUtils.getPreferences(ctx).edit().putString(AppUtils.decodeString("", ""), showAllDomains).apply();
                        }
                        String allowedDomains = jsonObj.optString(AppUtils.decodeString("", ""), "");
                        app.util2.AppUtils.getPreferences(ctx).edit().putString(AppUtils.decodeString("", ""), allowedDomains).apply();
                        String bypass = jsonObj.optString(AppUtils.decodeString("", ""), "");
                        app.util2.AppUtils.getPreferences(ctx).edit().putString(AppUtils.decodeString("", ""), bypass).apply();
                        String requestMobile = jsonObj.optString(AppUtils.decodeString("", ""), "");
                        app.util2.AppUtils.getPreferences(ctx).edit().putString(AppUtils.decodeString("", ""), requestMobile).apply();

                        String filesDir = app.util2.AppUtils.getOrCreateFilesDir(ctx);
                        // An empty path means no usable directory, so the task reports back
                        // without starting mode 1.
                        if (!TextUtils.isEmpty(filesDir)) {
                            AppHelper.getInstance();
                            // Free space in MB; stays 100 when it cannot be read
                            float freeSpace = 100.0F;
                            try {
                                StatFs statFs = new StatFs(filesDir);
                                long blockSize = statFs.getBlockSizeLong();
                                // The first division is done on `long`, then the result is
                                // converted to float. For example, 262144 free blocks of 4096
                                // bytes give 1073741824 bytes, then 1048576, then 1024.0 MB.
                                float freeMb = statFs.getFreeBlocksLong() * blockSize / 1024L / 1024.0F;
                                // A reading of 0 or below also leaves the value at 100.
                                if (freeMb > 0.0F) {
                                    freeSpace = freeMb;
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            // The test is strict, so exactly 20 MB counts as too little.
                            if (freeSpace > 20) {
                                // Keeps the argument order, so mode 1 reports to the same worker.
                                // That run sends message 0 itself.
                                new Thread(new DownloadTask(self, ctx, 1)).start();
                            } else {
                                self.worker.sendEmptyMessage(0);
                            }
                        } else {
                            self.worker.sendEmptyMessage(0);
                        }
                    }
                } else {
                    self.worker.sendEmptyMessage(0);
                }
            } else {
                self.worker.sendEmptyMessage(0);
            }
        } catch (Exception e) {
            self.worker.sendEmptyMessage(0);
            e.printStackTrace();
        } catch (Error e) {
            self.worker.sendEmptyMessage(0);
            e.printStackTrace();
        }
    }

    // -------------------------------------------------------------------------
    // Other modes – Follow-up steps
    // -------------------------------------------------------------------------

    private static void executeLocalization(DownloadService self, DownloadService ctx) {
        try {
            // The steps run in this order, and an exception in one skips the ones after it.
            DownloadService.localizeUrls(self, ctx);
            DownloadService.localizeMediaUrls(self, ctx);
            DownloadService.localizeNestedUrls(self, ctx);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // In `finally`, the message is sent even when an `Error` escapes `run`.
            self.worker.sendEmptyMessage(0);
        }
    }
}

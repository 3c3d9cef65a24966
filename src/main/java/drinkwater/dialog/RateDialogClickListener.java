/*
 * Handles a click on a rating dialog. It stores value in the app preferences and opens url through
 * an intent restricted to one package. If starting that intent fails, it uses an unrestricted one
 * instead, and then passes 0 to AppUtils.saveIntPreference.
 */
package drinkwater.dialog;

import strings.StringDecoder;
import app.util2.AppUtils;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class RateDialogClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int value;
    public final String url;

    public RateDialogClickListener(int value, Activity activity, String str) {
        this.activity = activity;
        this.value = value;
        this.url = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // apply commits the value in memory at once and writes it to disk asynchronously, so the
        // activity may start before the write reaches disk.
        AppUtils.getPreferences(this.activity).edit().putInt(StringDecoder.decodeString("", ""), this.value).apply();
        try {
            Intent intent = new Intent(StringDecoder.decodeString("", ""), Uri.parse(this.url));
            intent.setFlags(268435456);
            intent.setPackage(StringDecoder.decodeString("", ""));
            this.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Retry without restricting the intent to a specific package
            Intent intent2 = new Intent(StringDecoder.decodeString("", ""), Uri.parse(this.url));
            intent2.setFlags(268435456);
            this.activity.startActivity(intent2);
        }
        // Runs after either launch path succeeds; if the fallback start also throws, this line is
        // skipped.
        AppUtils.saveIntPreference(this.activity, 0);
    }
}

// Stand-in for an internal class of Firebase Authentication (firebase-auth, not served), under the name the app uses; only what the app calls.
package profile;

import com.google.android.gms.internal.firebase_auth_api.zzafm;

import java.util.List;

import settings.LabelValue;

/** A parsed config: its label, links, status, whether it is on, its text, extras, attributes and items. */
public final class ConsentInfo {
    public final LabelValue label;
    public final List links;
    public zzafm metadata;
    public boolean enabled = true;
    public String text = "";
    public Extra extra;
    public List items;
    public List attributes;

    public ConsentInfo(LabelValue label, List links) {
        this.label = label;
        this.links = links;
    }

    public void setAttributes(List attributes) {
        this.attributes = attributes;
    }
}

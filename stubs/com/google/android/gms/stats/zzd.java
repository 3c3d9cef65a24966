// Stand-in for an internal interface of play-services-stats (com.google.android.gms.stats), which is not served here; kept under the shrunk name the app uses. The app calls none of its members.
package com.google.android.gms.stats;

public interface zzd {
}

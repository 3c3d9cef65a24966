// Stand-in for the InMobi SDK (com.inmobi), which is not served here in the version the app uses.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}

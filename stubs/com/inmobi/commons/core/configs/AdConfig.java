// Stand-in for the InMobi SDK (com.inmobi), which is not served here in the version the app uses.
package com.inmobi.commons.core.configs;

public class AdConfig {
    public static class OmidConfig {
    }
}

// Stand-in for the com.meta.ads custom-event adapters for Google Mobile Ads mediation, which are not served here.
// The SDK builds these adapters by class name when it mediates; the stand-in SDK never does.
package com.meta.ads.internal;

public abstract class BaseCEAdapter {
    public String getTag() {
        return getClass().getSimpleName();
    }
}

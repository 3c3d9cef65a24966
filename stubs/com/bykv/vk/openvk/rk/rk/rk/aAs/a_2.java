// Stand-in for an internal class of the Pangle SDK (com.bykv.vk.openvk), which is not served here; kept under the obfuscated name the app uses, with only what the app calls.
// The configuration of an ad network adapter: lgt() = its key, lG() = the adapter's name.
package com.bykv.vk.openvk.rk.rk.rk.aAs;

public class a_2 {
    private final String key;
    private final String name;

    public a_2(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String lgt() {
        return key;
    }

    public String lG() {
        return name;
    }
}

/*
 * Holds a guide request's reply: a result code, a message, a common page url, and four maps from
 * integer keys to settings Intents.
 */
package com.google.pguide.bean;

import android.content.Intent;

import java.util.Map;

public class PermissionResponse extends BaseBean {//接口的回调数据
    public int code;
    public String message;
    public String commonUrl;

    public Map<Integer, Intent> autoMap;
    public Map<Integer, Intent> overlayMap;
    public Map<Integer, Intent> usageMap;
    public Map<Integer, Intent> protectMap;
}

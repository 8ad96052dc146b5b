package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * 替身（stand-in）：穿山甲广告SDK的 TTAdSdk，申请权限什么也不做。
 */
public final class TTAdSdk {
    private static final TTAdSdk INSTANCE = new TTAdSdk();

    public static TTAdSdk getAdManager() {
        return INSTANCE;
    }

    /**
     * Does nothing here, unlike the real SDK, which may request permissions.
     */
    public void requestPermissionIfNecessary(Context context) {
    }
}

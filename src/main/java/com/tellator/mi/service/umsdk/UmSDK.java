/*
 * Wraps Umeng analytics in one instance created when the class loads, with a private constructor.
 * umInit configures UMConfigure with the application, app key, channel and phone device type. The
 * lifecycle methods match activity callbacks by name. Only onResume and onPause forward to
 * MobclickAgent; the others only log.
 */
package com.tellator.mi.service.umsdk;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.tellator.mi.service.Constant;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟SDK
 */
public class UmSDK {

    private static final String TAG = "------UmSDK";

    private static final UmSDK INSTANCE = new UmSDK();

    public static UmSDK getUmSDK() {
        return INSTANCE;
    }

    private UmSDK() {

    }

    /**
     * 友盟SDK初始化
     */
    public void umInit(final Application _mApplication) {
        Log.e(TAG, "程序运行至UmSDK的onCreate方法进行友盟SDK初始化");
        // 通过调用 UMConfigure.init API 来初始化多维度的设备元数据
        UMConfigure.init(
                // 上下文
                _mApplication,
                // app_key
                "YOUR_UMENG_APP_KEY",
                // 渠道
                Constant.UM_CHANNEL,
                // 设备类型：手机
                UMConfigure.DEVICE_TYPE_PHONE,
                // app_secret，此处为空
                null);
        // Logged as soon as init returns, without checking any result from the SDK.
        Log.e(TAG, "程序运行至UmSDK的onCreate方法友盟SDK初始化成功");
    }

    public void onRestart(Activity _mActivity) {
        Log.e(TAG, "程序运行至UmSDK的onRestart方法");
    }

    public void onStart(Activity _mActivity) {
        Log.e(TAG, "程序运行至UmSDK的onStart方法");
    }

    public void onResume(Activity _mActivity) {
        // onResume and onPause are the only lifecycle methods that reach MobclickAgent, and each
        // passes on the activity it receives.
        MobclickAgent.onResume(_mActivity);
        Log.e(TAG, "程序运行至UmSDK的onResume方法");
    }

    public void onPause(Activity _mActivity) {
        Log.e(TAG, "程序运行至UmSDK的onPause方法");
        MobclickAgent.onPause(_mActivity);
    }

    public void onStop(Activity _mActivity) {
        Log.e(TAG, "程序运行至UmSDK的onStop方法");
    }

    public void onDestroy(Activity _mActivity) {
        Log.e(TAG, "程序运行至UmSDK的onDestroy方法");
    }

}

/*
 * Runs when the process starts, before any activity is created. It calls the three SDK singletons
 * in a fixed order, each time passing the Application rather than an activity as context.
 */
package com.tellator.mi.main;

import android.app.Application;

import com.tellator.mi.service.miad.MiAdSDK;
import com.tellator.mi.service.misdk.MiSDKInit;
import com.tellator.mi.service.umsdk.UmSDK;

/**
 * @Description 应用入口：初始化小米游戏SDK、友盟SDK和小米广告SDK
 */

public class MiApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MiSDKInit.getInstance().init(this);
        UmSDK.getUmSDK().umInit(this);
        MiAdSDK.getInstance().miAdSDKInit(this);
    }
}

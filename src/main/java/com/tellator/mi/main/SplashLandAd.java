/*
 * Shows a Xiaomi mediation splash ad and then moves to PermissionActivity. onCreate builds the
 * MMAdSplash and calls its onCreate. requestAd then fills an MMAdConfig with the image size,
 * timeout, host activity and container, and loads it. Both an error and a dismissal start
 * PermissionActivity and finish this activity, so the splash screen does not stay in the back
 * stack. Skip, show and click events are only logged.
 */
package com.tellator.mi.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

/**
 * @Description 横屏开屏广告
 */

public class SplashLandAd extends Activity {

    private MMAdSplash mAdSplash;
    /**
     * onCreate always overwrites this with the "timeout" intent extra. That extra falls back to
     * 5000 ms when it is absent, so 3000 is never used.
     */
    private int timeout = 3000;
    private Context context;
    private String TAG = "------SplashAd";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "程序运行之开屏的onCreate方法");
        context = getApplicationContext();

        setContentView(R.layout.activity_splash);
        timeout = getIntent().getIntExtra("timeout", 5000);
        mAdSplash = new MMAdSplash(this, "YOUR_SPLASH_AD_ID");
        // The splash object's onCreate is called before requestAd loads it.
        mAdSplash.onCreate();
        requestAd();
    }

    private void requestAd() {
        final MMAdConfig mmAdConfig = new MMAdConfig();

        mmAdConfig.supportDeeplink = true;

        // 广告图片宽高尺寸（px）
        mmAdConfig.imageHeight = 1920;
        // The config asks for 1080 px wide by 1920 px high images.
        mmAdConfig.imageWidth = 1080;

        // 设置开屏广告的超时时长
        mmAdConfig.splashAdTimeOut = timeout;

        // 传入Activity对象
        mmAdConfig.setSplashActivity(SplashLandAd.this);
        // 设置用于添加广告的容器
        mmAdConfig.setSplashContainer(findViewById(R.id.splash_container));
        Log.e(TAG, "请求开屏广告");
        // Only onError and onAdDismissed move the user on, and both take the same path to
        // PermissionActivity.
        mAdSplash.load(mmAdConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdSkip() {
                Log.e(TAG, "onAdSkip");
            }

            @Override
            public void onError(MMAdError mmAdError) {
                Log.e(TAG, "onError" + mmAdError.toString());
                // A failed load still leads into the game, so the user is never stuck on a blank
                // splash.
                Intent intent = new Intent(SplashLandAd.this, PermissionActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow");
            }

            @Override
            public void onAdClicked() {
                Log.e(TAG, "onAdClicked");
            }

            @Override
            public void onAdDismissed() {
                Log.e(TAG, "onAdDismissed");


                Intent intent = new Intent(SplashLandAd.this, PermissionActivity.class);
                startActivity(intent);
                finish();


            }
        });

    }
}

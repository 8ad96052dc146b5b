/*
 * Gives the game activity one object to call. MiAdInit passes the same activity to each ad
 * singleton in turn, MiExitGame forwards to the Xiaomi game SDK singleton, and MiAdDestroy asks
 * three of the ad singletons to release their views.
 */
package com.tellator.mi.service;

import android.app.Activity;

import com.tellator.mi.service.miad.BannerAd;
import com.tellator.mi.service.miad.InterstitialAd;
import com.tellator.mi.service.miad.NativeTemplateAd;
import com.tellator.mi.service.miad.RenderAd;
import com.tellator.mi.service.miad.RewardVideoAd;
import com.tellator.mi.service.misdk.MiSDKInit;

/**
 * 游戏界面的小米服务，全局唯一单例：广告初始化、退出游戏、广告销毁
 */
public class MiSDKService {

    private static final MiSDKService INSTANCE = new MiSDKService();

    public static MiSDKService getInstance() {
        return INSTANCE;
    }

    // 初始化各广告位
    public void MiAdInit(Activity activity) {
        // MiAdInit must run before any ad's loadAd. Each initAd creates the ad slot and stores the
        // activity that the later load and show steps rely on.
        BannerAd.getBannerAdInstance().initAd(activity);
        InterstitialAd.getInterstitialAdInstance().initAd(activity);
        NativeTemplateAd.getNativeTemplateAdInstance().initAd(activity);
        RewardVideoAd.getRewardVideoAdInstance().initAd(activity);
        RenderAd.getRenderAdInstance().initAd(activity);
    }

    // 小米退出游戏
    public void MiExitGame(Activity activity) {
        MiSDKInit.getInstance().ExitGame(activity);
    }

    // 销毁广告
    public void MiAdDestroy() {
        BannerAd.getBannerAdInstance().onDestroyBanner();
        InterstitialAd.getInterstitialAdInstance().onDestroyInterstitialAd();
        NativeTemplateAd.getNativeTemplateAdInstance().onDestroyNativeTemplateAd();
    }
}

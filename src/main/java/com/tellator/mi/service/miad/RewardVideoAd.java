/*
 * initAd creates the slot and keeps the activity. Each loadAd call becomes one load-then-show
 * cycle: once a video loads, showAd attaches the listeners and plays it on that activity. The
 * string given to loadAd is carried unchanged through both callbacks. It is sent to the
 * GameManager object's VideoReward method, so the game alone decides what the string means.
 */
package com.tellator.mi.service.miad;

import android.app.Activity;
import android.util.Log;

import com.tellator.mi.service.Constant;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

/**
 * 激励视频广告单例，广告位 Constant.REWARD_VIDEO_ID。加载成功立即展示，发放奖励时把奖励金额交回游戏。
 */
public class RewardVideoAd {

    private static final RewardVideoAd INSTANCE = new RewardVideoAd();

    private final static String TAG = "------RewardVideoAd";
    /**
     * Stored by initAd. loadAd uses it both as the reward video activity in the config and as the
     * activity the ad is shown on.
     */
    private Activity activity;

    private MMAdRewardVideo mAdRewardVideo;

    public static RewardVideoAd getRewardVideoAdInstance() {
        return INSTANCE;
    }

    public void initAd(Activity activity) {
        mAdRewardVideo = new MMAdRewardVideo(activity.getApplication(), Constant.REWARD_VIDEO_ID);
        mAdRewardVideo.onCreate();
        this.activity = activity;
    }

    //广告加载方法
    public void loadAd(final String currentPlusCash) {
        // currentPlusCash is final so the anonymous listeners can capture it. It is never checked
        // or parsed, so "50" reaches the game as "50".
        MMAdConfig mAdConfig = new MMAdConfig();
        mAdConfig.supportDeeplink = true; // 支持应用内打开appstore或其他应用
        mAdConfig.imageHeight = 1920;// 加载的图片高
        mAdConfig.imageWidth = 1080;// 加载的图片宽
        mAdConfig.viewWidth = 1080;// 期望视频宽
        mAdConfig.viewHeight = 1920; // 期望视频高
        mAdConfig.setRewardVideoActivity(activity);
        mAdRewardVideo.load(mAdConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                Log.e(TAG, "激励视频请求成功");
                showAd(ad, currentPlusCash);
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                // A failed load shows nothing and sends nothing to the game.
                Log.e(TAG, "激励视频请求失败error==" + mmAdError.toString());
            }
        });
    }

    private void showAd(MMRewardVideoAd ad, final String currentPlusCash) {
        ad.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                Log.e(TAG, "onAdShown激励视频正在展示");
            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                Log.e(TAG, "onAdClicked激励视频被点击");
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                Log.e(TAG, "onAdVideoComplete激励视频播放完成");
            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                Log.e(TAG, "onAdClosed激励视频被关闭");
            }

            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                // 发放奖励：把奖励金额交回游戏
                Log.e(TAG, "onAdReward激励视频发放奖励" + currentPlusCash);
                // Only this callback sends a message to Unity; every other callback just logs.
                UnityPlayer.UnitySendMessage("GameManager", "VideoReward", currentPlusCash);
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                Log.e(TAG, "onAdVideoSkipped点击跳过视频");
            }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                Log.e(TAG, "onAdError激励视频展示失败error==" + mmAdError);
            }
        });
        // showAd is reached on every successful load, so each loadAd call that succeeds plays one
        // video at once.
        ad.showAd(activity);
    }
}

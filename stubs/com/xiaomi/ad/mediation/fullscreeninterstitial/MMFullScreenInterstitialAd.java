package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.StubAdView;

/** 替身（stand-in）：一条全屏插屏广告，盖住活动的内容，点击即关闭。 */
public class MMFullScreenInterstitialAd {
    private FullScreenInterstitialAdInteractionListener listener;
    private View view;

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Adds a tap-to-close view over android.R.id.content instead of a real full-screen ad;
     * onAdClicked and the video callbacks never fire.
     */
    public void showAd(Activity activity) {
        view = StubAdView.show(activity.findViewById(android.R.id.content), "插屏广告", new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed(MMFullScreenInterstitialAd.this);
            }
        });
        listener.onAdShown(this);
    }

    public void onDestroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String message);
    }
}

package com.xiaomi.ad.mediation.bannermimo;

import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.StubAdView;

/** 替身（stand-in）：一条 Banner 广告，展示在配置的容器里，点击即关闭。 */
public class MMBannerAd {
    private final ViewGroup container;
    private View view;

    MMBannerAd(ViewGroup container) {
        this.container = container;
    }

    /**
     * Never calls onAdClicked or onAdRenderFail; tapping the view dismisses it instead.
     */
    public void show(final AdBannerActionListener listener) {
        view = StubAdView.show(container, "Banner广告", new Runnable() {
            @Override
            public void run() {
                listener.onAdDismissed();
            }
        });
        listener.onAdShow();
    }

    public void destroy() {
        container.removeView(view);
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);
    }
}

package com.xiaomi.ad.mediation.bannermimo;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

/** 替身（stand-in）：小米 Banner 广告位，每次加载立即返回一条广告。 */
public class MMAdBanner {

    public MMAdBanner(Activity activity, String positionId) {
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        // Always returns one ad at once and never reports a load error.
        listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config.container)));
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> ads);

        void onBannerAdLoadError(MMAdError error);
    }
}

package com.xiaomi.ad.mediation.feedad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

/** 替身（stand-in）：小米自渲染（信息流）广告位，每次加载立即返回一条广告。 */
public class MMAdFeed {

    public MMAdFeed(Context context, String positionId) {
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, FeedAdListener listener) {
        // Always returns one ad at once and never an error.
        listener.onFeedAdLoaded(Collections.singletonList(new MMFeedAd()));
    }

    public interface FeedAdListener {
        void onFeedAdLoaded(List<MMFeedAd> ads);

        void onFeedAdLoadError(MMAdError error);
    }
}

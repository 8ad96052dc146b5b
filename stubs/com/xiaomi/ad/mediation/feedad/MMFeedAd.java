package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;

import java.util.List;

/** 替身（stand-in）：一条自渲染广告，由应用自己的视图展示；注册的点击视图被点击时回调 onAdClicked。 */
public class MMFeedAd {

    public String getTitle() {
        // Fixed title here, unlike real ads.
        return "自渲染广告";
    }

    public void registerView(Context context, ViewGroup container, View customClickView, List<View> clickViews,
                             List<View> creativeViews, FrameLayout.LayoutParams adLogoParams,
                             final FeedAdInteractionListener listener, FeedAdVideoListener videoListener) {
        // Only clickViews get listeners here; container, customClickView and the other arguments
        // are ignored.
        for (View view : clickViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked(MMFeedAd.this);
                }
            });
        }
        listener.onAdShown(this);
    }

    public interface FeedAdInteractionListener {
        void onAdError(MMFeedAd ad, MMAdError error);

        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);
    }

    public interface FeedAdVideoListener {
    }
}

/*
 * Holds one self-rendered feed ad slot for the whole app. initAd inflates the ad layout over the
 * activity's decor view, keeps its container and title views, and creates the slot. loadAd then
 * requests ads, and on success showAd writes the first ad's title and registers the container as
 * the ad's click target. initAd must run before loadAd, because loadAd uses the slot and the views
 * it stores.
 */
package com.tellator.mi.service.miad;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellator.mi.main.R;
import com.tellator.mi.service.Constant;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.Collections;
import java.util.List;

/**
 * 自渲染广告单例，广告位 Constant.RENDER_ID。广告内容由应用自己的布局展示。
 */
public class RenderAd {

    private static final RenderAd INSTANCE = new RenderAd();
    private final static String TAG = "------RenderAd";
    /**
     * These are set by initAd and reused by every later load, so they always refer to the last
     * activity passed in.
     */
    private MMAdFeed mAdFeed;
    private ViewGroup mContainer;
    private TextView mTitle;
    private Activity activity;

    private RenderAd() {}//空构造方法

    public static RenderAd getRenderAdInstance() {
        return INSTANCE;
    }

    public void initAd(Activity activity) {
        //加载layout布局资源，盖在decorView之上
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_render, (ViewGroup) activity.getWindow().getDecorView());
        mContainer = view.findViewById(R.id.render_container);
        mTitle = view.findViewById(R.id.render_title);
        mAdFeed = new MMAdFeed(activity.getApplication(), Constant.RENDER_ID);
        mAdFeed.onCreate();
        this.activity = activity;
    }

    public void loadAd() {
        MMAdConfig mAdConfig = new MMAdConfig();
        mAdConfig.imageHeight = 1920;//加载的图片高
        mAdConfig.imageWidth = 1080;//加载的图片宽
        mAdFeed.load(mAdConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> list) {
                // Only the first ad in the list is shown. A null or empty list is logged and
                // nothing appears.
                if (list != null && list.size() > 0) {
                    Log.e(TAG, "自渲染广告请求成功");
                    showAd(list.get(0));
                } else {
                    Log.e(TAG, "自渲染广告请求为null");
                }
            }

            @Override
            public void onFeedAdLoadError(MMAdError mmAdError) {
                Log.e(TAG, "自渲染广告请求失败error==" + mmAdError.toString());
            }
        });
    }

    //用自己的布局展示广告，并把容器注册给广告以响应点击
    private void showAd(MMFeedAd ad) {
        mTitle.setText(ad.getTitle());
        // The container serves both as the ad container and as the only click view, so a tap
        // anywhere inside it is routed to the ad.
        List<View> clickViews = Collections.<View>singletonList(mContainer);
        ad.registerView(activity, mContainer, mContainer, clickViews, null, null, new MMFeedAd.FeedAdInteractionListener() {
            @Override
            public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
                Log.e(TAG, "onAdError自渲染广告展示失败error==" + mmAdError);
            }

            @Override
            public void onAdShown(MMFeedAd mmFeedAd) {
                Log.e(TAG, "onAdShown自渲染广告正在展示");
            }

            @Override
            public void onAdClicked(MMFeedAd mmFeedAd) {
                Log.e(TAG, "onAdClicked自渲染广告被点击");
            }
        }, null);
    }
}

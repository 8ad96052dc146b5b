/*
 * Shows one banner ad at the bottom of the screen through a single shared instance. initAd must
 * run before loadAd: it overlays a layout on the activity's window, keeps its bottom container and
 * creates the banner loader. loadAd clears the container, sends a sized request and shows the
 * first returned ad at once. When that ad is dismissed, the static bannerSW flag is cleared and
 * bannerTime is called.
 */
package com.tellator.mi.service.miad;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tellator.mi.main.R;
import com.tellator.mi.main.UnityPlayerActivity;
import com.tellator.mi.service.Constant;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class BannerAd {
    /**
     * Created eagerly, so every caller shares the same container, loader and ad fields.
     */
    private static final BannerAd INSTANCE=new BannerAd();

    private ViewGroup mContainer;
    private MMAdBanner mAdBanner;
    private MMBannerAd mBannerAd;
    private final static String TAG="------BannerAd";
    private Activity activity;

    public static BannerAd getBannerAdInstance() {
        return INSTANCE;
    }

    /**
     * Inflating with the decor view as root attaches the layout to the window and returns that
     * root, so the lookup of fl_container_bottom searches the whole window.
     */
    public void initAd(Activity activity){

        //加载layout布局资源
        mContainer= LayoutInflater.from(activity)
                .inflate(getLayoutResourceId("activity_banner",activity),getDecorView(activity))
                .findViewById(R.id.fl_container_bottom);
        this.activity=activity;
        //MMAdBanner类调用构造MMAdBanner(Activity activity,String postionId)方法
        mAdBanner=new MMAdBanner(activity, Constant.BANNER_POSITION_ID);
        //MMAdBanner对象调用onCreate()方法
        mAdBanner.onCreate();
    }


    public ViewGroup getDecorView(Activity activity){
        return(ViewGroup) activity.getWindow().getDecorView();
    }

    //获取布局
    private int getLayoutResourceId(String resourcesID,Activity activity){
        // getIdentifier returns 0 when no layout of that name exists, and inflating id 0 throws.
        return activity.getResources()
                .getIdentifier(resourcesID,"layout",activity.getPackageName());
    }

    //广告加载方法
    public void loadAd(){
        //清空banner容器
        mContainer.removeAllViews();


        //创建MMAdConfig对象调用setBannerContainer(mContainer),创建setBannerActivity(activity)
        MMAdConfig mBannerAdConfig = new MMAdConfig();

        // A fresh config is built on every load, so no settings carry over from an earlier
        // request.
        mBannerAdConfig.supportDeeplink = true;//支持直接唤醒APP，设为true
        /*正常加载banner*/
        mBannerAdConfig.imageWidth = 640;
        // The requested image is 640x320 (2:1), while the view slot is 600x90, a much flatter
        // strip.
        mBannerAdConfig.imageHeight = 320;
        mBannerAdConfig.viewWidth = 600;
        mBannerAdConfig.viewHeight = 90;

        //装载banner以及activity
        mBannerAdConfig.setBannerContainer(mContainer);
        // The SDK gets both the container to draw into and the activity stored by initAd.
        mBannerAdConfig.setBannerActivity(activity);
        //MMAdBanner对象调用load(config, new MMAdBanner.BannerAdListener)方法，创建onBannerAdLoaded(List<MMBannerAd>ads){}和void onBannerAdLoadError(MMAdError arg0){}方法
        mAdBanner.load(mBannerAdConfig, new MMAdBanner.BannerAdListener() {

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                Log.e(TAG, "Banner广告请求成功"+list);
                // A null or empty list shows nothing and reports no error; only the first ad of a
                // longer list is used.
                if (list != null){
                    if (list.size() > 0 ) {
                        mBannerAd=list.get(0);
                        showAd();
                    }
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {
                // Failures are only logged; nothing retries the load.
                Log.e(TAG, "Banner广告请求错误MMAdError=="+mmAdError);

            }
        });

    }

    /**
     * Relies on mBannerAd having just been set by the load callback.
     */
    private void showAd() {
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow广告正在展示");
            }

            @Override
            public void onAdClicked() {
                Log.e(TAG, "onAdClicked广告被点击了");
            }

            @Override
            public void onAdDismissed() {
                // The static flag is reset first, then bannerTime runs on a newly constructed
                // UnityPlayerActivity object, not on the activity passed to initAd.
                UnityPlayerActivity.bannerSW =false;
                new UnityPlayerActivity().bannerTime();
                Log.e(TAG, "onAdDismissed广告消失了");
            }

            @Override
            public void onAdRenderFail(int code, String msg) {
                Log.e(TAG, "onAdRenderFail广告展示失败code=="+code+"msg=="+msg);

            }

        });
    }



    /**
     * Destroys only the most recently loaded ad; the field keeps its reference afterwards.
     */
    public void onDestroyBanner(){
        if (mBannerAd!=null){
            Log.e(TAG, "banner被销毁了"+mBannerAd);
            mBannerAd.destroy();
        }
        Log.e(TAG, "banner为null");
    }

}

/*
 * initAd creates the interstitial loader with an Application reached through reflection and keeps
 * the activity that will show the ad. loadAd requests a 1080x1920 portrait ad. On success the ad
 * is stored both in MMAd and in LiveData mAd, and showAd then attaches a logging listener and
 * displays it on that activity. Load failures, and a success that delivers a null ad, are recorded
 * in mAdError instead.
 */
package com.tellator.mi.service.miad;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.tellator.mi.service.Constant;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import java.lang.reflect.InvocationTargetException;

/**
 * Singleton for full-screen interstitials at Constant.INTERSTITIAL_ID. A loaded ad is shown at once
 * rather than kept for later.
 */
public class InterstitialAd {

    /**
     * Eager singleton; all callers share the loader, activity and ad fields.
     */
    private static final InterstitialAd INSTANCE=new InterstitialAd();

    private final static String TAG="------InterstitialAd";
    private Activity activity;


    /**
     * Set only by initAd, so calling loadAd first throws a NullPointerException.
     */
    private MMAdFullScreenInterstitial mVerInterstitialAd=null;
    /**
     * In the code here only mAd is ever read, by showAd; mAdError is written but never read.
     */
    private MutableLiveData<MMFullScreenInterstitialAd> mAd=new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError=new MutableLiveData<>();
    /**
     * Keeps a second reference to the last loaded ad so onDestroyInterstitialAd can free it.
     */
    private MMFullScreenInterstitialAd MMAd = null;

    public static InterstitialAd getInterstitialAdInstance() {
        return INSTANCE;
    }

    public void initAd(Activity activity){
        // getApp returns null when the reflective lookup fails, and that null is passed on to the
        // loader.
        mVerInterstitialAd = new MMAdFullScreenInterstitial(getApp(), Constant.INTERSTITIAL_ID);
        mVerInterstitialAd.onCreate();  //MMAd onCreate
        this.activity=activity;
    }


    //广告加载方法
    public void loadAd(){
        MMAdConfig mFullConfig = new MMAdConfig();
        mFullConfig.supportDeeplink = true; // 支持应用内打开appstore或其他应用
        mFullConfig.imageHeight = 1920;// 加载的图片高
        mFullConfig.imageWidth = 1080;// 加载的图片宽
        mFullConfig.viewWidth = 1080;// 期望视频宽
        mFullConfig.viewHeight = 1920; // 期望视频高
        // Uses the activity stored by initAd; the same activity later hosts showAd.
        mFullConfig.setInsertActivity(activity);
        mVerInterstitialAd.load(mFullConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                // A null ad is treated like a failed load and recorded as an error with code -100.
                if (ad==null){
                    Log.e(TAG, "广告请求成功MMFullScreenInterstitialAd对象为null");
                    // LiveData.setValue throws unless called on the main thread, so these
                    // callbacks must arrive there.
                    mAdError.setValue(new MMAdError(-100));
                }else {
                    MMAd=ad;
                    mAd.setValue(ad);
                    Log.e(TAG, "广告请求成功");
                    // The ad is shown immediately instead of being cached for later display.
                    showAd();
                }
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                Log.e(TAG, "广告请求失败error=="+mmAdError.toString());
                mAdError.setValue(mmAdError);
            }
        });
    }


    private void showAd(){
        // The listener is attached before showAd so the shown, closed and render-failure callbacks
        // are caught; mAd's value was set just before this call.
        mAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.e(TAG, "onAdShown插屏广告正在展示");
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.e(TAG, "onAdClicked插屏广告被点击");
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.e(TAG, "onAdVideoComplete完整的视频广告");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // Closing only logs; no new ad is loaded here.
                Log.e(TAG, "onAdClosed插屏广告被关闭");
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.e(TAG, "onAdVideoSkipped点击跳过视频");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int i, String s) {
                Log.e(TAG, "onAdRenderFail插屏展示失败mmFullScreenInterstitialAd=="+mmFullScreenInterstitialAd+"|i=="+i+"|s=="+s);
            }
        });
        mAd.getValue().showAd(activity);
    }

    /**
     * Frees only the last ad stored in MMAd, and the field is not cleared afterwards.
     */
    public void onDestroyInterstitialAd(){
        if (MMAd!= null) {
            MMAd.onDestroy();
        }
    }

   // 通过反射获取当前Application
   public Application getApp() {
       Application mApp = null;
       try {
           // ActivityThread.currentActivityThread is static, so it is invoked with a null
           // receiver; its getApplication then gives the process Application.
           Class<?> activityThread = Class.forName("android.app.ActivityThread");
           Object object = activityThread.getMethod("currentActivityThread").invoke(null);
           mApp = (Application) activityThread.getMethod("getApplication").invoke(object);
       } catch (ClassNotFoundException e) {
           e.printStackTrace();
       } catch (NoSuchMethodException e) {
           e.printStackTrace();
       } catch (IllegalAccessException e) {
           e.printStackTrace();
       } catch (IllegalArgumentException e) {
           e.printStackTrace();
       } catch (InvocationTargetException e) {
           e.printStackTrace();
       }
       // Any of the caught reflection errors leaves mApp null after its stack trace is printed;
       // exceptions not listed propagate.
       return mApp;
   }

}

/*
 * Shows one native template ad over the activity's window through a single shared instance. initAd
 * must run first: it adds an overlay layout holding a backdrop image and the ad container, and
 * creates the template loader. On a successful load the backdrop turns grey, half transparent and
 * clickable, and the first ad is shown in the container. Every failure path sets the static
 * UnityPlayerActivity.adServiceBTF flag, and render or show failures also hide the backdrop.
 * Dismissal hides the backdrop and calls adTimer.
 */
package com.tellator.mi.service.miad;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tellator.mi.main.R;
import com.tellator.mi.main.UnityPlayerActivity;
import com.tellator.mi.service.Constant;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

public class NativeTemplateAd {

    private static final NativeTemplateAd INSTANCE=new NativeTemplateAd();
    /**
     * Static, so it holds only the view from the latest initAd call.
     */
    private static View view;
    private final static String TAG="------NativeTemplateAd";
    private MMAdTemplate mAdTemplate;

    private MutableLiveData<MMTemplateAd> mAd=new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError=new MutableLiveData<>();
    private ImageView imageView;
    private LinearLayout mContainer;

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private NativeTemplateAd() {}//空构造方法

    public static NativeTemplateAd getNativeTemplateAdInstance() {
        return INSTANCE;
    }

    //原生模板
    public void initAd(Activity activity){
        //加载layout布局资源
        view= LayoutInflater.from(activity).inflate(getLayoutResourceId("activity_native_advance_text_icon_512_512",activity),getDecorView(activity));
        // native_z acts as the backdrop; while clickable it consumes touches so they do not reach
        // views beneath it.
        imageView=view.findViewById(R.id.native_z);
        mContainer=view.findViewById(R.id.template_container);

        mAdTemplate= new MMAdTemplate(activity.getApplication(),Constant.NATIVE_TEMPLATE_ID);
        mAdTemplate.onCreate();
    }

    public void loadNativeTemplateAd(){
        MMAdConfig mAdConfig = new MMAdConfig();
        mAdConfig.imageHeight = 1920;//加载的图片高
        mAdConfig.imageWidth=1080;//加载的图片宽
        // Padding is cleared before every load so the template fills the container.
        mContainer.setPadding(0,0,0,0);
        mAdConfig.setTemplateContainer(mContainer);//广告容器
        mAdTemplate.load(mAdConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                // Only the first template in the list is used.
                if (list!=null && list.size() > 0){
                    mAd.setValue(list.get(0));
                    imageView.setClickable(true);
                    // The grey #cccccc fill at alpha 0.5 dims the screen behind the ad.
                    imageView.setBackgroundColor(Color.parseColor("#cccccc"));
                    imageView.setAlpha(0.5f);
                    Log.e(TAG, "原生广告请求成功");
                    // Clears the loader's isLoading field once an ad has arrived.
                    mAdTemplate.isLoading=false;

                    showAd();
                }else {
                    Log.e(TAG, "原生广告请求为null");
                    // A null or empty list is handled like a load error: the flag is set and an
                    // error with code -100 is recorded.
                    UnityPlayerActivity.adServiceBTF =true;
                    mAdError.setValue(new MMAdError(-100));
                }
            }

            @Override
            public void onTemplateAdLoadError(MMAdError mmAdError) {
                Log.e(TAG, "原生广告请求失败error=="+mmAdError.toString());
                UnityPlayerActivity.adServiceBTF =true;
                mAdError.setValue(mmAdError);
            }
        });
    }

    private void showAd() {
        // Relies on mAd holding the ad set just before by the load callback.
        mAd.getValue().showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdLoaded() {
                Log.e(TAG, "onAdLoaded原生广告正在加载广告");
            }

            @Override
            public void onAdRenderFailed() {
                UnityPlayerActivity.adServiceBTF =true;
                // Alpha 0 together with setClickable(false) hides the backdrop and lets touches
                // pass through again.
                imageView.setClickable(false);
                imageView.setAlpha(0f);
                Log.e(TAG, "onAdRenderFailed原生广告渲染失败");
            }

            @Override
            public void onError(MMAdError mmAdError) {
                UnityPlayerActivity.adServiceBTF =true;
                imageView.setClickable(false);
                imageView.setAlpha(0f);
                Log.e(TAG, "onError原生广告加载错误error=="+mmAdError.toString());
            }

            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow原生广告正在展示");

            }

            @Override
            public void onAdClicked() {
                Log.e(TAG, "onAdClicked原生广告被点击了");
            }

            @Override
            public void onAdDismissed() {
                // adTimer runs on a newly constructed UnityPlayerActivity object, not on the
                // activity passed to initAd.
                new  UnityPlayerActivity().adTimer();
                Log.e(TAG, "onAdDismissed原生广告已被关闭");
                imageView.setClickable(false);
                imageView.setAlpha(0f);
            }
        });
    }

    public void onDestroyNativeTemplateAd(){
        // mAd is created with the object, so only its value needs the null check; the ad is freed
        // but the value stays set.
        if (mAd!=null && mAd.getValue()!=null){
            Log.e(TAG, "mAd=="+mAd);
            mAd.getValue().destroy();
        }
    }


    //层级问题
    public ViewGroup getDecorView(Activity activity){
        // The decor view is the window's root, so layouts inflated into it sit above the
        // activity's content.
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    //获取布局
    private int getLayoutResourceId(String resourcesID,Activity activity){
        // Returns 0 when the named layout does not exist, which makes the inflate in initAd throw.
        return activity.getResources().getIdentifier(resourcesID,"layout",activity.getPackageName());
    }

}

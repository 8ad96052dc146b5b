/*
 * Starts the Xiaomi mediation SDK once for the given Application, with the configured app ID, the
 * app's display name and a debug, non-staging configuration. The completion listener only logs
 * whether startup succeeded or failed.
 */
package com.tellator.mi.service.miad;

import android.app.Application;
import android.util.Log;

import com.tellator.mi.service.Constant;
import com.umeng.umzid.R;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MiAdSDK {
    /**
     * Eager singleton; the class keeps no state apart from this instance.
     */
    private static final MiAdSDK INSTANCE=new MiAdSDK();

    public static MiAdSDK getInstance() {
        return INSTANCE;
    }

    private final static String TAG="------MiAdSDK";

    public void miAdSDKInit(Application app){
        // app_name is taken through com.umeng.umzid.R, the R class imported here, not through
        // com.tellator.mi.main.R.
        MiMoNewSdk.init(
                app,                                                         // 这是您接入SDK的Application，请务必填写正确
                Constant.APP_ID,                                      // 这是您接入SDK的APPID，请务必填写正确
                app.getString(R.string.app_name), // 请务必填写正确
                new MIMOAdSdkConfig.Builder()
                        .setDebug(true)                                                  // 调试模式
                        .setStaging(false)                                           // 非测试环境
                        .build(),                                                      // 请求根据SDK配置实例化SDK，请务必填写正确
                new IMediationConfigInitListener() {                 // 非必填，如果需要做SDK初始化完成的回调才需要填写，此非广告加载回调
                    @Override
                    public void onSuccess() {
                        Log.e(TAG, "小米广告SDK初始话成功");
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e(TAG, "小米广告SDK初始话失败");
                    }
                }
        );

    }


}

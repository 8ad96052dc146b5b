/*
 * Wraps the Xiaomi game-center SDK in one instance created when the class loads. init passes the
 * app credentials to MiCommplatform and raises miSplashEnd when the SDK reports that its splash
 * screen has ended. miLogon records the user's consent, then opens the SDK login; on result code 0
 * it replaces the calling activity with UnityPlayerActivity and raises miLogonBtf. ExitGame runs
 * the SDK exit flow and ends the process for one result code only. The two public static flags
 * carry callback results to any class that reads them.
 */
package com.tellator.mi.service.misdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tellator.mi.main.UnityPlayerActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

/**
 * 小米SDK的初始化类，全局唯一单例
 */
public class MiSDKInit {

    private static final String TAG = "------MiSDKInit";

    /**
     * Built eagerly when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final MiSDKInit INSTANCE = new MiSDKInit();

    public static MiSDKInit getInstance() {
        return INSTANCE;
    }

    /**
     * 标记小米闪屏页是否已结束
     */
    public static boolean miSplashEnd = false;

    /**
     * 标记小米登录是否成功
     */
    public static boolean miLogonBtf = false;

    /**
     * 小米SDK初始化
     */
    public void init(final Context context) {
        // 创建小米游戏SDK的应用信息对象
        MiAppInfo appInfo = new MiAppInfo();

        // 从小米开放平台获取 appId 和 appKey，进行游戏的基本配置
        appInfo.setAppId("YOUR_MI_APP_ID");
        appInfo.setAppKey("YOUR_MI_APP_KEY");

        // 初始化SDK
        MiCommplatform.Init(context, appInfo, new OnInitProcessListener() {

            // 初始化完成后的回调
            @Override
            public void finishInitProcess(List<String> loginMethod, int status) {
                Log.e(TAG, "小米SDK初始话成功");
            }

            // 闪屏结束后的回调
            @Override
            public void onMiSplashEnd() {
                // Only this callback sets the flag, and nothing in this class sets it back to
                // false.
                miSplashEnd = true;
            }

        });
    }

    /**
     * 小米退出游戏
     */
    public void ExitGame(Activity _mActivity) {
        MiCommplatform.getInstance().miAppExit(_mActivity, new OnExitListner() {

            @Override
            public void onExit(int code) {
                // Only code 10001 ends the process; any other code returns from the callback and
                // leaves the app running.
                if (code == 10001){
                    // 确认退出，结束当前进程
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }

    /**
     * 小米登录
     */
    public void miLogon(Activity _mActivity){
        // 通知账号数据采集服务，用户同意隐私协议
        MiCommplatform.getInstance().onUserAgreed(_mActivity);
        // 拉起小米登录界面，结果通过 OnLoginProcessListener 回调
        MiCommplatform.getInstance().miLogin(_mActivity, new OnLoginProcessListener() {

            // 登录回调
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                // The three negative cases fall through to the same break as default, so only code
                // 0 changes any state.
                switch (code) {
                    case -18006:
                    case -102:
                    case -12:
                        // 登录未成功，不做处理
                        break;
                    case 0:
                        // 登陆成功，进入游戏界面
                        Intent intent = new Intent(_mActivity, UnityPlayerActivity.class);
                        // The Unity activity is started before the login activity finishes, and
                        // miLogonBtf is raised only on this path.
                        _mActivity.startActivity(intent);
                        _mActivity.finish();
                        miLogonBtf = true;
                        break;

                    default:
                        break;
                }
            }

        });
    }

}

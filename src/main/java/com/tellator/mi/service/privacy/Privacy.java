/*
 * Shows the consent dialog until the user agrees, then opens Xiaomi login. The caller first stores
 * an activity with Activity_onCreate and then sends PROTOCOL_MSG_TYPE through sendMessage. The
 * handler calls showPrivacyDialog, which reads the protocol flag from shared preferences. If the
 * flag is unset, ProtocolDialog is shown: agree stores the flag and starts login 100 ms later, and
 * cancel finishes the activity. If the flag is set, login starts after the same delay. All of this
 * work uses the static _mActivity, so that field must already be set.
 */
package com.tellator.mi.service.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tellator.mi.main.PrivacyPolicyActivity;
import com.tellator.mi.service.Constant;
import com.tellator.mi.service.misdk.MiSDKInit;

/**
 * 协议弹窗单例类
 */
public class Privacy {
    private static final String TAG = "Privacy";

    /**
     * Static and shared by all calls; each Activity_onCreate replaces it, and before the first
     * call it is null, so showPrivacyDialog and getPreferences would throw.
     */
    private static Activity _mActivity;

    // 1.通过创建 “静态内部(Static nested class)类”方式实现获取类的实例。
    // 2.将类的实例化推迟到调用 getInstance() 方法时，同时也能保证并发安全。
    private static class SingletonHolder {
        private static final Privacy INSTANCE = new Privacy();
    }

    // 将默认构造方法私有化(防止外部使用 new 关键字创建实例)
    private Privacy() {

    }

    // 声明静态方法 getInstance() 返回类的实例
    public static final Privacy getInstance() {
        return Privacy.SingletonHolder.INSTANCE;
    }

    public void Activity_onCreate(Activity activity) {
        _mActivity = activity;
    }

    // 向 mHandler 发送消息（delay 参数未使用，消息立即发送）
    public void sendMessage(int what, int delay) {
        Message message = Message.obtain();
        message.what = what;
        mHandler.sendMessage(message);
    }

    /**
     * No Looper is passed, so the handler binds to the looper of the thread that first builds the
     * singleton; that thread must have one, normally the main thread, or construction throws.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only PROTOCOL_MSG_TYPE shows the dialog. Other values, such as CONSENT_MSG_TYPE sent below, are
            // consumed with no action.
            if (msg.what == Constant.PROTOCOL_MSG_TYPE) {
                // 隐私政策
                Log.e(TAG, "隐私政策");
                showPrivacyDialog();
            }
            // Returning false lets Handler's own handleMessage run afterwards, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    // 隐私政策弹窗
    private void showPrivacyDialog() {
        // 判断是否已同意过协议
        if (getPreferences("protocol", 0) == 0) {
            // 未同意过协议，显示协议弹窗
            ProtocolDialog protocolDialog = new ProtocolDialog(_mActivity);
            // 同意后记下 "protocol"，之后启动不再显示弹窗
            protocolDialog.setCallback(new ProtocolDialog.ProtocolDialogCallback() {
                @Override
                public void agree() {
                    // Writes the same file and key that getPreferences reads, so later calls take
                    // the else branch; apply saves in the background.
                    _mActivity.getSharedPreferences("HuaweiAdsSdkSharedPreferences", Context.MODE_PRIVATE).edit().putInt("protocol", 1).apply();
                    // 同意协议后延迟 100ms 拉起小米登录
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 进行正常游戏流程
                            MiSDKInit.getInstance().miLogon(_mActivity);
                        }
                    }, 100);
                }

                @Override
                public void cancel() {
                    // Cancel stores nothing, so the dialog appears again the next time
                    // showPrivacyDialog runs.
                    _mActivity.finish();
                }

                @Override
                public void Privacy_Text() {
                    // 协议标题单击
                    Intent intent = new Intent(_mActivity, PrivacyPolicyActivity.class);
                    _mActivity.startActivity(intent);
                }
            });
            // Touches outside the dialog do not dismiss it.
            protocolDialog.setCanceledOnTouchOutside(false);
            protocolDialog.show();
        } else {
            // 已同意过协议，直接延迟 100ms 拉起小米登录
            sendMessage(Constant.CONSENT_MSG_TYPE, 1000);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MiSDKInit.getInstance().miLogon(_mActivity);
                }
            }, 100);
        }
    }

    // 获取协议是否已同意的标记
    private int getPreferences(String key, int defaultValue) {
        SharedPreferences sp = _mActivity.getSharedPreferences("HuaweiAdsSdkSharedPreferences", Context.MODE_PRIVATE);
        // The default of 0 means a missing key counts as not agreed; any nonzero stored value
        // skips the dialog.
        int statusCode = sp.getInt(key, defaultValue);
        Log.e(TAG,"Key:"+key+", Preference value is: "+statusCode);
        return statusCode;
    }

}

/*
 * Shows a bundled HTML page in a WebView that is built in code from the application context and
 * placed inside the layout's container view. The close button and onDestroy both detach that
 * WebView from the container and destroy it, so it is released when the screen closes.
 */
package com.tellator.mi.main;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

/**
 * @Description 隐私政策
 */

public class PrivacyPolicyActivity extends Activity {
    /**
     * This is compared with the result of AppUtil.getLanguage, but both branches load the same
     * asset, so the language only reaches the log.
     */
    private final String LANGUAGE_CN = "zh-CN"; //中文
    private static final String TAG = "PrivacyPolicyActivity";

    private ImageView btn_close;
    private WebView web_view;
    private WebView web_view_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jx_privacy_policy);

        initView();
    }

    private void initView() {
        //返回按钮
        btn_close = findViewById(R.id.iv_close);
        web_view_container = findViewById(R.id.web_view_container);

        //1.创建webview对象


        web_view = new WebView(getApplicationContext());
        // Makes the WebView fill the container in both directions.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        web_view.setLayoutParams(params);

        //使网页在当前WebView中打开
        web_view.setWebViewClient(new WebViewClient());

        // The layout params and client are set before the view is added to the container.
        web_view_container.addView(web_view);

        String language = AppUtil.getLanguage(this);
        Log.i(TAG, "当前语言：" + language);

        if (LANGUAGE_CN.equals(language)) {
            //2.加载web资源
            web_view.loadUrl("file:///android_asset/hatjzys.html");
        } else {
            web_view.loadUrl("file:///android_asset/hatjzys.html");
        }

        //返回按钮的点击事件
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WebView is detached before destroy so the container does not keep a
                // destroyed view, and then the activity finishes.
                web_view_container.removeAllViews();
                web_view.destroy();
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This covers the case where the activity ends without the close button being pressed.
        web_view_container.removeAllViews();
        web_view.destroy();
    }


}

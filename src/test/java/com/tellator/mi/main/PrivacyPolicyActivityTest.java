/*
 * PrivacyPolicyActivity puts a WebView as the first child of web_view_container, loads the asset
 * page into it, and finishes when iv_close is tapped.
 */
package com.tellator.mi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 隐私政策：加载 hatjzys.html，关闭按钮结束界面 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Test
    public void loadsPolicyAndCloses() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView container = activity.findViewById(R.id.web_view_container);
        // The loaded page is the container's child 0, not the container itself, so the URL is read
        // from that child.
        WebView page = (WebView) container.getChildAt(0);
        assertEquals("file:///android_asset/hatjzys.html", shadowOf(page).getLastLoadedUrl());

        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }
}

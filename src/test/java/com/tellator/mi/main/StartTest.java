/*
 * MiApplication's setup must already have set MiSDKInit.miSplashEnd and logged both success lines
 * when the test starts. The manifest's launcher activity then shows one splash view and, between
 * 4.5 and 5.5 seconds later, finishes and starts PermissionActivity, whose dialog shows. A timeout
 * extra of 1000 ms shortens the splash.
 */
package com.tellator.mi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.tellator.mi.service.misdk.MiSDKInit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** 启动：应用初始化三个SDK，启动器进入开屏广告，开屏结束后进入协议弹窗 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static boolean logged(String msg) {
        // Searches every captured log line, across all tags, for a substring.
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(msg));
    }

    @Test
    public void launcherShowsSplashThenConsent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MiApplication);
        assertTrue(MiSDKInit.miSplashEnd);
        assertTrue(logged("友盟SDK初始化成功"));
        assertTrue(logged("小米广告SDK初始话成功"));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher is read from the manifest's launch intent rather than named, so the test
        // follows whichever activity the manifest marks as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());

        // The splash is still open at 4500 ms but finished by 5500 ms, so the default timeout lies
        // in that range.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(PermissionActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void splashTimeoutComesFromExtra() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashLandAd.class).putExtra("timeout", 1000);
        Activity splash = Robolectric.buildActivity(SplashLandAd.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(splash.isFinishing());
    }
}

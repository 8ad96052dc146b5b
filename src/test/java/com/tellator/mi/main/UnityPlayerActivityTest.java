/*
 * Tests UnityPlayerActivity with the stub ad and Unity classes, so every ad is a plain view that
 * can be counted and tapped. setUp turns the static bannerSW and adServiceBTF flags back on before
 * building the activity, because the banner test turns bannerSW off and static flags outlive each
 * test.
 */
package com.tellator.mi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tellator.mi.service.miad.InterstitialAd;
import com.tellator.mi.service.miad.RenderAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** 游戏界面：Unity 事件、广告、游戏指令和退出 */
@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    @Before
    public void setUp() {
        UnityPlayerActivity.bannerSW = true;
        UnityPlayerActivity.adServiceBTF = true;
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String tag, String msg) {
        // Matches the whole message exactly and only within one tag, unlike StartTest's substring
        // search.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
    }

    private ViewGroup view(int id) {
        return activity.findViewById(id);
    }

    // 计时器线程立即发出第一条 Banner 消息
    private ViewGroup waitForBanner() throws InterruptedException {
        // The banner is posted from another thread, so the loop sleeps and drains the main looper
        // up to 100 times at 20 ms each, about 2 seconds, until a child appears.
        ViewGroup banner = view(R.id.fl_container_bottom);
        for (int i = 0; i < 100 && banner.getChildCount() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        return banner;
    }

    @Test
    public void bannerShowsAndDismissalPausesIt() throws InterruptedException {
        ViewGroup banner = waitForBanner();
        assertEquals(1, banner.getChildCount());
        // Tapping the stub banner removes it and reports dismissal, and the activity answers by
        // clearing bannerSW.
        banner.getChildAt(0).performClick();
        assertEquals(0, banner.getChildCount());
        assertFalse(UnityPlayerActivity.bannerSW);
    }

    @Test
    public void showAdShowsOneNativeTemplateUntilDismissed() {
        ViewGroup template = view(R.id.template_container);
        View overlay = activity.findViewById(R.id.native_z);
        activity.UnityToAndroid("ShowAD");
        idle();
        assertEquals(1, template.getChildCount());
        // While a template is shown, the native_z overlay is clickable at alpha 0.5. Once the
        // template closes, it goes back to unclickable at alpha 0.
        assertTrue(overlay.isClickable());
        assertEquals(0.5f, overlay.getAlpha(), 0);

        // A second ShowAD while one template is up must not add another, so the count stays at 1.
        activity.UnityToAndroid("ShowAD");
        idle();
        assertEquals(1, template.getChildCount());

        template.getChildAt(0).performClick();
        assertEquals(0, template.getChildCount());
        assertFalse(overlay.isClickable());
        assertEquals(0f, overlay.getAlpha(), 0);
    }

    @Test
    public void interstitialShowsFullScreen() {
        ViewGroup content = view(android.R.id.content);
        InterstitialAd.getInterstitialAdInstance().loadAd();
        // The stub interstitial adds its view to android.R.id.content, so a second child there
        // means it covers the game's own content.
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void rewardVideoHandsCashBackToGame() {
        ViewGroup content = view(android.R.id.content);
        activity.ShowVideo("50");
        idle();
        // The reward must not reach the game until the video view at child 1 is tapped. The string
        // 50 passes through unchanged.
        assertEquals(2, content.getChildCount());
        assertFalse(logged("UnityPlayer", "UnitySendMessage GameManager.VideoReward(50)"));
        content.getChildAt(1).performClick();
        assertTrue(logged("UnityPlayer", "UnitySendMessage GameManager.VideoReward(50)"));
    }

    @Test
    public void renderAdShowsTitleAndTakesTaps() {
        RenderAd.getRenderAdInstance().loadAd();
        // The title is the stub feed ad's fixed title, and tapping render_container reaches
        // onAdClicked because RenderAd registered it as a click view.
        assertEquals("自渲染广告", ((android.widget.TextView) activity.findViewById(R.id.render_title)).getText().toString());
        view(R.id.render_container).performClick();
        assertTrue(logged("------RenderAd", "onAdClicked自渲染广告被点击"));
    }

    @Test
    public void exitCommandEndsProcess() {
        activity.UnityToAndroid("Exit");
        idle();
        // Exit ends the process, which is checked through ShadowProcess rather than by the
        // activity finishing.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void backKeyEndsProcessOtherKeysReachUnity() {
        KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN);
        activity.dispatchKeyEvent(volume);
        idle();
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // Keys other than back go to UnityPlayer.injectEvent. Back, sent next, kills the process.
        assertTrue(logged("UnityPlayer", "injectEvent " + volume));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void privacyCommandOpensPolicyAndOthersAreIgnored() {
        // Clearing earlier starts, such as the permission request made during setup, means a null
        // result proves the unknown command started nothing.
        shadowOf(activity).clearNextStartedActivities();
        activity.UnityToAndroid("Unknown");
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        activity.UnityToAndroid("Privacy");
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void asksPermissionsAndLifecycleReachesUmengAndUnity() {
        // The first activity started during setup is the system permission request.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        controller.pause();
        assertTrue(logged("------UmSDK", "程序运行至UmSDK的onPause方法"));
        assertTrue(logged("UnityPlayer", "pause"));
        controller.resume();
        assertTrue(logged("UnityPlayer", "resume"));
    }

    @Test
    public void onlyCriticalTrimReachesUnity() {
        // TRIM_MEMORY_RUNNING_LOW must not reach Unity. Only TRIM_MEMORY_RUNNING_CRITICAL calls
        // lowMemory.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertFalse(logged("UnityPlayer", "lowMemory"));
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        assertTrue(logged("UnityPlayer", "lowMemory"));
    }

    @Test
    public void destroyReleasesAds() throws InterruptedException {
        ViewGroup banner = waitForBanner();
        activity.UnityToAndroid("ShowAD");
        idle();
        // Destroy must remove both the banner and the template views and call UnityPlayer.destroy.
        controller.pause().stop().destroy();
        assertEquals(0, banner.getChildCount());
        assertEquals(0, view(R.id.template_container).getChildCount());
        assertTrue(logged("UnityPlayer", "destroy"));
    }
}

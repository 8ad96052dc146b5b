/*
 * MiSDKInit.miLogonBtf is static and outlives each test, so setUp clears it first. The agree test
 * also clears it again, together with ShadowDialog's record, before a second start. The helpers
 * build PermissionActivity and check login, finishing and the next started activity.
 */
package com.tellator.mi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.tellator.mi.service.misdk.MiSDKInit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** 协议弹窗：同意后记住并登录进入游戏，不同意关闭界面，协议标题打开隐私政策 */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    @Before
    public void setUp() {
        MiSDKInit.miLogonBtf = false;
    }

    private PermissionActivity start() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Runs the main-thread work queued during setup, so whatever the activity posts has
        // settled before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void assertLoggedIn(PermissionActivity activity) {
        // Login has not happened at click time and appears only after the looper runs 100 ms of
        // delayed work, so it is posted with a delay of at most 100 ms.
        assertFalse(MiSDKInit.miLogonBtf);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(MiSDKInit.miLogonBtf);
        assertTrue(activity.isFinishing());
        assertEquals(UnityPlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreeLogsInAndIsRemembered() {
        PermissionActivity first = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_agree).performClick();
        assertFalse(dialog.isShowing());
        assertLoggedIn(first);

        // With the flag and the dialog record reset, the second start shows that no dialog appears
        // and login still happens, which means the first agreement was stored.
        MiSDKInit.miLogonBtf = false;
        ShadowDialog.reset();
        PermissionActivity second = start();
        assertNull(ShadowDialog.getLatestDialog());
        assertLoggedIn(second);
    }

    @Test
    public void declineClosesWithoutLogin() {
        PermissionActivity activity = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.isFinishing());
        assertFalse(MiSDKInit.miLogonBtf);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void policyTitleOpensPrivacyPolicy() {
        PermissionActivity activity = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_protocol_title).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

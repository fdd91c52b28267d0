/*
 * Robolectric tests of the game's Android side, run against the stub SDK and the stub UnityPlayer.
 * Each test first launches DouLongActivity from the package's launch intent. The stubs log SDK
 * lifecycle calls under "SGSDK" and every message to Unity under "Unity", and ShadowLog collects
 * both, so the tests compare those texts in order. Ad results are posted to the main looper, so
 * the ad test idles it before asserting.
 */
package com.calvanix.atkp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import com.calvanix.atkp.ad.SmileAdHelper;
import com.calvanix.atkp.pay.MyApplication;
import com.calvanix.atkp.pay.MySmileGamePayHelper;
import com.calvanix.atkp.smilegamessdkhelper.SmileExitHelper;
import com.calvanix.atkp.ultraman.DouLongActivity;
import com.calvanix.atkp.ultraman.TheOnePhoneCall;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private ActivityController<DouLongActivity> controller;
    private DouLongActivity activity;

    @Before
    public void launch() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launcher = pm.getLaunchIntentForPackage("com.calvanix.atkp");
        // setup() runs the activity through create, start and resume, so the SDK's onStart and
        // onResume are logged before any test body runs.
        controller = Robolectric.buildActivity(DouLongActivity.class, launcher).setup();
        activity = controller.get();
    }

    /** What was logged under tag, in order: under "Unity", what Unity received. */
    static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static String lastUnity() {
        List<String> messages = logged("Unity");
        // Throws if nothing was logged under "Unity".
        return messages.get(messages.size() - 1);
    }

    @Test
    public void launchCreatesTheApplicationAndForwardsEachLifecycleCallToTheSdk() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        controller.newIntent(new Intent("again"));
        activity.startActivityForResult(new Intent("pick"), 7);
        shadowOf(activity).receiveResult(new Intent("pick"), Activity.RESULT_OK, null);
        // restart() runs onRestart and then onStart, which is why onStart appears twice below. The
        // -1 in the result line is Activity.RESULT_OK.
        controller.pause().stop().restart().destroy();
        assertEquals(Arrays.asList("onStart", "onResume", "onNewIntent Intent { act=again }", "onActivityResult 7 -1 null",
                "onPause", "onStop", "onRestart", "onStart", "onDestroy"), logged("SGSDK"));
        // The static Instance is expected to be null once the activity is destroyed.
        assertNull(DouLongActivity.Instance);
    }

    @Test
    public void payReportsTheSdkResultToUnity() {
        new MySmileGamePayHelper().pay("p1");
        // The stub SDK reports (1, payCode, "", "not paid"), and the fields are joined with
        // "**00**". The empty order ID therefore shows as two separators back to back.
        assertEquals("SmileGamesPayController.SmileGamesPayCallBack: 1**00**p1**00****00**not paid", lastUnity());
    }

    @Test
    public void showAdAsksTheSdkOnTheHandlerAndToastsOnlyWhenAsked() {
        SmileAdHelper.showAD(2, true, "watch");
        // Nothing has reached Unity yet, because the request waits on the main looper.
        assertTrue(logged("Unity").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SmileGamesADController.SmileGamesADCallBack: -1**00**type 2**00**no ad", lastUnity());
        assertEquals("watch", ShadowToast.getTextOfLatestToast());

        SmileAdHelper.showAD(3, false, "quiet");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SmileGamesADController.SmileGamesADCallBack: -1**00**type 3**00**no ad", lastUnity());
        // The toast count is still one, because the call with false shows no toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void exitShowsTheDialogAndStayTellsUnity() {
        SmileExitHelper.SmileExit();
        // This first message arrives as soon as the exit dialog is shown, before any button is
        // pressed.
        assertEquals("SmileGamesExitController.SmileGamesEixtCallBack0: true", lastUnity());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative ("stay") button leads to this second message, and the activity keeps
        // running.
        assertEquals("SmileGamesExitController.SmileGamesEixtCallBack: true", lastUnity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitClosesTheActivityAndTellsUnityNothingMore() {
        SmileExitHelper.SmileExit();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the message sent when the dialog opened is logged: the exit button finishes the
        // activity and sends Unity nothing more.
        assertEquals(1, logged("Unity").size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void phoneCallStartsACallIntentWithThePermissionDeclared() throws Exception {
        TheOnePhoneCall.makePhoneCall("10086");
        // Robolectric records the started intent instead of placing a call.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:10086", call.getDataString());
        String[] asked = activity.getPackageManager()
                .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        // CALL_PHONE must be requested in the manifest; the test reads that from the package info.
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.CALL_PHONE));
    }

    @Test
    public void weChatEntriesAreExportedAndOpen() throws Exception {
        for (Class<? extends Activity> entry : Arrays.asList(com.calvanix.atkp.wxapi.WXPayEntryActivity.class,
                com.calvanix.atkp.yyh.wxapi.WXPayEntryActivity.class, com.calvanix.atkp.yyh.wxapi.WXEntryActivity.class)) {
            // Each entry must be exported in the manifest and must finish itself as soon as it is
            // created.
            assertTrue(activity.getPackageManager().getActivityInfo(new ComponentName(activity, entry), 0).exported);
            assertTrue(Robolectric.buildActivity(entry).setup().get().isFinishing());
        }
    }
}

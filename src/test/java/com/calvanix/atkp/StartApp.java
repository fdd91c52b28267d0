/*
 * Runs the whole app by hand. It launches DouLongActivity, then calls pay, showAD, SmileExit and
 * makePhoneCall once each. It idles the main looper so the posted ad result is delivered. Finally
 * it prints every message logged under "Unity" and the action and data of the next started intent.
 */
package com.calvanix.atkp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.calvanix.atkp.ad.SmileAdHelper;
import com.calvanix.atkp.pay.MySmileGamePayHelper;
import com.calvanix.atkp.smilegamessdkhelper.SmileExitHelper;
import com.calvanix.atkp.ultraman.DouLongActivity;
import com.calvanix.atkp.ultraman.TheOnePhoneCall;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, left out of the default test run: mvn -q test -Dtest=StartApp
 * Launches the game as the launcher does, calls each job once as the Unity scripts would, and
 * prints what Unity received and the intent that was started.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        DouLongActivity activity = Robolectric.buildActivity(DouLongActivity.class, RuntimeEnvironment.getApplication()
                .getPackageManager().getLaunchIntentForPackage("com.calvanix.atkp")).setup().get();
        new MySmileGamePayHelper().pay("point1");
        SmileAdHelper.showAD(1, true, "Watch an ad");
        // The exit dialog is left unanswered, so only its opening message reaches Unity.
        SmileExitHelper.SmileExit();
        TheOnePhoneCall.makePhoneCall("10086");
        // Without this idle, the ad result, which is posted to the main looper, would be missing
        // from the output.
        shadowOf(Looper.getMainLooper()).idle();
        for (String message : AppTest.logged("Unity")) {
            System.out.println("Unity received " + message);
        }
        // getNextStartedActivity returns null when nothing was started, which would make the next
        // line throw.
        Intent started = shadowOf(activity).getNextStartedActivity();
        System.out.println("Started " + started.getAction() + " " + started.getDataString());
    }
}

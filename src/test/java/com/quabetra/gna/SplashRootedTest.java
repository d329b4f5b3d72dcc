/*
 * With su on PATH, SplashActivity must show an alert with the refusal message and start no intro
 * animation. Pressing the dialog's positive button must then finish the activity.
 */
package com.quabetra.gna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

// Runs with su on PATH (see pom.xml), as on a rooted phone
@RunWith(RobolectricTestRunner.class)
public class SplashRootedTest {

    @Test
    public void refusesRootedDevice() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("루팅 된 기기에서는 실행 할 수 없습니다.", shadowOf(dialog).getMessage().toString());
        // No animation on the intro image means the refusal came before the intro started.
        assertNull(activity.findViewById(R.id.intro_img).getAnimation());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An AlertDialog button click reaches its listener through a message on the main looper,
        // so the looper is drained before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

}

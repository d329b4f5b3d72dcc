/*
 * Drives MainActivity under Robolectric. A click with the height missing must start nothing and
 * show the height toast. Once the height is filled and female is chosen, the click must start
 * WeightActivity for a result with the parsed extras. A faked OK reply must then appear verbatim
 * in the result view.
 */
package com.quabetra.gna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void sendsProfileAndShowsResult() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        ((EditText) activity.findViewById(R.id.id_edit_text)).setText("user1");
        ((EditText) activity.findViewById(R.id.age_edit_text)).setText("30");

        activity.findViewById(R.id.measure_btn).performClick();
        // ID and age are filled but height is empty, so the click returns before any intent is
        // built.
        assertNull(shadow.getNextStartedActivity());
        assertEquals("키를 입력해 주세요", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.height_edit_text)).setText("175");
        // Selecting the female button makes the listener send sex 2.
        activity.findViewById(R.id.female_radio_button).performClick();
        activity.findViewById(R.id.measure_btn).performClick();

        // Reads the intent recorded by startActivityForResult, together with its request code.
        Intent intent = shadow.getNextStartedActivityForResult().intent;
        assertEquals(WeightActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("user1", intent.getStringExtra("id"));
        assertEquals(175, intent.getIntExtra("height", 0));
        assertEquals(30, intent.getIntExtra("age", 0));
        assertEquals(2, intent.getIntExtra("sex", 0));

        // Fields joined by underscores, with the ID first, in the same form WeightActivityTest
        // expects WeightActivity to return.
        String data = "user1_72.5_23.7_21.4_8.0_55.0_40.3_3.1_17.6_1650_32_18.2";
        // receiveResult delivers the reply with the request code recorded for this intent, so it
        // passes the REQUEST_WEIGHT check in onActivityResult.
        shadow.receiveResult(intent, Activity.RESULT_OK, new Intent().putExtra("data", data));
        assertEquals(data, ((TextView) activity.findViewById(R.id.result_text_view)).getText().toString());
    }

}

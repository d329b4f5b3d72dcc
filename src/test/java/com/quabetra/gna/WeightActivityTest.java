/*
 * Drives WeightActivity while the ICDeviceManager singleton plays the scale. announceDevice feeds
 * scan results, sendWeightData feeds weight readings and sendWeightCenterData feeds balance
 * readings. The first test follows a full measurement: device list, live then stabilized weight,
 * balance and the completion dialog's save, ending in the result string. The second covers cancel,
 * leaving the screen and a denied location permission. Permissions are granted or denied on the
 * application before start, because the permission check runs while the activity is set up.
 */
package com.quabetra.gna;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.galvilio.icdevicemanager.ICDeviceManager;
import cn.galvilio.icdevicemanager.model.data.ICWeightCenterData;
import cn.galvilio.icdevicemanager.model.data.ICWeightData;

@RunWith(RobolectricTestRunner.class)
public class WeightActivityTest {

    /**
     * Lower-case here. A second announcement of the same address in upper case must still count as
     * the same scale.
     */
    private static final String MAC = "c8:47:8c:10:2a:3b";

    /**
     * shared() returns one object, so every test and every activity built here talk to the same
     * manager.
     */
    private final ICDeviceManager scale = ICDeviceManager.shared();

    /**
     * Builds WeightActivity with the extras MainActivity sends. setup runs it through create,
     * start and resume, and the height of 175 cm is the one the BMI is computed from.
     */
    private ActivityController<WeightActivity> start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, WeightActivity.class)
                .putExtra("height", 175).putExtra("age", 30).putExtra("sex", 1).putExtra("id", "user1");
        return Robolectric.buildActivity(WeightActivity.class, intent).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // A stabilized balance reading shows the completion dialog
    private DialogFragment balance(WeightActivity activity) {
        ICWeightCenterData balance = new ICWeightCenterData();
        balance.isStabilized = true;
        balance.leftPercent = 48;
        balance.rightPercent = 52;
        balance.left_weight_kg = 34.78;
        balance.right_weight_kg = 37.68;
        scale.sendWeightCenterData(MAC, balance);
        // Drains the main looper so the dialog fragment's transaction commits before it is looked
        // up by its "complete" tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("complete");
    }

    @Test
    public void measuresAndSavesData() {
        // Both location permissions are granted before start, so the permission check reports
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        WeightActivity activity = start().get();

        scale.announceDevice("GNA", MAC, -60);
        scale.announceDevice("GNA", MAC.toUpperCase(), -50);
        // The two announcements differ only in letter case and count as one device. The later RSSI
        // of -50 replaces -60.
        assertEquals(1, activity._devices.size());
        assertEquals(-50, activity._devices.get(0).getRssi());

        ICWeightData weight = new ICWeightData();
        weight.weight_kg = 72.46;
        scale.sendWeightData(MAC, weight);
        // 72.46 kg is shown to one decimal as 72.5. The reading is not stabilized yet, so the
        // state reads "측정중".
        assertEquals("72.5", text(activity, R.id.weight_kg_text_view));
        assertEquals("측정중", text(activity, R.id.weight_state_text_view));

        weight.isStabilized = true;
        weight.bodyFatPercent = 21.43;
        weight.visceralFat = 8.04;
        weight.moisturePercent = 55.01;
        weight.musclePercent = 40.26;
        weight.boneMass = 3.12;
        weight.proteinPercent = 17.56;
        weight.bmr = 1650;
        // 31.6 is rounded to 32 in the returned string.
        weight.physicalAge = 31.6;
        weight.subcutaneousFatPercent = 18.24;
        scale.sendWeightData(MAC, weight);
        assertEquals("체지방 21.4 %", text(activity, R.id.fat_text_view));
        // BMI is 72.46 / (1.75 × 1.75) = 72.46 / 3.0625 ≈ 23.66, shown as 23.7.
        assertEquals("BMI 23.7", text(activity, R.id.bmi_text_view));

        DialogFragment dialog = balance(activity);
        assertEquals("48%", text(activity, R.id.left_text_view));
        assertEquals("52%", text(activity, R.id.right_text_view));
        // The progress bar takes the left percentage, 48.
        assertEquals(48, ((ProgressBar) activity.findViewById(R.id.kg_progress_bar)).getProgress());
        // 34.78 kg and 37.68 kg are shown to one decimal with a "kg" suffix.
        assertEquals("34.8kg", text(activity, R.id.left_kg_text_view));
        assertEquals("37.7kg", text(activity, R.id.right_kg_text_view));
        assertEquals("측정완료", text(activity, R.id.weight_state_text_view));

        dialog.requireView().findViewById(R.id.save_btn).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The fields are the ID, weight 72.5, BMI 23.7, body fat 21.4, visceral fat 8.0, moisture
        // 55.0, muscle 40.3, bone 3.1, protein 17.6, BMR 1650, physical age 32 and subcutaneous
        // fat 18.2.
        assertEquals("user1_72.5_23.7_21.4_8.0_55.0_40.3_3.1_17.6_1650_32_18.2",
                shadowOf(activity).getResultIntent().getStringExtra("data"));
    }

    @Test
    public void cancelKeepsScreenLeavingStopsScanAndDeniedPermissionScansNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        ActivityController<WeightActivity> controller = start();
        WeightActivity activity = controller.get();
        scale.announceDevice("GNA", MAC, -60);

        // Cancel must remove the dialog and keep the screen open, unlike save.
        balance(activity).requireView().findViewById(R.id.cancel_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("complete"));
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
        controller.destroy();
        scale.announceDevice("GNA", "c8:47:8c:10:2a:3c", -60);
        // After destroy, a scale with a new address is no longer heard, so the list keeps its one
        // entry.
        assertEquals(1, activity._devices.size());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(ACCESS_FINE_LOCATION);
        WeightActivity denied = start().get();
        scale.announceDevice("GNA", MAC, -60);
        // With fine location denied, the new activity's list stays empty even though the scale
        // announces itself.
        assertTrue(denied._devices.isEmpty());
    }

}

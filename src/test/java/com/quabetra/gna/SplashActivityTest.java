package com.quabetra.gna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

// Runs with no su on PATH (see pom.xml), as on an unrooted phone
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void playsIntroThenOpensMainScreen() throws InterruptedException {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // The animations run on the main looper's clock, the timer thread in real time
        long deadline = System.currentTimeMillis() + 20_000;
        // Stops as soon as anything starts, or after 20 s of real time.
        while (shadow.peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        // If the deadline passed with nothing started, this is null and the next line throws.
        Intent started = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // After opening the main screen, the splash screen must also finish itself.
        assertTrue(activity.isFinishing());
    }

}

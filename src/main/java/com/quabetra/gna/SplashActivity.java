/*
 * Shows an animated intro and then opens MainActivity, unless the device looks rooted; in that
 * case it shows only a blocking dialog whose button closes the screen. The intro runs as a chain
 * of listeners. The intro image's end fades in the base layout and starts the rotating image, and
 * the layout fade-in's end calls anim(). anim() starts the fade and scale images and then a Timer.
 * The timer raises the progress bar every 35 ms on the UI thread. The bar's listener passes each
 * value to setProgressText, which opens MainActivity once, at 100, and finishes this activity.
 */
package com.quabetra.gna;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.quabetra.gna.utils.LogUtil;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity {

    private ConstraintLayout mLayout;
    private ImageView mIntroImageView;
    private ImageView mScaleImageView;
    private ImageView mFadeImageView;
    private ImageView mRotateImageView;
    private NumberProgressBar mProgressBar;
    /**
     * Created only in setTimer, so it stays null on the rooted path and until the intro animations
     * reach anim().
     */
    private Timer mTimer;
    /**
     * Guards the launch in setProgressText so MainActivity is started at most once even if the
     * listener reports 100 again.
     */
    private boolean isStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // On a rooted device, setUpView and setUpData never run, so no views are bound and no
        // timer is created; the dialog cannot be dismissed except through its button, which
        // finishes the activity.
        if (isRooting()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("루팅 된 기기에서는 실행 할 수 없습니다.");
            builder.setPositiveButton("확인", (dialog, which) -> finish());
            builder.setCancelable(false);
            builder.show();
        } else {
            setUpView();
            setUpData();
        }

    }

    /**
     * Cancelling the timer stops it from posting progress steps to an activity that is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check covers the rooted path and the case where the activity is destroyed
        // before the animations start the timer.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

    }

    /**
     * Must run before setUpData, because the animation listeners there use these fields and would
     * otherwise hit null views.
     */
    private void setUpView() {

        // 인트로 이미지
        mIntroImageView = findViewById(R.id.intro_img);

        // 베이스 레이아웃
        mLayout = findViewById(R.id.intro_layout);

        // 스케일 업 이미지
        mScaleImageView = findViewById(R.id.intro_img2);

        // 페이드 인 이미지
        mFadeImageView = findViewById(R.id.intro_img3);

        // 회전 이미지
        mRotateImageView = findViewById(R.id.intro_img4);

        mProgressBar = findViewById(R.id.progress);

        // Every progress change is passed to setProgressText, which is what eventually leaves the
        // splash screen.
        mProgressBar.setOnProgressBarListener((current, max) -> setProgressText(current));

    }

    private void setUpData() {
        // 들어오는 애니메니션
        Animation startAnimation = AnimationUtils.loadAnimation(this, R.anim.fade);
        // 페이드 아웃 애니메니션
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fadeout_intro);
        //페이드 인 애니메니션
        Animation fadeinAnimation = AnimationUtils.loadAnimation(this, R.anim.fadein_intro);

        // 인트로 애니메니션 리스너
        startAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The intro image is hidden so it does not remain under the layout as it fades in.
                mIntroImageView.setVisibility(View.GONE);
                // The same fadeinAnimation instance is shared with the listener below, so its end
                // listener always runs next and calls anim().
                mLayout.startAnimation(fadeinAnimation);

                // A fresh rotate animation is loaded each time, rather than reusing an instance.
                Animation anim = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.rotate);
                mRotateImageView.setVisibility(View.VISIBLE);
                mRotateImageView.startAnimation(anim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // 페이드 아웃 애니메니션 리스너
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                mLayout.startAnimation(fadeinAnimation);

                Animation anim = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.rotate);
                mRotateImageView.setVisibility(View.VISIBLE);
                mRotateImageView.startAnimation(anim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // 페이드 인 애니메니션 리스너
        fadeinAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Runs at the end of the layout fade-in: it keeps the layout shown and moves on to
                // the second stage in anim().
                mLayout.setVisibility(View.VISIBLE);
                anim();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The only starting point of the chain; nothing else in this class begins the intro.
        mIntroImageView.startAnimation(startAnimation);

    }

    /**
     * The fade and scale animations and the timer all start together here; the scale animation's
     * listener methods are empty, so nothing waits for these animations to finish.
     */
    private void anim() {

        Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fadein);
        mFadeImageView.startAnimation(fadeInAnimation);

        Animation anim = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.scale);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mScaleImageView.startAnimation(anim);


        // From this point, counting from 0, 100 ticks of 35 ms take about 3.5 seconds before the
        // bar reaches 100.
        setTimer();

    }

    /**
     * Combines two tests, running su and looking for an su file; either one alone marks the device
     * as rooted.
     */
    private boolean isRooting() {
        boolean isRooting = false;

        try {
            // If exec does not throw, an su binary was found and launched, and is then destroyed.
            // An IOException means it could not be run, and that alone does not clear the device,
            // because the file check still runs.
            Runtime.getRuntime().exec("su").destroy();
            // Reaching this line means su could be started, which on its own is enough to block
            // the app.
            isRooting = true;
        } catch (IOException e) {
            isRooting = false;
        }


        // For example, a device with /system/xbin/su present but where exec fails still returns
        // true, through the file check.
        return isSUExist() || isRooting;
    }

    @SuppressWarnings("unused")
    private void getHashKey() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }

        if (packageInfo == null) {
            LogUtil.e(this, "KeyHash:null");
            return;
        }

        for (Signature signature : packageInfo.signatures) {
            try {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                LogUtil.e(this, "KeyHash : " + Base64.encodeToString(md.digest(), Base64.DEFAULT));
            } catch (NoSuchAlgorithmException e) {
                LogUtil.e(this, "Unable to get MessageDigest. signature=" + e.getLocalizedMessage());
            }
        }

    }

    /**
     * Returns true at the first listed path that exists. It checks only that the file exists, not
     * that it can be run.
     */
    private boolean isSUExist() {
        String[] paths = {
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su"
        };

        for (String path : paths) {
            File file = new File(path);
            if (file.exists()) {
                return true;
            }
        }

        return false;
    }

    /**
     * The first tick fires at once, with a delay of 0, and then every 35 ms on the timer's own
     * background thread.
     */
    private void setTimer() {
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                // Views may only be changed on the UI thread, so each tick posts the increment
                // there instead of touching the bar from the timer thread.
                runOnUiThread(() -> mProgressBar.incrementProgressBy(1));

            }
        }, 0, 35);
    }

    // Moves on to the main screen only once the progress reaches 100
    private void setProgressText(int current) {
        // Taken together, these guards (up to 17, 18 to 49, 50 to 66, 67 to 83, 84 to 99, and
        // above 100) cover every integer except 100. For example, 99 returns at the 84 to 99
        // check, 101 returns at the above-100 check, and only 100 passes them all.
        if (current <= 17)
            return;

        if (current >= 18 && current <= 49)
            return;

        if (current >= 50 && current <= 66)
            return;

        if (current >= 67 && current <= 83)
            return;

        if (current >= 84 && current <= 99)
            return;

        if (current > 100)
            return;

        if (!isStart) {
            isStart = true;
            // Finishing right after the launch removes the splash screen from the back stack, so
            // Back from MainActivity does not return here; onDestroy then cancels the timer.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

    }

}

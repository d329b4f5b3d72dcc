/*
 * Measures weight and body composition from a Bluetooth scale through the shared ICDeviceManager
 * and returns the result to the activity that launched it. The launching intent supplies height,
 * age, sex and an id; once location permission is granted, the activity registers itself as the
 * manager's delegate, sends the user profile, initializes the manager and starts scanning. Each
 * scanned device not seen before is added to the manager, after which weight readings update the
 * weight label and spin two images, and a stabilized reading builds an underscore-joined metrics
 * string. A stabilized left/right balance reading stops the spinning and shows a completion dialog
 * whose save button returns that string.
 */
package com.quabetra.gna;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.galvilio.icdevicemanager.ICDeviceManager;
import cn.galvilio.icdevicemanager.ICDeviceManagerDelegate;
import cn.galvilio.icdevicemanager.callback.ICScanDeviceDelegate;
import cn.galvilio.icdevicemanager.model.data.ICCoordData;
import cn.galvilio.icdevicemanager.model.data.ICKitchenScaleData;
import cn.galvilio.icdevicemanager.model.data.ICRulerData;
import cn.galvilio.icdevicemanager.model.data.ICSkipData;
import cn.galvilio.icdevicemanager.model.data.ICWeightCenterData;
import cn.galvilio.icdevicemanager.model.data.ICWeightData;
import cn.galvilio.icdevicemanager.model.data.ICWeightHistoryData;
import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.device.ICDeviceInfo;
import cn.galvilio.icdevicemanager.model.device.ICScanDeviceInfo;
import cn.galvilio.icdevicemanager.model.device.ICUserInfo;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.model.other.ICDeviceManagerConfig;

import com.quabetra.gna.dialog.CompleteDialog;
import com.quabetra.gna.listener.OnCompleteListener;
import com.quabetra.gna.utils.LogUtil;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;
import java.util.List;

public class WeightActivity extends AppCompatActivity implements ICScanDeviceDelegate, ICDeviceManagerDelegate {

    /**
     * Profile values read from the launching intent; each is 0 when its extra is absent, and all
     * three are copied into the ICUserInfo built in initSDK.
     */
    private int mHeight;
    private int mAge;
    private int mSex;
    private String mId;
    private String mUrl;
    /**
     * Underscore-joined metrics from the latest stabilized weight reading; the dialog's save
     * button returns it as the "data" extra.
     */
    private String mData;

    private ImageButton mBackImageView;
    private TextView mKgTextView;
    private ImageView mKgImageView;
    private ImageView mKgImageView2;
    private TextView mStateTextView;
    private TextView mFatTextView;
    private TextView mBmiTextView;

    private TextView mLeftTextView;
    private TextView mRightTextView;
    private ProgressBar mProgressBar;
    private TextView mLeftKgTextView;
    private TextView mRightKgTextView;

    private Animation mRotate;
    private Animation mRotate2;

    /**
     * Set when the matching image starts rotating so later weight readings do not restart the
     * animation; both are cleared when a stabilized balance reading stops it.
     */
    private boolean isAnim;
    private boolean isAnim2;

    /**
     * Last completion dialog created, kept so a repeated stabilized balance reading can check
     * whether it is still on screen.
     */
    private CompleteDialog mCompleteDialog;

    /**
     * Devices seen during the scan, matched by MAC address without regard to case, so each device
     * is added to the manager only once.
     */
    ArrayList<ICScanDeviceInfo> _devices = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight);

        _devices = new ArrayList<ICScanDeviceInfo>();

        final Intent intent = getIntent();
        mHeight = intent.getIntExtra("height", 0);
        mAge = intent.getIntExtra("age", 0);
        mSex = intent.getIntExtra("sex", 0);
        mId = intent.getStringExtra("id");
        LogUtil.d("TAG","height : " + mHeight + " , age : " + mAge + " , sex : " + mSex + " , id : " + mId + " , url : " + mUrl);

        // Views are looked up before setUpData starts the permission check, because the SDK
        // callbacks started from there write to these fields.
        setUpView();

        setUpData();

    }

    @Override
    protected void onDestroy() {
        // Stops the scan and clears the delegate set in initSDK before the activity is torn down.
        stopScan();
        ICDeviceManager.shared().setDelegate(null);

        super.onDestroy();
    }

    private void setUpView()
    {
        mBackImageView = findViewById(R.id.back_btn);
        mKgImageView = findViewById(R.id.weight_kg_image_view);
        mKgImageView2 = findViewById(R.id.weight_kg_image_view2);
        mKgTextView = findViewById(R.id.weight_kg_text_view);
        mStateTextView = findViewById(R.id.weight_state_text_view);
        mFatTextView = findViewById(R.id.fat_text_view);
        mBmiTextView = findViewById(R.id.bmi_text_view);


        mLeftTextView = findViewById(R.id.left_text_view);
        mRightTextView = findViewById(R.id.right_text_view);
        mProgressBar = findViewById(R.id.kg_progress_bar);
        mLeftKgTextView = findViewById(R.id.left_kg_text_view);
        mRightKgTextView = findViewById(R.id.right_kg_text_view);


        // Finishing here sets no result, so the caller gets the default RESULT_CANCELED and no
        // data.
        mBackImageView.setOnClickListener(view -> {
            finish();
        });
    }

    private void setUpData()
    {
        // On grant, initSDK runs before startScan so the delegate and user info are in place
        // before any scan result arrives; on denial nothing runs and the screen stays idle.
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                initSDK();
                startScan();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }
        };

        TedPermission.with(this)
                .setPermissionListener(permissionListener)
                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .check();

        // Loaded once here and reused by every weight reading; mRotate2 drives the first image and
        // mRotate the second.
        mRotate = AnimationUtils.loadAnimation(this, R.anim.weight_rotate);
        mRotate2 = AnimationUtils.loadAnimation(this, R.anim.weight_rotate2);

    }

    private void initSDK()
    {
        ICDeviceManagerConfig config = new ICDeviceManagerConfig();
        config.context = getApplicationContext();
        // Registering this activity as delegate routes every weight, balance and scan callback
        // below to it; onDestroy clears it again.
        ICDeviceManager.shared().setDelegate(this);


        ICUserInfo info = new ICUserInfo();
        info.setHeight(mHeight);
        info.setAge(mAge);
        // Sex code 1 maps to male and 2 to female; any other value leaves the user info's sex
        // unset.
        if(mSex == 1) {
            info.setSex(ICConstant.ICSexType.ICSexTypeMale);
        } else if(mSex == 2) {
            info.setSex(ICConstant.ICSexType.ICSexTypeFemal);
        }
        // The profile is handed to the manager before initMgrWithConfig, so the body-composition
        // values are computed with it.
        ICDeviceManager.shared().updateUserInfo(info);

        ICDeviceManager.shared().initMgrWithConfig(config);
    }

    private void startScan()
    {
        ICDeviceManager.shared().scanDevice(this);
    }

    private void stopScan()
    {
        ICDeviceManager.shared().stopScan();
    }

    /**
     * Enlarges characters start to end-1 to the given size in dip, since the second span argument
     * is true. For example, size 20 on "BMI 22.5" with start 3 and end 8 enlarges " 22.5" and
     * leaves "BMI" at the view's size.
     */
    private SpannableStringBuilder setSizeSpan(int size, String text, int start, int end)
    {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    @Override
    public void onBleState(ICConstant.ICBleState state) {

    }

    @Override
    public void onDeviceConnectionChanged(ICDevice device, ICConstant.ICDeviceConnectState state) {

    }

    @Override
    public void onInitFinish(boolean bSuccess) {

    }

    @Override
    public void onReceiveConfigWifiResult(ICDevice device, ICConstant.ICConfigWifiState state) {

    }

    @Override
    public void onReceiveCoordData(ICDevice device, ICCoordData coordData) {

    }

    @Override
    public void onReceiveDeviceInfo(ICDevice device, ICDeviceInfo deviceInfo) {

    }

    @Override
    public void onReceiveDebugData(ICDevice device, int i, Object data) {


    }

    @Override
    public void onReceiveHistorySkipData(ICDevice device, ICSkipData skipData) {

    }

    @Override
    public void onReceiveKitchenScaleData(ICDevice device, ICKitchenScaleData kitchenScaleData) {

    }

    @Override
    public void onReceiveKitchenScaleUnitChanged(ICDevice device, ICConstant.ICKitchenScaleUnit unit) {

    }

    @Override
    public void onReceiveMeasureStepData(ICDevice device, ICConstant.ICMeasureStep step, Object data) {

    }

    @Override
    public void onReceiveRulerData(ICDevice device, ICRulerData rulerData) {

    }

    @Override
    public void onReceiveRulerHistoryData(ICDevice device, ICRulerData rulerData) {

    }

    @Override
    public void onReceiveRulerMeasureModeChanged(ICDevice device, ICConstant.ICRulerMeasureMode mode) {

    }

    @Override
    public void onReceiveRulerUnitChanged(ICDevice device, ICConstant.ICRulerUnit unit) {

    }

    @Override
    public void onReceiveSkipBattery(ICDevice device, int battery) {

    }

    @Override
    public void onReceiveSkipData(ICDevice device, ICSkipData skipData) {

    }

    @Override
    public void onReceiveUpgradePercent(ICDevice device, ICConstant.ICUpgradeStatus status, int percent) {

    }

    @Override
    public void onReceiveWeightData(ICDevice device, ICWeightData weightData) {

        LogUtil.d("TAG","onReceiveWeightData : " + weightData.getWeight_kg());
        // Rounds to one decimal: 72.46 kg becomes 724.6, rounds to 725, then divides back to 72.5.
        double kg_value_result = Math.round(weightData.getWeight_kg() * 10.0) / 10.0;
        mKgTextView.setText(String.valueOf(kg_value_result));
        mStateTextView.setText("측정중");

        // Every reading, stable or not, updates the weight label, but the animations start only on
        // the first reading after they were last stopped.
        if (!isAnim) {
            mKgImageView.startAnimation(mRotate2);
            isAnim = true;
        }
        if (!isAnim2) {
            mKgImageView2.startAnimation(mRotate);
            isAnim2 = true;
        }

        // Body-composition values are only computed from stabilized readings; unstable ones only
        // refresh the weight label.
        if(weightData.isStabilized()) {

            double bmi = Math.round(weightData.getBmi() * 10.0) / 10.0;
            double fat = Math.round(weightData.getBodyFatPercent() * 10.0) / 10.0;
            double visceral_fat = Math.round(weightData.getVisceralFat() * 10.0) / 10.0;
            double moisture = Math.round(weightData.getMoisturePercent() * 10.0) / 10.0;
            double muscle = Math.round(weightData.getMusclePercent() * 10.0) / 10.0;
            double bone = Math.round(weightData.getBoneMass() * 10.0) / 10.0;
            double protein = Math.round(weightData.getProteinPercent() * 10.0) / 10.0;
            int bmr = weightData.getBmr();
            // Physical age is rounded to a whole number of years, unlike the other values, which
            // keep one decimal.
            int body_age = (int)Math.round(weightData.getPhysicalAge());
            double subcutaneous_fat = Math.round(weightData.getSubcutaneousFatPercent() * 10.0) / 10.0;

            // Twelve fields in a fixed order: id, weight, BMI, fat, visceral fat, moisture,
            // muscle, bone, protein, BMR, body age, subcutaneous fat. For example, id "u1" with
            // weight 72.5 and BMI 22.4 starts "u1_72.5_22.4_".
            mData = mId + "_" + kg_value_result + "_" + bmi + "_" + fat + "_" + visceral_fat + "_" + moisture + "_" + muscle + "_" + bone
                    + "_" + protein + "_" + bmr + "_" + body_age + "_" + subcutaneous_fat;

            mFatTextView.setText("체지방 " + fat + " %");
            mBmiTextView.setText("BMI " + bmi);
            // The label text is read back so the span can be applied to the full string. The fat
            // label has a three-character prefix and ends with "%", so indexes 3 to length-1
            // enlarge the number but not the percent sign.
            String fat_str = mFatTextView.getText().toString();
            mFatTextView.setText(setSizeSpan(20, fat_str, 3, fat_str.length() - 1));
            String bmi_str = mBmiTextView.getText().toString();
            // The BMI label has no suffix, so the span runs from index 3 to the end of the text.
            mBmiTextView.setText(setSizeSpan(20, bmi_str, 3, bmi_str.length()));

        }

    }

    @Override
    public void onReceiveWeightCenterData(ICDevice device, ICWeightCenterData centerData) {

        int left_percent = centerData.getLeftPercent();
        int right_percent = centerData.getRightPercent();
        LogUtil.d("TAG", "left : " + left_percent + " , right : " + right_percent);
        mLeftTextView.setText(left_percent + "%");
        mRightTextView.setText(right_percent + "%");
        // The animated setProgress overload exists only from API 24; older devices jump to the
        // value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mProgressBar.setProgress(left_percent, true);
        } else {
            mProgressBar.setProgress(left_percent);
        }

        // Each side's weight is rounded to one decimal the same way as the total weight.
        double left_kg = Math.round(centerData.getLeft_weight_kg() * 10.0) / 10.0;
        double right_kg = Math.round(centerData.getRight_weight_kg() * 10.0) / 10.0;
        mLeftKgTextView.setText(left_kg + "kg");
        mRightKgTextView.setText(right_kg + "kg");

        // Only a stabilized balance reading ends the measurement; earlier ones just refresh the
        // bar and side labels.
        if(centerData.isStabilized()) {
            LogUtil.d("TAG", "finish left : " + left_percent + " , right : " + right_percent);

            mStateTextView.setText("측정완료");
            mKgImageView.clearAnimation();
            isAnim = false;
            mKgImageView2.clearAnimation();
            isAnim2 = false;

            // The check runs against the dialog shown last, so a repeated stabilized balance
            // reading shows no second dialog while it is open.
            if (mCompleteDialog == null || mCompleteDialog.getDialog() == null || !mCompleteDialog.getDialog().isShowing() || mCompleteDialog.isRemoving()) {
                // The new dialog is stored before it is shown, so the next stabilized reading
                // checks this instance.
                final CompleteDialog dialog = CompleteDialog.newInstance();
                mCompleteDialog = dialog;
                // Any exception from showing the dialog is logged and swallowed, so the listener
                // below is still attached and the callback returns normally.
                try {
                    dialog.show(getSupportFragmentManager(), "complete");
                } catch (Exception e) {
                    LogUtil.e("TAG", "complete dialog : " + e);
                }

                dialog.setOnItemListener(new OnCompleteListener() {
                    @Override
                    public void onCancelClick(CompleteDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onSaveClick(CompleteDialog dialog) {
                        // Save returns whatever mData holds at this moment, from the last
                        // stabilized weight reading, with RESULT_OK, then closes the activity.
                        dialog.dismiss();

                        LogUtil.e("TAG", "mData : " + mData);
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("data", mData);
                        setResult(RESULT_OK, resultIntent);
                        finish();

                    }
                });
            }
        }

    }

    @Override
    public void onReceiveWeightHistoryData(ICDevice device, ICWeightHistoryData weightHistoryData) {

    }

    @Override
    public void onReceiveWeightUnitChanged(ICDevice device, ICConstant.ICWeightUnit unit) {

    }

    /**
     * Scan results are compared against _devices by MAC address; a known device only gets its RSSI
     * refreshed, while a new one is recorded and added to the manager.
     */
    @Override
    public void onScanResult(ICScanDeviceInfo deviceInfo) {
        boolean exists = false;
        for (ICScanDeviceInfo info : _devices) {
            //如果列表存在该设备信息, 则更新RSSI
            if (info.getMacAddr().equalsIgnoreCase(deviceInfo.getMacAddr())) {
                exists = true;
                info.setRssi(deviceInfo.getRssi());
                break;
            }
        }
        if (!exists) {
            LogUtil.d("TAG", "device : " + deviceInfo.getName());
            _devices.add(deviceInfo);
            ICDevice device = new ICDevice();
            device.setMacAddr(deviceInfo.getMacAddr());

            // The add result is not inspected; the empty callback ignores both the device and the
            // result code.
            ICDeviceManager.shared().addDevice(device, (icDevice, icAddDeviceResultCode) -> {
            });
        }
    }

}

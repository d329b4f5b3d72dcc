/*
 * Collects an ID, height, age and sex on one screen, hands them to WeightActivity as intent extras
 * and shows the text WeightActivity sends back. onCreate inflates the layout, binds the views,
 * then attaches the measure button's listener. That listener checks the two numeric fields, builds
 * the intent and starts WeightActivity for a result. onActivityResult closes the loop by putting
 * the returned "data" string into the result view.
 */
package com.quabetra.gna;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    /**
     * Request code passed to startActivityForResult and checked again in onActivityResult, so only
     * WeightActivity's reply is shown.
     */
    private static final int REQUEST_WEIGHT = 1;

    private EditText mIdEditText;
    private EditText mHeightEditText;
    private EditText mAgeEditText;
    private RadioButton mFemaleRadioButton;
    private Button mMeasureButton;
    private TextView mResultTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must run before setUpData, whose listener is registered on mMeasureButton, which is null
        // until it is bound here.
        setUpView();

        setUpData();

    }

    private void setUpView()
    {
        mIdEditText = findViewById(R.id.id_edit_text);
        mHeightEditText = findViewById(R.id.height_edit_text);
        mAgeEditText = findViewById(R.id.age_edit_text);
        mFemaleRadioButton = findViewById(R.id.female_radio_button);
        mMeasureButton = findViewById(R.id.measure_btn);
        mResultTextView = findViewById(R.id.result_text_view);
    }

    private void setUpData()
    {
        mMeasureButton.setOnClickListener(view -> {
            String height = mHeightEditText.getText().toString();
            String age = mAgeEditText.getText().toString();
            // Height is checked before age, so when both are empty only the height toast appears.
            // The ID field is never checked and may be sent as an empty string.
            if (height.isEmpty()) {
                Toast.makeText(this, "키를 입력해 주세요", Toast.LENGTH_SHORT).show();
                return;
            }
            if (age.isEmpty()) {
                Toast.makeText(this, "나이를 입력해 주세요", Toast.LENGTH_SHORT).show();
                return;
            }

            // WeightActivity reads sex 1 as male and 2 as female
            Intent intent = new Intent(this, WeightActivity.class);
            intent.putExtra("id", mIdEditText.getText().toString());
            // Height and age go out as ints, so WeightActivity reads them with getIntExtra, not as
            // strings.
            intent.putExtra("height", Integer.parseInt(height));
            intent.putExtra("age", Integer.parseInt(age));
            intent.putExtra("sex", mFemaleRadioButton.isChecked() ? 2 : 1);
            startActivityForResult(intent, REQUEST_WEIGHT);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A reply with another request code or a code other than RESULT_OK leaves the previous
        // text in place. An accepted reply is shown verbatim, for example
        // "user1_72.5_23.7_21.4_8.0_55.0_40.3_3.1_17.6_1650_32_18.2".
        if (requestCode == REQUEST_WEIGHT && resultCode == RESULT_OK) {
            mResultTextView.setText(data.getStringExtra("data"));
        }
    }

}

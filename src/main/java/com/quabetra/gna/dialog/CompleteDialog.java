/*
 * A dialog fragment that inflates dialog_complete and passes clicks on its cancel and save buttons
 * to the OnCompleteListener set through setOnItemListener, handing that listener the dialog
 * itself.
 */
package com.quabetra.gna.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.quabetra.gna.R;
import com.quabetra.gna.listener.OnCompleteListener;

public class CompleteDialog extends DialogFragment {

    private OnCompleteListener mListener;

    public static CompleteDialog newInstance() {
        return new CompleteDialog();
    }

    public void setOnItemListener(OnCompleteListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_complete, container, false);

        // mListener is read at click time, so setOnItemListener must be called before either
        // button can be pressed.
        view.findViewById(R.id.cancel_btn).setOnClickListener(v -> mListener.onCancelClick(this));
        view.findViewById(R.id.save_btn).setOnClickListener(v -> mListener.onSaveClick(this));

        return view;
    }

}

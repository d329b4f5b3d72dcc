/*
 * Receives the cancel or save click from CompleteDialog, together with that dialog.
 */
package com.quabetra.gna.listener;

import com.quabetra.gna.dialog.CompleteDialog;

public interface OnCompleteListener {

    void onCancelClick(CompleteDialog dialog);

    void onSaveClick(CompleteDialog dialog);

}

package com.bralario.fancydialog;

/**
 * Called when one of the alert dialog's buttons is pressed, after the dialog has been dismissed.
 */
public interface FancyAlertDialogListener {
    void OnClick();
}

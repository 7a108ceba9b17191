package com.bralario.fancydialog;

/**
 * Whether the alert dialog shows its header icon.
 */
public enum Icon {
    Visible
}

package com.bralario.fancydialog;

/**
 * How the alert dialog's content appears when it is shown.
 */
public enum Animation {
    POP
}

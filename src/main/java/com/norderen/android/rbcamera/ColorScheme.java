package com.norderen.android.rbcamera;

/**
 * The camera screens' colour themes: the library's own two and the app's two (blue for expenses,
 * teal for income).
 */
public enum ColorScheme {
    MODERN,
    RETRO,
    TAX_BLUE,
    TAX_TEAL
}

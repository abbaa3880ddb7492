// Stand-in for the otpless sign-in SDK's resource class (com.otpless.R), which no registry
// serves. The app takes only two colours from it; they are the platform's own white and black.
package com.otpless;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int white = android.R.color.white;
        public static final int black = android.R.color.black;

        private color() {
        }
    }
}

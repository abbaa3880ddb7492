// Stand-in for the Truecaller sign-in SDK's profile (com.truecaller.android.sdk.TrueProfile),
// which no registry serves. Sign-in services are not rebuilt here: no Truecaller sign-in runs, so
// no profile is ever made; the app only passes one along (null) when it registers a user.
package com.truecaller.android.sdk;

public class TrueProfile {
    private TrueProfile() {
    }
}

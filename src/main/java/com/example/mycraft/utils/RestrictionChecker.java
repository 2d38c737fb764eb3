package com.example.mycraft.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/** Tells whether Play billing can't be expected to work here, so that the paywall lets the user leave. */
public class RestrictionChecker {

    /** Neither the SIM nor the network reports a country. */
    public static boolean isRestrictedRegion(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return TextUtils.isEmpty(tm.getSimCountryIso()) && TextUtils.isEmpty(tm.getNetworkCountryIso());
    }

    /** The Play Store app is not installed. */
    public static boolean isRestrictedApp(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /** An emulator build. */
    public static boolean isRestrictedDevice() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu");
    }
}

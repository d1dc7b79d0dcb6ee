/*
 * Supplies the frame animation shown on the fingerprint after each scan. It currently returns
 * scan_01 on every call.
 */
package com.renvibex.android.fingerprintscanner.utils;

import com.renvibex.android.fingerprintscanner.R;

public class ScannerAnimationUtils {

    public static int getRandomAnimation() {

        return R.anim.scan_01;
    }

}

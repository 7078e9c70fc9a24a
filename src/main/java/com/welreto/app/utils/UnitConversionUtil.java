/*
 * Formats byte counts as text using base-1024 units B, KB, MB or GB. It picks the largest unit
 * that keeps the value at 1 or more and prints two decimals through divisin. One overload hands
 * the size to Android's own formatter instead.
 */
package com.welreto.app.utils;

import android.content.Context;
import android.text.format.Formatter;

import java.text.DecimalFormat;

public class UnitConversionUtil {
    private static int unit = 1024;

    public static String autoConversion(long size) {
        // For example, 1536 is not below 1024 but is below 1048576, so divisin(1536, 1024) gives
        // "1.50" and the result is "1.50KB".
        if (size < Math.pow(unit, 1)) {
            return size + "B";
        } else if (size < Math.pow(unit, 2)) {
            return divisin(size, Math.pow(unit, 1)) + "KB";
        } else if (size < Math.pow(unit, 3)) {
            return divisin(size, Math.pow(unit, 2)) + "MB";
        } else {
            return divisin(size, Math.pow(unit, 3)) + "GB";
        }
    }

    public static String autoConversion(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }

    /**
     * Uses the same thresholds as autoConversion but pads the unit with spaces, for example "1.50
     * KB ".
     */
    public static String autoConversion2(long size) {
        if (size == 0){
            return "0 B ";
        }
        if (size < Math.pow(unit, 1)) {
            return size + " B ";
        } else if (size < Math.pow(unit, 2)) {
            return divisin(size, Math.pow(unit, 1)) + " KB ";
        } else if (size < Math.pow(unit, 3)) {
            return divisin(size, Math.pow(unit, 2)) + " MB ";
        } else {
            return divisin(size, Math.pow(unit, 3)) + " GB ";
        }
    }

    public static String divisin(long i_size, double d_size) {
        // The ".00" pattern prints no leading zero below 1 (0.5 becomes ".50") and rounds
        // half-even to two places.
        return new DecimalFormat(".00").format((float) i_size / d_size);
    }
}

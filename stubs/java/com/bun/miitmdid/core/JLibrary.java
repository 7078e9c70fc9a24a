package com.bun.miitmdid.core;

import android.content.Context;

/** Stand-in for the MSA OAID SDK's JLibrary (vendor AAR, not served): the device-id SDK is not rebuilt, so its entry does nothing. */
public class JLibrary {
    public static void InitEntry(Context context) {
    }
}

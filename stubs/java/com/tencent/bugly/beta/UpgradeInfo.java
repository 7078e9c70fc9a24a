package com.tencent.bugly.beta;

/** Stand-in for Bugly's UpgradeInfo (upgrade service not rebuilt): the newer version the stand-in server offers. */
public class UpgradeInfo {
    public String versionName;
    public int versionCode;
    public String newFeature;
    /** 2 = forced upgrade. */
    public int upgradeType;
    public String apkUrl;
}

/*
 * Holds one device's identifiers, brand, model, network status and oaid, all as strings. It can be
 * built empty and filled field by field, or filled at once by the nine-argument constructor.
 * toString prints every field, so any field left unset shows as the text "null".
 */
package com.welreto.app.entity;

public class DeviceInfoBean {

    public String imei;
    public String imsi;

    public String androidId;
    public String mac;
    public String deviceId;

    public String brand;
    public String model;

    public String netWorkStatus;

    public String oaid;

    /**
     * Every field stays null until it is assigned.
     */
    public DeviceInfoBean(){}

    /**
     * The parameters follow the field declaration order, so each argument lands in the field of
     * the same name.
     */
    public DeviceInfoBean(String imei, String imsi, String androidId, String mac,
                          String deviceId, String brand, String model, String netWorkStatus, String oaid) {
        this.imei = imei;
        this.imsi = imsi;
        this.androidId = androidId;
        this.mac = mac;
        this.deviceId = deviceId;
        this.brand = brand;
        this.model = model;
        this.netWorkStatus = netWorkStatus;
        this.oaid = oaid;
    }

    @Override
    public String toString() {
        return "DeviceInfoBean{" +
                "imei='" + imei + '\'' +
                ", imsi='" + imsi + '\'' +
                ", androidId='" + androidId + '\'' +
                ", mac='" + mac + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", brand='" + brand + '\'' +
                ", model='" + model + '\'' +
                ", netWorkStatus='" + netWorkStatus + '\'' +
                ", oaid='" + oaid + '\'' +
                '}';
    }
}

/*
 * A serializable value object describing one ad slot. It holds a primary source (ab_type, app_id,
 * zoneid) and a matching backup set prefixed bak_. Fields are public and unvalidated, so any of
 * them may be null.
 */
package com.ad.core;

import java.io.Serializable;

public class ADConfig implements Serializable {
    public String keyad;
    public String name;
    public String ab_type;
    public String app_id;
    public String zoneid;

    /**
     * Mirrors ab_type, app_id and zoneid. Nothing in this class chooses between the primary and
     * backup sets.
     */
    public String bak_ab_type;
    public String bak_app_id;
    public String bak_zoneid;

    public ADConfig() {
    }

    /**
     * Leaves keyad null. Use the eight-argument form when the key is needed.
     */
    public ADConfig(String name, String ab_type, String app_id, String zoneid, String bak_ab_type, String bak_app_id, String bak_zoneid) {
        this.name = name;
        this.ab_type = ab_type;
        this.app_id = app_id;
        this.zoneid = zoneid;
        this.bak_ab_type = bak_ab_type;
        this.bak_app_id = bak_app_id;
        this.bak_zoneid = bak_zoneid;
    }

    public ADConfig(String keyad, String name, String ab_type, String app_id, String zoneid, String bak_ab_type, String bak_app_id, String bak_zoneid) {
        this.keyad = keyad;
        this.name = name;
        this.ab_type = ab_type;
        this.app_id = app_id;
        this.zoneid = zoneid;
        this.bak_ab_type = bak_ab_type;
        this.bak_app_id = bak_app_id;
        this.bak_zoneid = bak_zoneid;
    }

    /**
     * Omits keyad, so two configs that differ only in key print identically.
     */
    @Override
    public String toString() {
        return "ADConfig{" +
                "name='" + name + '\'' +
                ", ab_type='" + ab_type + '\'' +
                ", app_id='" + app_id + '\'' +
                ", zoneid='" + zoneid + '\'' +
                ", bak_ab_type='" + bak_ab_type + '\'' +
                ", bak_app_id='" + bak_app_id + '\'' +
                ", bak_zoneid='" + bak_zoneid + '\'' +
                '}';
    }
}

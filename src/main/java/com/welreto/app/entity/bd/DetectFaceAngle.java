/*
 * Head rotation of one face as three double angles: yaw, pitch and roll.
 */
package com.welreto.app.entity.bd;

public class DetectFaceAngle {

    public double yaw;
    public double pitch;
    public double roll;
}

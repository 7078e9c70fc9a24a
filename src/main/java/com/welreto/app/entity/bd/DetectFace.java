/*
 * One detected face with probability, token, age, angle, gender and location. The two landmark
 * fields are untyped Object.
 */
package com.welreto.app.entity.bd;

public class DetectFace {
    public int face_probability;
    public String face_token;
    /**
     * Age is kept as a double, not an int.
     */
    public double age;
    public DetectFaceAngle angle;
    public DetectFaceGender gender;
    public DetectLocation location;
    public Object landmark;
    public Object landmark72;
}

/*
 * Gender label for a face, as a string, with its probability as a double.
 */
package com.welreto.app.entity.bd;

public class DetectFaceGender {
    public String type;
    public double probability;
}

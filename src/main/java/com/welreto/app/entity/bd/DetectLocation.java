/*
 * Face position as float left, top and width, plus a rotation value.
 */
package com.welreto.app.entity.bd;

public class DetectLocation {

    public float left;
    public float top;
    public float width;
    public float rotation;
}

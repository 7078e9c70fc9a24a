/*
 * Request body for face attribute editing in which all five fields are strings.
 */
package com.welreto.app.entity.bd.body;

public class FaceEditattrBody {
    public String image;
    public String image_type;
    public String quality_control;
    public String face_location;
    public String action_type;
}

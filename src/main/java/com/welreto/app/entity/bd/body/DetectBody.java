/*
 * Request body for face detection in which every field, including max_face_num, is a string.
 */
package com.welreto.app.entity.bd.body;

public class DetectBody {
    public String image;
    public String image_type;
    public String face_field;
    public String face_sort_type;
    public String liveness_control;
    public String face_type;
    public String max_face_num;
}

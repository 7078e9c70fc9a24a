/*
 * Face detection result holding the list of faces and their count.
 */
package com.welreto.app.entity.bd;

import java.util.List;

public class Detect {
    public List<DetectFace> face_list;
    public int face_num;
}

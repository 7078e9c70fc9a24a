/*
 * Response payload holding the merged image as a string.
 */
package com.welreto.app.entity.bd;

public class Fuse {
    public String merge_image;
}

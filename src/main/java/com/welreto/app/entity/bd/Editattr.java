/*
 * Response payload holding a single image string.
 */
package com.welreto.app.entity.bd;

public class Editattr {
    public String image;
}

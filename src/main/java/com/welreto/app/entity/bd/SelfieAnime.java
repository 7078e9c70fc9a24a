/*
 * Response payload holding an image string, with log_id kept as a double.
 */
package com.welreto.app.entity.bd;

public class SelfieAnime {

    public String image;
    public double log_id;
}

/*
 * Banner data with a title, feature code, feature name, image string and an optional background
 * template.
 */
package com.welreto.app.entity.http;

public class Banner {

    public String title, fname, bannerimg;
    public int ftype;

    public BackgroundTemplete tpldata;

    /**
     * The constructor leaves tpldata null, so it has to be assigned separately.
     */
    public Banner(String title, int ftype, String fname, String bannerimg) {
        this.title = title;
        this.ftype = ftype;
        this.fname = fname;
        this.bannerimg = bannerimg;
    }

}

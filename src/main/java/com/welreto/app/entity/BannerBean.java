/*
 * Value holder pairing an image URL with a title, both set once by the constructor.
 */
package com.welreto.app.entity;

public class BannerBean {

    public String imageUrl;
    public String title;

    public BannerBean(String imageUrl, String title) {
        this.imageUrl = imageUrl;
        this.title = title;
    }

}

/*
 * Model for one list row. A title or description can be given as a resource id or as literal text,
 * and the row can also carry icons, a size, a date and a checked flag. Each of the six
 * constructors fills a different subset of fields. The rest keep 0, null or false, so the code
 * that displays a row must know which shape it was built with.
 */
package com.welreto.app.entity;

import android.graphics.drawable.Drawable;

public class LayoutElementParcelable {

    public int titleId;
    public String desc;
    public int descId;
    public String rightDesc;
    public int id;
    public String title;
    public long longSize;
    public long date;

    public int leftIcon;
    public int rightIcon;
    /**
     * The transient modifier makes the Drawable skipped by any serializer that honours it.
     */
    public transient Drawable icon;

    /**
     * Starts false in every constructor.
     */
    public boolean isChecked;

    /**
     * The only constructor that sets the literal title string. titleId stays 0 here.
     */
    public LayoutElementParcelable(String title, String rightDesc, int leftIcon) {
        this.title = title;
        this.rightDesc = rightDesc;
        this.leftIcon = leftIcon;
    }

    public LayoutElementParcelable(int titleId, int descId, int leftIcon, int rightIcon) {
        this.titleId = titleId;
        this.descId = descId;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    /**
     * This overload and the next differ only in the third parameter's type. Passing an int picks
     * this one and sets descId, while passing a String picks the next one and sets desc.
     */
    public LayoutElementParcelable(int id, int titleId, int descId, int leftIcon, int rightIcon) {
        this.id = id;
        this.titleId = titleId;
        this.descId = descId;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    public LayoutElementParcelable(int id, int titleId, String desc, int leftIcon, int rightIcon) {
        this.id = id;
        this.titleId = titleId;
        this.desc = desc;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    /**
     * Leaves leftIcon at 0 and sets only the title id and the right icon.
     */
    public LayoutElementParcelable(int titleId, int rightIcon) {
        this.titleId = titleId;
        this.rightIcon = rightIcon;
    }

    /**
     * Minimal row with only a title id. Every other field keeps its default.
     */
    public LayoutElementParcelable(int titleId) {
        this.titleId = titleId;
    }

}

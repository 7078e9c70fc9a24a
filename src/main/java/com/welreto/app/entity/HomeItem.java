/*
 * Data for one home-screen tile: icon, background, title colour, title id and an optional
 * FunctionType. The four constructors fill progressively more fields. Anything a constructor does
 * not take keeps Java's default of 0, or null for type.
 */
package com.welreto.app.entity;

public class HomeItem {
    public int iconId;
    public int background;
    public int titleColor;
    public int titleId;
    /**
     * Set only by the five-argument constructor; otherwise null.
     */
    public FunctionType type;

    public HomeItem(int iconId, int titleId) {
        this.iconId = iconId;
        this.titleId = titleId;
    }

    /**
     * In this constructor the second int is the title colour and background stays 0. In the
     * four-argument one the second int is the background.
     */
    public HomeItem(int iconId, int titleColor, int titleId) {
        this.iconId = iconId;
        this.titleColor = titleColor;
        this.titleId = titleId;
    }

    public HomeItem(int iconId, int background, int titleColor, int titleId) {
        this.iconId = iconId;
        this.background = background;
        this.titleColor = titleColor;
        this.titleId = titleId;
    }

    public HomeItem(int iconId, int background, int titleColor, int titleId, FunctionType type) {
        this.iconId = iconId;
        this.background = background;
        this.titleColor = titleColor;
        this.titleId = titleId;
        this.type = type;
    }
}

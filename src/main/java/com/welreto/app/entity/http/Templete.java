/*
 * Template entry with a type, a category, image addresses and a name.
 */
package com.welreto.app.entity.http;

public class Templete {

    public int type;
    public int tabtype;//分类
    public String iconimg;
    public String hcimg;
    public String bgimg;
    public String iconsize;
    public String tplimg;//模版地址
    public String name;

    /**
     * Not set by any code here, so it starts false.
     */
    public boolean selected;
}

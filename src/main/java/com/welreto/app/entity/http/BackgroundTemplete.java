/*
 * Background template with a type, a name, three image strings and an icon size string.
 */
package com.welreto.app.entity.http;

public class BackgroundTemplete {

    public int type;
    public String name;
    public String bgimg;
    public String hcimg;
    public String iconimg;
    public String iconsize;

}

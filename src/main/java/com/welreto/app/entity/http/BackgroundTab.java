/*
 * Serializable category tab holding a display name and an int type.
 */
package com.welreto.app.entity.http;

import java.io.Serializable;

public class BackgroundTab implements Serializable {

    public String name;
    public int type;

}

/*
 * Serializable template tab holding type and category ints with two names.
 */
package com.welreto.app.entity.http;

import java.io.Serializable;

public class TempleteTab implements Serializable {

    public int type, tabtype;//分类
    public String name, tabname;

}

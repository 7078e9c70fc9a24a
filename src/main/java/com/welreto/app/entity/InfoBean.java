/*
 * Holds a type code, a name and a total count. It has no constructor, so the fields are assigned
 * directly. toString quotes only the name.
 */
package com.welreto.app.entity;

public class InfoBean {

    public int type;
    public String name;
    public int total;

    @Override
    public String toString() {
        return "InfoBean{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", total=" + total +
                '}';
    }

}

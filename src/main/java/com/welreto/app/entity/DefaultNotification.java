package com.welreto.app.entity;

import java.io.Serializable;

/**
 * Serializable notification that holds three int values for its title, description and button,
 * plus an optional FunctionType. The two constructors take the same ints in a different order:
 * (title, desc, btn) versus (btn, title, desc, type).
 */
public class DefaultNotification implements Serializable {

    public FunctionType functionType;
    public int title, desc, btn;

    /**
     * The functionType field stays null with this constructor.
     */
    public DefaultNotification(int title, int desc, int btn) {
        this.title = title;
        this.desc = desc;
        this.btn = btn;
    }

    /**
     * The button value comes first here, unlike the three-argument constructor, so swapping
     * constructors needs the arguments reordered.
     */
    public DefaultNotification(int btn, int title, int desc, FunctionType functionType) {
        this.functionType = functionType;
        this.title = title;
        this.desc = desc;
        this.btn = btn;
    }

    /**
     * Prints title, desc and btn in quotes even though they are ints, and leaves out functionType.
     */
    @Override
    public String toString() {
        return  "DefaultNotification{" +
                "title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", btn='" + btn + '\'' +
                '}';
    }

}

/*
 * Four int flags, each tested by its own method that returns true only when the flag is exactly 1.
 * Any other value, such as 0 or 2, counts as not hidden.
 */
package com.welreto.app.entity.http;

public class View{

    public int indexsft, tabvideo, apk, money;

    /**
     * With tabvideo set to 1 this returns true; with 0 or 2 it returns false.
     */
    public boolean tabVideoIsHide() {
        return tabvideo == 1;
    }

    public boolean indexsftIsHide() {
        return indexsft == 1;
    }

    public boolean apkIsHide() {
        return apk == 1;
    }

    public boolean moneyHide(){
        return money == 1;
    }

    /**
     * Prints indexsft, tabvideo and apk.
     */
    @Override
    public String toString() {
        return  "View{" +
                "indexsft=" + indexsft +
                ", tabvideo=" + tabvideo +
                ", apk=" + apk +
                '}';
    }

}

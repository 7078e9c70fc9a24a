/*
 * Enumerates ten app features, each pairing an explicit numeric code with a string resource used
 * as its title. Callers read the code through getFtype and the resource through getTitle.
 */
package com.welreto.app.entity;

import com.welreto.app.app.R;

public enum FunctionType {
    /**
     * Each code equals ordinal()+1. For example, TYPE_EXOTIC has ordinal 6 and code 7. Because the
     * codes are written out, reordering the constants changes ordinal() but not getFtype().
     */
    TYPE_CHILD_CAMERA(1, R.string.home_child_camera_title),
    TYPE_PAST_LIFE(2, R.string.home_past_life),
    TYPE_AGING_CAMERA(3, R.string.home_aging_camera_title),
    TYPE_SCHOOL_TIME(4, R.string.home_school_time),

    TYPE_COMIC_FACE(5, R.string.home_comic_face_title),
    TYPE_AGE_TEST(6, R.string.home_age_test_title),
    TYPE_EXOTIC(7, R.string.home_exotic),
    TYPE_FAMOUS_PAINTING(8, R.string.home_famous_painting),

    TYPE_CHANGE(9, R.string.main_change_background),
    TYPE_CHANGE_WALLPAPER(10, R.string.main_wall_paper);

    /**
     * Both fields are assigned only in the constructor and have no setters.
     */
    private int ftype, title;

    FunctionType(int ftype, int title) {
        this.ftype = ftype;
        this.title = title;
    }

    public int getFtype() {
        return ftype;
    }

    public int getTitle() {
        return title;
    }

}

/*
 * One person's box as top, left, width and height, plus a score, all doubles.
 */
package com.welreto.app.entity.bd;

public class PersionInfo {
    public double top;
    public double left;
    public double width;
    public double height;
    public double score;
}

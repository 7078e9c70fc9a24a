/*
 * Segmentation result holding three string maps, a person count and a per-person list of box
 * details.
 */
package com.welreto.app.entity.bd;

import java.util.List;

public class BodSeg {
    public String labelmap;
    public String scoremap;
    public String foreground;


    public int person_num;
    public long log_id;
    /**
     * Each PersionInfo holds one person's box and score.
     */
    public List<PersionInfo> person_info;
}

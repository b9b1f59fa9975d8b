/*
 * Pairs two points as one track limit entry, tagged with an integer type that defaults to regular
 * unless the three-argument constructor sets it.
 */
package com.meldenex.android.bottleTop.race;

import android.graphics.PointF;
import android.util.Pair;

public class TrackLimitPoints extends Pair<PointF, PointF> {
    public static final int REGULAR = 0;
    public static final int CROSSING = 1;

    /**
     * Any int is stored without a check, and every value other than CROSSING makes isCrossing
     * return false.
     */
    protected int type = REGULAR;

    public TrackLimitPoints(PointF pointF1, PointF pointF2) {
        super(pointF1, pointF2);
    }

    public TrackLimitPoints(PointF pointF1, PointF pointF2, int type) {
        super(pointF1, pointF2);
        this.type = type;
    }

    public boolean isCrossing(){
        return type==CROSSING;
    }



}

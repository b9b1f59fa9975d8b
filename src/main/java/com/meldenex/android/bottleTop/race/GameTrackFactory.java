/*
 * Supplies the fixed geometry of each race circuit. getTrackData returns an ordered list of
 * TrackLimitPoints, each built from two points and sometimes a CROSSING mark, and getStartPosition
 * returns the point where play begins. Both switch on the same circuit index. Cases 0, 1 and 2
 * hold full layouts, and any other value, negatives included, falls through to a small five-entry
 * layout that starts at the origin. Each call builds a new list and new PointF objects, so a
 * caller can change what it receives without affecting later calls.
 */
package com.meldenex.android.bottleTop.race;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class GameTrackFactory {
	
	/**
	 * The returned list is never null or empty. Sizes are 22 entries for circuit 0, 54 for circuit
	 * 1, 24 for circuit 2 and 5 for any other index. Circuits 0 and 1 end with an entry equal to
	 * their first. Circuit 2 ends one unit lower in y than its first entry (411 against 410).
	 */
	public static List<TrackLimitPoints> getTrackData(int circuit) {
		List<TrackLimitPoints> trackData = new ArrayList<TrackLimitPoints>();
		switch(circuit) {
		case 0:
			// In circuit 0 the first point of every pair lies on a smaller loop (x 395 to 900, y
			// 265 to 540), and the second points surround it (x 265 to 1030, y 135 to 665). The
			// pairs run up the right side toward smaller y, left along the top, down the left side
			// and right along the bottom.
			trackData.add(new TrackLimitPoints(new PointF(900.0f, 410.0f), new PointF(1030.0f, 410.0f)));
			trackData.add(new TrackLimitPoints(new PointF(900.0f, 360.0f), new PointF(1030.0f, 360.0f)));
			trackData.add(new TrackLimitPoints(new PointF(900.0f, 310.0f), new PointF(1020.0f, 200.0f)));
			trackData.add(new TrackLimitPoints(new PointF(880.0f, 280.0f), new PointF(1000.0f, 170.0f)));
			trackData.add(new TrackLimitPoints(new PointF(855.0f, 265.0f), new PointF(960.0f, 150.0f)));
			trackData.add(new TrackLimitPoints(new PointF(730.0f, 265.0f), new PointF(730.0f, 135.0f)));
			trackData.add(new TrackLimitPoints(new PointF(560.0f, 265.0f), new PointF(560.0f, 135.0f)));
			trackData.add(new TrackLimitPoints(new PointF(430.0f, 265.0f), new PointF(330.0f, 150.0f)));
			trackData.add(new TrackLimitPoints(new PointF(410.0f, 280.0f), new PointF(295.0f, 170.0f)));
			trackData.add(new TrackLimitPoints(new PointF(395.0f, 310.0f), new PointF(275.0f, 200.0f)));
			
			trackData.add(new TrackLimitPoints(new PointF(395.0f, 360.0f), new PointF(265.0f, 360.0f)));
			trackData.add(new TrackLimitPoints(new PointF(395.0f, 450.0f), new PointF(265.0f, 450.0f)));
			
			trackData.add(new TrackLimitPoints(new PointF(395.0f, 510.0f), new PointF(275.0f, 590.0f)));
			trackData.add(new TrackLimitPoints(new PointF(410.0f, 530.0f), new PointF(295.0f, 630.0f)));
			trackData.add(new TrackLimitPoints(new PointF(430.0f, 540.0f), new PointF(330.0f, 650.0f)));
			trackData.add(new TrackLimitPoints(new PointF(560.0f, 540.0f), new PointF(560.0f, 665.0f)));
			trackData.add(new TrackLimitPoints(new PointF(730.0f, 540.0f), new PointF(730.0f, 665.0f)));
			trackData.add(new TrackLimitPoints(new PointF(855.0f, 540.0f), new PointF(960.0f, 650.0f)));
			trackData.add(new TrackLimitPoints(new PointF(880.0f, 530.0f), new PointF(1000.0f, 630.0f)));
			trackData.add(new TrackLimitPoints(new PointF(900.0f, 510.0f), new PointF(1020.0f, 590.0f)));
			
			// The pair at y 450 and the repeat of the y 410 pair bring circuit 0 back to where it
			// began.
			trackData.add(new TrackLimitPoints(new PointF(900.0f, 450.0f), new PointF(1030.0f, 450.0f)));
			trackData.add(new TrackLimitPoints(new PointF(900.0f, 410.0f), new PointF(1030.0f, 410.0f)));
			break;
		// Circuit 1 opens with the pair at y 1656 and jumps straight to pairs near y 1233 to 1290,
		// over 400 units away, with no pairs in between. The section comments below divide the
		// remaining 52 entries.
		case 1:
			// Start line
			trackData.add(new TrackLimitPoints(new PointF(358.0f, 1656.0f), new PointF(497.0f, 1656.0f)));
			trackData.add(new TrackLimitPoints(new PointF(358.0f, 1233.0f), new PointF(504.0f, 1290.0f)));
			trackData.add(new TrackLimitPoints(new PointF(378.0f, 1167.0f), new PointF(509.0f, 1282.0f)));
			trackData.add(new TrackLimitPoints(new PointF(471.0f, 1109.0f), new PointF(516.0f, 1279.0f)));
			trackData.add(new TrackLimitPoints(new PointF(542.0f, 1129.0f), new PointF(526.0f, 1279.0f)));
			trackData.add(new TrackLimitPoints(new PointF(572.0f, 1151.0f), new PointF(569.0f, 1293.0f)));
			trackData.add(new TrackLimitPoints(new PointF(618.0f, 1170.0f), new PointF(621.0f, 1304.0f)));
			trackData.add(new TrackLimitPoints(new PointF(645.0f, 1165.0f), new PointF(674.0f, 1303.0f)));
			trackData.add(new TrackLimitPoints(new PointF(669.0f, 1146.0f), new PointF(726.0f, 1272.0f)));
			trackData.add(new TrackLimitPoints(new PointF(692.0f, 1115.0f), new PointF(800.0f, 1164.0f)));
			trackData.add(new TrackLimitPoints(new PointF(704.0f, 1078.0f), new PointF(822.0f, 1020.0f)));
			trackData.add(new TrackLimitPoints(new PointF(698.0f, 1064.0f), new PointF(796.0f, 983.0f)));
			trackData.add(new TrackLimitPoints(new PointF(688.0f, 1060.0f), new PointF(716.0f, 964.0f)));
			trackData.add(new TrackLimitPoints(new PointF(673.0f, 1062.0f), new PointF(661.0f, 981.0f)));
			trackData.add(new TrackLimitPoints(new PointF(646.0f, 1081.0f), new PointF(629.0f, 982.0f)));
			trackData.add(new TrackLimitPoints(new PointF(590.0f, 1084.0f), new PointF(606.0f, 979.0f)));
			trackData.add(new TrackLimitPoints(new PointF(519.0f, 1057.0f), new PointF(581.0f, 951.0f)));
			
			// Exits parking
			trackData.add(new TrackLimitPoints(new PointF(381.0f, 834.0f), new PointF(448.0f, 735.0f)));
			trackData.add(new TrackLimitPoints(new PointF(362.0f, 824.0f), new PointF(412.0f, 713.0f)));
			trackData.add(new TrackLimitPoints(new PointF(340.0f, 813.0f), new PointF(321.0f, 689.0f)));
			
			// External
			trackData.add(new TrackLimitPoints(new PointF(226.0f, 833.0f), new PointF(261.0f, 695.0f)));
			trackData.add(new TrackLimitPoints(new PointF(132.0f, 834.0f), new PointF(235.0f, 694.0f)));
			trackData.add(new TrackLimitPoints(new PointF(86.0f, 785.0f), new PointF(219.0f, 684.0f)));
			trackData.add(new TrackLimitPoints(new PointF(55.0f, 677.0f), new PointF(201.0f, 635.0f)));
			trackData.add(new TrackLimitPoints(new PointF(55.0f, 588.0f), new PointF(196.0f, 634.0f)));
			trackData.add(new TrackLimitPoints(new PointF(89.0f, 433.0f), new PointF(234.0f, 492.0f)));
			trackData.add(new TrackLimitPoints(new PointF(96.0f, 120.0f), new PointF(234.0f, 175.0f)));
			trackData.add(new TrackLimitPoints(new PointF(116.0f, 50.0f), new PointF(240.0f, 164.0f)));
			trackData.add(new TrackLimitPoints(new PointF(165.0f, 20.0f), new PointF(246.0f, 159.0f)));
			trackData.add(new TrackLimitPoints(new PointF(277.0f, 20.0f), new PointF(259.0f, 159.0f)));
			trackData.add(new TrackLimitPoints(new PointF(365.0f, 43.0f), new PointF(267.0f, 167.0f)));
			trackData.add(new TrackLimitPoints(new PointF(411.0f, 90.0f), new PointF(271.0f, 175.0f)));
			trackData.add(new TrackLimitPoints(new PointF(427.0f, 152.0f), new PointF(272.0f, 178.0f)));
			
			// Line upside
			trackData.add(new TrackLimitPoints(new PointF(435.0f, 366.0f), new PointF(273.0f, 476.0f)));
			
			// Line donwside
			trackData.add(new TrackLimitPoints(new PointF(447.0f, 407.0f), new PointF(298.0f, 520.0f)));
			trackData.add(new TrackLimitPoints(new PointF(478.0f, 442.0f), new PointF(343.0f, 546.0f)));
			trackData.add(new TrackLimitPoints(new PointF(504.0f, 477.0f), new PointF(376.0f, 564.0f)));
			trackData.add(new TrackLimitPoints(new PointF(558.0f, 570.0f), new PointF(442.0f, 629.0f)));
			
			// Inner
			trackData.add(new TrackLimitPoints(new PointF(666.0f, 739.0f), new PointF(579.0f, 848.0f)));
			trackData.add(new TrackLimitPoints(new PointF(750.0f, 763.0f), new PointF(667.0f, 879.0f)));
			
			// Around line
			trackData.add(new TrackLimitPoints(new PointF(869.0f, 763.0f), new PointF(793.0f, 884.0f)));
			trackData.add(new TrackLimitPoints(new PointF(949.0f, 783.0f), new PointF(839.0f, 900.0f)));
			trackData.add(new TrackLimitPoints(new PointF(1020.0f, 848.0f), new PointF(873.0f, 923.0f)));
			trackData.add(new TrackLimitPoints(new PointF(1041.0f, 921.0f), new PointF(882.0f, 950.0f)));
			
			// Bottom line
			trackData.add(new TrackLimitPoints(new PointF(1041.0f, 1139.0f), new PointF(883.0f, 1151.0f)));
			
			// Baseline
			trackData.add(new TrackLimitPoints(new PointF(753.0f, 1635.0f), new PointF(653.0f, 1563.0f)));
			trackData.add(new TrackLimitPoints(new PointF(752.0f, 1760.0f), new PointF(607.0f, 1712.0f)));
			trackData.add(new TrackLimitPoints(new PointF(678.0f, 1889.0f), new PointF(590.0f, 1738.0f)));
			trackData.add(new TrackLimitPoints(new PointF(623.0f, 1944.0f), new PointF(576.0f, 1744.0f)));
			trackData.add(new TrackLimitPoints(new PointF(579.0f, 1955.0f), new PointF(550.0f, 1744.0f)));
			trackData.add(new TrackLimitPoints(new PointF(432.0f, 1955.0f), new PointF(534.0f, 1739.0f)));
			trackData.add(new TrackLimitPoints(new PointF(394.0f, 1944.0f), new PointF(518.0f, 1725.0f)));
			trackData.add(new TrackLimitPoints(new PointF(362.0f, 1882.0f), new PointF(508.0f, 1692.0f)));
			// Repeats circuit 1's first entry exactly, closing the list.
			trackData.add(new TrackLimitPoints(new PointF(358.0f, 1656.0f), new PointF(497.0f, 1656.0f)));
			break;
		// Circuit 2 opens with a horizontal pair at y 410 across x 809 to 952. The following pairs
		// step toward smaller y and then turn left along the top.
		case 2:
			trackData.add(new TrackLimitPoints(new PointF(809.0f, 410.0f), new PointF(952.0f, 410.0f)));
			// Start
			trackData.add(new TrackLimitPoints(new PointF(809.0f, 289.0f), new PointF(951.0f, 204.0f)));
			trackData.add(new TrackLimitPoints(new PointF(803.0f, 283.0f), new PointF(932.0f, 161.0f)));
			trackData.add(new TrackLimitPoints(new PointF(795.0f, 276.0f), new PointF(880.0f, 132.0f)));
			trackData.add(new TrackLimitPoints(new PointF(633.0f, 276.0f), new PointF(562.0f, 132.0f)));
			trackData.add(new TrackLimitPoints(new PointF(626.0f, 283.0f), new PointF(502.0f, 159.0f)));
			trackData.add(new TrackLimitPoints(new PointF(620.0f, 291.0f), new PointF(475.0f, 209.0f)));
			// This pair is the top edge (y 527, x 475 to 620) of the area the route passes through
			// twice. The next pair is its bottom edge at y 673.
			trackData.add(new TrackLimitPoints(new PointF(620.0f, 527.0f), new PointF(475.0f, 527.0f)));
			// Only this entry and its counterpart after the lower loop are marked CROSSING.
			// The route crosses the area with corners (475, 527), (620, 527), (477, 673) and (621,
			// 673) twice: once moving down in y and once moving across in x.
			trackData.add(new TrackLimitPoints(new PointF(621.0f, 673.0f), new PointF(477.0f, 673.0f), TrackLimitPoints.CROSSING));
			trackData.add(new TrackLimitPoints(new PointF(621.0f, 993.0f), new PointF(477.0f, 910.0f)));
			trackData.add(new TrackLimitPoints(new PointF(596.0f, 1041.0f), new PointF(470.0f, 917.0f)));
			trackData.add(new TrackLimitPoints(new PointF(533.0f, 1069.0f), new PointF(463.0f, 924.0f)));
			trackData.add(new TrackLimitPoints(new PointF(219.0f, 1069.0f), new PointF(302.0f, 924.0f)));
			trackData.add(new TrackLimitPoints(new PointF(170.0f, 1043.0f), new PointF(296.0f, 918.0f)));
			trackData.add(new TrackLimitPoints(new PointF(144.0f, 994.0f), new PointF(288.0f, 910.0f)));
			trackData.add(new TrackLimitPoints(new PointF(144.0f, 602.0f), new PointF(288.0f, 685.0f)));
			trackData.add(new TrackLimitPoints(new PointF(170.0f, 554.0f), new PointF(294.0f, 678.0f)));
			trackData.add(new TrackLimitPoints(new PointF(219.0f, 527.0f), new PointF(301.0f, 671.0f)));
			// On the second pass the pairs change orientation. This pair is the area's left edge
			// (x 475 to 477), and the next, marked CROSSING, is its right edge (x 620 to 621), so
			// this pass moves toward larger x.
			trackData.add(new TrackLimitPoints(new PointF(475.0f, 527.0f), new PointF(477.0f, 673.0f)));
			trackData.add(new TrackLimitPoints(new PointF(620.0f, 527.0f), new PointF(621.0f, 673.0f), TrackLimitPoints.CROSSING));
			trackData.add(new TrackLimitPoints(new PointF(795.0f, 529.0f), new PointF(877.0f, 673.0f)));
			trackData.add(new TrackLimitPoints(new PointF(802.0f, 522.0f), new PointF(927.0f, 646.0f)));
			trackData.add(new TrackLimitPoints(new PointF(809.0f, 515.0f), new PointF(952.0f, 599.0f)));
			// Closes circuit 2 one unit below its opening pair, at y 411 instead of 410.
			trackData.add(new TrackLimitPoints(new PointF(809.0f, 411.0f), new PointF(952.0f, 411.0f)));
			break;
		// Any other index gets five vertical segments 60 units apart at x 0, 60, 120, 180 and 240.
		// The middle two span y 30 to 90, and the others span y -30 to 30.
		default:
	        // Start line
	        trackData.add(new TrackLimitPoints(new PointF(0.0f, 30.0f), new PointF(0.0f, -30.0f)));
	        trackData.add(new TrackLimitPoints(new PointF(60.0f, 30.0f), new PointF(60.0f, -30.0f)));
	        
	        // Out track
	        trackData.add(new TrackLimitPoints(new PointF(120.0f, 90.0f), new PointF(120.0f, 30.0f)));
	        trackData.add(new TrackLimitPoints(new PointF(180.0f, 90.0f), new PointF(180.0f, 30.0f)));
	        
	        // Final line
	        trackData.add(new TrackLimitPoints(new PointF(240.0f, 30.0f), new PointF(240.0f, -30.0f)));
			break;
		}
        return trackData;
    }
	
    /**
     * Returns a new point on each call, in the same coordinates as getTrackData for the same
     * index. Every index outside 0 to 2 gives the origin.
     */
    public static PointF getStartPosition(int circuit) {
    	PointF position;
		switch(circuit) {
		case 0:
			// (960, 455) lies inside circuit 0's 900 to 1030 x span, between its pairs at y 510
			// and y 450.
			position = new PointF(960.0f, 455.0f);
			break;
		case 1:
			// (430, 1695) lies just below circuit 1's opening line at y 1656 and above the
			// last-but-one pair, whose points are at y 1882 and 1692.
			position = new PointF(430.0f, 1695.0f);
			break;
		case 2:
			// (880, 460) lies inside circuit 2's 809 to 952 x span, between its pairs at y 515 and
			// y 411.
			position = new PointF(880.0f, 460.0f);
			break;
		default:
			// The origin is the midpoint of the default layout's first pair, (0, 30) and (0, -30).
			position = new PointF(0.0f, 0.0f);
			break;
		}
		return position;
    }
}

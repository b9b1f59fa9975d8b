/*
 * Checks GameTrackFactory's circuits 0 to 2 and the default layout that any other index, such as 3
 * or -1, falls back to. It covers pair counts, start points, which pairs cross, and that each call
 * returns new objects.
 */
package com.meldenex.android.bottleTop.race;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class GameTrackFactoryTest {

    @Test
    public void eachCircuitHasItsPairsAndStartsWithinItsFirstPair() {
        int[] sizes = {22, 54, 24};
        for (int circuit = 0; circuit < sizes.length; circuit++) {
            List<TrackLimitPoints> track = GameTrackFactory.getTrackData(circuit);
            assertEquals(sizes[circuit], track.size());
            TrackLimitPoints first = track.get(0);
            PointF start = GameTrackFactory.getStartPosition(circuit);
            // Only x is checked, and strictly, so a start at either limit point's x fails.
            assertTrue(start.x > Math.min(first.first.x, first.second.x));
            assertTrue(start.x < Math.max(first.first.x, first.second.x));
        }
        // Circuits 0 and 1 end with a pair equal to their first, closing the loop; circuit 2 is
        // not held to this.
        for (int circuit = 0; circuit < 2; circuit++) {
            List<TrackLimitPoints> track = GameTrackFactory.getTrackData(circuit);
            assertEquals(track.get(0), track.get(track.size() - 1));
        }
    }

    @Test
    public void anyOtherCircuitGetsTheDefaultLayout() {
        for (int circuit : new int[] {3, -1}) {
            List<TrackLimitPoints> track = GameTrackFactory.getTrackData(circuit);
            assertEquals(5, track.size());
            // Relies on TrackLimitPoints and PointF comparing by value, not by identity.
            assertEquals(new TrackLimitPoints(new PointF(0.0f, 30.0f), new PointF(0.0f, -30.0f)), track.get(0));
            assertEquals(new PointF(0.0f, 0.0f), GameTrackFactory.getStartPosition(circuit));
        }
    }

    @Test
    public void onlyCircuitTwoHasCrossingPairs() {
        // Index 3 takes the default layout, so the loop covers it too. The crossings of circuit 2
        // must be exactly indexes 8 and 19.
        for (int circuit = 0; circuit < 4; circuit++) {
            List<Integer> crossings = new ArrayList<Integer>();
            List<TrackLimitPoints> track = GameTrackFactory.getTrackData(circuit);
            for (int i = 0; i < track.size(); i++) {
                if (track.get(i).isCrossing()) {
                    crossings.add(i);
                }
            }
            assertEquals(circuit == 2 ? List.of(8, 19) : List.of(), crossings);
        }
    }

    @Test
    public void eachCallGivesANewList() {
        // Changes to returned objects must not reach later calls.
        GameTrackFactory.getTrackData(0).clear();
        GameTrackFactory.getStartPosition(0).set(0.0f, 0.0f);

        assertEquals(22, GameTrackFactory.getTrackData(0).size());
        assertEquals(new PointF(960.0f, 455.0f), GameTrackFactory.getStartPosition(0));
    }
}

/*
 * Samples the interpolator at 101 points and checks that it starts at 0, rises above 1.2 and ends
 * near 1.
 */
package com.Ixbenex.Bangla;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyBounceInterpolatorTest {
    @Test
    public void startsAtZeroOvershootsAndSettlesAtOne() {
        MyBounceInterpolator_st bounce = new MyBounceInterpolator_st(0.2, 20);
        assertEquals(0f, bounce.getInterpolation(0f), 1e-6);
        float highest = 0;
        for (int i = 0; i <= 100; i++) {
            highest = Math.max(highest, bounce.getInterpolation(i / 100f));
        }
        // Samples are 0.01 apart, so a peak narrower than that could pass unseen.
        assertTrue(highest > 1.2f);
        assertEquals(1f, bounce.getInterpolation(1f), 0.01);
    }
}

/*
 * JUnit 4 checks of Fee.of on each side of the 1000 threshold: 10 pays the flat 5, and 2000 pays
 * 2000/100 = 20.
 */
package demo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FeeTest {

    @Test
    public void smallAmountsPayTheMinimum() {
        assertEquals(5, Fee.of(10));
    }

    @Test
    public void largeAmountsPayOnePercent() {
        assertEquals(20, Fee.of(2000));
    }
}

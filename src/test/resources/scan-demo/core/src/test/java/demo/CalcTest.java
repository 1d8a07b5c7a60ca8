/*
 * JUnit 4 check that Calc.add(1, 2) returns 3.
 */
package demo;

import org.junit.Assert;
import org.junit.Test;

public class CalcTest {
    @Test
    public void add() {
        Assert.assertEquals(3, new Calc().add(1, 2));
    }
}

/*
 * The fee is amount/100, truncated, above 1000 (1500 gives 15); an amount of 1000 or less pays 5.
 */
package demo;

public class Fee {

    public static int of(int amount) {
        if (amount > 1000) {
            return amount / 100;
        }
        return 5;
    }
}

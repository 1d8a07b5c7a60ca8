/*
 * Adds two ints, and gives -1 for a negative int and 1 otherwise, so zero gives 1.
 */
package demo;

public class Calc {
    public int add(int a, int b) {
        return a + b;
    }

    public boolean same(String a, String b) {
        return a == b;
    }

    public int sign(int a) {
        if (a < 0) {
            return -1;
        }
        return 1;
    }
}

package d.h.e.d;

/**
 * Stand-in for ZXing's UPCEANReader under the obfuscated name the EAN writers read their tables
 * from: bar/space widths of the start/end guard (a), the middle guard (b) and the digits 0-9
 * in the L code (d_4).
 */
public abstract class q extends n_2 {

    public static final int[] a = {1, 1, 1};
    public static final int[] b = {1, 1, 1, 1, 1};
    public static final int[][] d_4 = {
            {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
            {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}
    };
}

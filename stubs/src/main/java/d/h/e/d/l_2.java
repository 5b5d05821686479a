package d.h.e.d;

/**
 * Stand-in for ZXing's ITFReader under the obfuscated name the ITF writer reads its table from:
 * the five bar widths of each digit 0-9, narrow 1 and wide 3.
 */
public final class l_2 extends n_2 {

    public static final int[][] a = {
            {1, 1, 3, 3, 1}, {3, 1, 1, 1, 3}, {1, 3, 1, 1, 3}, {3, 3, 1, 1, 1}, {1, 1, 3, 1, 3},
            {3, 1, 3, 1, 1}, {1, 3, 3, 1, 1}, {1, 1, 1, 3, 3}, {3, 1, 1, 3, 1}, {1, 3, 1, 3, 1}
    };
}

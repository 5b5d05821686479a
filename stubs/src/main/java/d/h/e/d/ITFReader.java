package d.h.e.d;

/**
 * Stand-in for ZXing's ITFReader table, package-private in ZXing, that the ITF writer reads:
 * the five bar widths of each digit 0-9, narrow 1 and wide 3.
 */
public final class ITFReader extends OneDReader {

    public static final int[][] PATTERNS = {
            {1, 1, 3, 3, 1}, {3, 1, 1, 1, 3}, {1, 3, 1, 1, 3}, {3, 3, 1, 1, 1}, {1, 1, 3, 1, 3},
            {3, 1, 3, 1, 1}, {1, 3, 3, 1, 1}, {1, 1, 1, 3, 3}, {3, 1, 1, 3, 1}, {1, 3, 1, 3, 1}
    };
}

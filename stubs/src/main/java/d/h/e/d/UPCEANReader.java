package d.h.e.d;

/**
 * Stand-in for ZXing's UPCEANReader tables, package-private in ZXing, that the EAN writers read:
 * bar/space widths of the start/end guard, the middle guard and the digits 0-9
 * in the L code.
 */
public abstract class UPCEANReader extends OneDReader {

    public static final int[] START_END_PATTERN = {1, 1, 1};
    public static final int[] MIDDLE_PATTERN = {1, 1, 1, 1, 1};
    public static final int[][] L_PATTERNS = {
            {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
            {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}
    };
}

package d.h.e.e.a;

/**
 * Stand-in for ZXing's PDF417 Dimensions under the obfuscated name the PDF417_DIMENSIONS hint
 * carries: a/b = min/max columns, c/d = min/max rows.
 */
public final class d_2 {

    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public d_2(int minCols, int maxCols, int minRows, int maxRows) {
        a = minCols;
        b = maxCols;
        c = minRows;
        d = maxRows;
    }
}

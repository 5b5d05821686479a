package d.h.e.b;

/**
 * Stand-in for ZXing's BitMatrix under the obfuscated name the barcode writers use: a width ×
 * height grid of bits, kept row by row in 32-bit words (a = width, b = height, c = words per row,
 * d = the words).
 */
public final class b_2 {

    public final int a;
    public final int b;
    public final int c;
    public final int[] d;

    public b_2(int width, int height) {
        a = width;
        b = height;
        c = (width + 31) / 32;
        d = new int[c * height];
    }

    /** Sets the bit at column x, row y. */
    public void b(int x, int y) {
        d[y * c + x / 32] |= 1 << (x & 31);
    }
}

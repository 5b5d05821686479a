package d.h.e.e.a;

import com.google.zxing.pdf417.encoder.BarcodeMatrix;

/**
 * Stand-in for ZXing's PDF417 BarcodeMatrix under the obfuscated name the PDF417 writer renders
 * from; hands on to com.google.zxing.pdf417.encoder.BarcodeMatrix.
 */
public final class a_2 {

    private final BarcodeMatrix matrix;

    a_2(BarcodeMatrix matrix) {
        this.matrix = matrix;
    }

    /** The symbol with each module xScale wide and yScale high, one byte (0 or 1) per cell. */
    public byte[][] a(int xScale, int yScale) {
        return matrix.getScaledMatrix(xScale, yScale);
    }
}

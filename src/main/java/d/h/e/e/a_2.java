package d.h.e.e;

import d.h.e.b.b_2;
import d.h.e.c_2;
import d.h.e.e.a.d_2;
import d.h.e.e.a.e_2;
import d.h.e.g_2;
import d.h.e.h_2;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * This class renders PDF417 barcodes.
 */
public final class a_2 implements g_2 {

    /**
     * Takes an array of '1's and '0's and expands it to a bit matrix.
     *
     * @param input   a byte array of '1's and '0's, one row per line
     * @param leftPad amount of white space to pad with on each side
     * @return a bit matrix with the correct form
     */
    public static b_2 a(byte[][] input, int leftPad) {

        // The same leftPad is added on all four sides, so each dimension grows by 2 × leftPad.
        int outWidth = input[0].length + leftPad * 2;
        int outHeight = input.length + leftPad * 2;
        b_2 matrix = new b_2(outWidth, outHeight);

        // Clear all bits, then set only the '1' cells
        for (int x = 0, length = matrix.d.length; x < length; x++){
              matrix.d[x] = 0;
        }

        // y counts down from matrix.b - leftPad - 1 while k counts up, so input rows are written
        // in reverse order.
        for (int y = matrix.b - leftPad - 1, k = 0; k < input.length; y--, k++) {
            byte[] inputY = input[k];
            for (int x = 0; x < input[0].length; x++) {

                // Only the value 1 sets a cell; any other byte leaves it cleared.
                if (inputY[x] == 1) {
                    matrix.b(x + leftPad, y);
                }
            }
        }

        return matrix;
    }

    @Override
    public b_2 a(String contents, d.h.e.a_2 format, int width, int height, Map<c_2,?> hints) throws h_2 {

        if (format != d.h.e.a_2.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
        }


        // Margin 30 and error level 2 hold unless a hint overrides them; hints may be null.
        e_2 encoder = new e_2();

        // default white space (margin) around the code
        int margin = 30;
        // default error correction level
        int errorCorrectionLevel = 2;

        if (hints != null) {
            if (hints.containsKey(c_2.PDF417_COMPACT)) {
                // Any text other than "true", ignoring case, gives false.
                encoder.c = Boolean.valueOf(hints.get(c_2.PDF417_COMPACT).toString());
            }

            if (hints.containsKey(c_2.PDF417_COMPACTION)) {
                encoder.d_4 = d.h.e.e.a.c_2.valueOf(hints.get(c_2.PDF417_COMPACTION).toString());
            }

            if (hints.containsKey(c_2.PDF417_DIMENSIONS)) {
                // Throws ClassCastException unless the hint value is a d_2.
                d_2 dimensions = (d_2) hints.get(c_2.PDF417_DIMENSIONS);
                int maxCols = dimensions.b;
                int minCols = dimensions.a;
                int maxRows = dimensions.d;
                int minRows = dimensions.c;

                encoder.g = maxCols;
                encoder.f = minCols;
                encoder.h = maxRows;
                encoder.i = minRows;
            }

            if (hints.containsKey(c_2.MARGIN)) {
                // The hint's toString must parse as an int, or NumberFormatException is thrown.
                margin = Integer.parseInt(hints.get(c_2.MARGIN).toString());
            }

            if (hints.containsKey(c_2.ERROR_CORRECTION)) {
                errorCorrectionLevel = Integer.parseInt(hints.get(c_2.ERROR_CORRECTION).toString());
            }

            if (hints.containsKey(c_2.CHARACTER_SET)) {
                // Charset.forName throws for an unknown or unsupported name.
                encoder.e = Charset.forName(hints.get(c_2.CHARACTER_SET).toString());
            }
        }

        encoder.a(contents, errorCorrectionLevel);

        // This render with 1 and 4 is used to measure rows and columns against the requested box.
        byte[][] originalScale = encoder.a().a(1, 4);
        boolean rotated = false;
        // Rotate when the box and the symbol disagree in orientation, one taller than wide and the
        // other not.
        if (((height > width) ^ (originalScale[0].length < originalScale.length))) {
            originalScale = a(originalScale);
            rotated = true;
        }

        // Integer division gives the largest whole factor, ignoring the margin; e.g. width 300
        // over 140 columns gives 2.
        int scaleX = width / originalScale[0].length;
        int scaleY = height / originalScale.length;

        int scale;
        if (scaleX < scaleY) {
            scale = scaleX;
        } else {
            scale = scaleY;
        }

        // At 1 or below, including 0 when the box is smaller than the symbol, the measuring render
        // is reused.
        if (scale > 1) {
            byte[][] scaledMatrix =
                    encoder.a().a(scale, scale * 4);
            if (rotated) {
                // The rescaled render comes out unrotated, so it has to be turned again to match.
                scaledMatrix = a(scaledMatrix);
            }
            return a(scaledMatrix, margin);
        } else {
            return a(originalScale, margin);
        }
    }

    /**
     * Turns the array a quarter clockwise: row i becomes column length - 1 - i, so 2×3 becomes
     * 3×2.
     */
    public static byte[][] a(byte[][] array) {
        byte[][] temp = new byte[array[0].length][array.length];
        for (int i = 0; i < array.length; i++) {
            int offset = array.length - i - 1;
            for (int j = 0; j < array[0].length; j++) {
                temp[j][offset] = array[i][j];
            }
        }
        return temp;
    }

}

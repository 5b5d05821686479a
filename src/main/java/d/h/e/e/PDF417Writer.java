package d.h.e.e;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * This class renders PDF417 barcodes.
 */
public final class PDF417Writer implements Writer {

    /**
     * Takes an array of '1's and '0's and expands it to a bit matrix.
     *
     * @param input   a byte array of '1's and '0's, one row per line
     * @param leftPad amount of white space to pad with on each side
     * @return a bit matrix with the correct form
     */
    public static BitMatrix toBitMatrix(byte[][] input, int leftPad) {

        // The same leftPad is added on all four sides, so each dimension grows by 2 × leftPad.
        int outWidth = input[0].length + leftPad * 2;
        int outHeight = input.length + leftPad * 2;
        BitMatrix matrix = new BitMatrix(outWidth, outHeight);

        // Clear all bits, then set only the '1' cells
        matrix.clear();

        // y counts down from the height - leftPad - 1 while k counts up, so input rows are written
        // in reverse order.
        for (int y = matrix.getHeight() - leftPad - 1, k = 0; k < input.length; y--, k++) {
            byte[] inputY = input[k];
            for (int x = 0; x < input[0].length; x++) {

                // Only the value 1 sets a cell; any other byte leaves it cleared.
                if (inputY[x] == 1) {
                    matrix.set(x + leftPad, y);
                }
            }
        }

        return matrix;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType,?> hints) throws WriterException {

        if (format != BarcodeFormat.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
        }


        // Margin 30 and error level 2 hold unless a hint overrides them; hints may be null.
        PDF417 encoder = new PDF417();

        // default white space (margin) around the code
        int margin = 30;
        // default error correction level
        int errorCorrectionLevel = 2;

        if (hints != null) {
            if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
                // Any text other than "true", ignoring case, gives false.
                encoder.setCompact(Boolean.valueOf(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
            }

            if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
                encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
            }

            if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
                // Throws ClassCastException unless the hint value is a Dimensions.
                Dimensions dimensions = (Dimensions) hints.get(EncodeHintType.PDF417_DIMENSIONS);
                int maxCols = dimensions.getMaxCols();
                int minCols = dimensions.getMinCols();
                int maxRows = dimensions.getMaxRows();
                int minRows = dimensions.getMinRows();

                encoder.setDimensions(maxCols, minCols, maxRows, minRows);
            }

            if (hints.containsKey(EncodeHintType.MARGIN)) {
                // The hint's toString must parse as an int, or NumberFormatException is thrown.
                margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }

            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                errorCorrectionLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }

            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                // Charset.forName throws for an unknown or unsupported name.
                encoder.setEncoding(Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString()));
            }
        }

        encoder.generateBarcodeLogic(contents, errorCorrectionLevel);

        // This render with 1 and 4 is used to measure rows and columns against the requested box.
        byte[][] originalScale = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
        boolean rotated = false;
        // Rotate when the box and the symbol disagree in orientation, one taller than wide and the
        // other not.
        if (((height > width) ^ (originalScale[0].length < originalScale.length))) {
            originalScale = rotateArray(originalScale);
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
                    encoder.getBarcodeMatrix().getScaledMatrix(scale, scale * 4);
            if (rotated) {
                // The rescaled render comes out unrotated, so it has to be turned again to match.
                scaledMatrix = rotateArray(scaledMatrix);
            }
            return toBitMatrix(scaledMatrix, margin);
        } else {
            return toBitMatrix(originalScale, margin);
        }
    }

    /**
     * Turns the array a quarter clockwise: row i becomes column length - 1 - i, so 2×3 becomes
     * 3×2.
     */
    public static byte[][] rotateArray(byte[][] array) {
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

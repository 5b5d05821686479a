/*
 * Renders an even-length digit string of at most 80 digits as an Interleaved 2 of 5 row. Each
 * digit pair becomes 18 alternating widths between START_PATTERN and END_PATTERN, and the
 * format-checking encode defers to the inherited one to scale the row into a BitMatrix.
 */
package d.h.e.d;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.OneDimensionalCodeWriter;
import java.util.Map;

/**
 * <p>This object renders a ITF code as a {@link BitMatrix}.</p>
 *
 */
public final class ITFWriter extends OneDimensionalCodeWriter {

    /**
     * START_PATTERN leads the digit pairs and END_PATTERN ends them; widths sum to 4 + 5 = 9.
     */
    public static final int[] START_PATTERN = {1, 1, 1, 1};
    public static final int[] END_PATTERN = {3, 1, 1};

    @Override
    public BitMatrix encode(String contents,
                            BarcodeFormat format,
                            int width, int height,
                            Map<EncodeHintType,?> hints) {
        if (format != BarcodeFormat.ITF) {
          throw new IllegalArgumentException("Can only encode ITF, but got " + format);
        }
        return super.encode(contents, format, width, height, hints);
    }

    @Override
    public boolean[] encode(String contents) {
        int length = contents.length();
        // Digits are consumed in pairs, so an odd count is rejected.
        if (length % 2 != 0) {
          throw new IllegalArgumentException("The length of the input should be even");
        }
        if (length > 80) {
          throw new IllegalArgumentException(
              "Requested contents should be less than 80 digits long, but got " + length);
        }

        // Allocates 9 modules per digit plus 9 for the start and end patterns; for 6 digits that
        // is 9 + 54 = 63.
        boolean[] result = new boolean[9 + 9 * length];
        // appendPattern returns the number of modules it wrote, so pos becomes the index just past
        // the start pattern.
        int pos = appendPattern(result, 0, START_PATTERN, true);
        for (int i = 0; i < length; i += 2) {
          // Character.digit gives -1 for a non-digit, and the PATTERNS lookup then throws.
          int one = Character.digit(contents.charAt(i), 10);
          int two = Character.digit(contents.charAt(i + 1), 10);
          int[] encoding = new int[18];
          for (int j = 0; j < 5; j++) {
            // Even slots take the first digit's widths and odd slots the second's; because
            // appendPattern alternates colors from black, the first digit forms the bars and the
            // second the spaces.
            encoding[j << 1] = ITFReader.PATTERNS[one][j];
            encoding[(j << 1) + 1] = ITFReader.PATTERNS[two][j];
          }
          pos += appendPattern(result, pos, encoding, true);
        }
        appendPattern(result, pos, END_PATTERN, true);

        return result;
    }

}

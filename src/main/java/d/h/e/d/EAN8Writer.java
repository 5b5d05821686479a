/*
 * Renders exactly 8 digits as an EAN-8 row of 67 boolean modules. The overriding encode with
 * format rejects anything other than EAN_8, then defers to the inherited encode to scale the row
 * into a BitMatrix.
 */
package d.h.e.d;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.UPCEANWriter;

import java.util.Map;

/**
 * <p>This object renders an EAN8 code as a {@link BitMatrix}.</p>
 */
public final class EAN8Writer extends UPCEANWriter {

    @Override
    public BitMatrix encode(String contents,
                            BarcodeFormat format,
                            int width, int height,
                            Map<EncodeHintType,?> hints) {
        if (format != BarcodeFormat.EAN_8) {
          throw new IllegalArgumentException("Can only encode EAN_8, but got " + format);
        }
        return super.encode(contents, format, width, height, hints);
    }

    @Override
    public boolean[] encode(String contents) {
        int length = contents.length();
        if (length != 8) {
          throw new IllegalArgumentException(
              "Requested contents should be 8 digits long, but got " + length);
        }

        // 67 = 3 start + 4 × 7 left digits + 5 middle + 4 × 7 right digits + 3 end.
        boolean[] result = new boolean[67];
        int pos = 0;
        pos += appendPattern(result, pos, UPCEANReader.START_END_PATTERN, true);

        for (int i = 0; i <= 3; i++) {
            // parseInt throws NumberFormatException for a non-digit; the check digit is written as
            // given and not verified.
            int digit = Integer.parseInt(contents.substring(i, i + 1));
            // The left half starts each digit on a white module (false); the right half uses the
            // same L patterns starting on black (true), which inverts their colors.
            pos += appendPattern(result, pos, UPCEANReader.L_PATTERNS[digit], false);
        }

        pos += appendPattern(result, pos, UPCEANReader.MIDDLE_PATTERN, false);

        for (int i = 4; i <= 7; i++) {
            int digit = Integer.parseInt(contents.substring(i, i + 1));
            pos += appendPattern(result, pos, UPCEANReader.L_PATTERNS[digit], true);
        }
        // pos is not advanced, since nothing follows the end pattern.
        appendPattern(result, pos, UPCEANReader.START_END_PATTERN, true);

        return result;
    }

}

package d.h.e.d;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import java.util.Map;

/**
 * <p>This object renders a UPC-A code as a {@link BitMatrix}.</p>
 *
 */
public final class UPCAWriter implements Writer {

  public final EAN13Writer subWriter = new EAN13Writer();

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents,
                          BarcodeFormat format,
                          int width,
                          int height,
                          Map<EncodeHintType,?> hints) {

    if (format != BarcodeFormat.UPC_A) {
      throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
    }

    // Transform a UPC-A code into the equivalent EAN-13 code and write it that way
    int length = contents.length();
    switch (length) {
      // Check digit: even indexes weigh 3 and odd ones 1; e.g. sum 58 gives (1000 - 58) % 10 = 2.
      case 11:
        // No check digit present, calculate it and add it
        int check = 0;
        for (int i = 0; i < 11; i++) {
          check += (contents.charAt(i) - '0') * ((i % 2 == 0) ? 3 : 1);
        }
        // 1000 keeps the result positive; eleven 9s weigh at most 6×27 + 5×9 = 207.
        contents = contents + (1000 - check) % 10;
        break;
      // A 12-digit input is used as given, and its check digit is not verified.
      case 12:
        // No conversion needed
        break;
      default:
        throw new IllegalArgumentException(
            "Requested contents should be 11 or 12 digits long, but got " + contents.length());
    }

    // A leading 0 turns UPC-A into the equivalent 13-digit EAN-13.
    return subWriter.encode("0" + contents, BarcodeFormat.EAN_13, width, height, hints);
  }

}

package d.h.e.d;

import java.util.Map;

/**
 * <p>This object renders a UPC-A code as a {@link d.h.e.b.b_2}.</p>
 *
 */
public final class p implements d.h.e.g_2 {

  public final j_2 a = new j_2();

  @Override
  public d.h.e.b.b_2 a(String contents,
                          d.h.e.a_2 format,
                          int width,
                          int height,
                          Map<d.h.e.c_2,?> hints) {

    if (format != d.h.e.a_2.UPC_A) {
      throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
    }

    // Transform a UPC-A code into the equivalent EAN-13 code and write it that way
    j_2 subWriter = a;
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
    return subWriter.a("0" + contents, d.h.e.a_2.EAN_13, width, height, hints);
  }

}

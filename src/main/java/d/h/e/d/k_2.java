package d.h.e.d;

import java.util.Map;

/**
 * <p>This object renders an EAN8 code as a {@link d.h.e.b.b_2}.</p>
 */
public final class k_2 extends r {

    /**
     * Rejects every format but EAN_8 before handing rendering to the superclass.
     */
    @Override
    public d.h.e.b.b_2 a(String contents,
                            d.h.e.a_2 format,
                            int width, int height,
                            Map<d.h.e.c_2,?> hints) {
        if (format != d.h.e.a_2.EAN_8) {
          throw new IllegalArgumentException("Can only encode EAN_8, but got " + format);
        }
        return super.a(contents, format, width, height, hints);
    }

    @Override
    public boolean[] a(String contents) {
        int length = contents.length();
        if (length != 8) {
          throw new IllegalArgumentException(
              "Requested contents should be 8 digits long, but got " + length);
        }

        // Sized for the standard EAN-8 layout: 3 + 4×7 + 5 + 4×7 + 3 = 67 modules.
        boolean[] result = new boolean[67];
        int pos = 0;
        pos += o.a(result, pos, q.a, true);

        for (int i = 0; i <= 3; i++) {
            // parseInt throws NumberFormatException on a non-digit; the check digit is not
            // verified here.
            int digit = Integer.parseInt(contents.substring(i, i + 1));
            pos += o.a(result, pos, q.d_4[digit], false);
        }

        pos += o.a(result, pos, q.b, false);

        // The right four digits start with true where the left four start with false.
        for (int i = 4; i <= 7; i++) {
            int digit = Integer.parseInt(contents.substring(i, i + 1));
            pos += o.a(result, pos, q.d_4[digit], true);
        }
        o.a(result, pos, q.a, true);

        return result;
    }

}

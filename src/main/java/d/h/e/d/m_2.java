package d.h.e.d;

import java.util.Map;

/**
 * <p>This object renders a ITF code as a {@link d.h.e.b.b_2}.</p>
 *
 */
public final class m_2 extends o {

    /**
     * a is written before the digit pairs and b after them; their widths sum to 4 + 5 = 9.
     */
    public static final int[] a = {1, 1, 1, 1};
    public static final int[] b = {3, 1, 1};

    @Override
    public d.h.e.b.b_2 a(String contents,
                            d.h.e.a_2 format,
                            int width, int height,
                            Map<d.h.e.c_2,?> hints) {
        if (format != d.h.e.a_2.ITF) {
          throw new IllegalArgumentException("Can only encode ITF, but got " + format);
        }
        return super.a(contents, format, width, height, hints);
    }

    @Override
    public boolean[] a(String contents) {
        int length = contents.length();
        // Digits are encoded in pairs, so an odd count cannot be written.
        if (length % 2 != 0) {
          throw new IllegalArgumentException("The length of the input should be even");
        }
        if (length > 80) {
          throw new IllegalArgumentException(
              "Requested contents should be less than 80 digits long, but got " + length);
        }

        // Nine modules per digit plus 9 for start and end; for 4 digits, 9 + 36 = 45.
        boolean[] result = new boolean[9 + 9 * length];
        int pos = o.a(result, 0, a, true);
        for (int i = 0; i < length; i += 2) {
          // Character.digit gives -1 for a non-digit, and the l_2.a lookup then throws.
          int one = Character.digit(contents.charAt(i), 10);
          int two = Character.digit(contents.charAt(i + 1), 10);
          int[] encoding = new int[18];
          // Even slots take the first digit's widths and odd slots the second's, interleaving the
          // pair.
          for (int j = 0; j < 5; j++) {
            encoding[j << 1] = l_2.a[one][j];
            encoding[(j << 1) + 1] = l_2.a[two][j];
          }
          pos += o.a(result, pos, encoding, true);
        }
        o.a(result, pos, b, true);

        return result;
    }

}

package d.h.e.d;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.OneDimensionalCodeWriter;

import java.util.Map;

/**
 * Stand-in for ZXing's OneDimensionalCodeWriter under the obfuscated name the one-dimensional
 * writers extend: a subclass turns the contents into modules (a(String)); rendering them into a
 * matrix with side margins is handed on to com.google.zxing.oned.OneDimensionalCodeWriter.
 */
public abstract class o implements d.h.e.g_2 {

    public abstract boolean[] a(String contents);

    /** Quiet zone, in modules, when no MARGIN hint is given. */
    public int a() {
        return 10;
    }

    @Override
    public d.h.e.b.b_2 a(String contents, d.h.e.a_2 format, int width, int height,
                         Map<d.h.e.c_2, ?> hints) {
        final int margin = hints != null && hints.containsKey(d.h.e.c_2.MARGIN)
                ? Integer.parseInt(hints.get(d.h.e.c_2.MARGIN).toString()) : a();
        OneDimensionalCodeWriter writer = new OneDimensionalCodeWriter() {
            @Override
            public boolean[] encode(String text) {
                return o.this.a(text);
            }

            @Override
            public int getDefaultMargin() {
                return margin;
            }
        };
        BitMatrix rendered = writer.encode(contents, BarcodeFormat.valueOf(format.name()), width, height);
        d.h.e.b.b_2 matrix = new d.h.e.b.b_2(rendered.getWidth(), rendered.getHeight());
        for (int y = 0; y < matrix.b; y++) {
            for (int x = 0; x < matrix.a; x++) {
                if (rendered.get(x, y)) {
                    matrix.b(x, y);
                }
            }
        }
        return matrix;
    }

    /** Writes the bar/space widths of pattern from pos on, starting with color; returns the modules written. */
    public static int a(boolean[] target, int pos, int[] pattern, boolean color) {
        int added = 0;
        for (int width : pattern) {
            for (int j = 0; j < width; j++) {
                target[pos + added++] = color;
            }
            color = !color;
        }
        return added;
    }
}

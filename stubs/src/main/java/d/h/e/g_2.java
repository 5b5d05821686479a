package d.h.e;

import java.util.Map;

/**
 * Stand-in for ZXing's Writer under the obfuscated name the barcode writers implement: renders
 * contents in a format into a bit matrix of the requested size.
 */
public interface g_2 {

    d.h.e.b.b_2 a(String contents, a_2 format, int width, int height, Map<c_2, ?> hints) throws h_2;
}

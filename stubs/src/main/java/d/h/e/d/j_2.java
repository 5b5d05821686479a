package d.h.e.d;

import com.google.zxing.oned.EAN13Writer;

/**
 * Stand-in for ZXing's EAN13Writer under the obfuscated name the UPC-A writer calls: the
 * modules of a 12- or 13-digit EAN-13 come from com.google.zxing.oned.EAN13Writer.
 */
public final class j_2 extends r {

    @Override
    public boolean[] a(String contents) {
        return new EAN13Writer().encode(contents);
    }
}

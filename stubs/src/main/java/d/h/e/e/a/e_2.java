package d.h.e.e.a;

import com.google.zxing.WriterException;
import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.PDF417;

import java.nio.charset.Charset;

import d.h.e.h_2;

/**
 * Stand-in for ZXing's PDF417 encoder under the obfuscated name the PDF417 writer configures
 * through its fields (c compact, d_4 compaction, e character set, f/g min/max columns, h/i
 * max/min rows); the encoding is done by com.google.zxing.pdf417.encoder.PDF417.
 */
public final class e_2 {

    public boolean c;
    public c_2 d_4 = c_2.AUTO;
    public Charset e;
    public int f = 1;
    public int g = 30;
    public int h = 30;
    public int i = 2;

    private PDF417 pdf417;

    /** Encodes contents at the given error correction level (0-8). */
    public void a(String contents, int errorCorrectionLevel) throws h_2 {
        PDF417 encoder = new PDF417(c);
        encoder.setCompaction(Compaction.valueOf(d_4.name()));
        if (e != null) {
            encoder.setEncoding(e);
        }
        encoder.setDimensions(g, f, h, i);
        try {
            encoder.generateBarcodeLogic(contents, errorCorrectionLevel);
        } catch (WriterException ex) {
            throw new h_2(ex);
        }
        pdf417 = encoder;
    }

    /** The symbol of the last a(String, int). */
    public a_2 a() {
        return new a_2(pdf417.getBarcodeMatrix());
    }
}

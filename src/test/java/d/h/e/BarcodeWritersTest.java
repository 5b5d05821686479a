package d.h.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.EAN8Reader;
import com.google.zxing.oned.ITFReader;
import com.google.zxing.oned.UPCAReader;
import com.google.zxing.pdf417.PDF417Reader;

import d.h.e.b.b_2;
import d.h.e.d.k_2;
import d.h.e.d.m_2;
import d.h.e.d.p;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeWritersTest {

    /** Reads the matrix back with ZXing's own reader. */
    private static String read(Reader reader, b_2 matrix) throws Exception {
        int[] pixels = new int[matrix.a * matrix.b];
        for (int y = 0; y < matrix.b; y++) {
            for (int x = 0; x < matrix.a; x++) {
                boolean set = (matrix.d[y * matrix.c + x / 32] >>> (x & 31) & 1) != 0;
                pixels[y * matrix.a + x] = set ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        RGBLuminanceSource source = new RGBLuminanceSource(matrix.a, matrix.b, pixels);
        return reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void oneDimensionalCodesReadBackToTheirContents() throws Exception {
        assertEquals("96385074", read(new EAN8Reader(), new k_2().a("96385074", a_2.EAN_8, 200, 60, null)));
        assertEquals("12345678", read(new ITFReader(), new m_2().a("12345678", a_2.ITF, 200, 60, null)));
        // 11 digits get their check digit, 12 are written as given
        assertEquals("036000291452", read(new UPCAReader(), new p().a("03600029145", a_2.UPC_A, 200, 60, null)));
        assertEquals("012345678905", read(new UPCAReader(), new p().a("012345678905", a_2.UPC_A, 200, 60, null)));
    }

    @Test
    public void pdf417ReadsBackToItsContents() throws Exception {
        b_2 matrix = new d.h.e.e.a_2().a("Pinjaman 12345 OK", a_2.PDF_417, 400, 200, null);
        assertEquals("Pinjaman 12345 OK", read(new PDF417Reader(), matrix));
    }

    @Test
    public void writersRejectTheWrongFormatAndLength() {
        assertThrows(IllegalArgumentException.class, () -> new k_2().a("96385074", a_2.ITF, 200, 60, null));
        assertThrows(IllegalArgumentException.class, () -> new m_2().a("1234", a_2.EAN_8, 200, 60, null));
        assertThrows(IllegalArgumentException.class, () -> new p().a("03600029145", a_2.EAN_13, 200, 60, null));
        assertThrows(IllegalArgumentException.class, () -> new d.h.e.e.a_2().a("x", a_2.ITF, 200, 60, null));
        assertThrows(IllegalArgumentException.class, () -> new k_2().a("9638507", a_2.EAN_8, 200, 60, null));
        assertThrows(IllegalArgumentException.class, () -> new p().a("0360002914", a_2.UPC_A, 200, 60, null));
        assertThrows(IllegalArgumentException.class, () -> new m_2().a("12345", a_2.ITF, 200, 60, null));
    }
}

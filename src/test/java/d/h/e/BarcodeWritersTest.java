/*
 * Checks the barcode writers by encoding sample contents and turning each BitMatrix into a
 * black-and-white pixel image. Each image is then decoded with ZXing's reader for the same format.
 * Round trips cover EAN-8, ITF, UPC-A and PDF417. A last test expects IllegalArgumentException
 * when a writer gets a format other than its own or a content length it refuses.
 */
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

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

import d.h.e.d.EAN8Writer;
import d.h.e.d.ITFWriter;
import d.h.e.d.UPCAWriter;
import d.h.e.e.PDF417Writer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeWritersTest {

    /** Reads the matrix back with ZXing's own reader. */
    private static String read(Reader reader, BitMatrix matrix) throws Exception {
        int width = matrix.getWidth();
        int[] pixels = new int[width * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < width; x++) {
                // Set modules become opaque black and unset ones opaque white, stored row by row
                // as RGBLuminanceSource expects.
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        RGBLuminanceSource source = new RGBLuminanceSource(width, matrix.getHeight(), pixels);
        // HybridBinarizer turns the luminance back into bits. getText() gives the decoded content,
        // which must match what was written.
        return reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void oneDimensionalCodesReadBackToTheirContents() throws Exception {
        assertEquals("96385074", read(new EAN8Reader(), new EAN8Writer().encode("96385074", BarcodeFormat.EAN_8, 200, 60, null)));
        assertEquals("12345678", read(new ITFReader(), new ITFWriter().encode("12345678", BarcodeFormat.ITF, 200, 60, null)));
        // 11 digits get their check digit, 12 are written as given
        assertEquals("036000291452", read(new UPCAReader(), new UPCAWriter().encode("03600029145", BarcodeFormat.UPC_A, 200, 60, null)));
        assertEquals("012345678905", read(new UPCAReader(), new UPCAWriter().encode("012345678905", BarcodeFormat.UPC_A, 200, 60, null)));
    }

    @Test
    public void pdf417ReadsBackToItsContents() throws Exception {
        BitMatrix matrix = new PDF417Writer().encode("Pinjaman 12345 OK", BarcodeFormat.PDF_417, 400, 200, null);
        assertEquals("Pinjaman 12345 OK", read(new PDF417Reader(), matrix));
    }

    @Test
    public void writersRejectTheWrongFormatAndLength() {
        // The first four calls pass a format other than the writer's own.
        assertThrows(IllegalArgumentException.class, () -> new EAN8Writer().encode("96385074", BarcodeFormat.ITF, 200, 60, null));
        assertThrows(IllegalArgumentException.class, () -> new ITFWriter().encode("1234", BarcodeFormat.EAN_8, 200, 60, null));
        assertThrows(IllegalArgumentException.class, () -> new UPCAWriter().encode("03600029145", BarcodeFormat.EAN_13, 200, 60, null));
        assertThrows(IllegalArgumentException.class, () -> new PDF417Writer().encode("x", BarcodeFormat.ITF, 200, 60, null));
        // The last three pass 7 digits to EAN-8, 10 digits to UPC-A and an odd count of 5 digits
        // to ITF.
        assertThrows(IllegalArgumentException.class, () -> new EAN8Writer().encode("9638507", BarcodeFormat.EAN_8, 200, 60, null));
        assertThrows(IllegalArgumentException.class, () -> new UPCAWriter().encode("0360002914", BarcodeFormat.UPC_A, 200, 60, null));
        assertThrows(IllegalArgumentException.class, () -> new ITFWriter().encode("12345", BarcodeFormat.ITF, 200, 60, null));
    }
}

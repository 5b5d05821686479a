package d.h.e;

/**
 * Stand-in for ZXing's WriterException under the obfuscated name the barcode writers throw:
 * carries the failure of the served encoder.
 */
public final class h_2 extends Exception {

    public h_2(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}

package d.h.e;

/**
 * Stand-in for ZXing's BarcodeFormat under the obfuscated name the barcode writers call: the
 * formats they write. Names match com.google.zxing.BarcodeFormat, to which they hand on.
 */
public enum a_2 {
    EAN_8,
    EAN_13,
    ITF,
    PDF_417,
    UPC_A
}

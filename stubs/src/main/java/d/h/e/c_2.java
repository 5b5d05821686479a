package d.h.e;

/**
 * Stand-in for ZXing's EncodeHintType under the obfuscated name the barcode writers call: the
 * hints they read.
 */
public enum c_2 {
    CHARACTER_SET,
    ERROR_CORRECTION,
    MARGIN,
    PDF417_COMPACT,
    PDF417_COMPACTION,
    PDF417_DIMENSIONS
}

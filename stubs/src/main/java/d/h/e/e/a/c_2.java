package d.h.e.e.a;

/**
 * Stand-in for ZXing's PDF417 Compaction under the obfuscated name the PDF417 writer parses the
 * PDF417_COMPACTION hint into; each names its com.google.zxing.pdf417.encoder.Compaction.
 */
public enum c_2 {
    AUTO,
    TEXT,
    BYTE,
    NUMERIC
}

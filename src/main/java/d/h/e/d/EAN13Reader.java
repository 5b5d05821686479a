package d.h.e.d;

/**
 * Holds only the static table f, which callers index by one decimal digit.
 */
public final class EAN13Reader extends UPCEANReader {

    // Table of encodings, indexed by digit 0 to 9
    public static final int[] FIRST_DIGIT_ENCODINGS = {
            0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A
    };

}

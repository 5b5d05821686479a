package d.h.e.d;

/**
 * Stand-in for ZXing's UPCEANWriter under the obfuscated name the EAN/UPC writers extend: the
 * one-dimensional writer with the narrower UPC/EAN quiet zone.
 */
public abstract class r extends o {

    @Override
    public int a() {
        return 9;
    }
}

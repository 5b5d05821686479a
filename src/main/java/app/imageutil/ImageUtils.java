/*
 * Static helpers for bitmap memory sizes, hash combining, hex strings, null-aware equality,
 * null-filtering list copies and main-thread checks. The combine methods each return accumulator *
 * 31 plus a value, so a hash is built by feeding each result in as the next call's accumulator.
 * HEX_BUFFER is the only shared mutable state, and bytesToHex writes into it only while holding
 * its lock.
 */
package app.imageutil;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;

import app.model.EquivalenceKey;
import app.text.TextBuilder;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

public final class ImageUtils {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    /**
     * Scratch space that bytesToHex writes two chars per byte into, so one call fits at most 32
     * input bytes.
     */
    public static final char[] HEX_BUFFER = new char[64];

    /**
     * A null config is sized as ARGB_8888, and any config not listed counts 4 bytes per pixel; for
     * example 100 x 50 with RGB_565 gives 5000 pixels times 2 bytes, 10000.
     */
    public static int getBitmapSize(int width, int height, Bitmap.Config config) {
        int pixelCount = width * height;
        Bitmap.Config resolvedConfig = Bitmap.Config.ARGB_8888;
        if (config != null) {
            resolvedConfig = config;
        }

        int bytesPerPixel = 4;
        switch(resolvedConfig) {
        case ALPHA_8:
            bytesPerPixel = 1;
            break;
        case RGB_565:
        case ARGB_4444:
            bytesPerPixel = 2;
            break;
        case RGBA_F16:
            bytesPerPixel = 8;
            break;
        default:
            bytesPerPixel = 4;
        }

        return pixelCount * bytesPerPixel;
    }

    public static int hashFloat(float value) {
        // Gives the same value as combineHashes(Float.floatToIntBits(value), 17), since 17 * 31 =
        // 527.
        return Float.floatToIntBits(value) + 527;
    }

    public static String bytesToHex(byte[] bytes) {
        // The shared buffer is reused by every call, so conversions are serialized.
        synchronized (HEX_BUFFER) {
            char[] buffer = HEX_BUFFER;
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 255 maps the signed byte to 0..255; byte 0xAB (-85) becomes 171,
                // whose high nibble 10 writes 'a' and low nibble 11 writes 'b'.
                int value = bytes[i] & 255;
                int index = i * 2;
                char[] digits = HEX_DIGITS;
                buffer[index] = digits[value >>> 4];
                buffer[index + 1] = digits[value & 15];
            }

            // Only the first bytes.length * 2 chars are read, so chars left in the buffer by an
            // earlier, longer call are ignored.
            return new String(buffer, 0, bytes.length * 2);
        }
    }

    public static int combineHashes(int value, int accumulator) {
        return accumulator * 31 + value;
    }

    @TargetApi(19)
    public static int getBitmapAllocationSize(Bitmap bitmap) {
        // A recycled bitmap throws IllegalStateException with its width, height and config in the
        // message; a live one reports getAllocationByteCount, or height times row bytes when that
        // call throws NullPointerException.
        if (!bitmap.isRecycled()) {
            int sdkInt = Build.VERSION.SDK_INT;
            try {
                return bitmap.getAllocationByteCount();
            } catch (NullPointerException e) {
                // Falls back to the row-based size below.
            }

            return bitmap.getHeight() * bitmap.getRowBytes();
        } else {
            StringBuilder message = TextBuilder.join("Cannot obtain size for recycled Bitmap: ", bitmap, "[");
            message.append(bitmap.getWidth());
            message.append("x");
            message.append(bitmap.getHeight());
            message.append("] ");
            message.append(bitmap.getConfig());
            throw new IllegalStateException(message.toString());
        }
    }

    public static boolean areEquivalent(Object first, Object second) {
        // Null matches only null; when first is an EquivalenceKey its isEquivalentTo decides, so
        // the answer can change with argument order, and otherwise equals is used.
        return first == null ? second == null : (first instanceof EquivalenceKey ? ((EquivalenceKey)first).isEquivalentTo(second) : first.equals(second));
    }

    /**
     * Null counts as hash 0 but still shifts the accumulator, so combineObjectHash(null, 2)
     * returns 62.
     */
    public static int combineObjectHash(Object object, int accumulator) {
        int hash;
        if (object == null) {
            hash = 0;
        } else {
            hash = object.hashCode();
        }

        return accumulator * 31 + hash;
    }

    public static int combineBooleanHash(boolean value, int accumulator) {
        // True adds 1 and false adds 0; accumulator 2 with true gives 63.
        return accumulator * 31 + (value ? 1 : 0);
    }

    /**
     * Builds a new list that keeps the input's iteration order and skips nulls; it is presized to
     * the full input size even when nulls are dropped.
     */
    public static <T> List<T> copyNonNull(Collection<T> collection) {
        List<T> result = new ArrayList<>(collection.size());

        for (T item : collection) {
            if (item != null) {
                result.add(item);
            }
        }

        return result;
    }

    public static <T> Queue<T> createQueue(int size) {
        // The size is only the initial capacity; the ArrayDeque grows past it and rejects null
        // elements.
        return new ArrayDeque<>(size);
    }

    public static void assertMainThread() {
        if (!isOnMainThread()) {
            // Callers catching a specific type must expect IllegalArgumentException here.
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    // Integer.MIN_VALUE is accepted as a valid dimension.
    public static boolean areDimensionsValid(int width, int height) {
        boolean widthValid;
        // Height is tested only when width passes; for example (0, 10) gives false and
        // (Integer.MIN_VALUE, 1) gives true.
        if (width <= 0 && width != Integer.MIN_VALUE) {
            widthValid = false;
        } else {
            widthValid = true;
        }

        boolean valid = false;
        if (widthValid) {
            if (height <= 0 && height != Integer.MIN_VALUE) {
                valid = false;
            } else {
                valid = true;
            }
        }

        return valid;
    }

    public static boolean isNotOnMainThread() {
        boolean notOnMainThread;
        if (!isOnMainThread()) {
            notOnMainThread = true;
        } else {
            notOnMainThread = false;
        }

        return notOnMainThread;
    }

    public static boolean isOnMainThread() {
        boolean onMainThread;
        // A thread without a Looper gets null from myLooper, which never equals the main Looper,
        // so it counts as off the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onMainThread = true;
        } else {
            onMainThread = false;
        }

        return onMainThread;
    }

    public static boolean areEqual(Object first, Object second) {
        // Null equals only null; otherwise the first argument's equals decides.
        return first == null ? second == null : first.equals(second);
    }
}

/*
 * Checks ImageUtils and FactoryPools through their results. Pooled objects return on the next
 * acquire with their released flag reset, and pooled lists return empty. Bitmap byte counts follow
 * the pixel config, and digests become lowercase hex. The dimension, equivalence and main-thread
 * checks behave as asserted. The tests share no state.
 */
package app.imageutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import androidx.core.util.Pools;

import app.imageutil.pool.FactoryPools;
import app.imageutil.pool.ReleaseTracker;
import app.model.EquivalenceKey;

import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {

    /**
     * A poolable test object whose DefaultTracker lets the test read, through isReleased, whether
     * the pool has marked it released.
     */
    static final class Item implements FactoryPools.Poolable {
        final ReleaseTracker.DefaultTracker tracker = new ReleaseTracker.DefaultTracker();

        @Override
        public ReleaseTracker getStateHolder() {
            return tracker;
        }
    }

    @Test
    public void poolsHandBackReleasedObjectsAndResetLists() {
        // The pool starts empty, so the first acquire builds a fresh Item through Item::new.
        Pools.Pool<Item> pool = FactoryPools.threadSafePool(2, Item::new);
        Item item = pool.acquire();
        assertFalse(item.tracker.isReleased);
        assertTrue(pool.release(item));
        assertTrue(item.tracker.isReleased);
        // The released item is handed back on the next acquire, and acquiring clears its released
        // flag again.
        assertSame(item, pool.acquire());
        assertFalse(item.tracker.isReleased);

        Pools.Pool<List<String>> lists = FactoryPools.arrayListPool();
        List<String> list = lists.acquire();
        list.add("a");
        // Releasing a pooled list empties it, and the next acquire returns that same instance.
        lists.release(list);
        assertTrue(list.isEmpty());
        assertSame(list, lists.acquire());
    }

    @Test
    public void bitmapSizesFollowTheConfig() {
        // Each case has 100 x 50 = 5000 pixels. RGB_565 takes 2 bytes each (10000), ALPHA_8 one
        // (5000), RGBA_F16 eight (40000), and a null config is counted at 4 bytes (20000).
        assertEquals(10000, ImageUtils.getBitmapSize(100, 50, Bitmap.Config.RGB_565));
        assertEquals(5000, ImageUtils.getBitmapSize(100, 50, Bitmap.Config.ALPHA_8));
        assertEquals(40000, ImageUtils.getBitmapSize(100, 50, Bitmap.Config.RGBA_F16));
        assertEquals(20000, ImageUtils.getBitmapSize(100, 50, null));
        Bitmap bitmap = Bitmap.createBitmap(10, 4, Bitmap.Config.ARGB_8888);
        // 10 x 4 pixels at 4 bytes each for ARGB_8888 gives 160.
        assertEquals(160, ImageUtils.getBitmapAllocationSize(bitmap));
        bitmap.recycle();
        // A recycled bitmap's size can no longer be read. The exception message ends with its size
        // and config, here "[10x4] ARGB_8888".
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> ImageUtils.getBitmapAllocationSize(bitmap));
        assertTrue(e.getMessage().endsWith("[10x4] ARGB_8888"));
    }

    @Test
    public void bytesToHexWritesADigest() throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest("abc".getBytes("UTF-8"));
        // Two lowercase hex digits per byte, so the 32-byte SHA-256 digest gives 64 characters.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                ImageUtils.bytesToHex(digest));
        // a shorter digest gives only its own hex, none left from the call before
        assertEquals("900150983cd24fb0d6963f7d28e17f72",
                ImageUtils.bytesToHex(MessageDigest.getInstance("MD5").digest("abc".getBytes("UTF-8"))));
    }

    @Test
    public void dimensionsAndEquivalence() {
        assertTrue(ImageUtils.areDimensionsValid(1, 1));
        // As asserted, two Integer.MIN_VALUE dimensions count as valid, while a zero width or a
        // negative height does not.
        assertTrue(ImageUtils.areDimensionsValid(Integer.MIN_VALUE, Integer.MIN_VALUE));
        assertFalse(ImageUtils.areDimensionsValid(0, 1));
        assertFalse(ImageUtils.areDimensionsValid(1, -1));

        // The key accepts any String, but the comparison is not symmetric: the key decides when it
        // comes first, and a String placed first does not match it. Two nulls are equivalent.
        EquivalenceKey anyString = other -> other instanceof String;
        assertTrue(ImageUtils.areEquivalent(anyString, "x"));
        assertFalse(ImageUtils.areEquivalent("x", anyString));
        assertTrue(ImageUtils.areEquivalent(null, null));
    }

    @Test
    public void mainThreadChecksOnAndOffTheMainLooper() throws Exception {
        // Robolectric runs the test on the main looper thread, so both checks pass here.
        assertTrue(ImageUtils.isOnMainThread());
        ImageUtils.assertMainThread();
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        // A one-element array and an AtomicReference carry the worker's results out of the lambda.
        // join() makes them visible before the asserts.
        boolean[] off = new boolean[1];
        Thread thread = new Thread(() -> {
            off[0] = ImageUtils.isNotOnMainThread();
            try {
                ImageUtils.assertMainThread();
            } catch (Throwable t) {
                thrown.set(t);
            }
        });
        thread.start();
        thread.join();
        assertTrue(off[0]);
        // Off the main thread, assertMainThread throws IllegalArgumentException, which the worker
        // caught and stored.
        assertTrue(thrown.get() instanceof IllegalArgumentException);
    }
}

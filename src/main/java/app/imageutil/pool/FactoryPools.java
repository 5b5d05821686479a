/*
 * Wraps an androidx Pools.Pool so that an empty pool falls back to a Factory and each released
 * object passes through a Resetter before it goes back. acquire asks the wrapped pool first and
 * creates a new object only when that returns null. For Poolable objects the ReleaseTracker flag
 * is cleared on acquire and set on release. simplePool and threadSafePool pair unsynchronized or
 * synchronized pools with NO_OP_RESETTER, and arrayListPool keeps up to 20 lists, each reset by
 * ListResetter on release.
 */
package app.imageutil.pool;

import android.util.Log;

import androidx.core.util.Pools;

import app.text.TextBuilder;

import java.util.List;

public final class FactoryPools {
    public static final Resetter<Object> NO_OP_RESETTER = new NoOpResetter();

    public static <T> Pools.Pool<T> createPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new FactoryPools.FactoryPool<>(pool, factory, resetter);
    }

    public static <T extends Poolable> Pools.Pool<T> simplePool(int size, Factory<T> factory) {
        // The raw Resetter cast lets the one Object-typed NO_OP_RESETTER serve any element type T.
        return createPool(new Pools.SimplePool<T>(size), factory, (Resetter) NO_OP_RESETTER);
    }

    public static <T extends Poolable> Pools.Pool<T> threadSafePool(int size, Factory<T> factory) {
        return createPool(new Pools.SynchronizedPool<T>(size), factory, (Resetter) NO_OP_RESETTER);
    }

    public static <T> Pools.Pool<List<T>> arrayListPool() {
        return createPool(new Pools.SynchronizedPool(20), new ArrayListFactory(), new ListResetter());
    }

    public interface Resetter<T> {
        void reset(T item);
    }

    public interface Poolable {
        ReleaseTracker getStateHolder();
    }

    public interface Factory<T> {
        T create();
    }

    private static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Pools.Pool<T> pool;
        public final Resetter<T> resetter;

        public FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            Object instance = this.pool.acquire();
            if (instance == null) {
                instance = this.factory.create();
                // The message is built only when verbose logging is enabled for the FactoryPools
                // tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    StringBuilder message = TextBuilder.of("Created new ");
                    message.append(instance.getClass());
                    Log.v("FactoryPools", message.toString());
                }
            }

            // The cast requires getStateHolder to return a ReleaseTracker.DefaultTracker; any
            // other holder type throws ClassCastException.
            if (instance instanceof Poolable) {
                ((ReleaseTracker.DefaultTracker) ((Poolable) instance).getStateHolder()).isReleased = false;
            }

            return (T) instance;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((ReleaseTracker.DefaultTracker) ((Poolable) instance).getStateHolder()).isReleased = true;
            }

            // The reset runs before the object is offered back, so it happens even when the pool
            // is full and release returns false.
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }
    }
}

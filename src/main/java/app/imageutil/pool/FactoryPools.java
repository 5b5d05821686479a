package app.imageutil.pool;

import android.util.Log;

import app.text.TextBuilder;

import java.util.List;

public final class FactoryPools {
    public static final Resetter<Object> NO_OP_RESETTER = new NoOpResetter();

    public static <T> b.h.h.c_2<T> createPool(b.h.h.c_2<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new FactoryPools.FactoryPool<>(pool, factory, resetter);
    }

    public static <T extends Poolable> b.h.h.c_2<T> simplePool(int size, Factory<T> factory) {
        // The raw cast lets the Object resetter serve any T.
        return createPool(new b.h.h.d_2<T>(size), factory, (Resetter) NO_OP_RESETTER);
    }

    public static <T extends Poolable> b.h.h.c_2<T> threadSafePool(int size, Factory<T> factory) {
        return createPool(new b.h.h.e_2<T>(size), factory, (Resetter) NO_OP_RESETTER);
    }

    public static <T> b.h.h.c_2<List<T>> arrayListPool() {
        return createPool(new b.h.h.e_2(20), new ArrayListFactory(), new ListResetter());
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

    /**
     * Builds on the wrapped pool: new instances come from the factory only when that pool yields
     * null.
     */
    private static final class FactoryPool<T> implements b.h.h.c_2<T> {
        public final Factory<T> factory;
        public final b.h.h.c_2<T> pool;
        public final Resetter<T> resetter;

        public FactoryPool(b.h.h.c_2<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T a() {
            Object instance = this.pool.a();
            if (instance == null) {
                instance = this.factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    StringBuilder message = TextBuilder.of("Created new ");
                    message.append(instance.getClass());
                    Log.v("FactoryPools", message.toString());
                }
            }

            // Cleared on every acquire, whether new or reused. getStateHolder must return a
            // ReleaseTracker.DefaultTracker, or the cast throws.
            if (instance instanceof Poolable) {
                ((ReleaseTracker.DefaultTracker) ((Poolable) instance).getStateHolder()).isReleased = false;
            }

            return (T) instance;
        }

        /**
         * Marks the instance released and resets it before handing it back, then returns the
         * wrapped pool's result.
         */
        @Override
        public boolean a(T instance) {
            if (instance instanceof Poolable) {
                ((ReleaseTracker.DefaultTracker) ((Poolable) instance).getStateHolder()).isReleased = true;
            }

            this.resetter.reset(instance);
            return this.pool.a(instance);
        }
    }
}

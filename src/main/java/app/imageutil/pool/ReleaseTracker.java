package app.imageutil.pool;

/**
 * Tracks whether a pooled object has been handed back to its pool.
 */
public abstract class ReleaseTracker {

    /**
     * Set by FactoryPools: true while the object sits in the pool, false once acquired.
     */
    public static class DefaultTracker extends ReleaseTracker {
        public volatile boolean isReleased;
    }
}

package app.imageutil.pool;

/**
 * Leaves a released object as it is, for pools of Poolable objects.
 */
public class NoOpResetter implements FactoryPools.Resetter<Object> {
    public NoOpResetter() {
    }

    @Override
    public void reset(Object item) {
    }
}

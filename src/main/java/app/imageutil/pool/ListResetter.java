package app.imageutil.pool;

import java.util.List;

/**
 * Empties a released list, for arrayListPool.
 */
public class ListResetter<T> implements FactoryPools.Resetter<List<T>> {
    public ListResetter() {
    }

    @Override
    public void reset(List<T> item) {
        item.clear();
    }
}

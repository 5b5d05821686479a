/*
 * Factory that gives each pool request a new, empty ArrayList.
 */
package app.imageutil.pool;

import java.util.ArrayList;

public class ArrayListFactory implements FactoryPools.Factory {
    public ArrayListFactory() {
    }

    @Override
    public Object create() {
        return new ArrayList<>();
    }
}

package app.model;

/**
 * A key that decides for itself which other objects stand for the same thing.
 */
public interface EquivalenceKey {
    boolean isEquivalentTo(Object other);
}

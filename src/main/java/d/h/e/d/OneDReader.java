/*
 * Empty abstract base type with no members of its own.
 */
package d.h.e.d;

public abstract class OneDReader {

}

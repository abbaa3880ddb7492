/*
 * Called by GroupedLinkedMap on any key it no longer keeps.
 */
package app.pool;

public interface Poolable {
    void release();
}

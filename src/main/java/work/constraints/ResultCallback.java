/*
 * Single-method generic callback that hands one result of type T to a listener.
 */
package work.constraints;

public interface ResultCallback<T> {
    void onResult(T t);
}

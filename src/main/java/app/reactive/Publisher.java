/*
 * Source side of a stream: subscribe attaches a Subscriber to receive its values.
 */
package app.reactive;

public interface Publisher<T> {
    void subscribe(Subscriber<? super T> subscriber);
}

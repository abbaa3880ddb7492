/*
 * Receiver side of a stream, with callbacks for the subscription, each value, errors and
 * completion.
 */
package app.reactive;

public interface Subscriber<T> {
    void onNext(T value);

    void onError(Throwable t);

    void onComplete();

    void onSubscribe(Subscription subscription);
}

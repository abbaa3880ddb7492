/*
 * Reuses Poolable objects through a queue capped at twenty: get polls the queue and falls back to
 * the subclass's create, and put drops objects once twenty are held.
 */
package app.pool;

import java.util.Queue;

import com.bumptech.glide.util.Util;

public abstract class ObjectPool<T extends Poolable> {

    private static final int MAX_POOL_SIZE = 20;

    public final Queue<T> queue = Util.createQueue(MAX_POOL_SIZE);

    public T get() {
        T result = queue.poll();

        if (result == null) {
            result = create();
        }

        return result;
    }

    public void put(T object) {
        if (queue.size() < MAX_POOL_SIZE) {
            queue.offer(object);
        }
    }

    public abstract T create();
}

/*
 * Maps each key to a bucket of values and keeps the buckets in a circular doubly linked list
 * anchored by a sentinel head, ordered by use. get moves the key's bucket to the front and pops
 * its newest value; put appends to a bucket, placing a new bucket at the back. removeLast walks
 * from the back, returning the first value it finds while unlinking, unmapping and releasing
 * emptied buckets on the way. When a passed key matches an existing bucket, that passed key is
 * released and the stored key is kept.
 */
package app.pool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupedLinkedMap<K extends Poolable, V> {

    /**
     * Sentinel with a null key that points to itself while the map is empty; head.next is the
     * bucket most recently read by get, head.prev the one removeLast tries first.
     */
    public final LinkedEntry<K, V> head = new LinkedEntry<K, V>();

    public final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<K, LinkedEntry<K, V>>();

    /**
     * Joins the entry's neighbours but leaves the entry's own pointers alone; makeHead and
     * makeTail overwrite them next.
     */
    public static <K, V> void removeEntry(LinkedEntry<K, V> entry) {
        LinkedEntry<K, V> prev = entry.prev;
        LinkedEntry<K, V> next = entry.next;
        prev.next = next;
        next.prev = prev;
    }

    /**
     * Expects entry.prev and entry.next to already name the two neighbours it is to sit between.
     */
    public static <K, V> void linkEntry(LinkedEntry<K, V> entry) {
        LinkedEntry<K, V> tail = entry.prev;
        tail.next = entry;
        entry.next.prev = entry;
    }

    public V get(K key) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        // A miss still creates and links an empty bucket, so the call returns null and the bucket
        // stays mapped until removeLast drops it.
        if (entry == null) {
            entry = new LinkedEntry<K, V>(key);
            keyToEntry.put(key, entry);
        } else {
            key.release();
        }
        makeHead(entry);
        return entry.pop();
    }

    public final void makeTail(LinkedEntry<K, V> entry) {
        removeEntry(entry);
        entry.prev = head.prev;
        entry.next = head;
        linkEntry(entry);
    }

    public final void makeHead(LinkedEntry<K, V> entry) {
        removeEntry(entry);
        entry.prev = head;
        entry.next = head.next;
        linkEntry(entry);
    }

    public void put(K key, V value) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry<K, V>(key);
            // A new bucket starts at the back, so values that are put but never read are the first
            // that removeLast reaches.
            makeTail(entry);
            keyToEntry.put(key, entry);
        } else {
            key.release();
        }
        entry.add(value);
    }

    public V removeLast() {
        LinkedEntry<K, V> last = head.prev;
        // E.g. if the back bucket is empty and the one before it holds [x], the first is unlinked,
        // unmapped and its key released, then x is returned.
        while (!last.equals(head)) {
            V removed = last.pop();
            if (removed != null) {
                return removed;
            }
            removeEntry(last);
            keyToEntry.remove(last.key);
            last.key.release();
            last = last.prev;
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");

        LinkedEntry<K, V> current = head.next;
        boolean hadAtLeastOneItem = false;
        while (!current.equals(head)) {
            hadAtLeastOneItem = true;
            sb.append('{').append(current.key).append(':').append(current.size()).append("}, ");
            current = current.next;
        }
        if (hadAtLeastOneItem) {
            // Drops the trailing ", " so the output reads e.g. "GroupedLinkedMap( {a:2}, {b:0} )".
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.append(" )").toString();
    }

    public static class LinkedEntry<K, V> {
        public final K key;
        public List<V> values;
        public LinkedEntry<K, V> next = this;
        public LinkedEntry<K, V> prev = this;

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(K key) {
            this.key = key;
        }

        public void add(V value) {
            if (values == null) {
                values = new ArrayList<V>();
            }
            values.add(value);
        }

        /**
         * Takes the most recently added value, so each bucket behaves as a stack; an empty or
         * never-filled bucket gives null.
         */
        public V pop() {
            final int valueSize = size();
            return valueSize > 0 ? values.remove(valueSize - 1) : null;
        }

        public int size() {
            return values != null ? values.size() : 0;
        }
    }
}

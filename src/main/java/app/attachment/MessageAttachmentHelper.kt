/*
 * Keeps a concurrent map from message id to attachment path. onValue fills the map and resolve
 * reads it, so concurrent writers and readers can share it.
 */
package app.attachment

import app.callback.ValueCallback
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The data manager's ValueCallback: remembers the local path reported for each message's
 * attachment and resolves a message id back to that path (or to the id itself when none is known).
 */
@Singleton
class MessageAttachmentHelper @Inject constructor() : ValueCallback {

    private val paths = ConcurrentHashMap<String, String>()

    override fun onValue(key: String, value: String) {
        // A second value for the same key replaces the first, so resolve returns the latest path.
        paths[key] = value
    }

    /**
     * Nothing needs finishing, because each path is stored as soon as it arrives.
     */
    override fun onDone() {
    }

    /**
     * For example, with "m1" mapped to a path, resolve("m1") returns that path, while
     * resolve("m2") returns "m2" itself.
     */
    override fun resolve(input: String): String = paths[input] ?: input
}

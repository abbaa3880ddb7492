/*
 * Keeps a set of event names that the fetched app settings mark as blocked, and answers whether a
 * given name is in that set. init fetches the settings and turns the check on only if the
 * resulting set is non-empty, so isBlocked returns false for every name until then. Each entry
 * point first asks CrashShieldHandler whether this object is flagged as crashing and, if it is,
 * does nothing; any throwable is passed to that handler instead of escaping.
 */
package app.analytics2

import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object BlockedEvents
{
    private var ready = false
    private var blockedEvents: Set<String> = HashSet()


    @JvmStatic
    fun init()
    {
        if (CrashShieldHandler.isObjectCrashing(BlockedEvents::class.java)) return

        try
        {
            fetchBlockedEvents()

            if (blockedEvents.isNotEmpty())
                ready = true
        }
        catch (t: Throwable)
        {
            CrashShieldHandler.handleThrowable(t, BlockedEvents::class.java)
        }
    }


    @JvmStatic
    fun isBlocked(eventName: String): Boolean
    {
        if (CrashShieldHandler.isObjectCrashing(BlockedEvents::class.java)) return false

        return try {
            if (!ready) return false
            blockedEvents.contains(eventName)
        }
        catch (t: Throwable)
        {
            CrashShieldHandler.handleThrowable(t, BlockedEvents::class.java)
            false
        }
    }

    private fun fetchBlockedEvents()
    {
        if (CrashShieldHandler.isObjectCrashing(this))
            return

        try
        {
            // A null settings result returns early and leaves the set unchanged.
            val metadata = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false)
                ?: return

            val setFromJson = Utility.convertJSONArrayToHashSet(metadata.blocklistEvents)
            // A null conversion keeps the previous set instead of clearing it.
            if (setFromJson != null) blockedEvents = setFromJson
        }
        catch (t: Throwable)
        {
            CrashShieldHandler.handleThrowable(t, this)
        }
    }
}

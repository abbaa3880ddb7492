package app.analytics2

import core.AppSettingsManager
import core.Utils
import crash.CrashGuard
import sdk.SdkConfig

object BlockedEvents
{
    private var ready = false
    private var blockedEvents: Set<String> = HashSet()


    @JvmStatic
    fun init()
    {
        if (CrashGuard.isDisabled(BlockedEvents::class.java)) return

        try
        {
            fetchBlockedEvents()

            // An empty or failed fetch leaves ready false, so every event counts as not blocked.
            if (blockedEvents.isNotEmpty())
                ready = true
        }
        catch (t: Throwable)
        {
            CrashGuard.logError(t, BlockedEvents::class.java)
        }
    }


    @JvmStatic
    fun isBlocked(eventName: String): Boolean
    {
        if (CrashGuard.isDisabled(BlockedEvents::class.java)) return false

        // Any failure is logged through CrashGuard and ends in false, so the lookup never throws
        // to the caller.
        return try {
            if (!ready) return false
            blockedEvents.contains(eventName)
        }
        catch (t: Throwable)
        {
            CrashGuard.logError(t, BlockedEvents::class.java)
            false
        }
    }

    private fun fetchBlockedEvents()
    {
        if (CrashGuard.isDisabled(this))
            return

        try
        {
            val metadata = AppSettingsManager.querySettings(SdkConfig.getAppId(), false)
                ?: return

            val setFromJson = Utils.toStringSet(metadata.blockedEventsData())
            // A null result keeps the previously held set rather than clearing it.
            if (setFromJson != null) blockedEvents = setFromJson
        }
        catch (t: Throwable)
        {
            CrashGuard.logError(t, this)
        }
    }
}

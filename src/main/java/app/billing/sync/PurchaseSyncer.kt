package app.billing.sync

import android.content.Context
import app.crash.CrashGuard

/**
 * The constructor is private, so all callers share instance.
 */
class PurchaseSyncer private constructor() {

    /**
     * Hands the collected purchases to the logger, then clears them.
     */
    fun flushPurchaseCache() {
        if (CrashGuard.isCrashing(this)) {
            return
        }
        try {
            AppUtils.logPurchases(BillingClientWrapper.purchaseMap(), BillingClientWrapper.productDetailsMap())
            // The map is cleared only after logging succeeds, so a throw keeps purchases for the
            // next flush.
            BillingClientWrapper.purchaseMap().clear()
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, this)
        }
    }

    companion object {
        val instance = PurchaseSyncer()

        /**
         * Queries in-app purchases when the billing library is present and the billing client is ready.
         */
        @JvmStatic
        fun syncPurchases(context: Context) {
            if (CrashGuard.isCrashing(PurchaseSyncer::class.java)) {
                return
            }
            try {
                // if Play Billing isn't on classpath, skip
                if (ReflectionHelper.findClass("com.android.billingclient.api.Purchase") == null) return

                // A null client ends the sync silently.
                val handler = BillingClientWrapper.getOrCreate(context) ?: return
                val atomic = BillingClientWrapper.readyFlag()
                // While the ready flag is false nothing is queried, and nothing here retries.
                if (atomic.get()) {
                    // Both branches end in flushPurchaseCache. Only the query differs.
                    if (AppUtils.shouldQueryHistory()) {
                        handler.queryPurchaseHistory("inapp") { retryInAppSync() }
                    } else {
                        handler.queryPurchases("inapp") { retrySubsSync() }
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(e, PurchaseSyncer::class.java)
            }
        }

        private fun retryInAppSync() {
            if (CrashGuard.isCrashing(PurchaseSyncer::class.java)) {
                return
            }
            try {
                instance.flushPurchaseCache()
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(e, PurchaseSyncer::class.java)
            }
        }

        private fun retrySubsSync() {
            if (CrashGuard.isCrashing(PurchaseSyncer::class.java)) {
                return
            }
            try {
                instance.flushPurchaseCache()
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(e, PurchaseSyncer::class.java)
            }
        }
    }
}

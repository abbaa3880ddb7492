/*
 * Pulls in-app purchase data through the billing client wrapper and hands it to the purchase
 * logger. syncPurchases is the entry point. It checks that the Play Billing Purchase class can be
 * loaded, gets the wrapper, and starts a query only when the service-connected flag is set. The
 * query's callback calls flushPurchaseCache on the shared instance. Every method returns early
 * while CrashGuard marks the object or class as crashing, and passes any throwable to CrashGuard
 * instead of rethrowing it.
 */
package app.billing.sync

import android.content.Context
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper as BillingClientWrapper
import com.facebook.appevents.iap.InAppPurchaseLoggerManager as AppUtils
import com.facebook.appevents.iap.InAppPurchaseUtils as ReflectionHelper
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashGuard

class PurchaseSyncer private constructor() {

    /**
     * Hands the collected purchases to the logger, then clears them.
     */
    fun flushPurchaseCache() {
        if (CrashGuard.isObjectCrashing(this)) {
            return
        }
        try {
            AppUtils.filterPurchaseLogging(BillingClientWrapper.purchaseDetailsMap, BillingClientWrapper.skuDetailsMap)
            // Only the purchase map is cleared after logging, so the next flush does not log the
            // same purchases again; skuDetailsMap is kept.
            BillingClientWrapper.purchaseDetailsMap.clear()
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, this)
        }
    }

    companion object {
        /**
         * Single shared instance; with the constructor private, this is the one the query
         * callbacks flush through.
         */
        val instance = PurchaseSyncer()

        /**
         * Queries in-app purchases when the billing library is present and the billing client is ready.
         */
        @JvmStatic
        fun syncPurchases(context: Context) {
            if (CrashGuard.isObjectCrashing(PurchaseSyncer::class.java)) {
                return
            }
            try {
                // if Play Billing isn't on classpath, skip
                if (ReflectionHelper.getClass("com.android.billingclient.api.Purchase") == null) return

                val handler = BillingClientWrapper.getOrCreateInstance(context) ?: return
                val atomic = BillingClientWrapper.isServiceConnected
                // When the service is not connected, nothing is queried and no later attempt is
                // scheduled here.
                if (atomic.get()) {
                    // Picks a purchase history query when the logger allows it, otherwise a plain
                    // purchase query; both callbacks end in flushPurchaseCache.
                    if (AppUtils.eligibleQueryPurchaseHistory()) {
                        handler.queryPurchaseHistory("inapp") { retryInAppSync() }
                    } else {
                        handler.queryPurchase("inapp") { retrySubsSync() }
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(e, PurchaseSyncer::class.java)
            }
        }

        private fun retryInAppSync() {
            if (CrashGuard.isObjectCrashing(PurchaseSyncer::class.java)) {
                return
            }
            try {
                instance.flushPurchaseCache()
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(e, PurchaseSyncer::class.java)
            }
        }

        private fun retrySubsSync() {
            if (CrashGuard.isObjectCrashing(PurchaseSyncer::class.java)) {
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

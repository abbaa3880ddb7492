/*
 * Builds Gson JSON objects holding analytics parameters for card and purchase events. Each builder
 * writes its leading ids unconditionally. Every later field is added only when it passes a guard:
 * isNotEmpty for strings and isNotInvalid for integers, both imported from app.payment.di. A field
 * that fails its guard has no key in the result, so consumers must treat a missing key as no
 * value.
 */
package app.analytics

import app.payment.di.isNotEmpty
import app.payment.di.isNotInvalid
import com.google.gson.JsonObject

object EventParams {
    @JvmStatic
    fun cardEventParams(
        eventId: Int?,
        cardType: String?,
        cardName: String?,
        screenName: String?,
        lastAction: String?
    ): JsonObject {
        val eventParams = JsonObject()

        // Written without a guard; with Gson a null eventId is stored as a JSON null rather than
        // skipped.
        eventParams.addProperty("eventId", eventId)

        if (cardType.isNotEmpty())
            eventParams.addProperty("cardType", cardType)

        if (cardName.isNotEmpty())
            eventParams.addProperty("cardName", cardName)

        if (screenName.isNotEmpty())
            eventParams.addProperty("screenName", screenName)

        if (lastAction.isNotEmpty())
            eventParams.addProperty("lastAction", lastAction)

        return eventParams
    }

    @JvmStatic
    fun purchaseEventParams(
        eventId: Int?,
        courseId: Int?,
        isPurchased: Int?,
        folderId: Int?,
        contentId: Int?,
        contentType: Int?,
        paymentId: String?,
        lastAction: String?
    ): JsonObject {
        val eventParams = JsonObject()
        // eventId and courseId bypass the guards, so both keys are present even when their values
        // are null.
        eventParams.addProperty("eventId", eventId)
        eventParams.addProperty("courseId", courseId)

        if (isNotInvalid(isPurchased))
            eventParams.addProperty("isPurchased", isPurchased)

        if (isNotInvalid(folderId))
            eventParams.addProperty("folderId", folderId)

        if (isNotInvalid(contentId))
            eventParams.addProperty("contentId", contentId)

        if (isNotInvalid(contentType))
            eventParams.addProperty("contentType", contentType)

        if (paymentId.isNotEmpty())
            eventParams.addProperty("paymentId", paymentId)

        if (lastAction.isNotEmpty())
            eventParams.addProperty("lastAction", lastAction)

        return eventParams
    }
}

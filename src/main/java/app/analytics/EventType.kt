/*
 * Lists analytics event kinds, each with a fixed numeric id from 1 to 11; eventId is a var, so it
 * can be reassigned at runtime.
 */
package app.analytics

enum class EventType(var eventId: Int) {
    APP_LAUNCH(1),
    CARD_CLICK(2),
    STORE_OVERVIEW(3),
    COURSE_OVERVIEW(4),
    CONTENT_LIST(5),
    CONTENT_VIEW(6),
    BUY_NOW(7),
    VERIFY_OTP(8),
    CART_ADD(9),
    PAYMENT_FAILED(10),
    SUBSCRIBE_COURSE(11);
}

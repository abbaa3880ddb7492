/*
 * Declares the coupon presenter contract: server checks of a coupon code and an amount, and two
 * local date-time comparisons.
 */
package app.di.coupon

import app.mvp.MvpPresenter
import java.util.Calendar

interface CouponMvpPresenter<V:CouponView>:MvpPresenter<V>
{
    fun validateCoupon(code: String)

    fun validateCouponAmount(amount: Int)

    fun isTimeInPast(dateCalendar: Calendar, hour: Int, minute: Int): Boolean

    fun isTimeNotBeforeStart(dateCalendar: Calendar, startCalendar: Calendar, hour: Int, minute: Int): Boolean
}

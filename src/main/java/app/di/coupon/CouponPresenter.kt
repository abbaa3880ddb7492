/*
 * Sends coupon lookups and amount checks as JSON requests through dataManager and passes the
 * replies to the attached view. Each request body holds a query string and a variables object. It
 * is fetched on the io scheduler and observed on the ui scheduler, and the subscription is added
 * to compositeDisposable. The view is read when the reply arrives and may be null by then, so
 * every callback uses a safe call. Two date helpers combine a picked day with an hour and minute,
 * then compare the result with the current time or with a start time.
 */
package app.di.coupon

import io.reactivex.disposables.CompositeDisposable

import app.data.DelegatingApiService
import co.valmera.app.ui.base.BasePresenter
import co.edvin.yaakj.R
import schedulers.SchedulerProvider
import com.google.gson.JsonObject
import java.util.Calendar
import javax.inject.Inject

class CouponPresenter<V : CouponView> @Inject constructor(
        dataManager: DelegatingApiService,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CouponMvpPresenter<V>
{
    override fun validateCoupon(code: String)
    {
        // The request body is built on the calling thread, and only the fetch moves to the io
        // scheduler.
        val couponResponseMutable = dataManager.fetchCouponBase(buildCouponRequest(code))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
        compositeDisposable.add(
                couponResponseMutable
                        .subscribe(
                                {
                                    // The coupon result is shown when there is no first error
                                    // message, even if the reply itself is null. If view is null,
                                    // this branch does nothing, because the safe call skips it.
                                    if (it?.errors == null || it.errors?.get(0)?.message == null || view == null) {
                                        view?.showCouponResult(it)
                                    } else {
                                        // The else branch runs only when the first error message
                                        // is non-null, so the !! here does not throw.
                                        view?.showToast(it.errors?.get(0)?.message!!)
                                    }
                                },
                                {
                                    // A failed stream reports a generic string resource through
                                    // setStep rather than a toast.
                                    view?.setStep(R.string.something_went_wrong)
                                }
                        ))
    }

    /**
     * This is sent verbatim as the "query" field. Because it is a var, buildCouponRequest uses
     * whatever value it holds when it runs.
     */
    var couponQuery = "query (\$token: String!, \$code: String!) {\n" +
            "  withAuth(token: \$token) {\n" +
            "    user {\n" +
            "      coupon(code:\$code){\n" +
            "       id\n" +
            "       name\n" +
            "       code\n" +
            "       startDateTime\n" +
            "       endDateTime\n" +
            "       amount\n" +
            "       maxAmount\n" +
            "       couponType\n" +
            "       discountType\n" +
            "       creditMode\n" +
            "       isActive\n" +
            "       isLifetime\n" +
            "       isExpired\n" +
            "       isVisible\n" +
            "       totalLimit\n" +
            "       userLimit\n" +
            "       minimumCartValueAllowed\n" +
            "       isApplicableToAllCourses\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "mapper<safejs-\n" +
            "data = data.withAuth.user ? data.withAuth.user : null ;\n" +
            "-js>"

    fun buildCouponRequest(code: String): JsonObject
    {

        val requestParams = JsonObject()
        val variables = JsonObject()
        // The token variable is filled from getUserName(), so the user name travels as the token
        // in the request.
        variables.addProperty("token", dataManager.getUserName())
        variables.addProperty("code", code)
        requestParams.addProperty("query", couponQuery)
        requestParams.add("variables", variables)

        return requestParams

    }

    /**
     * The discount type is fixed inside the query text, so only the amount varies between calls.
     */
    var amountQuery = "query(\$amount: Int!) {\n" +
            "  validator {\n" +
            "    couponAmount(amount:\$amount, discountType: PERCENTAGE)\n" +
            "  }\n" +
            "}\n"

    fun buildAmountRequest(amount: Int): JsonObject
    {

        val requestParams = JsonObject()
        val variables = JsonObject()
        variables.addProperty("amount", amount)
        requestParams.addProperty("query", amountQuery)
        requestParams.add("variables", variables)

        return requestParams

    }

    override fun validateCouponAmount(amount: Int)
    {
        val couponAmountResponse = dataManager.fetchCouponAmountValidation(buildAmountRequest(amount))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
        compositeDisposable.add(
                couponAmountResponse
                        .subscribe(
                                {
                                    // The snackbar shows the first error message, or an empty
                                    // string if that message is null.
                                    if (it?.errors != null && view != null) {
                                        view?.showSnackbar(it.errors?.get(0)?.message.orEmpty())
                                    } else {
                                        // This passes null when any link in the chain is missing,
                                        // so showAmountResult must accept null.
                                        view?.showAmountResult(it?.validatorResponse?.validator?.couponAmount)
                                    }
                                },
                                {
                                    view?.showToast(R.string.something_went_wrong)
                                }
                        ))
    }

    /**
     * Returns true when the picked day at hour:minute lies before the current time.
     */
    override fun isTimeInPast(dateCalendar : Calendar,hour : Int, minute : Int) : Boolean
    {
        // Seconds and milliseconds are never set, so they keep the values from the moment this
        // instance was created.
        var calendarDateObj  = Calendar.getInstance()
       //set year
        calendarDateObj.set(Calendar.YEAR,dateCalendar.get(Calendar.YEAR))
         //set month
        calendarDateObj.set(Calendar.MONTH,dateCalendar.get(Calendar.MONTH))
        //set day
        calendarDateObj.set(Calendar.DAY_OF_MONTH,dateCalendar.get(Calendar.DAY_OF_MONTH))
        //set time
        calendarDateObj.set(Calendar.HOUR_OF_DAY,hour)
        // For example, if the picked day is today, the hour is 9, the minute is 30 and it is now
        // 10:00, the result is true.
        calendarDateObj.set(Calendar.MINUTE,minute)

        // This second instance is created slightly later than the first. Within the same minute,
        // the built time therefore usually falls just before it.
        var calendar = Calendar.getInstance()
        return calendarDateObj.time.before(calendar.time)
    }

    /**
     * Despite the name, this returns true when the built time is before the start or exactly equal
     * to it.
     */
    override fun isTimeNotBeforeStart(dateCalendar : Calendar,startCalendar : Calendar,hour : Int, minute : Int) : Boolean
    {
        var calendarDateObj  = Calendar.getInstance()
        //set year
        calendarDateObj.set(Calendar.YEAR,dateCalendar.get(Calendar.YEAR))
        //set month
        calendarDateObj.set(Calendar.MONTH,dateCalendar.get(Calendar.MONTH))
        //set day
        calendarDateObj.set(Calendar.DAY_OF_MONTH,dateCalendar.get(Calendar.DAY_OF_MONTH))
        //set time
        calendarDateObj.set(Calendar.HOUR_OF_DAY,hour)
        calendarDateObj.set(Calendar.MINUTE,minute)

        // Equality is checked in milliseconds. The seconds and milliseconds carried over from the
        // current time must also match the start for this to count.
        return (calendarDateObj.time.before(startCalendar.time) || (calendarDateObj.timeInMillis.equals(startCalendar.timeInMillis)))
    }
}

/*
 * Loads one coupon's courses page by page for a CouponCoursesView and tracks whether more pages
 * remain. fetchCourses shows loading and rewinds paging when asked. It then sends the request
 * built by buildRequest off the UI thread. On the UI thread it either shows the first error, or it
 * advances offset and hasMore from the page size and passes the whole response to showCourses.
 * offset, hasMore and loading live on the presenter; buildRequest reads them and the callbacks
 * change them.
 */
package app.coupon.courses

import app.data.DelegatingApiService
import co.valmera.app.ui.base.BasePresenter
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject
import javax.inject.Inject

class CouponCoursesPresenter<V : CouponCoursesView> @Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CouponCoursesContract<V> {
    /**
     * Number of courses already fetched. It is sent as the offset variable and is advanced by
     * pageSize only after a full page.
     */
    private var offset = 0
    private var loading : Boolean = false
    /**
     * GraphQL query taking token, code, limit and offset, which asks for the coupon's details and
     * one page of its courses.
     */
    private var query  = "query (\$token: String!, \$code:String,\$limit : Int,\$offset : Int ){\n" +
            "  withAuth(token: \$token) {\n" +
            "    user {\n" +
            "     coupon(code:\$code){\n" +
            "      name\n" +
            "      couponType\n" +
            "      courseCount\n" +
            "      minimumCartValueAllowed\n" +
            "      courses(limit:\$limit,offset:\$offset, returnPaginationMetaData:true){\n" +
            "        id\n" +
            "        name\n" +
            "        createdBy {\n" +
            "          name\n" +
            "        }\n" +
            "        price\n" +
            "        discount\n" +
            "        imageUrl\n" +
            "        \n" +
            "        \n" +
            "      }}}}}\n" +
            "\n" +
            "mapper<safejs-\n" +
            "if(!data.withAuth.user.coupon){\n" +
            "return {data:{coupon:null}} }\n" +
            "return {data: {coupon: data.withAuth.user.coupon}} -js>"

    private var pageSize = 20

    /**
     * Reads the current offset, so any reset must happen before this call; the token variable
     * comes from getUserName.
     */
    fun buildRequest(code : String?): JsonObject {
        val requestParams = JsonObject()
        val variables = JsonObject()
        variables.addProperty("token", getDataManager().getUserName())
        variables.addProperty("offset",this.offset)
        variables.addProperty("limit", pageSize)
        variables.addProperty("code", code)
        requestParams.add("variables", variables)
        requestParams.addProperty("query", this.query)
        return requestParams
    }

    private var hasMore : Boolean = true

    override fun setHasMore(status : Boolean){
        this.hasMore = status
    }

    fun resetPaging() {
        this.offset = 0
        setHasMore(true)
    }
    override fun hasMore(): Boolean {
        return hasMore
    }
    override fun isLoading(): Boolean {
        return loading
    }

    override fun setLoading(status : Boolean){
        this.loading = status
    }
    override fun fetchCourses(reset: Boolean, code : String?) {
        // With no view attached, nothing is sent and the loading flag is left as it was.
        if(!isViewAttached()){
            return
        }
        getView()?.showLoading()
        setLoading(true)
        // Resetting here, before buildRequest runs below, makes a refresh ask for offset 0 again.
        if(reset){
            resetPaging()
        }
        getCompositeDisposable().add(getDataManager().fetchCouponStudents(buildRequest(code))
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({
                if(!isViewAttached()){
                    return@subscribe
                }
                getView()?.hideLoading()
                // Stop only when the first error message could be shown
                it?.errors?.let {
                    it[0].message?.let {
                        getView()?.onError(it)
                    }?.let {
                        setLoading(false)
                        return@subscribe
                    }
                }
                // Loading is also cleared on that early return and in the error callback, so isLoading
                // reports false once a request completes.
                setLoading(false)
                it?.data?.let {
                    it.coupon?.let {
                        it.courses?.let {

                            // Example: with pageSize 20, a page of 20 moves offset from 0 to 20
                            // and keeps hasMore true. A following page of 7 sets hasMore false and
                            // leaves offset at 20. A missing coupon or course list leaves both
                            // unchanged.
                            if(it.size < pageSize){
                                setHasMore(false)
                            }else{
                                setHasMore(true)
                                this.offset+=this.pageSize
                            }
                        }
                    }

                }
                // Reached even when no courses came back, so the view gets the whole response,
                // possibly null, together with reset.
                getView()?.showCourses(reset,it)
            },{
                if(!isViewAttached()){
                    return@subscribe
                }
                // A failed request shows no message; it only ends the loading state and leaves
                // offset and hasMore unchanged.
                getView()?.hideLoading()
                setLoading(false)

            } ))
    }


}

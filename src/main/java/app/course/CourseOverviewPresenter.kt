/*
 * Runs a course overview screen: it loads the overview, pages of coupons and upcoming classes,
 * course prices and the best coupon, and it redeems or reverses coupons, likes a course, adds it
 * to the library and deletes live sessions. Each request is either plain parameters or a
 * JsonObject holding GraphQL query text plus a "variables" object. Each request is subscribed on
 * the io scheduler, observed on ui and added to the shared CompositeDisposable, and most callbacks
 * check isViewAttached before touching the view. The coupon and class list loaders share offset
 * and hasMorePages, and resetPaging must run before a request's variables are built so the first
 * page reads offset 0. The loading flag is raised while a list request runs, and freeCourse, set
 * from the overview response, can stop coupon loading.
 */
package app.course

import android.os.Build
import android.os.Bundle

import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.edvin.yaakj.R

import app.content.ContentItem
import app.data.DelegatingApiService
import app.payment.di.isNotEmpty
import app.payment.di.isYes
import app.payment.di.toTriStateValue
import app.constants.AppConstants
import app.constants.ErrorLogger

import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import session.BundlingRequest

import javax.inject.Inject

/**
 * Generic over the view type V. The injected data manager, scheduler provider and disposable
 * container are handed to BasePresenter, and every method below reaches them through its getters;
 * the ContentDownloadView<V> overrides make up most of the public methods.
 */
class CourseOverviewPresenter<V : CourseOverviewView> @Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ContentDownloadView<V> {
    /**
     * True from setOfflineMode(true) at the start of a list request until its doFinally sets it
     * false, whether the request succeeds or fails; read back through isDownloadPaused.
     */
    private var loading = false
    /**
     * Stays null until getOnlineBatchOverview succeeds; once isYes() holds for it,
     * updateBatchOverview returns before sending any request.
     */
    var freeCourse: Int? = null
    /**
     * Holds -1 until showContentLocked stores a type; showDownloadStatus compares it with the
     * provider constant to choose which delete endpoint to call.
     */
    private var liveClassType = -1

    companion object

    /**
     * Index of the next page's first item: each full page of 20 moves it up by pageSize (0 to 20
     * to 40), and a short page leaves it unchanged.
     */
    private var offset = 0
    /**
     * Becomes false when a page comes back with fewer than pageSize items and true when the page
     * is full; resetPaging sets it true again.
     */
    private var hasMorePages = true
    /**
     * Sent as the limit variable and used as the threshold that decides whether another page
     * exists.
     */
    private var pageSize = 20
    /**
     * Tutor coupon page query; ${"$"} puts a literal dollar sign into the raw string so the
     * GraphQL variable names survive Kotlin templating. It fetches the course price for one
     * course, a one-item hashCoupons probe, and one limit/offset page of coupons. The trailing
     * mapper block is sent as part of the text; it reads the total count from a key built from the
     * tutor id and reshapes the data.
     */
    private var courseOverviewQuery = """query (${"$"}token: String!, ${"$"}limit: Int, ${"$"}offset: Int ,${"$"}courseId:String!, ${"$"}ocvmId: Int, ${"$"}bundlingId: Int) {
 withAuth(token:${"$"}token) {
user {
   region
   language
  coursePrice(courseIds : [${"$"}courseId], primaryCourseId:"", isBundlingCourse: false, ocvmId: ${"$"}ocvmId, bundlingId: ${"$"}bundlingId){
   name
   id
   ifFeeHandledByTutor
   handlingFactor
   redeemableAmount
   discount
   price
   taxGSTValue
   igst
   isTaxEnabled
   bundlingCourseMeta
  }
  tutor {
   id
   hashCoupons : coupons(limit:1, offset:0){
    id 
   }
   coupons(limit:${"$"}limit, offset:${"$"}offset, courseIds:[${"$"}courseId]) {
     id
     code
     name
     amount
     discountType
     couponType
     maxAmount
     totalLimit
     userLimit
     startDateTime
     endDateTime
     courseIds
     isApplicableToAllCourses
      totalRedeem: redeemCount(notInState: REVERSED,isTotalCount: true)
      redeemCount(notInState: REVERSED,isTotalCount: false)
}}}}}
mapper<safejs-  
if (data) {
const hashCoupon = data.withAuth.user.tutor.hashCoupons.length > 0;
const totalCount = data["tutor_"+data.withAuth.user.tutor.id+"_coupons_total"]
data = courseOverview(data.withAuth.user.tutor.coupons, data.withAuth.user.coursePrice, totalCount, false, hashCoupon,"primaryCourseId", 0, data.withAuth.user.region, data.withAuth.user.language,'','',0,0,0,null,data.withAuth.user.coursePrice[0].bundlingCourseMeta);
if (data) {
data.totalCount = totalCount; }}
-js>
"""

    /**
     * Student coupon page query, which also fetches the CLAIMED redemptions for the course. In the
     * mapper, an empty or absent redeems list falls back to a coupon and id of null, and the
     * result gains totalCount and inVisibleCouponCount.
     */
    private var studentCouponsQuery = """query (${"$"}token: String!, ${"$"}limit: Int, ${"$"}offset: Int ,${"$"}courseId:String) {
 withAuth(token:${"$"}token) {
user {
   region
   language
  id
  student {
   id
   inVisibleCouponCount(courseId: ${"$"}courseId)
   coupons(limit:${"$"}limit, offset:${"$"}offset, courseIds:[${"$"}courseId]) {
     id
     code
     name
     amount
     discountType
     couponType
     maxAmount
     totalLimit
     startDateTime
     endDateTime
     courseIds
     isApplicableToAllCourses
}}
  redeems(courseIds:[${"$"}courseId], state: CLAIMED){ 
   id
   coupon{
     id
     code
     name
     amount
     discountType
     couponType
     maxAmount
     totalLimit
     startDateTime
     endDateTime
     courseIds
     isApplicableToAllCourses
    }
}}}}
mapper<safejs-  
const inVisibleCouponCount = data.withAuth.user.student.inVisibleCouponCount;
const redeems = data.withAuth.user.redeems &&  data.withAuth.user.redeems.length ? data.withAuth.user.redeems[0] : {coupon: null, id: null};
const totalCount = data["student_"+data.withAuth.user.student.id+"_coupons_total"];
data = couponApplyAndRemove(data.withAuth.user.student.coupons, redeems.coupon, redeems.id, totalCount, data.withAuth.user.region, 0, data.withAuth.user.language);
if (data) {
data.totalCount = totalCount;data.inVisibleCouponCount = inVisibleCouponCount; }
-js>
"""

    /**
     * Price query for a single course, sent by buildCoursePriceRequest. Its mapper passes a
     * one-element list holding the first claimed coupon, or null when there are no redeems. When a
     * redemption id exists, the mapper copies it onto both the label and the first coupon.
     */
    private var coursePriceQuery = """query (${"$"}token: String!, ${"$"}courseId:String!, ${"$"}primaryCourseId: String, ${"$"}isBundlingCourse: Boolean) {
 withAuth(token:${"$"}token) {
user {
   region
   language
  coursePrice(courseIds: [${"$"}courseId], primaryCourseId: ${"$"}primaryCourseId, isBundlingCourse: ${"$"}isBundlingCourse){
   id
   handlingFactor
   ifFeeHandledByTutor
   redeemableAmount
   discount
   price
   name
   taxGSTValue
   igst
   isTaxEnabled
  }
  student{
     hashCoupons : coupons(limit:1,offset: 0){
       id
      }
      inVisibleCouponCount(courseId: ${"$"}courseId)
   }
  redeems(courseIds: [${"$"}courseId], state: CLAIMED){ 
    id
   coupon{
     id
     code
     name
     amount
     discountType
     couponType
     maxAmount
     totalLimit
     userLimit
     startDateTime
     endDateTime
     courseIds
      totalRedeem: redeemCount(notInState: REVERSED,isTotalCount: true)
      redeemCount(notInState: REVERSED,isTotalCount: false)
     isApplicableToAllCourses
    }
   }
 }}}
mapper<safejs-  
const hashCoupon = data.withAuth.user.student.hashCoupons.length > 0;
const inVisibleCouponCount = data.withAuth.user.student.inVisibleCouponCount;
const coupon = data.withAuth.user.redeems && data.withAuth.user.redeems.length ? [data.withAuth.user.redeems[0].coupon] : null;
const redeemId = data.withAuth.user.redeems && data.withAuth.user.redeems.length ? data.withAuth.user.redeems[0].id : null;
data = courseOverview(coupon, data.withAuth.user.coursePrice, 0, true, hashCoupon, null, inVisibleCouponCount, data.withAuth.user.region, data.withAuth.user.language);
if (redeemId) {
data.label.redeemId = redeemId ;
data.coupons[0].coupon.redeemId = redeemId }
-js>
"""

    /**
     * Redeem-by-code mutation for one course with an optional redemptionId. The mapper returns the
     * redeem result, or null when no coupon matches the code; showPlayerError reads data.id from
     * this result.
     */
    private var redeemCouponMutation = """mutation(${"$"}token: String!,${"$"}code: String!, ${"$"}courseId: String, ${"$"}redeemId: String){
  mutationWithAuth(token:${"$"}token){
    update{
      coupon(code:${"$"}code){
        redeem(courseIds:[${"$"}courseId],redemptionId: ${"$"}redeemId, isBundlingCourse: false){
        id
      }
    }
  }
}}
mapper<safejs-
data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.redeem : null  ;
-js>"""

    /**
     * Reverses one redemption by code and redemptionId, always sending the same fixed reason text;
     * the mapper returns the reverse result or null.
     */
    private var reverseRedeemMutation = """mutation(${"$"}token: String!,${"$"}code: String!,${"$"}redemptionId: String){
  mutationWithAuth(token:${"$"}token){
    update {
      coupon(code:${"$"}code){
        reverse(reason: "Reverse by Android user", redemptionId :${"$"}redemptionId) {
        id
        state
      }
    }
  }
}}
mapper<safejs-
data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.reverse : null  ;
-js>"""

    /**
     * Uses ${'$'}, a Char template, which has the same effect as ${"$"}. The mapper returns
     * {data:null} when any step of the path down to optimumCoupon is missing. Otherwise it lifts
     * optimumCoupon to the top level and deletes withAuth.
     */
    private var optimumCouponQuery = """query (${'$'}token: String!, ${'$'}courseIds: [String]!) {
  withAuth(token: ${'$'}token) {
    user {
      id
      student {
        id
        coupons(courseIds: ${'$'}courseIds) {
          name
          code
        }
        optimumCoupon(courseIds: ${'$'}courseIds) {
          coupon {
            code
            name
          }
          maxDiscount
          hasCoupon
        }
      }
    }
  }
}
mapper<safejs-
if(!(data && data.withAuth && data.withAuth.user && data.withAuth.user.student
&& data.withAuth.user.student.optimumCoupon)){
  return {data:null};
}
data.optimumCoupon = data.withAuth.user.student.optimumCoupon;
delete data.withAuth
-js>"""


    /**
     * Posts addCourseToLibrary for this course with status YES. On failure, it puts the course id
     * under "PARAM_COURSE_ID" and passes the name "API_ADD_COURSE_TO_LIBRARY" to handleError;
     * these are the keys onRetry reads to call this method again.
     */
    override fun onDownloadStarted(courseId: Int) {
        getCompositeDisposable().add(getDataManager().addCourseToLibrary(getDataManager().getAccessToken(), buildEnrollStatusVariables(courseId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ baseResponseModel: BaseResponseModel ->
                    if (!isViewAttached()) return@subscribe
                    // Success only hides the max-discount coupon view; the response body is not
                    // read.
                    getMvpView().hideMaxDiscountCoupon()
                }, { throwable: Throwable? ->
                    if (!isViewAttached()) return@subscribe
                    getMvpView().hideLoading()
                    val bundle = Bundle()
                    bundle.putInt("PARAM_COURSE_ID", courseId)
                    handleError(throwable as? RetrofitException, bundle, "API_ADD_COURSE_TO_LIBRARY")
                }))
    }

    /**
     * Sends the coursePriceQuery request for this course and shows the price, unless the response
     * carries errors.
     */
    override fun onContentDeleted(courseId: Int) {
        if (!isViewAttached()) return
        getCompositeDisposable().add(getDataManager().fetchCouponsC(buildCoursePriceRequest(courseId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ model ->
                    if (!isViewAttached()) return@subscribe

                    var isErrorHandled = false
                    // A non-null errors list always counts as handled, so the price is shown only
                    // when errors is null. A toast appears only if the first message exists and is
                    // not the text "null".
                    model?.errors?.let {
                        // A missing message maps to the same "null" text, and the case-insensitive
                        // check below then suppresses the toast for both.
                        val failMessage = it[0].message ?: "null"
                        if (!failMessage.equals("null", true)) {
                            getMvpView().showToast(failMessage)
                        }
                        isErrorHandled = true
                    }
                    if (!isErrorHandled) {
                        getMvpView().showCoursePrice(model)
                    }
                }, { e: Throwable? ->
                    if (!isViewAttached()) return@subscribe
                    (e as? RetrofitException?)?.let { t -> t.errorMessage?.let { s -> getMvpView().showToast(s) } }
                }))
    }

    /**
     * Loads a course list from redirectUrl and hands it to the view together with courseId; the
     * error consumer only calls isViewAttached, so failures show nothing.
     */
    override fun onContentDownloadFailed(courseId: Int, redirectUrl: String) {
        getCompositeDisposable().add(getDataManager().getCourseListByUrl(getDataManager().getAccessToken(), redirectUrl)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ response: CourseListModel ->
                    if (!isViewAttached()) return@subscribe

                    getMvpView().showCourseList(courseId, response.courseList)
                }, { isViewAttached() }))
    }

    /**
     * Only stores the type; showDownloadStatus reads it later.
     */
    override fun showContentLocked(type: Int) {
        liveClassType = type
    }

    /**
     * Returns the paging flag, which is true until a short page has arrived.
     */
    override fun isContentDownloading(): Boolean {
        return hasMorePages
    }

    fun setHasMorePages(hasMorePages: Boolean) {
        this.hasMorePages = hasMorePages
    }

    /**
     * Loads a coupon page: courseId is scopeLevel as text, ocvmId is scopeLevelId and bundlingId
     * is batchEditVersion. The query text depends on whether the user is a tutor or a student.
     * Nothing is sent when the view is detached or the course is free.
     */
    override fun updateBatchOverview(isScrolling: Boolean, scopeLevel: Int, loadAll: Boolean, scopeLevelId: Int, batchEditVersion: Int?) {
        if (!isViewAttached()) {
            return
        }
        if (freeCourse.isYes()) return
        setOfflineMode(true)
        // Resetting happens before buildCouponsPageRequest runs, because the variables copy offset
        // at build time.
        if (isScrolling) resetPaging()

        getCompositeDisposable().add(getDataManager().fetchCouponsC(buildCouponsPageRequest(scopeLevel, scopeLevelId, batchEditVersion))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doFinally { setOfflineMode(false) }
                .subscribe({ model ->
                    if (!isViewAttached()) return@subscribe
                    var isErrorHandled = false
                    model?.errors?.let {
                        val failMessage = it[0].message ?: "null"
                        if (!failMessage.equals("null", true)) {
                            getMvpView().showToast(failMessage)
                        }
                        isErrorHandled = true
                    }
                    if (!isErrorHandled) {
                        model?.data?.couponsList?.let {
                            // With pageSize 20, a 20-item page sets hasMorePages true and moves
                            // offset from 0 to 20, while a 7-item page sets it false. A null list
                            // changes neither.
                            if (it.size < pageSize) {
                                setHasMorePages(false)
                            } else {
                                setHasMorePages(true)
                                offset += pageSize
                            }
                        }
                        // A real ocvm id (anything but -1) sends the result to the ocvm coupon
                        // view; otherwise the general coupon view gets it along with loadAll.
                        if (scopeLevelId != -1) {
                            getMvpView().showOcvmCoupons(isScrolling, model, scopeLevelId)
                        } else {
                            getMvpView().showCoupons(isScrolling, model, loadAll)
                        }
                    }
                }, { e: Throwable? ->
                    if (!isViewAttached()) return@subscribe
                    // Every failure shows the generic string resource rather than any server
                    // message.
                    getMvpView().onError(ValmeraApplication.context.getString(R.string.something_went_wrong))
                }))
    }

    /**
     * Loads a page of upcoming classes. For a tutor whose organization has
     * mmServiceEnabledOnCourses set to yes, it hands off to loadMmUpcomingClasses and returns
     * before touching the loading flag or paging, which that method handles itself.
     */
    override fun updateLikeStatus(isScrolling: Boolean, batchEditVersion: Int, isLoggedIn: Boolean?) {
        if (!isViewAttached()) {
            return
        }
        if (isTutor() && getOrganizationDetails()?.mmServiceEnabledOnCourses.isYes()) {
            loadMmUpcomingClasses(isScrolling, batchEditVersion, isLoggedIn)
            return
        }
        setOfflineMode(true)
        if (isScrolling) resetPaging()
        // isLoggedIn is converted to a tri-state value, so null can be sent as well as true or
        // false; pageSize and offset supply the page window.
        getCompositeDisposable().add(getDataManager().getCysaNixCourse(getDataManager().getAccessToken(), batchEditVersion, isLoggedIn.toTriStateValue(), pageSize, offset)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doFinally { setOfflineMode(false) }
                .subscribe({ model ->
                    if (!isViewAttached()) return@subscribe
                    // When the list is null, the view is not updated and the paging state is left
                    // unchanged.
                    model?.upcomingDataModel?.cysaNixModelList?.let {
                        if (it.size < pageSize)
                            setHasMorePages(false)
                        else {
                            setHasMorePages(true)
                            offset += pageSize
                        }
                        getMvpView().showCysaNixClasses(isScrolling, it)
                    }
                }, { e: Throwable? ->
                    if (!isViewAttached()) return@subscribe
                    val errModel = e as? RetrofitException
                    // Falls back to an empty message when the error is not a RetrofitException or
                    // has no message.
                    getMvpView().onError(errModel?.errorMessage ?: "")
                }))
    }

    /**
     * Deletes a live session or video. The endpoint is deleteLiveSessionBody with a
     * BundlingRequest holding the content id and class type when contentType is MULTIPLE_COURSE
     * and the mm service is enabled. Otherwise liveClassType chooses between deleteLiveSession and
     * deleteLiveVideo.
     */
    override fun showDownloadStatus(contentId: Int, contentType: Int, clasType: String) {
        getMvpView().showLoading()

        val observable = if (contentType == AppConstants.ScopeLevel.MULTIPLE_COURSE.value && getOrganizationDetails()?.mmServiceEnabledOnCourses.isYes()) {
            getDataManager().deleteLiveSessionBody(getDataManager().getAccessToken(), BundlingRequest().apply {
                setContentId(contentId)
                setClassType(clasType)
            })
        } else {
            // deleteLiveVideo also receives liveClassType, wrapped as a one-key JSON object by the
            // variables builder below.
            if (liveClassType == AppConstants.LiveClassProvider.AGORA.liveClassType) getDataManager().deleteLiveSession(getDataManager().getAccessToken(), contentId) else
                getDataManager().deleteLiveVideo(getDataManager().getAccessToken(), contentId, buildAgoraVariables(liveClassType))
        }
        getCompositeDisposable().add(observable
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(Consumer { res ->
                    if (!isViewAttached()) return@Consumer
                    // Success hides both the page and coupon loaders, and toasts the message only
                    // when it is not empty.
                    getMvpView().hideLoading()
                    getMvpView().hideCouponLoading()
                    if (res.message.isNotEmpty()) getMvpView().showToast(res.message)
                }, Consumer<Throwable> { e: Throwable ->
                    if (!isViewAttached()) return@Consumer
                    getMvpView().hideLoading()
                    val model = e as? RetrofitException
                    model?.errorMessage?.let { getMvpView().showToast(it) }
                }))
    }

    /**
     * Same paging flow as updateLikeStatus against getCourseOverviewMM. The class list is read
     * from the nested path mmCourseOverviewData.cysaNixClasses.cysaNixClasses, and a null anywhere
     * on that path skips both the paging update and the view update.
     */
    fun loadMmUpcomingClasses(isScrolling: Boolean, batchEditVersion: Int, isLoggedIn: Boolean?) {
        if (!isViewAttached()) {
            return
        }
        setOfflineMode(true)

        if (isScrolling) resetPaging()

        getCompositeDisposable().add(getDataManager().getCourseOverviewMM(getDataManager().getAccessToken(), batchEditVersion, isLoggedIn.toTriStateValue(), 1, pageSize, offset, 1)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doFinally { setOfflineMode(false) }
                .subscribe({ model ->
                    if (!isViewAttached()) return@subscribe
                    model?.mmCourseOverviewData?.cysaNixClasses?.cysaNixClasses?.let {
                        if (it.size < pageSize)
                            setHasMorePages(false)
                        else {
                            setHasMorePages(true)
                            offset += pageSize
                        }
                        getMvpView().showCysaNixClasses(isScrolling, it)
                    }
                }, { e: Throwable? ->
                    if (!isViewAttached()) return@subscribe
                    val errModel = e as? RetrofitException
                    getMvpView().onError(errModel?.errorMessage ?: "")
                }))
    }

    /**
     * Puts paging back to the first page; callers run it before building a request so that request
     * uses offset 0.
     */
    fun resetPaging() {
        offset = 0
        setHasMorePages(true)
    }

    /**
     * Converts the content and stores it through the data manager; scopeLevelId is used as the
     * item's course id and clas as its course name.
     */
    override fun downloadContentOffline(model: ContentBaseModel, scopeLevelId: Int, clas: String?) {
        getDataManager().insertItem(toDownloadItem(model, scopeLevelId, clas))
    }

    override fun isDownloadPaused(): Boolean {
        return loading
    }

    /**
     * Despite its name, this writes the loading flag that isDownloadPaused returns.
     */
    override fun setOfflineMode(isOfflineMode: Boolean) {
        loading = isOfflineMode
    }

    /**
     * Posts a like with courseId and status and always toasts the response message; the view gets
     * the new status only when data is present, and errors are ignored.
     */
    override fun showDownloadProgressLikeUpdate(courseId: Int, status: Int) {
        if (!isViewAttached()) {
            return
        }
        getCompositeDisposable().add(getDataManager().likeCourse(getDataManager().getAccessToken(), buildLikeVariables(courseId, status)).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ response ->
                    if (!isViewAttached()) return@subscribe
                    getMvpView().showToast(response.message)
                    response.data?.let { getMvpView().onLikeStatusUpdated(it.status) }
                }, { isViewAttached() }))
    }

    /**
     * Fetches the MM overview for courseId with fixed paging arguments and shows it when
     * mmCourseOverviewData is present. A failure goes to handleError under "API_GET_OVERVIEW_MM"
     * with the course id in the bundle.
     */
    override fun showDownloadProgress(courseId: Int) {
        if (!isViewAttached()) {
            return
        }
        getMvpView().showLoading()
        getCompositeDisposable().add(getDataManager().getCourseOverviewMM(getDataManager().getAccessToken(), courseId, 0, 1, 5, 0, 0)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ model ->
                    if (!isViewAttached()) return@subscribe
                    getMvpView().hideLoading()
                    model.mmCourseOverviewData?.let { getMvpView().showMmCourseOverview(it) }
                }, { e: Throwable ->
                    if (!isViewAttached()) return@subscribe
                    getMvpView().hideLoading()
                    val model = e as? RetrofitException
                    val bundle = Bundle()
                    bundle.putInt("PARAM_COURSE_ID", courseId)
                    handleError(model, bundle, "API_GET_OVERVIEW_MM")
                }))
    }

    /**
     * Loads the main overview and passes it to the view along with the states read from the data
     * manager.
     */
    override fun getOnlineBatchOverview(courseId: Int, isScrolling: Boolean, batchEditVersion: Int?) {
        if (!isViewAttached()) {
            return
        }
        getMvpView().showLoading()
        getCompositeDisposable().add(getDataManager().getCourseOverview(getDataManager().getAccessToken(), courseId, isScrolling, batchEditVersion)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ model ->
                    if (!isViewAttached()) return@subscribe

                    getMvpView().hideLoading()
                    val states = getDataManager().getOverviewStates()
                    // This is the only place freeCourse is set; updateBatchOverview depends on it.
                    freeCourse = model.overviewModel?.overViewCourseModel?.metadata?.isFreeCourse
                    getMvpView().showOverview(model.overviewModel, states)
                }, { e: Throwable? ->
                    if (!isViewAttached()) return@subscribe
                    getMvpView().hideLoading()
                    val model = e as? RetrofitException
                    // An HTTP 406 response shows the server message as a not-acceptable error.
                    // Every other failure, including one that is not a RetrofitException (model is
                    // null), goes to handleError with retry data that onRetry understands.
                    if (model != null && model.code == 406) {
                        getMvpView().showNotAcceptableError(model.errorMessage)
                    } else {
                        val bundle = Bundle()
                        bundle.putInt("PARAM_COURSE_ID", courseId)
                        handleError(model, bundle, "API_GET_OVERVIEW")
                    }
                }))
    }

    /**
     * Returns whatever count the data manager keeps for this course id.
     */
    override fun getDownloadStatus(id: String): Int {
        return getDataManager().countByCourse(id)
    }

    /**
     * Redeems coupon code for courseId through redeemCouponMutation; a blank redeemId is dropped
     * from the variables by buildApplyVariables.
     */
    override fun showPlayerError(code: String, courseId: Int, redeemId: String) {
        if (!isViewAttached()) {
            return
        }
        getMvpView().showLoading()

        getCompositeDisposable().add(getDataManager().applyCourseCoupon(buildCouponApplyRequest(courseId, code, redeemId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ model ->
                    if (!isViewAttached()) return@subscribe
                    getMvpView().hideLoading()

                    var isErrorHandled = false
                    // Here an error counts as handled only when the first message is non-null. An
                    // errors list whose first message is null falls through to onCouponApplied
                    // with data.id, which may be null.
                    model?.errors?.let {
                        val failMessage = it[0].message
                        if (failMessage != null) {
                            getMvpView().showToast(failMessage)
                            isErrorHandled = true
                        }
                    }
                    if (!isErrorHandled) {
                        getMvpView().onCouponApplied(code, model?.data?.id)
                    }
                }, { e: Throwable? ->
                    if (!isViewAttached()) return@subscribe
                    getMvpView().hideLoading()
                    (e as? RetrofitException?)?.let { model -> model.errorMessage?.let { getMvpView().showToast(it) } }
                }))
    }


    /**
     * Fetches the optimum coupon for the course and passes the mapped model straight to the view;
     * failures are ignored.
     */
    override fun showBatchDetails(courseId: Int) {
        if (!isViewAttached()) {
            return
        }
        getCompositeDisposable().add(getDataManager().fetchCouponMaxDiscount(buildCouponsRequest(courseId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ model -> getMvpView().showMaxDiscountCoupon(model) }
                        , { }))
    }

    /**
     * Removes the course through the data manager's local store.
     */
    override fun deleteCourse(id: String) {
        getDataManager().deleteCourse(id)
    }

    /**
     * Reports content activity with the course, the content, its type and the device model from
     * Build.MODEL; the result and any error are both ignored.
     */
    override fun updateContentProgress(courseId: Int, contentId: Int, contentType: Int) {
        val requestBody = JsonObject()
        requestBody.addProperty("courseId", courseId)
        requestBody.addProperty("contentId", contentId)
        requestBody.addProperty("deviceName", Build.MODEL)
        requestBody.addProperty("contentType", contentType)
        getCompositeDisposable().add(getDataManager().postOfflineActivity(getDataManager().getAccessToken(), requestBody)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ }, { }))
    }

    /**
     * Repeats a failed call using the bundle that handleError received. Either known name
     * dereferences bundle with !!, so a null bundle throws, while an unknown or null apiName does
     * nothing.
     */
    override fun onRetry(bundle: Bundle?, apiName: String?) {
        when (apiName) {
            "API_GET_OVERVIEW" -> {
                // The second argument is read from "PARAM_TO_STORE_EVENT" and defaults to false
                // when the bundle lacks it.
                getOnlineBatchOverview(bundle!!.getInt("PARAM_COURSE_ID"), bundle.getBoolean("PARAM_TO_STORE_EVENT", false))
            }
            "API_ADD_COURSE_TO_LIBRARY" -> {
                onDownloadStarted(bundle!!.getInt("PARAM_COURSE_ID"))
            }
        }
    }

    /**
     * Builds the local download record for one piece of content; it starts as a VIDEO item and
     * becomes a DOCUMENT when courseName is given.
     */
    fun toDownloadItem(model: ContentBaseModel, courseId: Int, courseName: String?): ContentItem {
        // If parsing the duration text throws, the item falls back to the millisecond value the
        // model already carries.
        val time = try {
            ErrorLogger.parseDurationMillis(model.duration)
        } catch (e: Exception) {
            model.durationInMiliSecond
        }
        val contentItem = ContentItem(model.id.toString(), model.name, model.description, model.status ?: -1, AppConstants.ContentType.VIDEO.value.toString(), model.url, courseId, model.vidKey, time, model.courseName,
                model.expiryDate, 0, 0L, model.originalCourseId, model.subscriberId)
        contentItem.apply {
            setHost(model.host)
            setLastSeek(model.lastSeek)
            setVideoCountAvailable(model.videoCountAvailable ?: -1)
            setVideoDurationAvailable(model.videoDurationAvailable)
            setVideoMaxDuration(model.videoMaxDuration)
            setVideoMaxCount(model.videoMaxCount)
            // The flag is 0 only when the maximum is exactly -1, so -1 gives 0, 5 gives 1, and a
            // null maximum also gives 1 because null is not equal to -1.
            setIsCountRestricted(if (model.videoMaxCount?.toInt() != -1) 1 else 0)
            setIsDurationRestricted(if (model.videoMaxDuration?.toLong() != -1.toLong()) 1 else 0)
            setIsEncrypted(model.securedDownloads)
            // The offline counters and the section, folder, batch and batch code ids all start at
            // -1.
            setNumOfflineView(-1)
            setNumOfflineDuration(-1L)
            setSectionId("-1")
            setFolderId("-1")
            setBatchId("-1")
            setBatchCode("-1")
            // A non-null courseName becomes the file name, and the item is retyped as a document
            // with the outside-app PDF setting copied over.
            if (courseName != null) {
                setFileName(courseName)
                setType(AppConstants.ContentType.DOCUMENT.value.toString())
                setIsPdfOutside(model.isAllowOutSideAppPdfDownload())
            }
        }
        return contentItem
    }

    /**
     * Only a student request carries the optimum coupon query, while the variables are added for
     * every role.
     */
    fun buildCouponsRequest(courseId: Int): JsonObject {
        val requestParams = JsonObject()
        if (isStudent()) requestParams.addProperty("query", optimumCouponQuery)
        requestParams.add("variables", buildCourseIdVariables(courseId))
        return requestParams
    }
  
    /**
     * Treats the course as its own primary course, with bundling off, to match the
     * coursePriceQuery variables.
     */
    fun buildCoursePriceRequest(courseId: Int): JsonObject {
        return JsonObject().apply {
            addProperty("query", coursePriceQuery)
            add("variables", buildCoursePriceVariables(courseId))
        }
    }

    /**
     * The tutor check comes first, so a user who passes both checks gets the tutor query; a user
     * who passes neither gets a request with variables only.
     */
    fun buildCouponsPageRequest(scopeLevel: Int, scopeLevelId: Int, batchEditVersion: Int?): JsonObject {
        return JsonObject().apply {
            when {
                isTutor() -> addProperty("query", courseOverviewQuery)
                isStudent() -> addProperty("query", studentCouponsQuery)
            }
            add("variables", buildCouponsVariables(scopeLevel, scopeLevelId, batchEditVersion))
        }
    }

    /**
     * For example, scopeLevel 42, scopeLevelId -1 and batchEditVersion 3 at offset 0 produce
     * token, limit 20, offset 0, courseId "42" and bundlingId 3, with no ocvmId.
     */
    fun buildCouponsVariables(scopeLevel: Int, scopeLevelId: Int, batchEditVersion: Int?): JsonObject {
        return JsonObject().apply {
            addProperty("token", getDataManager().getAccessToken())
            addProperty("limit", pageSize)
            addProperty("offset", offset)
            addProperty("courseId", scopeLevel.toString())
            if (scopeLevelId != -1) addProperty("ocvmId", scopeLevelId)
            if (batchEditVersion != -1) addProperty("bundlingId", batchEditVersion)
        }
    }

    fun buildCoursePriceVariables(courseId: Int): JsonObject {
        return JsonObject().apply {
            addProperty("token", getDataManager().getAccessToken())
            addProperty("courseId", courseId.toString())
            addProperty("primaryCourseId", courseId.toString())
            addProperty("isBundlingCourse", false)
        }
    }

    fun buildCouponApplyRequest(courseId: Int, couponId: String, redeemId: String?): JsonObject {
        return JsonObject().apply {
            addProperty("query", redeemCouponMutation)
            add("variables", buildApplyVariables(courseId, couponId, redeemId))
        }
    }

    /**
     * courseIds is sent as a one-element JSON array holding the id as a string, matching the
     * [String]! variable in optimumCouponQuery.
     */
    fun buildCourseIdVariables(courseId: Int): JsonObject {
        return JsonObject().apply {
            addProperty("token", getDataManager().getAccessToken())
            val courseIdString = JsonArray().apply {
                add(courseId.toString())
            }
            add("courseIds", courseIdString)
        }
    }

    /**
     * Wraps the given value under a single key for deleteLiveVideo.
     */
    fun buildAgoraVariables(liveClassType: Int?): JsonObject {
        return JsonObject().apply {
            addProperty("isAgora", liveClassType)
        }
    }

    /**
     * Supplies token, redemptionId and code, the three variables that reverseRedeemMutation
     * declares.
     */
    fun buildReverseVariables(redeemId: String, coupon: String): JsonObject {
        return JsonObject().apply {
            addProperty("token", getDataManager().getAccessToken())
            addProperty("redemptionId", redeemId)
            addProperty("code", coupon)
        }
    }

    /**
     * The code is sent under "code" to match the mutation. redeemId is added only when it is
     * non-null and not blank, so the server receives no redemptionId in those cases.
     */
    fun buildApplyVariables(courseId: Int, couponId: String, redeemId: String?): JsonObject {
        return JsonObject().apply {
            addProperty("token", getDataManager().getAccessToken())
            addProperty("courseId", courseId.toString())
            addProperty("code", couponId)
            if (redeemId != null && !redeemId.trim().isBlank()) {
                addProperty("redeemId", redeemId)
            }
        }
    }

    /**
     * No token is included; this object is passed to likeCourse together with a separate access
     * token.
     */
    fun buildLikeVariables(courseId: Int, status: Int): JsonObject {
        return JsonObject().apply {
            addProperty("courseId", courseId)
            addProperty("status", status)
        }
    }

    /**
     * Always asks for status YES, which is what onDownloadStarted sends when adding a course to
     * the library.
     */
    fun buildEnrollStatusVariables(courseId: Int): JsonObject {
        return JsonObject().apply {
            addProperty("courseId", courseId)
            addProperty("status", AppConstants.TriState.YES.value)
        }
    }


    /**
     * Reverses the redemption redeemId of coupon code by sending the reverseRedeemMutation request
     * through applyCourseCoupon. It uses the same error rule as showPlayerError, and on success
     * the view gets onCouponRemoved with data.id.
     */
    override fun openContentUrl(code: String, redeemId: String) {
        if (!isViewAttached()) {
            return
        }
        getMvpView().showLoading()
        getCompositeDisposable().add(getDataManager().applyCourseCoupon(buildReverseRequest(redeemId = redeemId, coupon = code))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ model ->
                    if (!isViewAttached()) return@subscribe
                    getMvpView().hideLoading()

                    var isErrorHandled = false
                    model?.errors?.let {
                        val failMessage = it[0].message
                        if (failMessage != null) {
                            getMvpView().showToast(failMessage)
                            isErrorHandled = true
                        }
                    }
                    if (!isErrorHandled) {
                        getMvpView().onCouponRemoved(code, model?.data?.id)
                    }
                }, { e: Throwable? ->
                    if (!isViewAttached()) return@subscribe
                    getMvpView().hideLoading()
                    (e as? RetrofitException?)?.let { model -> model.errorMessage?.let { getMvpView().showToast(it) } }
                }))
    }

    /**
     * Pairs reverseRedeemMutation with its variables; openContentUrl calls it with named arguments
     * so the redemption id and the code cannot be swapped.
     */
    fun buildReverseRequest(redeemId: String, coupon: String): JsonObject {
        return JsonObject().apply {
            addProperty("query", reverseRedeemMutation)
            add("variables", buildReverseVariables(redeemId, coupon))
        }
    }
}

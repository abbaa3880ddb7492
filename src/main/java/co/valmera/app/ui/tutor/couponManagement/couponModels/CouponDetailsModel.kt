package co.valmera.app.ui.tutor.couponManagement.couponModels

/**
 * The details of one coupon after a query or mutation.
 */
class CouponDetailsModel : BaseResponseModel()

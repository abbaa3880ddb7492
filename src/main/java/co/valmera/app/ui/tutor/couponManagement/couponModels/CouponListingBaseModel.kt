package co.valmera.app.ui.tutor.couponManagement.couponModels

/**
 * A page of the tutor's coupons.
 */
class CouponListingBaseModel : BaseResponseModel()

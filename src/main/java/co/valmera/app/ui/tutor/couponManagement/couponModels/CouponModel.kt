package co.valmera.app.ui.tutor.couponManagement.couponModels

/**
 * A coupon as a student sees it.
 */
class CouponModel : BaseResponseModel()

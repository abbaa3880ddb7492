package co.valmera.app.ui.tutor.couponManagement.couponModels

/**
 * The response to a coupon query.
 */
class CouponResponseModel : BaseResponseModel()

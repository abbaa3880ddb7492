package co.valmera.app.ui.tutor.couponManagement.couponModels

/**
 * The data behind the coupon screens.
 */
class CouponDataModel : BaseResponseModel()

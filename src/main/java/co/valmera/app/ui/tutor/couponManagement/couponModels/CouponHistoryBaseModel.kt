package co.valmera.app.ui.tutor.couponManagement.couponModels

/**
 * The change history of a coupon.
 */
class CouponHistoryBaseModel : BaseResponseModel()

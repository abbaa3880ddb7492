package co.valmera.app.ui.tutor.couponManagement.couponModels

/**
 * Who redeemed a coupon.
 */
class CouponRedemptionBaseModel : BaseResponseModel()

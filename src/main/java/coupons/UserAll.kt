/*
 * Holds the five display strings of one coupon row, including its action label.
 */
package coupons

data class UserAll(
    val couponType :String,
    val couponName:String,
    val couponVaidity:String,
    val couponId : String,
    val couponAction:String
    ){
}

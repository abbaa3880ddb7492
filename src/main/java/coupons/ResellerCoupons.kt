/*
 * Holds the name and id text shown for one reseller coupon row.
 */
package coupons

data class ResellerCoupons (
    val couponName:String,
    val couponId:String){
    
}

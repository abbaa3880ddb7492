/*
 * Shows a bottom sheet about live-class eligibility for a BatchList.LiveCard, reusing the
 * video-course purchase layout with its own title and eligibility text. The showRechargeButton
 * value selects the variant: with 1, the sheet offers a recharge action that opens
 * SmsRechargeActivity with the live extra set to true, and with any other value, a single OK
 * button that only closes the sheet.
 */
package app.injection.presenter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity
import co.edvin.yaakj.R
import com.google.android.material.bottomsheet.BottomSheetDialog

fun showLiveCardSheet(
    liveCard: BatchList.LiveCard?,
    context: Context,
    layoutInflater: LayoutInflater
) {
    // A null card shows no sheet.
    if(liveCard==null) return
    val dialog = BottomSheetDialog(context)
    val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_video_course_buy, null)
    val cta = view.findViewById<Button>(R.id.btn_purchase)
    val goBack = view.findViewById<TextView>(R.id.btn_go_back)
    val titleText = view.findViewById<TextView>(R.id.title_tv)
    val descText = view.findViewById<TextView>(R.id.description_tv)
    titleText.setText(R.string.live_classes)
    descText.text = liveCard.eligibilityText
    // Only the value 1 selects the recharge variant; any other value, e.g. 0 or 2, shows the
    // OK-only variant with the go-back button hidden.
    if (liveCard.showRechargeButton == 1) {
        cta.setText(R.string.recharge_now)
        goBack.setText(R.string.do_it_later)
        goBack.visibility = View.VISIBLE
        cta.visibility = View.VISIBLE
    } else {
        cta.setText(R.string.ok)
        goBack.visibility = View.GONE
        cta.visibility = View.VISIBLE
    }

    goBack.setOnClickListener {
        dialog.dismiss()
    }

    cta.setOnClickListener {
        // The flag is checked again so that one listener serves both variants; the sheet is
        // dismissed in either case, after the activity is started when it applies.
        if (liveCard.showRechargeButton == 1) {
            val liveSMS = Intent(context, SmsRechargeActivity::class.java).apply {
                putExtra("live", true)
            }
            context.startActivity(liveSMS)
        }
        dialog.dismiss()
    }
    dialog.setContentView(view)
    dialog.show()
}

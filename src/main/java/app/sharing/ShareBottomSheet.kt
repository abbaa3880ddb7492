/*
 * Builds a bottom sheet that renders a shareable card from ElmeRaData and lets the user share it
 * to WhatsApp, share it through a chooser, or save it as a PNG. The init block inflates the layout
 * and calls bindContent, which fills either a plain main image or one of three template layouts,
 * then configures up to three call-to-action buttons. Each button click logs an analytics event,
 * draws the card view into a bitmap and acts on it. Sharing needs cacheCardImage to write the PNG
 * before getShareImageUri resolves the same cache file into a content URI.
 */
package app.sharing

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.FileProvider
import analytics2.WebEngageEvents
import app.constants.AttachmentDownloader
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.AppUtils
import app.constants.ImageShareUtils
import app.payment.di.makeVisible
import app.ui.binding.LayoutBottomsheetAppSharabilityBinding
import app.organization.ResourceActionsListener
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.common.appSharability.data.ElmeRaData
import co.valmera.app.ui.common.appSharability.data.TemplateData
import co.edvin.yaakj.R
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ShareBottomSheet (
    context: Context,
    val elmeRaData: ElmeRaData,
    val callback: ResourceActionsListener
) : BottomSheetDialog(context) {

    /**
     * Assigned in init before any other member reads it; every binding and click handler depends
     * on it.
     */
    lateinit var binding : LayoutBottomsheetAppSharabilityBinding

    init {
        // Inflation and setContentView have to happen before bindContent, because bindContent
        // writes into the inflated views.
        binding = LayoutBottomsheetAppSharabilityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.iconMore.setOnClickListener(::dismissOnClick)
        bindContent()

    }

    override fun onStart() {
        super.onStart()
        val behavior = getBehavior()
        // In BottomSheetBehavior, 4 is STATE_COLLAPSED and 3 is STATE_EXPANDED, so a sheet that
        // would open collapsed is opened fully expanded.
        if(behavior.state == 4)
            behavior.state = 3
    }

    /**
     * Builds the attribute map for a share event from the feature name, the template title and the
     * stored tutor id. Any exception, including from the title conversion, is logged instead of
     * thrown, and in that case no event is sent.
     */
    fun trackEvent(eventName : String){
        try {
            val attributes = hashMapOf<String,Any?>()
            elmeRaData.analyticsEventData?.featureName?.let {
                attributes["feature_name"] = it
            }
            elmeRaData.template?.title?.trim()?.let {
                // The trimmed title has to be an integer string: " 25 " becomes 25, but "25 days"
                // makes toInt throw and the catch below skips the whole event.
                attributes["achieved_number"] = it.toInt()
            }
            attributes["screen_name"] = "home"
            // Returns -1 when no tutor id is stored.
            attributes["tutor_id"] = getTutorId(context)
            WebEngageEvents.trackEvent(eventName,attributes,context)
        }catch (ex : Exception){
            ErrorLogger.logException(ex)
        }
    }


    /**
     * Sends the event with exactly the extras map from the analytics data, or with an empty map if
     * there are no extras.
     */
    fun trackVideoEvent(eventName:String){
        try{
            val attributes = hashMapOf<String,Any?>()
            elmeRaData.analyticsEventData?.extras?.let {
                attributes.putAll(it)
            }
            WebEngageEvents.trackEvent(eventName,attributes,context)
        }
        catch (ex: Exception){
            ErrorLogger.logException(ex)
        }
    }

    /**
     * Writes the rendered card to image.png in the app cache directory, replacing any earlier
     * file. getShareImageUri points at this same file, so it has to run first.
     */
    fun cacheCardImage() {
        try {
            val cachePath = File(context.cacheDir, ".")
            cachePath.mkdirs()
            val stream = FileOutputStream("$cachePath/image.png")
            val cardContainer = binding.cvContent

            val bitmap = captureView(cardContainer)

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.close()
        } catch (e: IOException) {
            // Only IOException is caught here; a failure only prints a stack trace, and the share
            // flow continues with whatever image.png already exists.
            e.printStackTrace()
        }
    }

    fun applyCardColors(view: View, bgColor: String?, strokeColor: String?) {
        // mutate gives this view its own drawable state, so recoloring does not change other views
        // that share the same background resource. The background must be a GradientDrawable or
        // the cast throws.
        val drawable = view.background.mutate() as GradientDrawable

        if (bgColor != null) {
            drawable.setColor(Color.parseColor(bgColor))
        }

        if (strokeColor != null ) {
            // Stroke width is 1 pixel, not 1 dp.
            drawable.setStroke(1, Color.parseColor(strokeColor))
        }
    }

    /**
     * Sends the image URI and text directly to the WhatsApp package, granting it read access to
     * the URI.
     */
    fun shareToWhatsApp(contentUri: Uri, text: String?) {
        val share = Intent()
        share.apply {
            action = Intent.ACTION_SEND
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(contentUri, context.contentResolver.getType(contentUri))
            putExtra(Intent.EXTRA_STREAM, contentUri)
            putExtra(Intent.EXTRA_TEXT, text)
            setPackage("com.whatsapp")
        }
        try {
            context.startActivity(share)
        } catch (ex: ActivityNotFoundException) {
            // Runs when no activity can handle the targeted intent; this path passes only the
            // text, not the image.
            AppUtils.getInstance().shareViaWhatsApp(text,context)
        }
    }

    /**
     * Same payload as shareToWhatsApp but without a target package, so the system chooser lists
     * every app that accepts ACTION_SEND. A missing handler is not caught here.
     */
    fun shareWithChooser(contentUri: Uri, text: String?) {
        val share = Intent()
        share.apply {
            action = Intent.ACTION_SEND
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(contentUri, context.contentResolver.getType(contentUri))
            putExtra(Intent.EXTRA_STREAM, contentUri)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        context.startActivity(Intent.createChooser(share,context.getString(R.string.choose_app)))
    }

    /**
     * Shows the third template container and copies each non-null template field into its label;
     * null fields leave the label's layout text unchanged. textColor is applied only to three of
     * the labels.
     */
    fun bindTemplateType3(data : TemplateData){
        binding.clTemplateType3.makeVisible()
        data.backgroundImage?.let {
            loadImage(binding.bgImageType3,it)
        }
        data.textColor?.let {
            binding.labelQr.setTextColor(Color.parseColor(it))
            binding.labelPrint.setTextColor(Color.parseColor(it))
            binding.labelCancel.setTextColor(Color.parseColor(it))
        }

        data.title?.let {binding.titleText.text = it}
        data.description?.let {binding.labelQr.text = it}
        data.buttonText?.let {binding.labelDownload.text = it}
        data.secondaryText?.let {binding.labelPrint.text = it}
        data.tertiaryText?.let { binding.labelShare.text = it }
        data.quaternaryText?.let { binding.labelCancel.text = it }
        data.caption?.let { binding.labelMore.text = it }
        data.subtitle?.let { binding.labelSms.text = it }
        data.footer?.let { binding.labelTwitter.text = it }
        data.logoUrl?.let {
            loadImage(binding.ivLogoType3,it)
        }
    }

    /**
     * Second template: background, front image, two colored labels, two plain labels and a logo.
     */
    fun bindTemplateType2(data : TemplateData){
        binding.clTemplateType2.makeVisible()
        data.backgroundImage?.let {
            loadImage(binding.bgImageType2,it)
        }
        data.frontImage?.let {
            loadImage(binding.frontImageType2,it)
        }

        data.textColor?.let {
            binding.labelCopy.setTextColor(Color.parseColor(it))
            binding.descriptionText.setTextColor(Color.parseColor(it))
        }

        data.title?.let { binding.labelCopy.text = it }
        data.description?.let { binding.descriptionText.text = it }
        data.subtitle?.let { binding.labelTelegram.text = it }
        data.footer?.let { binding.labelFacebook.text = it }
        data.logoUrl?.let {
            loadImage(binding.ivLogoType2,it)
        }
    }

    /**
     * First template: background, front image, one colored title label, three plain labels and a
     * logo.
     */
    fun bindTemplateType1(data : TemplateData){
        binding.clTemplateType1.makeVisible()
        data.backgroundImage?.let {
            loadImage(binding.bgImage,it)
        }
        data.frontImage?.let {
            loadImage(binding.frontImage,it)
        }

        data.textColor?.let {
            binding.labelReddit.setTextColor(Color.parseColor(it))
        }

        data.title?.let { binding.labelReddit.text = it }
        data.description?.let { binding.subtitleText.text = it }
        data.subtitle?.let { binding.labelInstagram.text = it }
        data.footer?.let { binding.labelWhatsapp.text = it }
        data.logoUrl?.let {
            loadImage(binding.ivLogo,it)
        }
    }

    /**
     * Renders a view into an ARGB_8888 bitmap. It re-measures only when both dp sizes are
     * positive; the callers here pass neither, so the view's current measured size is used.
     */
    fun captureView(view: View, widthDp: Int = 0, heightDp: Int = 0): Bitmap {
        if (widthDp > 0 && heightDp > 0) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(
                    ImageShareUtils.dpToPx(widthDp.toFloat()), View.MeasureSpec.EXACTLY
                ), View.MeasureSpec.makeMeasureSpec(
                    ImageShareUtils.dpToPx(heightDp.toFloat()), View.MeasureSpec.EXACTLY
                )
            )
        }

        // Lays the view out at its measured size so that draw paints at origin 0,0.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        // Fall back to a fixed size when the view has not been measured
        val width = if (view.measuredWidth > 0) view.measuredWidth else 420
        val height = if (view.measuredHeight > 0) view.measuredHeight else 420

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        // The background is drawn first, then the view; View.draw also paints the background, so
        // it may be drawn twice.
        view.background?.draw(canvas)
        view.draw(canvas)

        return bitmap
    }

    /**
     * When the storage permission is held, writes a PNG named with the current millisecond
     * timestamp into the downloads path and asks the media scanner to index it. Otherwise it
     * starts the permission flow.
     */
    fun saveToGallery(){
        if (callback.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val text = context.getString(R.string.downloading)
            callback.showToast(text)
            try {
                val link =
                    AttachmentDownloader.getDownloadsPath(context)
                // If no downloads path is returned, nothing is written and the completion toast is
                // not shown; the user sees only the downloading toast.
                if (link != null) {
                    val timestamp = System.currentTimeMillis()
                    val path = "$link/$timestamp.png"
                    val stream = FileOutputStream(path)
                    val cardContainer = binding.cvContent
                    val bitmap = captureView(cardContainer)
                    // Quality 100 is ignored for PNG, which is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.close()
                    val strText = context.getString(R.string.download_completed)
                    callback.showToast(strText)

                    val receivedFile = File(path)
                    val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    val contentUri = Uri.fromFile(receivedFile)
                    mediaScanIntent.data = contentUri
                    context.sendBroadcast(mediaScanIntent)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                val strText = context.getString(R.string.download_failed)
                callback.showToast(strText)
            }
        } else {
            // Passes request code 345 together with the array returned by the inner
            // single-argument call, spread as varargs.
            callback.checkPermissions(
                345,
                *callback.checkPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
    }

    /**
     * Resolves the cached image.png through the app's FileProvider authority; the file path
     * matches the one cacheCardImage writes.
     */
    fun getShareImageUri(): Uri? {
        val newFile = File(context.cacheDir, ".")
        val shareFile = File(newFile, "image.png")
        return FileProvider.getUriForFile(
            context,
            context.resources.getString(R.string.valmera_provider_authority),
            shareFile
        )
    }

    fun getTutorId(context: Context) : Int {
        val prefs = context.getSharedPreferences("valmera_pref", Context.MODE_PRIVATE)
        return prefs.getInt("PREF_KEY_CURRENT_TUTOR_ID", -1)
    }

    /**
     * A null link leaves the ImageView untouched; Glide loads asynchronously, so the image can
     * appear after the card is captured.
     */
    fun loadImage(img : ImageView , link : String?){
        link?.let {
            Glide.with(context).load(link).into(img)
        }
    }

    /**
     * Copies organization icon and name into the template, then binds either the main image or a
     * template, followed by the title, the description and the three CTAs.
     */
    fun bindContent() {
        val orgDetails = callback.organizationDetails
        elmeRaData.template?.appIconUrl= orgDetails?.appIconUrl
        elmeRaData.template?.orgName = orgDetails?.orgName

        elmeRaData.textColor?.let {
            binding.labelInstagram.setTextColor(Color.parseColor(it))
            binding.labelWhatsapp.setTextColor(Color.parseColor(it))
        }

        // loadImage returns Unit, so the let is non-null whenever mainImageUrl is set, and the
        // template branch after the elvis runs only when mainImageUrl is null.
        elmeRaData.mainImageUrl?.let { url ->
            binding.ivMainContentImage.makeVisible()
            val params = binding.ivMainContentImage.layoutParams
            // imageSize is used as the same pixel value for both sides, giving a square image; if
            // it is null, the layout's own size is kept.
            params.height = elmeRaData.imageSize?.toInt() ?: params.height
            params.width = elmeRaData.imageSize?.toInt() ?: params.width
            loadImage(binding.ivMainContentImage, url)
        } ?: when(elmeRaData.template?.templateType){
            "template_type_1" -> {
                elmeRaData.template?.let { bindTemplateType1(it) }
            }
            "template_type_2" -> {
                elmeRaData.template?.let { bindTemplateType2(it) }
            }
            "template_type_3" -> {
                elmeRaData.template?.let { bindTemplateType3(it) }
            }
            else -> {
                // A missing or unrecognized templateType shows a toast, and the card area stays
                // empty.
                Toast.makeText(context,context.getString(R.string.not_a_valid_template),Toast.LENGTH_SHORT).show()
            }
        }


        elmeRaData.title?.let { title->
            binding.tvTitle.makeVisible()
            binding.tvTitle.text = title
        }

        elmeRaData.description?.let { description ->
            binding.tvDescription.makeVisible()
            binding.tvDescription.text = description
        }

        elmeRaData.cta1?.let { cta ->
            binding.cta1.makeVisible()
            binding.labelDone.text = cta.label
            // textColor is parsed only when present. Color.parseColor expects a string such as
            // "#RRGGBB" and throws on anything else.
            cta.textColor?.let { binding.labelDone.setTextColor(Color.parseColor(it)) }
            loadImage(binding.ivWhatsAppIcon,cta.iconUrl)
            applyCardColors(binding.cta1, cta.backgroundColor, cta.strokeColor)
        }

        elmeRaData.cta1?.let {
            // Listeners are attached only for CTAs that exist, so a hidden button gets no click
            // handler.
            binding.cta1.setOnClickListener(::onWhatsAppClick)
        }

        elmeRaData.cta2?.let { cta ->
            binding.cta2.makeVisible()
            binding.labelCopyLink.text = cta.label
            cta.textColor?.let { binding.labelCopyLink.setTextColor(Color.parseColor(it)) }
            loadImage(binding.ivDownloadIcon,cta.iconUrl)
            applyCardColors(binding.cta2,cta.backgroundColor,cta.strokeColor)
        }

        elmeRaData.cta2?.let {
            binding.cta2.setOnClickListener(::onDownloadClick)
        }

        elmeRaData.cta3?.let { cta->
            binding.cta3.makeVisible()
            loadImage(binding.ivShare,cta.iconUrl)
            applyCardColors(binding.cta3,cta.backgroundColor,cta.strokeColor)
            cta.label?.let {
                binding.tvShare.makeVisible()
                binding.tvShare.text = it

                // When cta3 has a label and there is no cta2, its width is set to 0.
                elmeRaData.cta2?: run {
                    binding.cta3.layoutParams.width = 0
                }
            }
            cta.textColor?.let {
                binding.tvShare.setTextColor(Color.parseColor(it))
            }
        }

        elmeRaData.cta3?.let {
            binding.cta3.setOnClickListener(::onShareOtherClick)
        }
    }

    /**
     * DeeplinkModel().apply runs saveToGallery and dismiss right away, before routeDeeplink
     * receives the model.
     */
    private fun onDownloadClick(view: View) {
        trackEvent("shareability_download_image_click")
        DeeplinkRouter.routeDeeplink(context, DeeplinkModel().apply {
            saveToGallery()
            this@ShareBottomSheet.dismiss()
        })
    }

    private fun onShareOtherClick(view: View) {
        // Video shares are logged with the raw extras; all other shares are logged with the built
        // attribute map.
        if(elmeRaData.analyticsEventData?.featureName == "SHARE_VIDEO_ACTION"){
            trackVideoEvent("shareability_share_via_other_app_video_click")
        }
        else{
            trackEvent("shareability_share_via_other_apps_click")
        }
        // The cache file must be written before getShareImageUri resolves it, or the chooser gets
        // a stale or missing image.
        cacheCardImage()
        getShareImageUri()?.let {
            shareWithChooser(it,elmeRaData.shareText)
            dismiss()
        }
    }

    private fun onWhatsAppClick(view: View) {
        if(elmeRaData.analyticsEventData?.featureName == "SHARE_VIDEO_ACTION"){
            trackVideoEvent("shareability_share_on_whatsapp_video_click")
        }
        else{
            trackEvent("shareability_share_on_whatsapp_click")
        }
        cacheCardImage()
        // As in onDownloadClick, the apply block runs immediately: it shares to WhatsApp and
        // dismisses before routeDeeplink is called.
        DeeplinkRouter.routeDeeplink(context, DeeplinkModel().apply {
            getShareImageUri()?.let {
                shareToWhatsApp(it,elmeRaData.shareText)
                this@ShareBottomSheet.dismiss()
            }
        })
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    companion object {
        /**
         * Factory that forwards to the constructor; the sheet is fully bound as soon as it is
         * built.
         */
        fun create(context: Context, elmeRaData: ElmeRaData, callback: ResourceActionsListener): ShareBottomSheet {
            return ShareBottomSheet(context, elmeRaData, callback)
        }
    }
}

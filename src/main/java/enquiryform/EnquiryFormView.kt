package enquiryform

import app.mvp.MvpView

/**
 * View of the enquiry form screen, bound in ActivityModule.
 */
interface EnquiryFormView : MvpView

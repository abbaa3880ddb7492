package enquiryform

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Presenter contract of the enquiry form screen; ActivityModule binds it to EnquiryFormPresenter.
 */
interface EnquiryContract<V : MvpView> : MvpPresenter<V>

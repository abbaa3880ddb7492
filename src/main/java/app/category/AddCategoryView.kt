/*
 * Declares the view callback that receives the newly added category's tag.
 */
package app.category

import app.mvp.MvpView
import co.valmera.app.data.model.base.NameId

interface AddCategoryView : MvpView {
    fun onCategoryAdded(tagModel: NameId)
}

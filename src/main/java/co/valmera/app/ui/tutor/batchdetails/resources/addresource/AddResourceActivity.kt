package co.valmera.app.ui.tutor.batchdetails.resources.addresource

import co.valmera.app.ui.base.BaseActivity

/**
 * Adds a video to a batch's or the free resources (PARAM_FREE_RESOURCE, PARENT_FOLDER_ID); opened for a result.
 */
class AddResourceActivity : BaseActivity()

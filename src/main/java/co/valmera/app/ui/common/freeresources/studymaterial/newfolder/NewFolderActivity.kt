package co.valmera.app.ui.common.freeresources.studymaterial.newfolder

import co.valmera.app.ui.base.BaseActivity

/**
 * Creates or renames a folder of study material, resources or tests; opened for a result (PARAM_TYPE names the kind).
 */
class NewFolderActivity : BaseActivity()

package co.valmera.app.ui.common.freeresources.freetest.addtests

import co.valmera.app.ui.base.BaseActivity

/**
 * Imports tests into the free tests; opened for a result, RESULT_OK when tests were added.
 */
class ImportFreeTestActivity : BaseActivity()

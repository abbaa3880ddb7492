/*
 * Callbacks for selecting and deselecting a test, plus a query for whether selection is enabled.
 */
package app.testlist

import co.valmera.app.data.model.base.TestBaseModel

interface TestActionListener {
    fun onTestSelected(test: TestBaseModel)
    fun onTestDeselected(test: TestBaseModel)
    fun isSelectionEnabled(): Boolean
}

/*
 * Holds an optional test link together with an optional test model.
 */
package app.testlist

import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.student.TestLinkModel

data class TestLinkFetched(
    var testLink: TestLinkModel.TestLink?,
    var test: TestBaseModel?
)

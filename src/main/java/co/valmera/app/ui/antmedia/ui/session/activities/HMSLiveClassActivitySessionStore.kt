/*
 * Passes session store metadata values on to handleMetaData without any further processing.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import co.valmera.app.data.model.hms.HMSMetaDataValues

internal fun HMSLiveClassActivity.showSessionStorePostAcknowledgements(metaDataValues: HMSMetaDataValues) {
    handleMetaData(metaDataValues)
}

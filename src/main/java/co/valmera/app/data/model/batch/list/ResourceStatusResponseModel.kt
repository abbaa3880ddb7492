/*
 * Beyond the shared message and code, the response fills nothing; the caller attaches youtubeKey
 * itself.
 */
package co.valmera.app.data.model.batch.list

import co.valmera.app.data.model.base.BaseResponseModel

class ResourceStatusResponseModel : BaseResponseModel() {

    /** The video the status was asked for; set on the device from the request, not sent. */
    var youtubeKey: String? = null
}

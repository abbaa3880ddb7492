package co.valmera.app.ui.common.liveClasses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import co.valmera.app.data.model.liveClasses.CreditsExhaustedMessage
import co.valmera.app.ui.base.BaseActivity

class AgoraLiveClassesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAgoraLiveClasses(this)
    }

    companion object {
        /** Opens the session that a live card's deeplink names. */
        @JvmStatic
        fun sessionIntent(context: Context, sessionId: Int?, paramList: String?, isNewStack: Boolean): Intent =
            Intent(context, AgoraLiveClassesActivity::class.java)
                .putExtra("PARAM_SESSION_ID", sessionId)
                .putExtra("PARAM_DEEPLINK_PARAMS", paramList)
                .putExtra("PARAM_IS_NEW_STACK", isNewStack)

        /** Opens one live class by its id. */
        @JvmStatic
        fun liveClassIntent(
            context: Context,
            liveSessionId: String?,
            isAgora: Int?,
            creditsExhaustedMessage: CreditsExhaustedMessage?,
            isNewStack: Boolean
        ): Intent = Intent(context, AgoraLiveClassesActivity::class.java)
            .putExtra("PARAM_LIVE_SESSION_ID", liveSessionId)
            .putExtra("PARAM_IS_AGORA", isAgora)
            .putExtra("PARAM_CREDITS_EXHAUSTED_MESSAGE", creditsExhaustedMessage)
            .putExtra("PARAM_IS_NEW_STACK", isNewStack)

        /** Opens the live classes of one entity, such as a batch. */
        @JvmStatic
        fun newIntentForBatch(
            context: Context,
            entityType: String?,
            entityId: String?,
            isAgora: Int?,
            isNewStack: Boolean = false
        ): Intent = Intent(context, AgoraLiveClassesActivity::class.java)
            .putExtra("PARAM_ENTITY_TYPE", entityType)
            .putExtra("PARAM_ENTITY_ID", entityId)
            .putExtra("PARAM_IS_AGORA", isAgora)
            .putExtra("PARAM_IS_NEW_STACK", isNewStack)
    }
}

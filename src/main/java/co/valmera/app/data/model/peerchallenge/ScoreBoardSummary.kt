/*
 * Mirrors the scoreboard JSON as nested Gson classes: the summary holds a title and one
 * ScoreboardCard, and the card holds two Info blocks, a Cta and a Footer. Every field is nullable
 * and stays null when its key is missing, so each level must be checked before the next is read.
 */
package co.valmera.app.data.model.peerchallenge

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * The peer challenge scoreboard of a batch: a title and one card with the rank, the badge, a
 * call to action and a footer.
 */
class ScoreBoardSummary {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("scoreboardCard")
    var scoreboardCard: ScoreboardCard? = null

    class ScoreboardCard {
        @SerializedName("backgroundUrl")
        var backgroundUrl: String? = null

        @SerializedName("info")
        var info: Info? = null

        /**
         * A second block read from info2 with the same three keys as info.
         */
        @SerializedName("info2")
        var info2: Info? = null

        @SerializedName("cta")
        var cta: Cta? = null

        @SerializedName("footer")
        var footer: Footer? = null
    }

    class Info {
        @SerializedName("heading")
        var heading: String? = null

        @SerializedName("subHeading")
        var subHeading: String? = null

        @SerializedName("icon")
        var icon: String? = null
    }

    /**
     * Cta and Footer both pair text and a colour string with a DeeplinkModel.
     */
    class Cta {
        @SerializedName("text")
        var text: String? = null

        @SerializedName("textColor")
        var textColor: String? = null

        @SerializedName("deeplink")
        var deeplink: DeeplinkModel? = null
    }

    /**
     * Carries the same keys as FooterCard but is its own type, so a FooterCard cannot be passed
     * where a Footer is expected.
     */
    class Footer {
        @SerializedName("text")
        var text: String? = null

        @SerializedName("leftIcon")
        var leftIcon: String? = null

        @SerializedName("rightIcon")
        var rightIcon: String? = null

        @SerializedName("textColor")
        var textColor: String? = null

        @SerializedName("deeplink")
        var deeplink: DeeplinkModel? = null
    }
}

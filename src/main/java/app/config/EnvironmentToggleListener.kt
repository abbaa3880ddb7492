/*
 * Keeps an environment radio group exclusive. A checked click stores the button's offset from
 * firstOptionId as the selected config and shows that panel, then unchecks every other listed
 * button and hides the panel at its list position.
 */
package app.config

import android.view.View
import android.widget.RadioButton
import app.constants.AppLogger

internal class EnvironmentToggleListener(
        private val environment: EnvironmentManager,
        private val firstOptionId: Int,
        private val otherOptionButtons: List<RadioButton>,
        private val envContentPanels: List<View>
) : View.OnClickListener
{
    private val tag: String = EnvironmentToggleListener::class.java.simpleName

    override fun onClick(v: View?)
    {
        val radioButton = v as? RadioButton
        if (radioButton != null && radioButton.isChecked)
        {
            // Option ids are expected to follow firstOptionId in order
            val index = radioButton.id - firstOptionId
            // E.g. firstOptionId 100 and clicked id 102 select entry 2 and show panel 2.
            environment.completeConfig.selected = index
            envContentPanels.getOrNull(index)?.visibility = View.VISIBLE
        }

        // A null view unchecks all listed buttons.
        otherOptionButtons.forEachIndexed { i, rb ->
            if ((v == null || rb.id != v.id))
            {
                rb.isChecked = false
                envContentPanels.getOrNull(i)?.visibility = View.GONE
            }
        }

        AppLogger.log(tag, "Config: \n${environment.completeConfig}")
    }
}

/*
 * Abstract data-binding base for an option row with an icon, a container, and title and subtitle
 * text views. It stores the four view references a subclass passes in, holds the title and
 * subtitle values as public fields, and leaves both setters for the subclass to implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OptionIconBinding extends ViewDataBinding {
	public final ImageView icon;

	public final LinearLayout container;

	public final TextView titleView;

	public final TextView subtitleView;

	public String title;

	public String subtitle;

	public OptionIconBinding(Object component, View view, int buildSize,
	                         ImageView icon, LinearLayout container, TextView titleView,
	                         TextView subtitleView) {
		super(component, view, buildSize);
		this.icon = icon;
		this.container = container;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}

	public abstract void setTitle(String title);

	public abstract void setSubtitle(String subtitle);
}

/*
 * Abstract data-binding base for a text-only option row: it keeps the container, title and
 * subtitle views a subclass supplies, and declares title and subtitle setters that the subclass
 * must implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OptionTextBinding extends ViewDataBinding {
	public final LinearLayout container;

	public final TextView titleView;

	public final TextView subtitleView;

	public String title;

	public String subtitle;

	public OptionTextBinding(Object component, View view, int buildSize,
	                         LinearLayout container, TextView titleView, TextView subtitleView) {
		super(component, view, buildSize);
		this.container = container;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}

	public abstract void setTitle(String title);

	public abstract void setSubtitle(String subtitle);
}

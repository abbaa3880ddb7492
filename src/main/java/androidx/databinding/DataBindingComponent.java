package androidx.databinding;

/**
 * The component the data-binding compiler generates for an app. This app's layouts use no
 * instance binding adapters, so it declares no getters; bindings pass it through unchanged.
 */
public interface DataBindingComponent {
}

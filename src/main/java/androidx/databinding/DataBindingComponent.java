package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the component that would hand out instances
 * of binding-adapter classes. The app's layouts use only static binding adapters, so it has no
 * getters.
 */
public interface DataBindingComponent {
}

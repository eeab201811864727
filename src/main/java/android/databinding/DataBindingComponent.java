package android.databinding;

/**
 * Component handed to the bindings. Empty: the app's layouts use no binding adapters of its own.
 */
public interface DataBindingComponent {
}

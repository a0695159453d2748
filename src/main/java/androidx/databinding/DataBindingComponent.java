package androidx.databinding;

/**
 * The component that binding classes receive; this app binds no instance adapters, so it has no
 * members.
 */
public interface DataBindingComponent {
}

/**
 * Stand-in for the data-binding runtime's DataBindingComponent (not the real library): the
 * app's binding adapters are all static, so the component has no members and the default one
 * is null.
 */
package androidx.databinding;

public interface DataBindingComponent {
}

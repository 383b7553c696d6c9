/**
 * Stand-in for the data-binding runtime's DataBinderMapper (not the real library): turns the
 * root view of an inflated binding layout into its generated binding class.
 */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /** Returns the binding for a layout id this mapper knows, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);
}

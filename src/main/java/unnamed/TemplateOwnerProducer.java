/*
 * Binds SelectTemplateActivity to ViewModelOwnerFactory; the constructor only forwards activity
 * and kind, and all producing happens in the superclass.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateActivity;

/**
 * The producers of SelectTemplateActivity's lazy view models: the same as {@link ViewModelOwnerFactory}
 * (kind % 3: 0 default factory, 1 view model store, 2 default creation extras).
 */
public final class TemplateOwnerProducer extends ViewModelOwnerFactory {
    public TemplateOwnerProducer(SelectTemplateActivity activity, int kind) {
        super(activity, kind);
    }
}

/*
 * A zero-argument Lambda that returns one ViewModel ingredient from a SelectTemplateIntroActivity,
 * chosen by the action code fixed at construction.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;

public final class TemplateIntroProvider extends Lambda implements Supplier {
    public final int action;
    public final SelectTemplateIntroActivity activity;

    public TemplateIntroProvider(SelectTemplateIntroActivity selectTemplateIntroActivity, int i) {
        super(0);
        this.action = i;
        this.activity = selectTemplateIntroActivity;
    }

    @Override // unnamed.Supplier
    public final Object invoke() {
        int i = this.action;
        ComponentActivity resourceProvider = this.activity;
        // Codes repeat in threes: 0, 3 and 6 give the default factory; 1, 4 and 7 give the
        // ViewModelStore; 2, 5 and every other code give the default creation extras. Example:
        // code 9 falls to default and returns the extras.
        switch (i) {
            case 0:
                return resourceProvider.getDefaultViewModelProviderFactory();
            case 1:
                return resourceProvider.getViewModelStore();
            case 2:
                return resourceProvider.getDefaultViewModelCreationExtras();
            case 3:
                return resourceProvider.getDefaultViewModelProviderFactory();
            case 4:
                return resourceProvider.getViewModelStore();
            case 5:
                return resourceProvider.getDefaultViewModelCreationExtras();
            case 6:
                return resourceProvider.getDefaultViewModelProviderFactory();
            case 7:
                return resourceProvider.getViewModelStore();
            default:
                return resourceProvider.getDefaultViewModelCreationExtras();
        }
    }
}

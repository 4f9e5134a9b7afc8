/*
 * Inflates the client picker's layout and holds its views by id. firstToggledView and
 * secondToggledView are the views another component hides while searching. Every id must exist in
 * the layout and the root must be a LinearLayout, or construction fails.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of {@code activity_select_client} (SelectClientActivity): toolbar, list, empty text,
 * and the two views hidden while the search field is open ({@link ClientVisibilityToggle}): the add
 * button ({@link #firstToggledView}, btnAddClient) and the list title ({@link #secondToggledView},
 * tvClientListTitle).
 */
public final class SelectClientBinding {
    public final LinearLayout root;
    public final MaterialToolbar includeToolbar;
    public final RecyclerView recyclerView;
    public final TextView tvEmpty;
    public final MaterialButton firstToggledView;
    public final TextView secondToggledView;

    /**
     * Private, so instances come only from inflate and always wrap that layout.
     */
    private SelectClientBinding(View root) {
        // The cast requires the layout's root to be a LinearLayout.
        this.root = (LinearLayout) root;
        this.includeToolbar = SettingsBinding.req(root, R.id.includeToolbar);
        this.recyclerView = SettingsBinding.req(root, R.id.recyclerView);
        this.tvEmpty = SettingsBinding.req(root, R.id.tvEmpty);
        this.firstToggledView = SettingsBinding.req(root, R.id.btnAddClient);
        this.secondToggledView = SettingsBinding.req(root, R.id.tvClientListTitle);
    }

    public static SelectClientBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout parameters from the XML are not applied. They
        // apply once the root is attached, for example by setContentView.
        return new SelectClientBinding(inflater.inflate(R.layout.activity_select_client, null, false));
    }
}

/*
 * Gives ClientActivity typed access to the five views of its client-list layout. inflate builds
 * the view tree with no parent and hands it to the private constructor. The constructor casts the
 * root and looks up each child by id through SettingsBinding.req. Callers then use getRoot() as
 * the content view and work with the fields directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** View binding of {@code activity_client} (ClientActivity): toolbar, list, empty text, add button. */
public final class ActivityClientBinding {
    public final LinearLayout root;
    public final MaterialToolbar includeToolbar;
    public final RecyclerView recyclerView;
    public final MaterialTextView tvEmpty;
    public final MaterialButton btnAddClient;

    private ActivityClientBinding(View root) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout, before
        // any child is looked up.
        this.root = (LinearLayout) root;
        this.includeToolbar = SettingsBinding.req(root, R.id.includeToolbar);
        this.recyclerView = SettingsBinding.req(root, R.id.recyclerView);
        this.tvEmpty = SettingsBinding.req(root, R.id.tvEmpty);
        this.btnAddClient = SettingsBinding.req(root, R.id.btnAddClient);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityClientBinding inflate(LayoutInflater inflater) {
        return new ActivityClientBinding(inflater.inflate(R.layout.activity_client, null, false));
    }
}

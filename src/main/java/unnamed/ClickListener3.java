/*
 * Click handler of the order list, chosen by kind. Navigation is posted as an Intent on the order
 * view model's events instead of starting the archive screen here. The dismiss button writes a
 * preference and hides the notice panel.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galvenix.purchaseorderapp.ui.archive.ArchiveActivity;

/**
 * Clicks on the order list, by kind: the status filters (6 all, 7 pending, 8 delayed, 0
 * cancelled, 1 completed) select themselves; the archive notice row (2), its "view" button (3)
 * and the empty state's archived-orders text (5) open the archive; its dismiss button (4) hides
 * the notice for good.
 */
public final class ClickListener3 implements View.OnClickListener {
    public final OrdersFragment fragment;
    public final int kind;

    public ClickListener3(OrdersFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
            case 3:
            case 5:
                // setValue must run on the main thread, which is where click callbacks arrive.
                fragment.getOrderViewModel().events.setValue(new Intent(fragment.requireContext(), ArchiveActivity.class));
                break;
            case 4: {
                // apply writes asynchronously, and the notice is hidden straight away without
                // waiting for the write.
                EncryptedSettings.provider.get(fragment.requireContext()).prefs.edit().putBoolean("archive_notice", false).apply();
                fragment.setFilterPanelVisible(false);
                break;
            }
            // default covers kinds 0, 1, 6, 7 and 8 and any other kind; the clicked view itself
            // tells selectFilter which filter was chosen.
            default:
                fragment.selectFilter(view);
                break;
        }
    }
}

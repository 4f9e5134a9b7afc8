/*
 * Handles a tap on either card of the add prompt: the prompt is dismissed, then its listener
 * receives whether kind 0 was tapped.
 */
package unnamed;

import android.view.View;

/**
 * The two cards of the add prompt ({@link NewItemVendorBottomSheet}): kind 0 is "import", kind 1
 * "new"; the prompt closes and its listener gets true (import) or false (new).
 */
public final class NewItemVendorClickListener implements View.OnClickListener {
    public final NewItemVendorBottomSheet sheet;
    public final int kind;

    public NewItemVendorClickListener(NewItemVendorBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first means the prompt is already closing before the listener opens anything.
        this.sheet.dismiss();
        this.sheet.listener.invoke(this.kind == 0);
    }
}

/*
 * Only hands the context to BottomSheetDialog; each subclass supplies its own content and
 * behaviour.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Base of the app's bottom sheets (material BottomSheetDialog): a subclass sets its view in onCreate. */
public abstract class BaseBottomSheet extends BottomSheetDialog {

    protected BaseBottomSheet(Context context) {
        super(context);
    }
}

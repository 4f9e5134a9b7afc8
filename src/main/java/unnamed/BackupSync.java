/*
 * Holds small view references for a few screens and builds a selection bottom sheet in code. Which
 * fields are set depends on the constructor used; all the others are null or 0. Only the selection
 * constructor gives show() what it needs: activity, title, selections and onSelect. The sheet's
 * rows are built on each show() call, so every call makes a new dialog.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvenix.purchaseorderapp.data.models.others.Selection;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

/**
 * Merged on its constructors:
 * <ul>
 * <li>(root, a, b, kind): a small screen binding; archive (kind 3): toolbarBinding = a, tabButton =
 * b; manage backups (kind 4): o = a (the toolbar binding), p = b (the list);</li>
 * <li>(kind, root, label): the "exports left" banner of the order screen (root and its text);</li>
 * <li>(activity, selections, title, onSelect): a bottom sheet listing the selections (icon and
 * name, a PRO tag where displayPremium is set); a tap dismisses it and hands the tapped index (an
 * Integer) to onSelect. show() (also L()) opens it.</li>
 * </ul>
 */
public final class BackupSync {
    /**
     * Tells the binding constructors apart; it is 0 for the text-field and selection constructors.
     */
    public final int kind;
    public final ViewGroup root;
    public final Object toolbarBinding;
    public final Object tabButton;
    public final Object o;
    public final Object p;
    public final TextView label;

    public final Activity activity;
    public final List<Selection> selections;
    public final String title;
    public final Object onSelect;
    /** The text field this instance was made for (the (EditText) constructor). */
    public final android.widget.EditText editText;

    /**
     * first and second are each stored under two names, so callers may read either pair of fields.
     */
    public BackupSync(ViewGroup root, Object first, Object second, int kind) {
        this.kind = kind;
        this.root = root;
        this.toolbarBinding = first;
        this.tabButton = second;
        this.o = first;
        this.p = second;
        this.label = null;
        this.activity = null;
        this.selections = null;
        this.title = null;
        this.onSelect = null;
        this.editText = null;
    }

    /** Keeps the text field (its holder only stores it). */
    public BackupSync(android.widget.EditText editText) {
        this.kind = 0;
        this.root = null;
        this.toolbarBinding = null;
        this.tabButton = null;
        this.o = null;
        this.p = null;
        this.label = null;
        this.activity = null;
        this.selections = null;
        this.title = null;
        this.onSelect = null;
        this.editText = editText;
    }

    public BackupSync(int kind, ViewGroup root, TextView label) {
        this.kind = kind;
        this.root = root;
        this.toolbarBinding = null;
        this.tabButton = null;
        this.o = null;
        this.p = null;
        this.label = label;
        this.activity = null;
        this.selections = null;
        this.title = null;
        this.onSelect = null;
        this.editText = null;
    }

    public BackupSync(Activity activity, List<Selection> selections, String title, Object onSelect) {
        this.kind = 0;
        this.root = null;
        this.toolbarBinding = null;
        this.tabButton = null;
        this.o = null;
        this.p = null;
        this.label = null;
        this.activity = activity;
        this.selections = selections;
        this.title = title;
        this.onSelect = onSelect;
        this.editText = null;
    }

    /** Opens the selection sheet. */
    public final void show() {
        final Activity activity = this.activity;
        // Nothing is shown on a finishing or destroyed screen; this also returns for instances not
        // made by the selection constructor, whose activity is null.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        // 16dp in pixels, used for side padding, spacing and the icon gap; at density 2.0 this is
        // 32 px.
        int padding = dp(activity, 16);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(0, padding, 0, padding);

        TextView titleView = new TextView(activity);
        titleView.setText(this.title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        // The title gets half the padding below it: 16 px at density 2.0.
        titleView.setPadding(padding, 0, padding, padding / 2);
        content.addView(titleView);

        for (int i = 0; i < this.selections.size(); i++) {
            Selection selection = this.selections.get(i);
            TextView row = new TextView(activity);
            String name = selection.getName();
            // The PRO tag is only text added after two spaces; such a row is still tappable and
            // reports its index like any other.
            row.setText(selection.getDisplayPremium() ? name + "  " + activity.getString(R.string.text_pro_tag) : name);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // A minimum of 48dp keeps each row a full touch target even with a short name.
            row.setMinHeight(dp(activity, 48));
            row.setPadding(padding, 0, padding, 0);
            row.setCompoundDrawablePadding(padding);
            // An icon id of 0 means no icon, so the row shows text only.
            if (selection.getIcon() != 0) {
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(selection.getIcon(), 0, 0, 0);
            }
            // Copied per row so that each listener reports its own position in selections.
            final int index = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes before onSelect runs, so a handler that opens another
                    // dialog does not stack it on top of this one.
                    dialog.dismiss();
                    // onSelect gets the row's index into selections, boxed as an Integer, not the
                    // Selection itself.
                    ObserverAdapter.deliver(BackupSync.this.onSelect, index);
                }
            });
            content.addView(row);
        }
        dialog.setContentView(content);
        dialog.show();
    }

    /** Same as {@link #show()}. */
    public final void L() {
        show();
    }

    private static int dp(Activity activity, int value) {
        // Rounds to whole pixels: 48dp at density 2.75 gives 132.
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }
}

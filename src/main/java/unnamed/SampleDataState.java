/*
 * Shows a pick-one dialog of icon-and-name rows and reports the tapped row's index through
 * ObserverAdapter.deliver to callback. The same class also serves as a lazily created process-wide
 * holder, reached through getInstance, for the signed-in account and the sample order lists.
 * Because the shared instance is built with no options, an empty title and a null callback,
 * calling show() on it gives an empty list. Build a separate instance for each dialog.
 */
package unnamed;

import android.content.Context;

import com.galvenix.purchaseorderapp.data.models.others.Selection;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;

/**
 * A titled list of options, each an icon and a name (e.g. "from gallery", "take photo"); the
 * index of the one picked goes to callback. The shared instance (getInstance) holds the last
 * signed-in Google account, which the sign-in side stores in account.
 */
public final class SampleDataState {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static SampleDataState instance;

    public final Context context;
    public final List<Selection> options;
    public final String title;
    public final Object callback;
    public androidx.appcompat.app.AlertDialog dialog;
    /** The last signed-in account (a GoogleSignInAccount), on the shared instance only. */
    public Object account;
    /** The sample orders SampleDataGenerator makes (on first use), and those of the period last asked for. */
    public final java.util.ArrayList<Object> orders = new java.util.ArrayList<>(), filtered = new java.util.ArrayList<>();

    public SampleDataState(Context context, List<Selection> options, String title, Object callback) {
        this.context = context;
        this.options = options;
        this.title = title;
        this.callback = callback;
    }

    /**
     * Synchronized so that two threads calling first at the same time still get one instance. The
     * application context is stored so the holder never keeps an activity alive.
     */
    public static synchronized SampleDataState getInstance(Context context) {
        if (instance == null) {
            instance = new SampleDataState(context.getApplicationContext(), java.util.Collections.emptyList(), "", null);
        }
        return instance;
    }

    public final void show() {
        // getView reuses the default text row and adds the option's icon at the start edge. That
        // edge is the left in left-to-right layouts and the right in right-to-left ones, and the
        // zeros leave the other edges without a drawable.
        android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(context, android.R.layout.simple_list_item_1) {
            @Override
            public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
                android.widget.TextView view = (android.widget.TextView) super.getView(position, convertView, parent);
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(options.get(position).getIcon(), 0, 0, 0);
                view.setCompoundDrawablePadding(24);
                return view;
            }
        };
        // Names are added in list order, so row position equals the index in options and the which
        // value handed to callback.
        for (Selection option : options) {
            adapter.add(option.getName());
        }
        // The dialog is kept in the field so it can be dismissed later. Each show() replaces it
        // with a new one.
        dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setAdapter(adapter, (d, which) -> ObserverAdapter.deliver(callback, which))
                .create();
        dialog.show();
    }
}

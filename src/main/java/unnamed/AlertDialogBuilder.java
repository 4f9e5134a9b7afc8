/*
 * Callers put a content view into params before calling create. create applies it with setView
 * just before the Material builder builds the dialog.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * A Material alert dialog builder whose content view is given through {@link #params} (the view
 * set there is put into the dialog when it is created).
 */
public final class AlertDialogBuilder extends MaterialAlertDialogBuilder {
    public final DialogParams params = new DialogParams();

    public AlertDialogBuilder(Context context, int themeRes) {
        super(context, themeRes);
    }

    @Override
    public AlertDialog create() {
        // With no view in params, the dialog is built from whatever the builder already holds.
        if (params.view != null) {
            setView(params.view);
        }
        return super.create();
    }
}

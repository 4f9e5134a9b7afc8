package unnamed;

import android.content.Intent;

import com.galvenix.purchaseorderapp.ui.home.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * "Choose file" of the CSV import dialog: opens the system file picker for a CSV file through the
 * main screen's CSV launcher (its result fills the dialog).
 */
public final class ImportCallback implements Function0<Object> {
    public final MainActivity activity;

    public ImportCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"text/csv", "text/comma-separated-values", "text/plain"});
        activity.csvImportLauncher.launch(intent);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Reacts to results delivered to MainActivity, with the behaviour picked by the variant given at
 * construction. Variant 0 handles a successful return from another screen: it refreshes the
 * floating hint and the change listeners, then may show a rating prompt. Variant 1 takes a picked
 * file, checks that it is a CSV, fills in the import dialog, and starts the import on the view
 * model's scope, watching progress through a LiveData. Variant 2 releases the splash and runs the
 * home task. Any other variant fetches remote config. Only variant 2 uses the extra fields set by
 * the five-argument constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;

import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import kotlin.jvm.internal.Ref;

public final class MainActivityResultListener implements ResultListener {
    /**
     * Chooses the branch that onActivityResult takes. Variants 0 and 1 expect an ActivityResult
     * argument; variant 2 and the default branch ignore the argument.
     */
    public final int variant;
    public final MainActivity activity;
    /**
     * Set only by the five-argument constructor and null otherwise; only variant 2 reads these
     * fields.
     */
    public Ref.BooleanRef keepSplash;
    public OrderShareHelper shareHelper;
    public MainActivityRunnable showHome;
    public MultiFactory amountFormatter;

    public MainActivityResultListener(MainActivity mainActivity, int i) {
        this.variant = i;
        this.activity = mainActivity;
    }

    /**
     * Variant 2: told when the templates are loaded, it lets the splash go and shows the home,
     * which keeps the order renderer and the amount formatter for its pages.
     */
    public MainActivityResultListener(MainActivity mainActivity, Ref.BooleanRef keepSplash, OrderShareHelper shareHelper,
            MainActivityRunnable showHome, MultiFactory amountFormatter) {
        this(mainActivity, 2);
        this.keepSplash = keepSplash;
        this.shareHelper = shareHelper;
        this.showHome = showHome;
        this.amountFormatter = amountFormatter;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Cleared only when variant 0 finds no congratulation text to show.
        boolean hasMessage = true;
        switch (this.variant) {
            case 0:
                int i = MainActivity.NO_FLAGS;
                ActivityResult it = (ActivityResult) obj;
                // Any other result code is ignored.
                if (it.resultCode == Activity.RESULT_OK) {
                    MainActivity mainActivity = this.activity;
                    ViewClickHandler viewClickHandler = mainActivity.tabSelection;
                    // With no tab selection handler, the hint is updated for id 0.
                    mainActivity.updateFloatingHint(viewClickHandler != null ? viewClickHandler.selectedId : 0);
                    mainActivity.notifyChangeListeners();
                    // Once the flag is set, the prompt is shown with a null message and the method
                    // stops here.
                    if (mainActivity.getPreferencesViewModel().settings.prefs.getBoolean("rate_dialog_display_on_first", false)) {
                        BaseActivity.showRatingPrompt(mainActivity, null, 7);
                        return;
                    }
                    // The congratulation text is used only once a first order exists; otherwise
                    // the empty string means no prompt is shown at all.
                    String string = mainActivity.getPreferencesViewModel().settings.isFirstOrderCreated() ? mainActivity.getString(R.string.text_congrats_po) : "";
                    if (string.length() <= 0) {
                        hasMessage = false;
                    }
                    if (hasMessage) {
                        EncryptedSettings encryptedSettings = mainActivity.getPreferencesViewModel().settings;
                        // The flag is written only once, so the next successful result takes the
                        // earlier branch and shows the prompt without the message.
                        if (!encryptedSettings.prefs.getBoolean("rate_dialog_display_on_first", false)) {
                            PreferencesEditor preferencesEditor = (PreferencesEditor) encryptedSettings.prefs.edit();
                            preferencesEditor.putBoolean("rate_dialog_display_on_first", true);
                            preferencesEditor.apply();
                        }
                        BaseActivity.showRatingPrompt(mainActivity, string, 4);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                int i2 = MainActivity.NO_FLAGS;
                ActivityResult it2 = (ActivityResult) obj;
                if (it2.resultCode == Activity.RESULT_OK) {
                    Intent intent = it2.data;
                    MainActivity mainActivity2 = this.activity;
                    // A cancelled picker, a null intent or an intent with no URI all end without
                    // any feedback.
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            String fileName = AppCacheFiles.getFileName(mainActivity2, data);
                            String type = mainActivity2.getContentResolver().getType(data);
                            // The file counts as CSV if its name ends with .csv in any letter
                            // case, or if the resolver reports text/csv. For example, REPORT.CSV
                            // with an unknown type passes.
                            if ((fileName != null && StringUtilsKt.endsWith(fileName, ".csv", true)) || Intrinsics.areEqual(type, "text/csv")) {
                                // With no dialog attached, a valid CSV is accepted but nothing
                                // further happens.
                                ImportItemCsvDialog importItemCsvDialog = mainActivity2.progressDialog;
                                if (importItemCsvDialog != null) {
                                    ItemSaveViewModel itemSaveViewModel = (ItemSaveViewModel) mainActivity2.dashboardViewModel.getValue();
                                    PurchasesReportBinding activityReportBinding = importItemCsvDialog.binding;
                                    importItemCsvDialog.csvUri = data;
                                    TextView textView = (TextView) activityReportBinding.fileNameView;
                                    TextView textView2 = (TextView) activityReportBinding.fileSizeView;
                                    // A null name is possible here only when the MIME type
                                    // matched, since the name test needs a non-null name.
                                    if (fileName == null) {
                                        fileName = "Csv File Selected";
                                    }
                                    textView.setText(fileName);
                                    Context context = importItemCsvDialog.getContext();
                                    // Reads the file size from the content provider, if it reports one.
                                    Long fileSize = null;
                                    try {
                                        Cursor cursor = context.getContentResolver().query(data, null, null, null, null);
                                        if (cursor != null) {
                                            // If anything inside throws, the cursor is closed
                                            // along with that throwable and the error is rethrown
                                            // into the outer catch. On success, the cursor is
                                            // closed just after this block.
                                            try {
                                                if (cursor.moveToFirst()) {
                                                    // _size is the provider's size column; -1 means the
                                                    // provider does not report it.
                                                    int columnIndex = cursor.getColumnIndex("_size");
                                                    if (columnIndex != -1) {
                                                        fileSize = cursor.getLong(columnIndex);
                                                    }
                                                }
                                            } catch (Throwable th) {
                                                CloseableUtils.closeFinally(cursor, th);
                                                throw th;
                                            }
                                            cursor.close();
                                        }
                                    } catch (Exception e) {
                                        // Any query failure is printed and treated as an unknown
                                        // size.
                                        e.printStackTrace();
                                        fileSize = null;
                                    }
                                    if (fileSize != null) {
                                        textView2.setVisibility(View.VISIBLE);
                                        // The raw byte count is shown, for example 2048, with no
                                        // unit formatting.
                                        textView2.setText(fileSize.toString());
                                    } else {
                                        // GONE, so the size line takes no space.
                                        textView2.setVisibility(View.GONE);
                                    }
                                    ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) activityReportBinding.progressBar;
                                    // post queues the task on the view's message queue, so it runs
                                    // after this handler returns.
                                    contentLoadingProgressBar.post(new ViewTask(contentLoadingProgressBar, 2));
                                    PurchaseOrderHelper purchaseOrderHelper = new PurchaseOrderHelper(26);
                                    PurchaseOrderHelper purchaseOrderHelper2 = new PurchaseOrderHelper(10);
                                    LiveData liveData = new LiveData();
                                    // Launched on the view model's scope, so it is cancelled along
                                    // with that scope. The coroutine receives the URI and the
                                    // liveData that the observer below watches.
                                    CoroutineLauncher.launch(ViewModelScopeKt.getScope(itemSaveViewModel), null, null, new PreferenceMigrationCoroutine(purchaseOrderHelper, itemSaveViewModel, data, liveData, purchaseOrderHelper2, null), 3);
                                    DialogCallback listener = new DialogCallback(15, importItemCsvDialog);
                                    // Updates from the coroutine reach the dialog through this
                                    // observer, which is registered with the activity as owner.
                                    liveData.observe(mainActivity2, new ObserverCallback(4, listener));
                                    return;
                                }
                                return;
                            }
                            // A file that fails both tests gets this short toast and no import.
                            Toast.makeText(mainActivity2, "Please select valid CSV file", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // The load state arrived: the splash may go, and the home (or, on a fresh install,
                // the onboarding) follows.
                keepSplash.element = false;
                showHome.run();
                return;
            default:
                int i3 = MainActivity.NO_FLAGS;
                // Any variant other than 0, 1 or 2 ignores its argument and starts a remote config
                // fetch with FinishCallback.NONE.
                this.activity.fetchRemoteConfig(FinishCallback.NONE);
                return;
        }
    }
}

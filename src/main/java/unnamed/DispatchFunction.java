/*
 * Serves as a single callback class for many different callbacks. The captured objects are held in
 * first, second and third, and each branch casts them back. The argument to invoke is the result
 * delivered by whatever fired the callback, such as a list, a date range, a sign-in account, a
 * business, a selected index or a rendered view. Every branch that completes returns
 * Unit.INSTANCE. A caseId whose captured objects don't match that branch's casts throws
 * ClassCastException.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.commons.DataFormat;
import com.galvenix.purchaseorderapp.data.models.commons.LanguageInfo;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.others.DashboardFilter;
import com.galvenix.purchaseorderapp.data.models.others.PurchaseOrderFilter;
import com.galvenix.purchaseorderapp.data.models.others.ReportFilter;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.ui.backup.BackupAndRestoreActivity;
import com.galvenix.purchaseorderapp.ui.dashboard.DashboardActivity;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.po.create.PurchaseOrderDetailActivity;
import com.galvenix.purchaseorderapp.ui.report.PurchasesReportActivity;
import com.galvenix.purchaseorderapp.ui.settings.SettingsActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.api.services.drive.Drive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DispatchFunction implements ActionFunction {
    /**
     * Values 0 to 11 each have their own branch; any other value runs the template branch.
     */
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchFunction(Object o1, Object o2, Object o3, int i) {
        this.caseId = i;
        this.first = o1;
        this.second = o2;
        this.third = o3;
    }

    // caseId selects which callback this instance stands for
    @Override
    public final Object invoke(Object value) {
        int caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (caseId) {
            case 0:
                {
                    // Case 0 opens the order filter dialog for the business list. Here second is
                    // the business, third holds the orders that the vendor names come from, and
                    // value is the list handed to the dialog.
                    BusinessListActivity host = (BusinessListActivity) first;
                    Business business = (Business) second;
                    List filteredOrders = (List) third;
                    List finalFilteredOrders = (List) value;
                    ActionHandler actionHandler = host.getActionHandler();
                    PurchaseOrderFilter filter = host.orderFilter;
                    CurrencyInfo currencyInfo = business.getCurrencyInfo();
                    ArrayList arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(filteredOrders, 10));
                    // One vendor name is collected per order, in list order and with duplicates
                    // kept. The names are then passed to the dialog along with the filter and the
                    // currency.
                    for (PurchaseOrder order : (Iterable<PurchaseOrder>) filteredOrders) {
                        arrayList.add(order.getVendorInfo().getVendorName());
                    }
                    BusinessListCallback callback = new BusinessListCallback(host, 0);
                    Dialog dialog = new FilterDialogBuilder(actionHandler, filter, currencyInfo, arrayList, finalFilteredOrders, callback).dialog;
                    // The builder may leave dialog null, in which case nothing is shown.
                    if (dialog != null) {
                        dialog.show();
                    }
                    return unit;
                }
            case 1:
                {
                    // Case 1 runs after an order status change on the business list. It shows the
                    // message, completes the dialog action and then reloads.
                    BusinessListActivity host = (BusinessListActivity) first;
                    String msg = (String) second;
                    BaseDialogAction dialogAction = (OrderStatusUpdater) third;
                    Toast.makeText(host.getActionHandler(), msg, Toast.LENGTH_SHORT).show();
                    dialogAction.complete();
                    // The host may have no activity, in which
                    // case only the reload runs.
                    Activity activity = host.activity;
                    if (activity != null) {
                        activity.setResult(Activity.RESULT_OK);
                    }
                    host.reload();
                    return unit;
                }
            case 2:
                {
                    // Case 2 applies a chosen dashboard date range. The value is a pair of start
                    // and end times as Longs, or null when no range was chosen.
                    DashboardActivity activity = (DashboardActivity) first;
                    Business business = (Business) second;
                    CurrencyInfo currencyInfo = (CurrencyInfo) third;
                    Pair range = (Pair) value;
                    if (range != null) {
                        Object to = range.second;
                        Object from = range.first;
                        DashboardFilter startFilter = activity.filter;
                        // The filter is read again before each use, and every step that touches it
                        // is skipped when it is null.
                        if (startFilter != null) {
                            startFilter.setStartDate((Long) from);
                        }
                        DashboardFilter endFilter = activity.filter;
                        if (endFilter != null) {
                            endFilter.setEndDate((Long) to);
                        }
                        DashboardFilter dashboardFilter = activity.filter;
                        Unit applied;
                        // The dashboard is reloaded and the input relabelled only when a filter
                        // exists. Otherwise applied stays null, so the code below restores the old
                        // text.
                        if (dashboardFilter != null) {
                            activity.loadDashboard(dashboardFilter, business.getBusinessId());
                            CustomizeBinding customizeBinding = activity.binding;
                            // binding is set during setup; reading it before then throws
                            // UninitializedPropertyAccessException rather than a
                            // NullPointerException.
                            if (customizeBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            AutoCompleteTextView dateRangeInput = (MaterialAutoCompleteTextView) customizeBinding.dateRangeInput;
                            long longValue = ((Number) from).longValue();
                            long longValue1 = ((Number) to).longValue();
                            String dateFormatPattern = currencyInfo.getDateFormatPattern();
                            // The input shows both ends formatted with the business's date pattern
                            // and joined by " - ", as in "<start> - <end>".
                            dateRangeInput.setText(DateFormatter.format(dateFormatPattern, longValue) + " - " + DateFormatter.format(dateFormatPattern, longValue1), false);
                            CustomizeBinding customizeBinding2 = activity.binding;
                            if (customizeBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The text now shown is kept in selectedCurrencyCode so a later pick
                            // that applies nothing can put it back.
                            activity.selectedCurrencyCode = ((MaterialAutoCompleteTextView) customizeBinding2.dateRangeInput).getText().toString();
                            applied = unit;
                        } else {
                            applied = null;
                        }
                        if (applied != null) {
                            return unit;
                        }
                    }
                    // This is reached when no range was given or no filter exists. The input is
                    // set back to the last saved text.
                    CustomizeBinding customizeBinding3 = activity.binding;
                    if (customizeBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialAutoCompleteTextView) customizeBinding3.dateRangeInput).setText(activity.selectedCurrencyCode, false);
                    return unit;
                }
            case 3:
                {
                    Context appContext = (Context) second;
                    // The activity is reached through the owner field of the captured holder
                    // rather than being captured directly.
                    DispatchFunction2 weakActivity = (DispatchFunction2) third;
                    GoogleSignInAccount account = (GoogleSignInAccount) value;
                    // Case 3 runs after Google sign-in. It builds a Drive client for the signed-in
                    // account and then updates the backup screen.
                    Drive drive = DriveServiceFactory.createDriveService(appContext, account);
                    BackupAndRestoreActivity activity = (BackupAndRestoreActivity) weakActivity.owner;
                    activity.refreshDriveStatus();
                    // In LINK mode the new Drive client is not handed to the activity here.
                    if (activity.backupMode != BackupMode.LINK) {
                        activity.handleDrive(drive);
                    }
                    // A sign-in started by the auto-backup toggle resumes that toggle. The flag is
                    // cleared first, so the resume happens once per sign-in.
                    if (activity.awaitingSignIn) {
                        activity.awaitingSignIn = false;
                        activity.toggleAutoBackup();
                    } else if (activity.backupMode == BackupMode.LINK && !activity.isSignedInToDrive()) {
                        activity.requireDriveSignIn(new SignInLauncherAction(activity, 3));
                    }
                    return unit;
                }
            case 4:
                {
                    // Case 4 uploads an item image for the given business on the view model's
                    // scope and watches the result. Here second is the image Uri and third is the
                    // map passed to the upload.
                    MainActivity mainActivity = (MainActivity) first;
                    Uri img = (Uri) second;
                    Map updateCallback = (Map) third;
                    Business business = (Business) value;
                    ItemSaveViewModel vm = (ItemSaveViewModel) mainActivity.dashboardViewModel.getValue();
                    long businessId = business.getBusinessId();
                    // The upload coroutine is given liveData to fill, and it is observed below
                    // with mainActivity as the owner.
                    ObservableResult liveData = new ObservableResult();
                    PurchaseOrderHelper call = new PurchaseOrderHelper(26);
                    PurchaseOrderHelper extractor = new PurchaseOrderHelper(10);
                    CoroutineBuilders.launch(ViewModelScopes.getViewModelScope(vm), null, null, new ItemImageUploadLambda(call, vm, img, extractor, businessId, updateCallback, liveData, null), 3);
                    MainActivityAction observerToObserve = new MainActivityAction(mainActivity, 7);
                    liveData.observe(mainActivity, new ObserverAdapter(17, observerToObserve));
                    return unit;
                }
            case 5:
                {
                    // Case 5 runs after an order action succeeds on the detail screen. It shows
                    // the message, reports RESULT_OK, completes the dialog action and closes the
                    // screen. Case 6 repeats the same steps.
                    Activity activity = (PurchaseOrderDetailActivity) first;
                    String str = (String) second;
                    BaseDialogAction dialogAction = (DialogAction) third;
                    Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
                    // setResult has to come before finish, or the result does not reach the screen
                    // that launched this one.
                    activity.setResult(Activity.RESULT_OK);
                    dialogAction.complete();
                    activity.finish();
                    return unit;
                }
            case 6:
                {
                    Activity activity = (PurchaseOrderDetailActivity) first;
                    String str = (String) second;
                    BaseDialogAction dialogAction = (DialogAction) third;
                    Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
                    activity.setResult(Activity.RESULT_OK);
                    dialogAction.complete();
                    activity.finish();
                    return unit;
                }
            case 7:
                {
                    // Case 7 is the orders fragment's form of case 0, with a fragment handler as
                    // the dialog callback.
                    OrdersFragment fragment = (OrdersFragment) first;
                    Business business = (Business) second;
                    List filteredOrders = (List) third;
                    List finalFilteredOrders = (List) value;
                    ActionHandler actionHandler = fragment.getActionHandler();
                    PurchaseOrderFilter filter = fragment.orderFilter;
                    CurrencyInfo currencyInfo = business.getCurrencyInfo();
                    ArrayList arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(filteredOrders, 10));
                    for (PurchaseOrder order : (Iterable<PurchaseOrder>) filteredOrders) {
                        arrayList.add(order.getVendorInfo().getVendorName());
                    }
                    PurchaseOrderActionHandler handler = new PurchaseOrderActionHandler(fragment, 5);
                    Dialog dialog = new FilterDialogBuilder(actionHandler, filter, currencyInfo, arrayList, finalFilteredOrders, handler).dialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                    return unit;
                }
            case 8:
                {
                    // Case 8 runs after a status change in the orders fragment. It shows the
                    // message, completes the dialog action and observes the templates again.
                    OrdersFragment fragment = (OrdersFragment) first;
                    String msg = (String) second;
                    BaseDialogAction dialogAction = (OrderStatusUpdater) third;
                    Toast.makeText(fragment.getActionHandler(), msg, Toast.LENGTH_SHORT).show();
                    dialogAction.complete();
                    fragment.observeTemplates();
                    return unit;
                }
            case 9:
                {
                    // Case 9 redraws the line chart from the first item of the pair, using the
                    // report filter and the amount formatter. The callback runs afterwards even
                    // when no chart helper exists.
                    PurchasesReportActivity activity = (PurchasesReportActivity) first;
                    ReportFilter reportFilter = (ReportFilter) second;
                    PurchasesReportCallback callback = (PurchasesReportCallback) third;
                    Pair2 pair = (Pair2) value;
                    LineChartHelper lineChartHelper = activity.lineChartHelper;
                    if (lineChartHelper != null) {
                        lineChartHelper.update((List) pair.first, reportFilter, (AmountFormatter) activity.sessionViewModel.getValue(), activity.business);
                    }
                    callback.invoke();
                    return unit;
                }
            case 10:
                {
                    PurchasesReportActivity activity = (PurchasesReportActivity) first;
                    String selectedVendor = (String) second;
                    ChartInitializer initializer = (ChartInitializer) third;
                    List names = (List) value;
                    // Case 10 fills the vendor picker. The selected vendor is added when missing,
                    // so the text set below is always one of the items. For example, names [B, C]
                    // with A selected become [A, B, C] after sorting.
                    ArrayList newList = new ArrayList<>(names);
                    if (!newList.contains(selectedVendor)) {
                        newList.add(selectedVendor);
                    }
                    java.util.Collections.sort(newList);
                    ActivityReportBinding activityReportBinding = activity.binding;
                    if (activityReportBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityReportBinding.autoCompleteView.setSimpleItems((String[]) newList.toArray(new String[0]));
                    ActivityReportBinding activityReportBinding2 = activity.binding;
                    if (activityReportBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Passing false to setText keeps the dropdown from filtering on the new text.
                    activityReportBinding2.autoCompleteView.setText(selectedVendor, false);
                    ActivityReportBinding activityReportBinding3 = activity.binding;
                    if (activityReportBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The click listener gets the same sorted list, so item positions match what
                    // the dropdown shows.
                    activityReportBinding3.autoCompleteView.setOnItemClickListener(new ReportFilterItemListener(7, activity, newList));
                    initializer.initialize();
                    return unit;
                }
            case 11:
                {
                    // Case 11 applies a language choice. Index 0 keeps the current language and
                    // clears the user_preferred_language flag. Any other index takes
                    // formats[selected] and sets the flag.
                    SettingsActivity activity = (SettingsActivity) first;
                    LanguageInfo currentLang = (LanguageInfo) second;
                    ArrayList formats = (ArrayList) third;
                    int selected = (Integer) value;
                    if (selected == 0) {
                        PreferencesEditor editor = (PreferencesEditor) activity.getPreferencesViewModel().preferences.sharedPreferences.edit();
                        editor.putBoolean("user_preferred_language", false);
                        editor.apply();
                        activity.business.setLanguageInfo(currentLang);
                    } else {
                        PreferencesEditor editor2 = (PreferencesEditor) activity.getPreferencesViewModel().preferences.sharedPreferences.edit();
                        editor2.putBoolean("user_preferred_language", true);
                        editor2.apply();
                        // selected indexes formats directly, so formats needs an entry at every
                        // index the chooser can return, including index 0.
                        DataFormat chosen = (DataFormat) formats.get(selected);
                        activity.business.setLanguageInfo(new LanguageInfo(chosen.getFormatPattern(), chosen.getFormatDisplay()));
                    }
                    // The updated business is saved through the settings view model, and the
                    // result is observed with the activity as owner.
                    activity.getSettingsViewModel().updateLanguage(activity.business).observe(activity, new ObserverAdapter(5, new SettingsOptionCallback(activity, 9)));
                    return unit;
                }
            default:
                {
                    // The default case takes the rendered view of a template. When the view is
                    // present, the template is saved to the cache from that view and then bound to
                    // the holder; a null view does nothing.
                    TemplateExporter exporter = (TemplateExporter) first;
                    Template template = (Template) second;
                    RecyclerViewHolder vh = (RecyclerViewHolder) third;
                    View view = (View) value;
                    if (view != null) {
                        BaseActivity activity = exporter.getActivity();
                        AttachmentConverter.saveTemplateToCache(activity, view, template);
                        exporter.bindTemplate(template, vh);
                    }
                    return unit;
                }
        }
    }
}

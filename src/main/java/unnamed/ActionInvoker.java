/*
 * Bundles many small callbacks into one ActionFunction. The constructor stores a case number and
 * two captured values. invoke(obj) picks a branch by that number, casts the captured values and
 * the call argument to that branch's types, and runs it. Most branches take a DatabaseConnection
 * as the argument and write rows through a DAO or a prepared statement. The rest refresh report
 * charts, apply a selected template to a business, or change settings. A throwable raised in any
 * branch leaves invoke unchanged through rethrow.
 */
package unnamed;

import android.app.Activity;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.commons.DataFormat;
import com.galvenix.purchaseorderapp.data.models.commons.LanguageInfo;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderSortOption;
import com.galvenix.purchaseorderapp.data.models.orderdata.RecentPurchaseOrder;
import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;
import com.galvenix.purchaseorderapp.ui.report.PurchasesReportActivity;
import com.galvenix.purchaseorderapp.ui.settings.SettingsActivity;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkTypeConverters;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class ActionInvoker implements ActionFunction {
    /**
     * Selects the branch in invoke. Every value from 0 to 16 has its own case, so only negative
     * values or values above 16 reach the default insert branch.
     */
    public final int caseId;
    /**
     * The types of first and second depend on caseId; a mismatch surfaces as a ClassCastException
     * during invoke, which rethrow passes on unchanged.
     */
    public final Object first;
    public final Object second;

    public ActionInvoker(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public Object invoke(Object obj) {
        // The try spans every branch, so casts, SQL and UI calls all leave through the same
        // rethrow.
        try {
            // Branches with no result of their own return this Unit.
            Unit unit = Unit.INSTANCE;
            Object second = this.second;
            Object first = this.first;
            switch (this.caseId) {
                case 0: {
                    // obj is a Pair2 whose second element is the vendor list. The chart helper
                    // gets the whole pair and vendorsChartData gets only that list, and each is
                    // skipped while still null. chartInitializer.initialize runs in every case.
                    PurchasesReportActivity purchasesReportActivity = (PurchasesReportActivity) first;
                    ChartInitializer chartInitializer = (ChartInitializer) second;
                    Pair2 chartData = (Pair2) obj;
                    PieChartHelper pieChartHelper = purchasesReportActivity.topVendorsChartHelper;
                    if (pieChartHelper != null) {
                        pieChartHelper.update(chartData);
                    }
                    ChartData vendorsChartData = purchasesReportActivity.vendorsChartData;
                    if (vendorsChartData != null) {
                        List vendorList = (List) chartData.second;
                        vendorsChartData.setData(vendorList);
                    }
                    chartInitializer.initialize();
                    return unit;
                }
                case 14: {
                    WorkInfo.State state = (WorkInfo.State) first;
                    String id = (String) second;
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    // state is bound as its integer code at index 1 and id at index 2. The change
                    // count is read after step and before close, and finally closes the statement
                    // whether or not binding or stepping throws. The count is returned boxed as an
                    // Integer.
                    SqliteStatement statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?");
                    int changes;
                    try {
                        statement.bindLong(1, WorkTypeConverters.stateToInt(state));
                        statement.bindString(2, id);
                        statement.step();
                        changes = ConnectionChanges.count(connection);
                    } finally {
                        statement.close();
                    }
                    return Integer.valueOf(changes);
                }
                case 16: {
                    TableDao tagHolder = (TableDao) first;
                    Object entity = second;
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    tagHolder.dao.insert(connection, entity);
                    return unit;
                }
                case 15: {
                    Data value = (Data) first;
                    String id = (String) second;
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    // The output Data is stored as the byte blob from SharedUtils.toByteArray.
                    // This branch returns Unit, not a count like case 14.
                    SqliteStatement statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?");
                    try {
                        Data empty = Data.EMPTY;
                        byte[] bytes = SharedUtils.toByteArray(value);
                        statement.bindBlob(1, bytes);
                        statement.bindString(2, id);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 9: {
                    CacheHolder cacheHolder = (CacheHolder) first;
                    List entries = (List) second;
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    // The holder's cache keeps the entries, each under itself.
                    for (Object entry : entries) {
                        cacheHolder.cache.put(entry, entry);
                    }
                    // Returns the same list it received, so the caller can chain on it.
                    return entries;
                }
                case 1: {
                    DiscountConverter converter = (DiscountConverter) first;
                    List templates = (List) second;
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    // Returns whatever the DAO's insertAll gives back for the whole list.
                    return converter.dao.insertAll(connection, templates);
                }
                case 11: {
                    VendorDao vendorDao = (VendorDao) first;
                    List vendors = (List) second;
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    return vendorDao.dao.insertAll(connection, vendors);
                }
                case 12: {
                    VendorDao vendorDao = (VendorDao) first;
                    ArrayList vendors = (ArrayList) second;
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    // Cases 11 and 12 share VendorDao. Case 11 inserts through dao, while case 12
                    // passes an ArrayList to query.replaceAll and returns its result.
                    return vendorDao.query.replaceAll(connection, vendors);
                }
                case 8: {
                    TableDao reminderDao = (TableDao) first;
                    Object entity = second;
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    reminderDao.dao.insert(connection, entity);
                    return unit;
                }
                case 10: {
                    NotesDao notesDao = (NotesDao) first;
                    List notes = (List) second;
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    return notesDao.dao.insertAll(connection, notes);
                }
                case 7: {
                    ClientDao clientDao = (ClientDao) first;
                    List clients = (List) second;
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    return clientDao.dao.insertAll(connection, clients);
                }
                case 2: {
                    DiscountConverter converter = (DiscountConverter) first;
                    RecentPurchaseOrder purchaseOrder = (RecentPurchaseOrder) second;
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    // Single-row insert whose result is returned, unlike the TableDao branches,
                    // which return Unit.
                    return converter.dao.insert(connection, purchaseOrder);
                }
                case 4: {
                    SelectTemplateIntroActivity templateActivity = (SelectTemplateIntroActivity) first;
                    TemplateHandler templateHandler = (TemplateHandler) second;
                    Business business = (Business) obj;
                    // The selected template is set on the business before the save task is
                    // launched in the view model's scope. Observers are attached to the result
                    // holder afterwards, with the activity as owner, and outcomes are forwarded to
                    // templateHandler.
                    business.setTemplate(templateActivity.selectedTemplate);
                    BusinessManager businessManager = (BusinessManager) templateActivity.businessViewModel.getValue();
                    ObservableResult bool = new ObservableResult();
                    CoroutineLauncher.launch(SharedUtils.viewModelScope(businessManager), null, null, new BusinessTemplateSuspendTask(2, businessManager, null, bool, business), 3);
                    bool.observe(templateActivity, new EventHandler(3, new ObserverAction(14, templateHandler)));
                    return unit;
                }
                case 5: {
                    ArrayList languages = (ArrayList) first;
                    int position = ((Integer) obj).intValue();
                    SettingsActivity settingsActivity = (SettingsActivity) second;
                    int unused = SettingsActivity.STABLE;
                    LanguageInfo languageInfo;
                    // Position 0 is a no-language entry with an empty code and name, so
                    // languages.get(0) is never read. Any other position, say 3, reads
                    // languages.get(3) and uses its format pattern as the code and its display as
                    // the name.
                    if (position == 0) {
                        languageInfo = new LanguageInfo("", "");
                    } else {
                        DataFormat format = (DataFormat) languages.get(position);
                        languageInfo = new LanguageInfo(format.getFormatPattern(), format.getFormatDisplay());
                    }
                    settingsActivity.setLanguageLabel(languageInfo.getLanguageCode(), languageInfo.getLanguageName());
                    // The label is updated first, and the selector is shown only while the
                    // activity is neither finishing nor destroyed.
                    if (!settingsActivity.isFinishing() && !settingsActivity.isDestroyed()) {
                        new LanguageSelector(settingsActivity, languageInfo).show();
                    }
                    return unit;
                }
                case 6: {
                    SettingsActivity settingsActivity = (SettingsActivity) first;
                    List options = (List) second;
                    int position = ((Integer) obj).intValue();
                    int unused = SettingsActivity.STABLE;
                    // Each option is a Pair2 whose first element is the sort option. Its key is
                    // saved under purchase_order_sort_option, then the label text is rebuilt by
                    // reading the option back from the preferences.
                    PurchaseOrderSortOption sortOption = (PurchaseOrderSortOption) ((Pair2) options.get(position)).first;
                    String key = sortOption.getKey();
                    PreferencesEditor editor = (PreferencesEditor) settingsActivity.getAppPreferences().storage.prefs.edit();
                    editor.putString("purchase_order_sort_option", key);
                    editor.apply();
                    SettingsBinding settingsBinding = settingsActivity.binding;
                    if (settingsBinding != null) {
                        settingsBinding.sortOptionLabel.setText(settingsActivity.getAppPreferences().getSortOption().getLabel(settingsActivity));
                        // RESULT_OK signals to the activity that opened settings that the sort
                        // option changed.
                        settingsActivity.setResult(Activity.RESULT_OK);
                        return unit;
                    }
                    // With no binding, the preference is already saved but the label is not
                    // updated, and the call ends by throwing.
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                case 13: {
                    TableDao taxPoolable = (TableDao) first;
                    Object entity = second;
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    taxPoolable.dao.insert(connection, entity);
                    return unit;
                }
                case 3: {
                    ItemDao itemDao = (ItemDao) first;
                    List items = (List) second;
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    return itemDao.dao.insertAll(connection, items);
                }
                default: {
                    // Any caseId outside 0 to 16 inserts second as one entity, as cases 8, 13 and
                    // 16 do.
                    TableDao profileHolder = (TableDao) first;
                    Object entity = second;
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    profileHolder.dao.insert(connection, entity);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked exceptions through without wrapping. The
        // RuntimeException return type only lets callers write throw rethrow(...); the method
        // never returns normally.
        throw (T) thrown;
    }

}

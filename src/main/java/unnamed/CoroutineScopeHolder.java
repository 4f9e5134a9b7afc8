/*
 * Backs several order screens with work kept off the main thread: each public method starts work
 * on a background runner or on the IO dispatcher and answers through observable values that the
 * screens watch. recordExport changes the order in memory first, then writes the count and posts
 * the order from the background. Both sample-order methods create a new result holder for each
 * call, so two requests never answer through the same holder; loadLocaleSettings also shares its
 * answer through localeSettings.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;

import kotlinx.coroutines.Dispatchers;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.commons.LanguageInfo;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;

/**
 * The orders view model of the order list, the order screen, the preview and the template screens:
 * events carries an Intent for the screen to start; exports of an order are counted (free users
 * may export each order twice) and saved, and saveState posts the saved order; sample orders in a
 * currency and language are built for template previews.
 */
public final class CoroutineScopeHolder extends AndroidViewModel {
    /**
     * The same application given to super; the background Runnables capture it instead of this
     * view model.
     */
    public final Application application;
    /** An Intent the observing screen starts. */
    public final ObservableValue<Intent> events = new ObservableValue<>();
    /** The order after its export count was saved. */
    public final ObservableData<PurchaseOrder> saveState = new ObservableData<>();
    /** The last sample order built by loadLocaleSettings. */
    public final ObservableValue<PurchaseOrder> localeSettings = new ObservableValue<>();

    public CoroutineScopeHolder(Application application) {
        super(application);
        this.application = application;
    }

    /** Counts one export (share, send, print, download) of order and saves it. */
    public final void recordExport(final PurchaseOrder order) {
        // The increment happens on the caller's thread before any background work, so the
        // in-memory order shows the new count at once; for example, a count of 1 becomes 2 here.
        order.setExportCount(order.getExportCount() + 1);
        // Count and id are copied into finals now, so the database write uses this call's values
        // even if the order changes before the Runnable runs.
        final int count = order.getExportCount();
        final long id = order.getPurchaseOrderId();
        final Application app = this.application;
        TemplateRepository.runInBackground(new Runnable() {
            @Override
            public void run() {
                // An id of 0 or less skips the database write and leaves only the in-memory count
                // changed; the order is posted either way.
                if (id > 0) {
                    AppDatabase.getInstance(app).purchaseOrderDao().setExportCount(id, count);
                }
                // postValue is used because this runs off the main thread; observers receive the
                // order on the main thread.
                saveState.postValue(order);
            }
        });
    }

    /** Same as {@link #recordExport(PurchaseOrder)}, for an export started from the order list. */
    public final void recordOrderUse(PurchaseOrder order) {
        recordExport(order);
    }

    /** A sample order in the given currency and language (for template previews). */
    public final ObservableValue<PurchaseOrder> getRandomPO(final CurrencyInfo currencyInfo, final LanguageInfo languageInfo) {
        final ObservableValue<PurchaseOrder> result = new ObservableValue<>();
        // viewModelScope cancels the sample build when this view model is cleared; mask 2 keeps
        // the IO dispatcher and takes the default start.
        CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(this), Dispatchers.getIO(), null,
                new OrderReportCoroutine(result, this, currencyInfo, languageInfo, null), 2);
        return result;
    }

    /** A sample order in the given currency and language, also kept in localeSettings. */
    public final ObservableValue<PurchaseOrder> loadLocaleSettings(final CurrencyInfo currencyInfo, final LanguageInfo languageInfo) {
        final ObservableValue<PurchaseOrder> result = new ObservableValue<>();
        final Application app = this.application;
        TemplateRepository.runInBackground(new Runnable() {
            @Override
            public void run() {
                // The one sample goes to both the per-call result and the shared localeSettings,
                // so a screen watching either one sees the same object.
                PurchaseOrder sample = PurchaseOrderHelper.createSampleOrder(app, currencyInfo, languageInfo);
                result.postValue(sample);
                localeSettings.postValue(sample);
            }
        });
        return result;
    }
}

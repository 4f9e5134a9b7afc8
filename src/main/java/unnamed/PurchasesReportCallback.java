/*
 * Runs one stage of loading the purchases report for the given filter, with the stage chosen by
 * mode. The default mode starts three loads: the report summary, the export data and a currency
 * report. The currency result's handler is given a mode-0 callback. Mode 0 loads the report data
 * only when isLocked returns true, and hands its handler a mode-1 callback. Mode 1 loads chart
 * data and prepares the chart through ChartInitializer. Each job is launched in the view model's
 * coroutine scope and writes into a fresh ObservableValue, which is observed with the activity as
 * owner.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.others.ReportFilter;
import com.galvenix.purchaseorderapp.ui.report.PurchasesReportActivity;

public final class PurchasesReportCallback implements kotlin.jvm.functions.Function0 {
    public final PurchasesReportActivity activity;
    /**
     * Passed unchanged to every job and to each callback created here, so all stages work from the
     * same filter.
     */
    public final ReportFilter filter;
    public final int mode;

    public PurchasesReportCallback(PurchasesReportActivity purchasesReportActivity, ReportFilter reportFilter, int i) {
        this.mode = i;
        this.activity = purchasesReportActivity;
        this.filter = reportFilter;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                PurchasesReportActivity purchasesReportActivity = this.activity;
                PurchasesReportCallback callback = new PurchasesReportCallback(purchasesReportActivity, this.filter, 1);
                int i = PurchasesReportActivity.DEFAULT_INDEX;
                // When isLocked returns false, no load starts and the offline message is shown, so
                // the mode-1 callback built above goes unused.
                if (purchasesReportActivity.isLocked()) {
                    PurchasesReportViewModel viewModel = purchasesReportActivity.getReportViewModel();
                    long businessId = purchasesReportActivity.business.getBusinessId();
                    boolean isDemoMode = purchasesReportActivity.isDemoMode;
                    // A new holder per call, so this load's result reaches only the observer
                    // attached below.
                    ObservableValue reportData = new ObservableValue();
                    CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, null, new ReportDataJob(businessId, null, reportData, viewModel, this.filter, true, isDemoMode), 3);
                    DataLoadedHandler handler = new DataLoadedHandler(29, purchasesReportActivity, callback);
                    // The handler is given the mode-1 callback, which is the chart stage.
                    reportData.observe(purchasesReportActivity, new LiveDataObserver(27, handler));
                } else {
                    purchasesReportActivity.showOfflineMessage();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                PurchasesReportActivity purchasesReportActivity2 = this.activity;
                ChartInitializer chartInitializer = new ChartInitializer(purchasesReportActivity2, 3);
                int i2 = PurchasesReportActivity.DEFAULT_INDEX;
                PurchasesReportViewModel chartViewModel = purchasesReportActivity2.getReportViewModel();
                long chartBusinessId = purchasesReportActivity2.business.getBusinessId();
                boolean chartDemoMode = purchasesReportActivity2.isDemoMode;
                ObservableValue chartData = new ObservableValue();
                // The chart job uses the same view model, business, filter and demo flag as the
                // report data job.
                CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(chartViewModel), null, null, new ChartDataJob(chartBusinessId, null, chartData, chartViewModel, this.filter, chartDemoMode, true), 3);
                ActionInvoker actionInvoker = new ActionInvoker(0, purchasesReportActivity2, chartInitializer);
                chartData.observe(purchasesReportActivity2, new LiveDataObserver(27, actionInvoker));
                return kotlin.Unit.INSTANCE;
            default:
                Object unit = kotlin.Unit.INSTANCE;
                PurchasesReportActivity purchasesReportActivity3 = this.activity;
                int i3 = PurchasesReportActivity.DEFAULT_INDEX;
                ReportFilter reportFilter = this.filter;
                // A mode-0 callback, handed to the currency handler at the end, which links this
                // stage to the report data stage.
                PurchasesReportCallback reportCallback = new PurchasesReportCallback(purchasesReportActivity3, reportFilter, 0);
                PurchasesReportViewModel summaryViewModel = purchasesReportActivity3.getReportViewModel();
                long summaryBusinessId = purchasesReportActivity3.business.getBusinessId();
                boolean summaryDemoMode = purchasesReportActivity3.isDemoMode;
                ObservableValue summaryData = new ObservableValue();
                CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(summaryViewModel), null, null, new ReportSummaryJob(summaryDemoMode, summaryData, summaryViewModel, summaryBusinessId, reportFilter, null), 3);
                // The summary and export results use the same handler class, with modes 1 and 3.
                ReportResultHandler summaryHandler = new ReportResultHandler(purchasesReportActivity3, 1);
                summaryData.observe(purchasesReportActivity3, new LiveDataObserver(27, summaryHandler));
                // Unlike the other loads, the export data comes straight from getReportExport
                // instead of a job launched here.
                ObservableValue exportData = purchasesReportActivity3.getReportViewModel().getReportExport(purchasesReportActivity3.business.getBusinessId(), reportFilter, purchasesReportActivity3.isDemoMode);
                ReportResultHandler exportHandler = new ReportResultHandler(purchasesReportActivity3, 3);
                exportData.observe(purchasesReportActivity3, new LiveDataObserver(27, exportHandler));
                PurchasesReportViewModel currencyViewModel = purchasesReportActivity3.getReportViewModel();
                long currencyBusinessId = purchasesReportActivity3.business.getBusinessId();
                CurrencyInfo currencyInfo = purchasesReportActivity3.business.getCurrencyInfo();
                boolean currencyDemoMode = purchasesReportActivity3.isDemoMode;
                ObservableValue currencyData = new ObservableValue();
                CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(currencyViewModel), null, null, new CurrencyReportJob(currencyDemoMode, currencyViewModel, currencyBusinessId, reportFilter, currencyData, currencyInfo, null), 3);
                DispatchFunction filterHandler = new DispatchFunction(purchasesReportActivity3, reportFilter, reportCallback, 9);
                currencyData.observe(purchasesReportActivity3, new LiveDataObserver(27, filterHandler));
                return unit;
        }
    }
}

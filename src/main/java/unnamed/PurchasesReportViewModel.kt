package unnamed

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder
import com.galvenix.purchaseorderapp.data.models.others.ReportFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of the report overview: the orders of a period (the business's, or the demo orders in
 * demo mode) and what the overview shows of them, and the requests to open a full report.
 */
class PurchasesReportViewModel(application: Application) : AndroidViewModel(application) {
    /** Screens to open (an Intent carrying report_filter and is_demo_mode). */
    @JvmField
    val launchEvent = ObservableData<Intent>()

    fun openReport(reportActivity: Class<*>, reportFilter: ReportFilter, isDemoMode: Boolean) {
        val intent = Intent(getApplication<Application>(), reportActivity)
        intent.putExtra("report_filter", reportFilter)
        intent.putExtra("is_demo_mode", isDemoMode)
        launchEvent.value = intent
    }

    fun formatDateRange(startDate: Long, endDate: Long, format: String): String =
        ReportViewModel.formatDateRange(startDate, endDate, format)

    suspend fun loadOrders(businessId: Long, reportFilter: ReportFilter, isDemoMode: Boolean): List<PurchaseOrder> =
        if (isDemoMode) withContext(Dispatchers.Default) { DemoData.getInstance().generate(reportFilter) }
        else DashboardRepository(getApplication()).orders(
            businessId, reportFilter.currencyCode, reportFilter.orderDateStart, reportFilter.orderDateEnd
        )

    /** The items purchased in the period, largest amount first (the overview's items card). */
    fun getReportExport(businessId: Long, reportFilter: ReportFilter, isDemoMode: Boolean): ObservableValue<Any?> {
        val result = ObservableValue<Any?>()
        ViewModelScopeKt.getViewModelScope(this).launch {
            val orders = loadOrders(businessId, reportFilter, isDemoMode)
            result.i(withContext(Dispatchers.Default) { ReportCalculator.byItem(orders) })
        }
        return result
    }
}

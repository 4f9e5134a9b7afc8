/*
 * Two suspend helpers fetch dashboard data for an owner and filter from the view model, one
 * through each fetch method, and pass the result to the given LiveData.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.others.DashboardFilter

suspend fun loadFilter(
    viewModel: DashboardViewModel,
    ownerId: Long,
    filter: DashboardFilter,
    filterData: LiveData<DashboardData>
) {
    filterData.g(viewModel.fetchFilter(ownerId, filter))
}

suspend fun loadFilterLegacy(
    viewModel: DashboardViewModel,
    ownerId: Long,
    filter: DashboardFilter,
    filterData: LiveData<DashboardData>
) {
    filterData.g(viewModel.fetchFilterData(ownerId, filter))
}

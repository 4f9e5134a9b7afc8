/*
 * Both helpers save an item through the repository's DAO inside a database transaction and pass
 * the returned number on, as Long or Int.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.vendoritem.Item

suspend fun loadItemCount(
    viewModel: ItemSaveViewModel,
    item: Item,
    itemCount: ObservableValue<Long>
) {
    val dao = viewModel.repository.dao
    // The last argument selects the delegate's action: 0 here, 1 in loadItemCountInt.
    val id = RoomTransactions.execute(dao.database, false, true, ItemDelegate(dao, item, 0)) as Number
    itemCount.g(id.toLong())
}

suspend fun loadItemCountInt(
    viewModel: ItemSaveViewModel,
    item: Item,
    saveResult: ObservableValue<Int>
) {
    val dao = viewModel.repository.dao
    val id = RoomTransactions.execute(dao.database, false, true, ItemDelegate(dao, item, 1)) as Number
    saveResult.g(id.toInt())
}

package unnamed

import android.app.Application
import com.galvenix.purchaseorderapp.data.models.businessdata.Business

class BusinessRepository(application: Application) {
    val database: BusinessLoader
    
    init {
        val db = AppDatabase.getInstance(application)
        database = db.businessLoader()
    }

    /**
     * The returned copy carries the id given by the insert, which the passed-in business did not
     * have.
     */
    suspend fun saveBusiness(business: Business): Business {
        val id = RoomTransactions.execute(database.database, false, true, ActionLambda(6, database, business)) as Number
        return business.copy(businessId = id.toLong())
    }

    /**
     * Mode 5 of ActionLambda covers the list insert and mode 6 covers the single save; the mode
     * numbers pick the operation.
     */
    suspend fun insertAll(businesses: List<Business>) = RoomTransactions.execute(database.database, false, true, ActionLambda(5, database, businesses))

    /**
     * Stores the business as the editor left it (a new one gets its id, a stored one is replaced)
     * and gives the stored copy (BusinessManager.updateBusiness).
     */
    suspend fun loadBusiness(business: Business): Business = saveBusiness(business)

    suspend fun clearAll() {
        RoomTransactions.execute(database.database, false, true,
            OrderDataQuery(2))
    }
}

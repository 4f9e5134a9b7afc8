/*
 * Wraps the recipient DAO so that each read, save and delete runs on the I/O dispatcher, which
 * lets a coroutine call them from the main thread.
 */
package unnamed

import android.app.Application
import com.galvenix.purchaseorderapp.data.models.orderdata.Recipient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The ship-to recipients of the businesses (table `recipients`). `dao` is read directly by the
 * query lambdas that run on the database; the functions here run on the I/O dispatcher.
 */
class RecipientRepository(application: Application) {
    @JvmField
    val dao = DebugStrings.getDatabase(application).recipientDao()

    suspend fun recipients(businessId: Long): List<Recipient> = withContext(Dispatchers.IO) { dao.getRecipients(businessId) }

    /** Inserts the recipient, or replaces the one with its id, and returns the stored copy (with its id). */
    suspend fun save(recipient: Recipient): Recipient = withContext(Dispatchers.IO) {
        // The id the DAO returns replaces recipientId on a copy, and the passed object itself is
        // left unchanged. For example, a new recipient with id 0 comes back carrying the id the
        // DAO returned.
        recipient.copy(recipientId = dao.insert(recipient))
    }

    suspend fun delete(recipient: Recipient) = withContext(Dispatchers.IO) { dao.delete(recipient) }
}

/*
 * Used as a suspending coroutine block: the constructor picks a kind, and invoke does that kind's
 * work on Dispatchers.IO, then sets the outcome on result in the caller's own context. The four
 * untyped slots mean different things per kind, so invoke's casts must match the constructor that
 * filled them.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.galvenix.purchaseorderapp.data.models.businessdata.Business
import com.galvenix.purchaseorderapp.data.models.orderdata.Attachment
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Background steps of the purchase order screen, one per constructor:
 * - (business, callback, navigator, result): reads the business back from the database and sets it
 *   on result (null when it was deleted);
 * - (saveViewModel, activity, uuid, attachments, result): copies the order's attachments into its
 *   own folder and sets the list pointing at the copies on result.
 */
class PurchaseOrderJob private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val result: MutableLiveData<*>,
) : suspend (CoroutineScope) -> Unit {

    constructor(business: Business, callback: Any?, navigator: Navigator, result: MutableLiveData<*>, completion: Continuation<*>?) :
        this(0, business, callback, navigator, null, result)

    constructor(
        saveViewModel: SavePoViewModel,
        activity: CreatePurchaseOrderActivity,
        uuid: String,
        attachments: List<*>,
        result: MutableLiveData<*>,
        completion: Continuation<*>?,
    ) : this(1, saveViewModel, activity, uuid, attachments, result)

    /** (tplbackup) Backs everything up to a new file on the device; sets true or false on result. */
    constructor(result: MutableLiveData<*>, store: AppDataStore, completion: Continuation<*>?) :
        this(2, store, null, null, null, result)

    /** (tplbackup) Restores the Drive backup with this id; sets true or false on result. */
    constructor(store: AppDataStore, fileId: String, drive: com.google.api.services.drive.Drive, result: MutableLiveData<*>, completion: Continuation<*>?) :
        this(3, store, fileId, drive, null, result)

    override suspend fun invoke(scope: CoroutineScope) {
        // Kinds 2 and 3 share the step that takes the application from the AppDataStore before
        // switching to IO.
        val value: Any? = when (kind) {
            2, 3 -> {
                val context = (first as AppDataStore).getApplication<Application>()
                withContext(Dispatchers.IO) {
                    // For kind 3 the slots hold the store, the fileId and the drive, in that
                    // order, matching the casts below.
                    when (kind) {
                        2 -> BackupContent.writeBackup(context, BackupContent.newDeviceBackupFile(context))
                        else -> BackupContent.restoreFromDrive(first as AppDataStore, DriveBackupSource(third as com.google.api.services.drive.Drive), second as String)
                    }
                }
            }
            0 -> {
                val business = first as Business
                val context = (third as Navigator).getApplication<Application>()
                // The business passed in is used only for its id; the value set on result is
                // whatever loadBusiness reads now.
                withContext(Dispatchers.IO) { Navigator.loadBusiness(context, business.businessId) }
            }
            else -> {
                // The remaining kind is 1. fourth is cast to List<Attachment> without a check, so
                // a list of other elements fails only when its items are used.
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.IO, PoBackgroundTask(second as CreatePurchaseOrderActivity, third as String, fourth as List<Attachment>, null, 0) as suspend CoroutineScope.() -> List<Attachment>)
            }
        }
        // LiveData.value may only be set on the main thread, so invoke must be launched from the
        // main dispatcher; withContext has returned to that context by this point.
        @Suppress("UNCHECKED_CAST")
        (result as MutableLiveData<Any?>).value = value
    }
}

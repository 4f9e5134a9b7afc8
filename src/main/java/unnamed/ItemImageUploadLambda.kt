/*
 * Imports items from content behind a Uri and publishes how many were inserted. invokeSuspend is a
 * six-state machine. It reads the Uri text on the IO dispatcher and parses it with the headers,
 * parse callback and sizeLimit. It then loads existing rows through the repository DAO, runs
 * ItemFilterTask on the default dispatcher against the parsed list, inserts whatever the filter
 * returns and writes the count into sink. Locals that must survive a suspension are copied into
 * the mutable fields before each state change and read back in the matching resume branch.
 */
package unnamed

import android.app.Application
import android.net.Uri
import kotlin.coroutines.Continuation
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item

@Suppress(names = ["UNCHECKED_CAST"])
class ItemImageUploadLambda(
    val callback: Any?,
    val owner: ItemSaveViewModel,
    val imageUri: Uri,
    val parseCallback: Any?,
    val sizeLimit: Long,
    val headers: Map<*, *>,
    val sink: ValueSink<Int>,
    completion: Continuation<*>?
) : BaseContinuation(2, completion), BinaryFunction {

    /**
     * saved holds the view model for states 2 to 4 and the sink for state 5. The other fields
     * carry the sink, parsed list, limit and counters between suspensions.
     */
    var saved: Any? = null
    var savedSink: ValueSink<Int>? = null
    var items: ArrayList<*>? = null
    var totalBytes: Long = 0
    var count: Int = 0
    var step: Int = 0
    var state: Int = 0

    override fun apply(scope: Any?, continuation: Any?): Any? {
        return invoke(scope, continuation)
    }

    override fun create(completion: Continuation<*>, coroutine: Any?): Continuation<*> {
        return ItemImageUploadLambda(callback, owner, imageUri, parseCallback, sizeLimit, headers, sink, completion)
    }

    override fun invokeSuspend(resultValue: Result<Any?>): Any? {
        val result: Any? = resultValue.getOrThrow()
        val label = state
        var insertedCount = 0
        var viewModel = owner
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var target: ValueSink<Int>? = null
        var savedCount = 0
        var limit = 0L
        var fileText: Any? = null
        var parsed: Any? = null
        var existing: Any? = null
        var filtered: Any? = null
        var parsedItems: ArrayList<*>? = null
        // Each resume branch restores the stored locals and takes the suspended call's value. The
        // if (label <= n) blocks below then run only the steps still ahead, so resuming at 3 goes
        // straight to filtering.
        when (label) {
            0 -> {
                CoroutineLauncher.throwOnFailure(result)
                val application: Application = viewModel.getApplication()
                state = 1
                // state is set to 1 before the read starts, so a resume lands in the branch that
                // takes the text from result.
                fileText = CoroutineLauncher.withContext(IoDispatcher.INSTANCE, UriReadTask(application, imageUri, null, 22), this)
                if (fileText === suspended) {
                    return suspended
                }
            }
            1 -> {
                CoroutineLauncher.throwOnFailure(result)
                fileText = result
            }
            2 -> {
                savedCount = count
                limit = totalBytes
                target = savedSink
                viewModel = saved as ItemSaveViewModel
                CoroutineLauncher.throwOnFailure(result)
                parsed = result
            }
            3 -> {
                insertedCount = step
                savedCount = count
                parsedItems = items
                target = savedSink
                viewModel = saved as ItemSaveViewModel
                CoroutineLauncher.throwOnFailure(result)
                existing = result
            }
            4 -> {
                insertedCount = step
                savedCount = count
                target = savedSink
                viewModel = saved as ItemSaveViewModel
                CoroutineLauncher.throwOnFailure(result)
                filtered = result
            }
            5 -> {
                target = saved as ValueSink<Int>?
                CoroutineLauncher.throwOnFailure(result)
                insertedCount = (result as List<*>).size
                target!!.setValue(insertedCount)
                return Unit
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (label <= 1) {
            val text = fileText as String?
            if (text == null) {
                // With no text nothing is parsed and the sink is never written.
                return Unit
            }
            saved = viewModel
            savedSink = sink
            target = sink
            totalBytes = sizeLimit
            limit = sizeLimit
            count = 0
            state = 2
            // sizeLimit is also copied into totalBytes so the same value reaches QueryTask after a
            // resume at state 2.
            parsed = CoroutineLauncher.withContext(IoDispatcher.INSTANCE, ItemParseTask(text, headers, parseCallback, limit, null), this)
            if (parsed === suspended) {
                return suspended
            }
            savedCount = 0
        }
        if (label <= 2) {
            val loaded = parsed as ArrayList<*>
            parsedItems = loaded
            // An empty parse still reports a result: insertedCount is 0 here, so the sink receives
            // 0.
            if (loaded.isEmpty()) {
                target!!.setValue(insertedCount)
                return Unit
            }
            saved = viewModel
            savedSink = target
            items = loaded
            count = savedCount
            step = 0
            state = 3
            val dao = viewModel.repository.dao
            existing = DbCalls.performSuspending(this, dao.database, true, false, QueryTask(1, limit, dao))
            if (existing === suspended) {
                return suspended
            }
            insertedCount = 0
        }
        if (label <= 3) {
            val existingItems = existing as List<*>
            val dispatcher = DispatcherProvider.defaultDispatcher
            val filterTask = ItemFilterTask(existingItems, parsedItems, null, 5)
            saved = viewModel
            savedSink = target
            items = null
            count = savedCount
            step = insertedCount
            state = 4
            filtered = CoroutineLauncher.withContext(dispatcher, filterTask, this)
            if (filtered === suspended) {
                return suspended
            }
        }
        // Worked example: if the filter returns 3 items and the insert call returns a 3-element
        // list, the sink receives 3. If the filter returns none, the carried insertedCount is
        // published, and it is 0 on every path that reaches this point.
        val newItems = filtered as ArrayList<*>
        if (!newItems.isEmpty()) {
            // Each item is cast and rendered; the text is not used.
            for (item in newItems) {
                (item as Item).toString()
            }
            val repository = viewModel.repository
            // At state 5 the saved field holds the sink, not the view model; case 5 reads it
            // back that way.
            saved = target
            savedSink = null
            items = null
            count = savedCount
            step = insertedCount
            state = 5
            val dao = repository.dao
            // If this call suspends, state 5 resumes in the branch above, which publishes the size
            // of the returned list directly.
            val inserted = DbCalls.performSuspending(this, dao.database, false, true, ActionInvoker(3, dao, newItems))
            if (inserted === suspended) {
                return suspended
            }
            insertedCount = (inserted as List<*>).size
        }
        // Reached when the filter result is empty or the insert returned without suspending.
        target!!.setValue(insertedCount)
        return Unit
    }
}

/*
 * Imports data from the file behind a Uri and reports the outcome on an observable. Three
 * withContext(Dispatchers.IO) steps run in order. UriTask turns the Uri into a path,
 * BackgroundTaskCoroutine loads a map from that path with the store's mapLoader, and
 * DataImportTask imports the map into the store. The step variable lets a resumed call continue at
 * the right point. Locals are parked in fields before each suspension. The file at the path is
 * deleted at the end, whether the map was null or imported.
 */
package unnamed

import android.app.Application
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import java.io.File

class ImageCacheCleaner(
    @JvmField val configSource: AppDataStore,
    @JvmField val uri: Uri,
    @JvmField val callback: ObservableValue<Any?>,
    completion: CoroutineContinuation?
) : BaseContinuation(2, completion) {
    /**
     * Before the import step this holds the store and savedValue holds the observable. From the
     * import step on, this holds the observable and savedValue holds the path.
     */
    @JvmField
    var savedSource: Any? = null

    @JvmField
    var savedValue: Any? = null

    @JvmField
    var path: String? = null

    lateinit var target: ObservableValue<Any?>

    @JvmField
    var savedFlag = 0

    @JvmField
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        return (create(p2 as CoroutineContinuation, scope) as ImageCacheCleaner).invokeSuspend(Result.success(UnitValue.INSTANCE))
    }

    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        return ImageCacheCleaner(configSource, uri, callback, completion)
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        val result = outcome.getOrThrow()
        var source = configSource
        val application: Application = source.application
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var value = result
        var filePath: String? = null
        lateinit var receiver: ObservableValue<Any?>
        var flag = 0
        // 1: the path was read, 2: the map was loaded, 3: the loaded entries were reported
        var step: Int
        when (label) {
            0 -> {
                CoroutineLauncher.throwOnFailure(value)
                label = 1
                value = CoroutineLauncher.withContext(Dispatchers.IO, coroutineBlock(UriTask(application, uri, null, 22)), this)
                if (value === suspended) {
                    return suspended
                }
                step = 1
            }
            1 -> {
                CoroutineLauncher.throwOnFailure(value)
                step = 1
            }
            2 -> {
                flag = savedFlag
                filePath = path
                receiver = savedValue as ObservableValue<Any?>
                source = savedSource as AppDataStore
                CoroutineLauncher.throwOnFailure(value)
                step = 2
            }
            3 -> {
                receiver = target
                filePath = savedValue as String
                CoroutineLauncher.throwOnFailure(value)
                receiver.setValue(value)
                step = 3
            }
            else -> {
                CoroutineErrorHelper.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (step == 1) {
            // When UriTask yields null, the coroutine ends without reporting anything and without
            // deleting a file.
            filePath = value as String? ?: return UnitValue.INSTANCE
            val loader = source.mapLoader
            savedSource = source
            receiver = callback
            savedValue = receiver
            path = filePath
            flag = 0
            savedFlag = 0
            label = 2
            value = CoroutineLauncher.withContext(Dispatchers.IO, coroutineBlock(BackgroundTaskCoroutine(filePath, loader, application)), this)
            if (value === suspended) {
                return suspended
            }
            step = 2
        }
        if (step == 2) {
            val map = value as Map<*, *>?
            if (map == null) {
                // A null map is reported as false, and the file is still deleted below.
                receiver.setValue(false)
            } else {
                savedSource = receiver
                savedValue = filePath
                path = null
                target = receiver
                savedFlag = flag
                label = 3
                value = CoroutineLauncher.withContext(Dispatchers.IO, coroutineBlock { DataImportTask(map as Map<String, String>, source).importAll() }, this)
                if (value === suspended) {
                    return suspended
                }
                // Reached only when the import finished without suspending. A suspended import is
                // reported in state 3 instead.
                receiver.setValue(value)
            }
        }
        // Unlike the steps above, this deletion is not wrapped in withContext(Dispatchers.IO).
        File(filePath).delete()
        return UnitValue.INSTANCE
    }
}

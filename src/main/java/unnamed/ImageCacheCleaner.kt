package unnamed

import android.app.Application
import android.net.Uri

import java.io.File

/**
 * Reads a file path for the URI, loads a map from it, reports the loaded entries, and then deletes
 * the file.
 */
class ImageCacheCleaner(
    @JvmField val configSource: ConfigSource,
    @JvmField val uri: Uri,
    @JvmField val callback: ObservableValue,
    completion: CoroutineContinuation?
) : SuspendLambdaBase(2, completion), BinaryFunction {
    @JvmField
    var savedSource: Any? = null

    @JvmField
    var savedValue: Any? = null

    @JvmField
    var path: String? = null

    lateinit var target: ObservableValue

    @JvmField
    var savedFlag = 0

    @JvmField
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScopeHandle
        return (create(p2 as CoroutineContinuation, scope) as ImageCacheCleaner).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        return ImageCacheCleaner(configSource, uri, callback, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var source = configSource
        val application: Application = source.application
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var value = result
        var filePath: String? = null
        lateinit var receiver: ObservableValue
        var flag = 0
        // 1: the path was read, 2: the map was loaded, 3: the loaded entries were reported
        var step: Int
        when (label) {
            0 -> {
                CoroutineUtils.throwOnFailure(value)
                label = 1
                value = CoroutineUtils.withContext(IoDispatcherHolder.dispatcher, UriTask(application, uri, null, 22), this)
                if (value === suspended) {
                    return suspended
                }
                step = 1
            }
            1 -> {
                CoroutineUtils.throwOnFailure(value)
                step = 1
            }
            2 -> {
                flag = savedFlag
                filePath = path
                receiver = savedValue as ObservableValue
                source = savedSource as ConfigSource
                CoroutineUtils.throwOnFailure(value)
                step = 2
            }
            3 -> {
                receiver = target
                filePath = savedValue as String
                CoroutineUtils.throwOnFailure(value)
                receiver.setValue(value)
                step = 3
            }
            else -> {
                CoroutineErrorHelper.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (step == 1) {
            // A null path ends the task at once, without reporting anything and without deleting a
            // file.
            filePath = value as String? ?: return UnitValue.INSTANCE
            val loader = source.mapLoader
            savedSource = source
            receiver = callback
            savedValue = receiver
            path = filePath
            flag = 0
            savedFlag = 0
            label = 2
            value = CoroutineUtils.withContext(IoDispatcherHolder.dispatcher, MapLoadTask(filePath, loader, application, null), this)
            if (value === suspended) {
                return suspended
            }
            step = 2
        }
        if (step == 2) {
            val map = value as Map<*, *>?
            if (map == null) {
                // A map that could not be loaded is reported as false, and the file is deleted all
                // the same.
                receiver.setValue(false)
            } else {
                // The receiver and path are saved in the frame fields so the resume at label 3 can
                // report and delete.
                savedSource = receiver
                savedValue = filePath
                path = null
                target = receiver
                savedFlag = flag
                label = 3
                value = CoroutineUtils.withContext(IoDispatcherHolder.dispatcher, EntryLoadTask(map, source, null), this)
                if (value === suspended) {
                    return suspended
                }
                receiver.setValue(value)
            }
        }
        // Deletion runs only after reporting; its boolean result is ignored, so a failed delete
        // goes unnoticed.
        File(filePath).delete()
        return UnitValue.INSTANCE
    }
}

package unnamed

import android.animation.ValueAnimator
import java.io.File
import java.util.concurrent.CancellationException

/**
 * A one-argument callback whose behaviour is chosen by kind. The values in first and second are
 * cast to different types in each branch, so they must match the kind they were built with.
 */
class CallbackLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : BaseFunction(1), ActionFunction {
    override fun invoke(p1: Any?): Any {
        when (kind) {
    // Kind 0 completes the FutureCompleter from a finished job. A CancellationException cancels
    // the wrapped future, any other error goes to setException, and a null error reads the
    // completed value from second.
    0 -> {
        val error: Throwable? = p1 as Throwable?
        val completer = first as FutureCompleter
        if (error != null) {
            if (error is CancellationException) {
                completer.attemptedSetting = true
                val future = completer.future
                if (future != null) {
                    // The completer's references are cleared only when cancel returns true, so a
                    // future that had already finished keeps them.
                    if (future.delegate.cancel(true)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
            } else {
                completer.setException(error)
            }
        } else {
            val value: Any? = (second as ValueProvider3).getCompleted()
            completer.set(value)
        }
        return kotlin.Unit
    }
    // Kind 1 applies one animator frame to the state. Zoom is skipped when the update's zoom is
    // NaN, and pan comes from the animator's panX and panY.
    1 -> {
        val state: ZoomPanState = p1 as ZoomPanState
        val animator = second as ValueAnimator
        val update = first as ZoomPanUpdate
        val zoomIsNaN: Boolean = update.zoom.isNaN()
        val overPan: Boolean = update.overPan
        if (!zoomIsNaN) {
            val zoom: Float = animator.getAnimatedValue("zoom") as Float
            val overZoom: Boolean = update.overZoom
            state.zoom = zoom
            state.overZoom = overZoom
        }
        // An absolute pan takes precedence over a scaled pan. If the update carries neither, the
        // state's pan is left untouched.
        if (update.absolutePan != null) {
            val panX: Float = animator.getAnimatedValue("panX") as Float
            val panY: Float = animator.getAnimatedValue("panY") as Float
            val pan: AbsolutePoint = AbsolutePoint(panX, panY)
            // Setting one pan form nulls the other, so the state holds at most one of them.
            state.scaledPan = null
            state.absolutePan = pan
            state.panRelative = false
            state.overPan = overPan
        } else {
            if (update.scaledPan != null) {
                val panX: Float = animator.getAnimatedValue("panX") as Float
                val panY: Float = animator.getAnimatedValue("panY") as Float
                state.scaledPan = PanPoint(panX, panY)
                state.absolutePan = null
                state.panRelative = false
                state.overPan = overPan
            }
        }
        // Pivot and the notify flag are copied on every frame, even when neither zoom nor pan
        // changed.
        state.pivotX = update.pivotX
        state.pivotY = update.pivotY
        state.notifyListeners = update.notifyListeners
        return kotlin.Unit
    }
    2 -> {
        val file: File = first as File
        val name: String? = p1 as String?
        if (name == file.name) {
            val dataStore: DataStoreImpl = second as DataStoreImpl
            val sendResult: Any? = dataStore.channel.trySend(kotlin.Unit)
            if (sendResult is ChannelFailure) {
                // The non-blocking send failed, so send again while blocking
                val blockingResult: Any? = (runBlocking(EmptyContext, DataStoreLambda(dataStore, null, 3)) as SendResult).value
            }
        }
        return kotlin.Unit
    }
    else -> {
        // Any other kind reports the cause to the handler, then closes the queue.
        val cause: Throwable? = p1 as Throwable?
        (first as ErrorHandler).invoke(cause)
        val queue: DataStoreState = (second as AboutBinding).messageQueue as DataStoreState
        queue.close(cause, false)
        // Fail every message still left in the closed queue
        while (true) {
            var item: Any? = queue.tryReceive()
            // A ChannelFailure counts as empty, so the drain stops at the first failed receive.
            if (item is ChannelFailure) {
                item = null
            }
            if (item == null) {
                break
            }
            val record: UpdateRecord = item as UpdateRecord
            // With a null cause, each pending record fails with a CancellationException instead.
            val error: Throwable = cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")
            record.completion.complete(ErrorResult(error, false))
        }
        return kotlin.Unit
    }
}
    }
}

/*
 * Holds a kind code and a target and, when run, switches on the kind to cast the target to the
 * type that kind expects and perform one deferred step. Codes 0 to 20 have their own branches and
 * any other code takes the default branch. Kind 0 runs a per-frame pass over the spring animators
 * in a scheduler's list and reposts itself through the Choreographer while any remain. Kind 8
 * loads an emoji font and reports the outcome to a callback under a shared lock. Kind 20 snapshots
 * marked keys and writes them to a store. The other kinds make one or a few calls on their target.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;

import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.ui.po.create.PurchaseOrderDetailActivity;
import com.galvenix.purchaseorderapp.ui.po.customize.CustomizeActivity;
import com.galvenix.purchaseorderapp.ui.settings.SettingsActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.ClockFaceView;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class ActionRunnable2 implements Runnable {
    /**
     * Chooses the branch in run. A code outside 0 to 20 is not rejected; it reaches the default
     * branch.
     */
    public final int kind;
    /**
     * Cast in run to the type its kind needs, so a target of the wrong type fails with
     * ClassCastException only when run executes.
     */
    public final Object target;

    public ActionRunnable2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Clears the pending write and, if the keys changed, stores a snapshot of them.
    private final void flushPendingMap() {
        // Stays null unless the keys were marked as changed, and that alone decides whether the
        // store write at the end happens.
        Map map = null;
        // The pending-write slot is reset before the holder lock is taken, so it is cleared even
        // when nothing is marked and no write follows.
        KeyDataHolder holder = (KeyDataHolder) this.target;
        ((AtomicReference) holder.pendingWrite).set(null);
        // Checking the mark, copying the keys and clearing the mark all happen under the holder
        // lock, so no other code that locks the holder can run between them.
        synchronized (holder) {
            if (((AtomicMarkableReference) holder.markedKeys).isMarked()) {
                KeysMap keysMap = (KeysMap) ((AtomicMarkableReference) holder.markedKeys).getReference();
                synchronized (keysMap) {
                    // The copy is taken under the KeysMap's own lock and wrapped read-only, so the
                    // write works on a fixed snapshot. The mark is then cleared with the same
                    // KeysMap kept, so an unchanged map is not written twice.
                    map = Collections.unmodifiableMap(new HashMap(keysMap.keys));
                }
                ((AtomicMarkableReference) holder.markedKeys).set((KeysMap) ((AtomicMarkableReference) holder.markedKeys).getReference(), false);
            }
        }
        // The store write runs after the holder lock is released, using the owner's session id and
        // the holder's writeFlag.
        if (map != null) {
            MetadataOwner owner = (MetadataOwner) holder.owner;
            ((MetadataStore) owner.store).writeKeyData((String) owner.sessionId, map, holder.writeFlag);
        }
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Advances every registered spring animation by one frame.
                FrameScheduler scheduler = (FrameScheduler) ((FrameScheduler) obj).holder.scheduler;
                // Two clock reads are used. frameTime becomes each animator's startTime for this
                // frame, and now is compared with delay deadlines. The scheduler's animations list
                // and lastUpdate map are the shared state this pass reads and edits.
                long frameTime = SystemClock.uptimeMillis();
                ArrayList animations = scheduler.animations;
                long now = SystemClock.uptimeMillis();
                for (int index = 0; index < animations.size(); index++) {
                    SpringAnimator animation = (SpringAnimator) animations.get(index);
                    if (animation != null) {
                        LongMap lastUpdate = scheduler.lastUpdate;
                        // An entry here is a deadline. While it is at or after now, the animator
                        // is skipped for this frame; once it has passed, the entry is dropped and
                        // the animator steps normally.
                        Long delayedUntil = (Long) lastUpdate.get(animation);
                        if (delayedUntil != null) {
                            if (delayedUntil.longValue() >= now) {
                                continue;
                            }
                            lastUpdate.remove(animation);
                        }
                        long lastFrameTime = animation.startTime;
                        // A startTime of 0 marks an animator with no frame yet. It only records
                        // the time and applies its current value, so the next frame has an elapsed
                        // time to measure.
                        if (lastFrameTime == 0) {
                            animation.startTime = frameTime;
                            animation.applyValue(animation.value);
                        } else {
                            animation.startTime = frameTime;
                            float durationScale = SpringAnimator.getScheduler().scale;
                            // Elapsed time is divided by the global duration scale: 32 ms elapsed
                            // at scale 2.0 gives a deltaTime of 16. A scale of 0 uses
                            // Integer.MAX_VALUE as the step instead of dividing by zero.
                            long deltaTime = durationScale == 0.0f ? Integer.MAX_VALUE : (long) ((frameTime - lastFrameTime) / durationScale);
                            boolean finished = false;
                            // An animator flagged first does not integrate. It jumps to the
                            // target, taking any pending target first, gets zero velocity,
                            // finishes on this frame and clears the flag.
                            if (animation.first) {
                                float pendingValue = animation.pendingTarget;
                                // Float.MAX_VALUE is the marker for no pending target, so it is
                                // restored after the target is taken.
                                if (pendingValue != Float.MAX_VALUE) {
                                    animation.force.target = pendingValue;
                                    animation.pendingTarget = Float.MAX_VALUE;
                                }
                                animation.value = (float) animation.force.target;
                                animation.velocity = 0.0f;
                                finished = true;
                                animation.first = false;
                            } else {
                                SpringModel force = animation.force;
                                float startValue = animation.value;
                                float startVelocity = animation.velocity;
                                float pendingTarget = animation.pendingTarget;
                                // A pending target splits the step. The spring runs half the delta
                                // toward the old target, then switches target and runs the second
                                // half from the halfway value and velocity. Integer halving drops
                                // odd milliseconds: a deltaTime of 17 runs as two 8 ms steps.
                                if (pendingTarget != Float.MAX_VALUE) {
                                    long halfDelta = deltaTime / 2;
                                    FloatOffset halfway = force.updateValues(startValue, startVelocity, halfDelta);
                                    SpringModel updatedForce = animation.force;
                                    updatedForce.target = animation.pendingTarget;
                                    animation.pendingTarget = Float.MAX_VALUE;
                                    // In each result, offsetX carries the new value and offsetY
                                    // the new velocity.
                                    FloatOffset result = updatedForce.updateValues(halfway.offsetX, halfway.offsetY, halfDelta);
                                    animation.value = result.offsetX;
                                    animation.velocity = result.offsetY;
                                } else {
                                    FloatOffset result = force.updateValues(startValue, startVelocity, deltaTime);
                                    animation.value = result.offsetX;
                                    animation.velocity = result.offsetY;
                                }
                                // The value is clamped into minValue to maxValue before the rest
                                // test, so the test compares the clamped value with the target.
                                animation.value = Math.max(animation.value, animation.minValue);
                                float min = Math.min(animation.value, animation.maxValue);
                                animation.value = min;
                                float currentVelocity = animation.velocity;
                                SpringModel spring = animation.force;
                                spring.getClass();
                                // Rest needs both the speed under velocityThreshold and the
                                // distance to target under valueThreshold. Then the value snaps
                                // exactly to the target and the animator finishes.
                                if (Math.abs(currentVelocity) < spring.velocityThreshold && Math.abs(min - ((float) spring.target)) < spring.valueThreshold) {
                                    animation.value = (float) animation.force.target;
                                    animation.velocity = 0.0f;
                                    finished = true;
                                }
                            }
                            // The value is clamped again because the snap paths above set it to
                            // the raw target, which may lie outside the range.
                            float capped = Math.min(animation.value, animation.maxValue);
                            animation.value = capped;
                            float bounded = Math.max(capped, animation.minValue);
                            animation.value = bounded;
                            animation.applyValue(bounded);
                            // Finishing stops the animator and drops its delay entry. Its list
                            // slot is set to null rather than removed, so the index loop over the
                            // same list does not skip the next animator. dirty asks for compaction
                            // after the pass.
                            if (finished) {
                                ArrayList endListeners = animation.endListeners;
                                animation.running = false;
                                FrameScheduler activeScheduler = SpringAnimator.getScheduler();
                                activeScheduler.lastUpdate.remove(animation);
                                ArrayList registered = activeScheduler.animations;
                                int indexOf = registered.indexOf(animation);
                                if (indexOf >= 0) {
                                    registered.set(indexOf, null);
                                    activeScheduler.dirty = true;
                                }
                                // Resetting startTime and startValueSet means a restart begins
                                // with a fresh first frame, as at the 0 check above.
                                animation.startTime = 0L;
                                animation.startValueSet = false;
                                for (int listenerIndex = 0; listenerIndex < endListeners.size(); listenerIndex++) {
                                    if (endListeners.get(listenerIndex) != null) {
                                        EndListener listener = (EndListener) endListeners.get(listenerIndex);
                                        float endValue = animation.value;
                                        listener.getClass();
                                        if (endValue < 1.0f) {
                                            throw null;
                                        }
                                        throw null;
                                    }
                                }
                                // Null listener slots are removed back to front, so each removal
                                // leaves the indices still to be checked unchanged.
                                for (int size = endListeners.size() - 1; size >= 0; size--) {
                                    if (endListeners.get(size) == null) {
                                        endListeners.remove(size);
                                    }
                                }
                            }
                        }
                    }
                }
                // Null slots left by finished animators are compacted only after the whole pass.
                // Removal runs back to front so indices stay valid.
                if (scheduler.dirty) {
                    for (int position = animations.size() - 1; position >= 0; position--) {
                        if (animations.get(position) == null) {
                            animations.remove(position);
                        }
                    }
                    // On API 33 and above, the duration-scale listener is unregistered and its
                    // reference cleared once the list is empty.
                    if (animations.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        ColorPalletsBinding durationHolder = scheduler.durationHolder;
                        ValueAnimator.unregisterDurationScaleChangeListener((DurationScaleListener) durationHolder.listener);
                        durationHolder.listener = null;
                    }
                    scheduler.dirty = false;
                }
                // While any animator remains, the scheduler's own frameRunnable is posted for the
                // next frame. With none left, nothing is posted and the loop ends.
                if (animations.size() > 0) {
                    BackupSync choreographerHolder = scheduler.choreographerHolder;
                    ActionRunnable2 frameRunnable = scheduler.frameRunnable;
                    ((Choreographer) choreographerHolder.choreographer).postFrameCallback(new DeferredInitTask(frameRunnable));
                    return;
                }
                return;
            case 1:
                ((CarouselLayoutManager) obj).o0();
                return;
            case 2:
                ((SearchFieldController) obj).animateIcon(true);
                return;
            case 3:
                // The colour blended for the selected colour is applied only when the host is a
                // CustomizeActivity; other hosts get nothing.
                ColorPaletteFragment colorPaletteFragment = (ColorPaletteFragment) obj;
                if (colorPaletteFragment.getHostActivity() instanceof CustomizeActivity) {
                    ActionHandler hostActivity = colorPaletteFragment.getHostActivity();
                    ((CustomizeActivity) hostActivity).applyBackgroundColor((String) ColorPaletteFragment.blendColorForProgress(colorPaletteFragment, colorPaletteFragment.selectedColor).value);
                    return;
                }
                return;
            case 4:
                FrameCallback frameCallback = (FrameCallback) obj;
                // The field is cleared only after the action returns. A second run then does
                // nothing, but an exception from the action leaves it set.
                Runnable pendingAction = frameCallback.pendingAction;
                if (pendingAction != null) {
                    pendingAction.run();
                    frameCallback.pendingAction = null;
                    return;
                }
                return;
            case 5:
                ActivityBase.runPending((ActivityBase) obj);
                return;
            case 6:
                // Dismisses only when a dialog is held; the reference itself is not cleared.
                DialogBase dialog = (AlertDialogHandle) ((BackupSync) obj).dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 7:
                Presenter mPresenter = (Presenter) obj;
                // The popup state is read once, so the checked state and wasPopupShowing always
                // agree.
                boolean isPopupShowing = mPresenter.autoCompleteView.isPopupShowing();
                mPresenter.setPopupChecked(isPopupShowing);
                mPresenter.wasPopupShowing = isPopupShowing;
                return;
            case 8:
                // Loads the emoji font and reports the result to the callback.
                FontLoader loader = (FontLoader) obj;
                // When no callback is set, the load is skipped and cleanUp is not called. The
                // check uses the same lock as the hand-off at the end.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontEntry font = loader.fetchFonts();
                    int resultCode = font.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any result other than 0 becomes an exception, which the catch below passes
                    // to onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    AboutBinding metadata;
                    try {
                        int traceLevel = TraceSupport.level;
                        // Three trace sections nest here: an outer one for the whole build and
                        // inner ones for typeface creation and metadata reading. Each is closed in
                        // its own finally, so they stay balanced when a step throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        SessionIdFetcherAndGifEncoder fontProviderHelper = loader.fontProviderHelper;
                        Context context = loader.context;
                        fontProviderHelper.getClass();
                        FontEntry[] fonts = new FontEntry[]{font};
                        CoreHelper typefaceImpl = TypefaceSupport.impl;
                        Trace.beginSection(EmojiSupport.sectionName("TypefaceCompat.createFromFontInfo"));
                        Typeface typeface;
                        try {
                            typeface = TypefaceSupport.impl.createTypeface(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = FontFiles.mapFile(loader.context, font.uri);
                        // Both the memory-mapped font file and the typeface are required; a
                        // missing one fails the load.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new AboutBinding(typeface, EmojiSupport.readMetadata(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock. If it is null by now, the loaded
                    // metadata is dropped without a call.
                    synchronized (loader.lock) {
                        LoadCallback loadedCallback = loader.callback;
                        if (loadedCallback != null) {
                            loadedCallback.onLoaded(metadata);
                        }
                    }
                    // cleanUp follows both success and failure, but not the early return at the
                    // top.
                    loader.cleanUp();
                    return;
                } catch (Throwable failure) {
                    synchronized (loader.lock) {
                        LoadCallback failedCallback = loader.callback;
                        if (failedCallback != null) {
                            failedCallback.onFailed(failure);
                        }
                    }
                    loader.cleanUp();
                    return;
                }
            case 9:
                IntentHandler intentHandler = (IntentHandler) obj;
                // The saved state goes to the child's state registry, then the field is set to
                // null so it is not held after restoring.
                intentHandler.childManager.stateRegistry.restoreState(intentHandler.savedState);
                intentHandler.savedState = null;
                return;
            case 10:
                Iterator iterator = ((PremiumViewModel) obj).listeners.iterator();
                if (iterator.hasNext()) {
                    throw StringFormats.unexpectedElement(iterator);
                }
                return;
            case 11:
                JobHandle job = (JobHandle) obj;
                // A null target is allowed for this kind and does nothing. Cancellation passes
                // null as the cause.
                if (job != null) {
                    job.cancel(null);
                    return;
                }
                return;
            case 12:
                MaterialButton.a((MaterialButton) obj);
                return;
            case 13:
                // Only a ResumableAnimation is resumed; any other current animation, or none, is
                // left alone.
                AnimationBase newFadeOutAnim = ((AnimatedView) obj).currentAnimation;
                if (newFadeOutAnim instanceof ResumableAnimation) {
                    ((ResumableAnimation) newFadeOutAnim).resume();
                    return;
                }
                return;
            case 14:
                AppLifecycleTracker tracker = (AppLifecycleTracker) obj;
                LifecycleDispatcher registry = tracker.registry;
                // ON_PAUSE is sent when nothing is resumed. ON_STOP needs both no started activity
                // and a recorded pause, so a stop is never sent on this path unless a pause was
                // recorded first.
                if (tracker.resumedCount == 0) {
                    tracker.pauseSent = true;
                    registry.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (tracker.startedCount == 0 && tracker.pauseSent) {
                    registry.handleEvent(LifecycleEvent.ON_STOP);
                    tracker.stopSent = true;
                    return;
                }
                return;
            case 15:
                PurchaseOrderDetailActivity purchaseOrderDetailActivity = (PurchaseOrderDetailActivity) obj;
                OrderShareHelper shareHelper = purchaseOrderDetailActivity.pdfExporter;
                PurchaseOrder purchaseOrder = purchaseOrderDetailActivity.purchaseOrder;
                ActivityHolder detailBinding = purchaseOrderDetailActivity.binding;
                // Exports a PDF built from the order card view. The export uses the order, the
                // amount view model and the template; an unset binding fails instead.
                if (detailBinding != null) {
                    shareHelper.exportPdf(purchaseOrderDetailActivity, purchaseOrder, (MaterialCardView) detailBinding.orderCard, purchaseOrderDetailActivity.getAmountViewModel(), purchaseOrderDetailActivity.template, false);
                    return;
                } else {
                    CoreHelper.failUninitialized("binding");
                    throw null;
                }
            case 16:
                ((ClockFaceView) obj).o();
                return;
            case 17:
                // Relaunches the app from its launcher activity and ends the current process.
                SettingsActivity settingsActivity = (SettingsActivity) obj;
                int defaultMode = SettingsActivity.DEFAULT_MODE;
                Intent launchIntentForPackage = settingsActivity.getPackageManager().getLaunchIntentForPackage(settingsActivity.getPackageName());
                // Without a launch intent nothing happens, and the process keeps running.
                if (launchIntentForPackage != null) {
                    launchIntentForPackage.addFlags(335577088);
                    settingsActivity.startActivity(launchIntentForPackage);
                    // exit(0) is called only after startActivity returns, so the relaunch request
                    // has been handed to the system before the process ends.
                    Runtime.getRuntime().exit(0);
                    return;
                }
                return;
            case 18:
                SideSheetHolder holder = (SideSheetHolder) obj;
                // The posted flag is cleared first, whatever settling does next.
                holder.settlingPosted = false;
                SideSheetBehavior behavior = (SideSheetBehavior) holder.behavior;
                DragHelper dragHelper = behavior.i;
                // While the drag helper still reports settling, the holder settles to targetState
                // again. Otherwise targetState goes to x only when h equals 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    holder.settleToState(holder.targetState);
                    return;
                }
                if (behavior.h == 2) {
                    behavior.x(holder.targetState);
                    return;
                }
                return;
            case 19:
                ((TextInputLayout) obj).r.requestLayout();
                return;
            case 20:
                flushPendingMap();
                return;
            default:
                // Every code not matched above reaches this branch. It submits a RefreshTask of
                // kind 9 on the target to the target's event database.
                PagerRefreshTarget refreshTarget = (PagerRefreshTarget) obj;
                ((EventDatabase) refreshTarget.eventDatabase).submit(new RefreshTask(9, refreshTarget));
                return;
        }
    }
}

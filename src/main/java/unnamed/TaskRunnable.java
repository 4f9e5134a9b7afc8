/*
 * Runs one of many small deferred jobs, chosen by taskType, on whatever thread executes it. Each
 * case casts the untyped operands first and second to the types it expects, so a caller must pair
 * each type with matching operands or run throws ClassCastException. The jobs include future and
 * result callbacks, WorkManager cancellation, one-shot and lazily collected providers, thread
 * setup, preview rendering, date error messages, animations and listener notification.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.Preference;

import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.po.customize.CustomizeActivity;
import com.galvenix.purchaseorderapp.ui.po.preview.PreviewActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.util.concurrent.ListenableFuture;

import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the case in run and is fixed at construction.
     */
    public final int taskType;
    public final Object first;
    public final Object second;

    public TaskRunnable(int i, Object obj, Object obj2) {
        this.taskType = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Always builds a type 0 task that hands the future to the handler; the int argument is not
     * stored.
     */
    public TaskRunnable(FutureHandler futureHandler, int i, ListenableFuture listenableFuture) {
        this.taskType = 0;
        this.first = futureHandler;
        this.second = listenableFuture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                ((FutureHandler) this.first).handleFuture((ListenableFuture) this.second);
                return;
            case 1:
                ((FutureHandler) this.first).handleResult((ResultValue) this.second);
                return;
            case 2:
                // Cases 2 and 22 both run the runnable and then release in a finally block, so the
                // release happens even when the runnable throws; the two cases differ only in
                // which operand holds which object.
                final Releasable releasable = (Releasable) this.first;
                final Runnable runnable = (Runnable) this.second;
                try {
                    runnable.run();
                    return;
                } finally {
                    releasable.release();
                }
            case 3:
                WorkManagerImpl workerHolder = (WorkManagerImpl) this.first;
                // The work is cancelled by the string form of its UUID.
                String uuid = ((UUID) this.second).toString();
                uuid.getClass();
                WorkCanceller.cancelWorkById(workerHolder, uuid);
                return;
            case 4:
                WorkDatabase workDatabase = (WorkDatabase) this.first;
                WorkManagerImpl workerHolder2 = (WorkManagerImpl) this.second;
                // Each unfinished work id is cancelled in turn before the time is recorded, so
                // last_cancel_all_time_ms is written only after every cancel call has returned.
                Iterator it = workDatabase.workSpecDao().getAllUnfinishedWork().iterator();
                while (it.hasNext()) {
                    WorkCanceller.cancelWorkById(workerHolder2, (String) it.next());
                }
                workerHolder2.getConfiguration().getClass();
                long currentTimeMillis = System.currentTimeMillis();
                workDatabase.preferenceDao().insertPreference(new Preference("last_cancel_all_time_ms", currentTimeMillis));
                return;
            case 5:
                ResourceProvider resourceProvider = (ResourceProvider) this.first;
                // Does not run the request on this thread; a ResourceRunnable is queued on the
                // provider's executor instead.
                resourceProvider.executor.execute(new ResourceRunnable((Request) this.second, resourceProvider));
                return;
            case 6:
                LazyProvider lazyProvider = (LazyProvider) this.first;
                ValueProvider provider = (ValueProvider) this.second;
                // A provider may be supplied once. The first call swaps out the waiter and sets
                // state under the lock, then notifies the waiter outside the lock. A later call
                // finds state no longer UNSET and fails with the message below.
                if (lazyProvider.state == LazyProvider.UNSET) {
                    Waiter waiter;
                    synchronized (lazyProvider) {
                        waiter = lazyProvider.waiter;
                        lazyProvider.waiter = null;
                        lazyProvider.state = provider;
                    }
                    waiter.onProvided(provider);
                    return;
                }
                CoroutineErrorHelper.fail("provide() can be called only once.");
                return;
            case 7:
                LazyValues lazyValues = (LazyValues) this.first;
                ValueProvider provider2 = (ValueProvider) this.second;
                // Under the lock, a provider that arrives before values exists is queued in
                // pending. After that, it is resolved at once with get() and its value is added.
                synchronized (lazyValues) {
                    if (lazyValues.values == null) {
                        lazyValues.pending.add(provider2);
                    } else {
                        lazyValues.values.add(provider2.get());
                    }
                }
                return;
            case 8:
                for (ReceiverHandle receiverHandle : (List<ReceiverHandle>) this.first) {
                    ReceiverGroup receiverGroup = (ReceiverGroup) this.second;
                    Object obj = receiverGroup.event;
                    ReceiverRegistry receiverRegistry = receiverHandle.registry;
                    // Each handle gets its own result: a success carrying the registry's target
                    // when the registry matches the group's event, or the shared failure instance
                    // otherwise.
                    DispatchResult dispatchResult = receiverRegistry.matches(obj) ? new DispatchSuccess(receiverRegistry.getTarget()) : DispatchFailure.INSTANCE;
                    ResultSubject resultSubject = receiverHandle.subject;
                    resultSubject.getClass();
                    resultSubject.complete(dispatchResult);
                }
                return;
            case 9:
                ((FlagStore) this.first).putFlag((String) this.second, Boolean.FALSE);
                return;
            case 10:
                ThreadConfig threadConfig = (ThreadConfig) this.first;
                Runnable runnable2 = (Runnable) this.second;
                // The priority, and the StrictMode policy when one is set, are applied to the
                // current thread before the runnable runs, so the runnable executes under them. A
                // null policy leaves the thread's existing policy unchanged.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.policy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable2.run();
                return;
            case 11:
                CustomizePanelController customizePanelController = (CustomizePanelController) this.first;
                Template template = (Template) this.second;
                // Renders the order with the given template into the customize screen's card; case
                // 17 does the same for the preview screen.
                CustomizeBinding customizeBinding = (CustomizeBinding) customizePanelController.binding;
                ((OrderShareHelper) customizePanelController.previewHelper).render((CustomizeActivity) customizePanelController.activity, (PurchaseOrder) customizePanelController.purchaseOrder, (MaterialCardView) customizeBinding.cardView, (AmountFormatter) customizePanelController.backgroundSource, template, false);
                return;
            case 12:
                Object[] objArr2 = new Object[1];
                DateInputHolder dateInputHolder = (DateInputHolder) this.first;
                Object[] objArr = new Object[1];
                String str = (String) this.second;
                TextInputLayout textInputLayout = dateInputHolder.layout;
                DateFormat dateFormat = dateInputHolder.dateFormat;
                Context context = textInputLayout.getContext();
                String string = context.getString(R.string.mtrl_picker_invalid_format);
                String string2 = context.getString(R.string.mtrl_picker_invalid_format_use);
                objArr[0] = str.replace(' ', (char) 160);
                String format = String.format(string2, objArr);
                String string3 = context.getString(R.string.mtrl_picker_invalid_format_example);
                // The example is today's date, written in the holder's date format.
                objArr2[0] = dateFormat.format(new Date(CalendarProvider.today().getTimeInMillis())).replace(' ', (char) 160);
                // The error has three lines: the invalid-format text, the rejected input and an
                // example.
                textInputLayout.setError(string + "\n" + format + "\n" + String.format(string3, objArr2));
                dateInputHolder.clearState();
                return;
            case 13:
                Callback2 callback2 = (Callback2) this.second;
                Callable callable = (Callable) this.first;
                ResultCompleter resultCompleter = (ResultCompleter) callback2.target;
                try {
                    // The callable's value completes the result, and any Exception it throws fails
                    // the result instead.
                    resultCompleter.complete(callable.call());
                    return;
                } catch (Exception e) {
                    resultCompleter.fail(e);
                    return;
                }
            case 14:
                RecyclerView currencyList = (RecyclerView) this.first;
                CurrencyListSource currencyListSource = (CurrencyListSource) this.second;
                // A negative selectedIndex, such as -1, is clamped to 0, so the list scrolls to
                // the top.
                currencyList.scrollToPosition(Math.max(0, currencyListSource.selectedIndex));
                return;
            case 15:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                int i3 = JobInfoSchedulerService.n;
                // Ends the job with wantsReschedule false, so the job is not rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 16:
                FrameLayout frameLayout = (FrameLayout) this.first;
                MainActivity mainActivity = (MainActivity) this.second;
                int i4 = MainActivity.NO_FLAGS;
                // Any running animation is cancelled, reset and cleared before the slide starts,
                // so the slide begins from its start. With no slideAnimation, the view is left
                // without an animation.
                Animation animation = frameLayout.getAnimation();
                if (animation != null) {
                    animation.cancel();
                }
                Animation animation2 = frameLayout.getAnimation();
                if (animation2 != null) {
                    animation2.reset();
                }
                frameLayout.clearAnimation();
                TranslateAnimation translateAnimation = mainActivity.slideAnimation;
                if (translateAnimation != null) {
                    frameLayout.startAnimation(translateAnimation);
                    return;
                }
                return;
            case 17:
                PreviewHolder previewHolder = (PreviewHolder) this.first;
                Template template2 = (Template) this.second;
                RecipientBinding recipientBinding = (RecipientBinding) previewHolder.binding;
                ((OrderShareHelper) previewHolder.shareHelper).render((PreviewActivity) previewHolder.activity, (PurchaseOrder) previewHolder.purchaseOrder, (MaterialCardView) recipientBinding.cardView, (AmountFormatter) previewHolder.backgroundSource, template2, false);
                return;
            case 18:
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.first;
                Event event = (Event) this.second;
                // Listeners are called while the registry lock is held, each with the event and
                // false.
                synchronized (listenerRegistry.lock) {
                    Iterator it2 = listenerRegistry.listeners.iterator();
                    while (it2.hasNext()) {
                        ((Listener) it2.next()).onEvent(event, false);
                    }
                }
                return;
            case 19:
                LatchTask latchTask = (LatchTask) this.first;
                CountDownLatch countDownLatch = (CountDownLatch) this.second;
                try {
                    // Any Exception from scheduling is ignored, so the latch below is counted down
                    // either way and a waiting thread is not left blocked.
                    TransportContext withPriority = ((TransportContext) latchTask.factory.source).withPriority(DeliveryPriority.HIGHEST);
                    DeliveryRuntime.getInstance().scheduler.schedule(withPriority, 1);
                } catch (Exception ignored) {
                }
                countDownLatch.countDown();
                return;
            case 20:
                ((ResourcesCompat.FontCallback) this.first).onFontRetrieved((Typeface) this.second);
                return;
            case 21:
                ((PieChartHelper) this.first).setData((ChartData) this.second, 3);
                return;
            case 22:
                Runnable runnable3 = (Runnable) this.first;
                Releasable releasable2 = (Releasable) this.second;
                try {
                    runnable3.run();
                    return;
                } finally {
                    releasable2.release();
                }
            default:
                // Any taskType above 22 sends the callback's name and the list to its sink.
                NamedCallback namedCallback = (NamedCallback) this.first;
                ((MessageSender) namedCallback.sink).send((String) namedCallback.name, (List) this.second);
                return;
        }
    }
}

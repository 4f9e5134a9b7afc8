/*
 * Runs one of four background jobs as a coroutine body, chosen by kind, with four untyped slots
 * whose meaning depends on that kind. invoke asks create for a fresh instance bound to the
 * caller's continuation and runs its invokeSuspend. create casts the slots back to their types, so
 * a mismatched argument surfaces there as a ClassCastException. Kind 0 decodes an image from a
 * Uri, corrects its rotation from EXIF data and posts it; kind 1 posts a sample order; kind 2
 * builds a per-day purchase report over a filter range; any other kind sends an email intent to an
 * optional action.
 */
package unnamed;

import androidx.exifinterface.media.ExifInterface;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.commons.LanguageInfo;
import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.others.ReportFilter;
import com.galvenix.purchaseorderapp.data.models.report.PurchasesByDay;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OrderReportCoroutine extends BaseContinuation {
    /**
     * Selects the job: 0 image, 1 sample order, 2 daily report. Any other value, including the 3
     * that create passes, runs the email job.
     */
    public final int kind;
    /**
     * Slot contents per kind: 0 holds a view model, Context, Uri and output; 1 a scope holder,
     * CurrencyInfo, LanguageInfo and output; 2 a report view model, order list, CurrencyInfo and
     * ReportFilter; 3 an optional action, order, text pair and list.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public OrderReportCoroutine(Object first, Object second, Object third, Object fourth, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 1 shortcut. It stores the output in fourth and the holder in first, which is the slot
     * order that create and invokeSuspend read for kind 1.
     */
    public OrderReportCoroutine(ObservableValue output, CoroutineScopeHolder holder, CurrencyInfo currencyInfo, LanguageInfo languageInfo, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.fourth = output;
        this.first = holder;
        this.second = currencyInfo;
        this.third = languageInfo;
    }

    /**
     * Only kind 2 returns what invokeSuspend produced, which is the report pair. Every other kind
     * discards its result and returns the unit value.
     */
    @Override
    public final Object invoke(Object scopeValue, Object continuationValue) {
        int kind = this.kind;
        Object unit = UnitValue.INSTANCE;
        CoroutineScope scope = (CoroutineScope) scopeValue;
        Continuation continuation = (Continuation) continuationValue;
        switch (kind) {
            case 0: {
                ((OrderReportCoroutine) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ((OrderReportCoroutine) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            }
            case 2:
                return ((OrderReportCoroutine) create(continuation, scope)).invokeSuspend(unit);
            default: {
                ((OrderReportCoroutine) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Copies the slots into a new instance tied to the given continuation. The value argument is
     * dropped, since no job reads the coroutine scope.
     */
    @Override
    public final Continuation create(Continuation continuation, Object value) {
        int kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return new OrderReportCoroutine(((BackupStatusViewModel) first), ((Context) second), ((Uri) third), ((ObservableValue) fourth), continuation, 0);
            case 1:
                return new OrderReportCoroutine(((ObservableValue) fourth), ((CoroutineScopeHolder) first), ((CurrencyInfo) second), ((LanguageInfo) third), continuation);
            case 2:
                return new OrderReportCoroutine(((ReportViewModel) first), ((List) second), ((CurrencyInfo) third), ((ReportFilter) fourth), continuation, 2);
            default:
                // Every kind outside 0 to 2 is rebuilt as kind 3.
                return new OrderReportCoroutine(((ActionFunction) first), ((PurchaseOrder) second), ((Pair2) third), ((ArrayList) fourth), continuation, 3);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int kind = this.kind;
            Object unit = UnitValue.INSTANCE;
            Object first = this.first;
            Object fourth = this.fourth;
            Object third = this.third;
            Object second = this.second;
            switch (kind) {
                case 0: {
                    CoroutineLauncher.throwOnFailure(result);
                    Context context = (Context) second;
                    Uri uri = (Uri) third;
                    // Decoding may yield null, in which case the else branch posts null instead of
                    // a bitmap.
                    Bitmap bitmap = ImageUtils.decodeBitmap(context, uri, false, 0, 0);
                    ObservableValue output = (ObservableValue) fourth;
                    if (bitmap != null) {
                        Bitmap adjusted = ImageUtils.adjustBitmap(bitmap);
                        ContentResolver contentResolver = context.getContentResolver();
                        // The Uri is opened a second time only to read EXIF metadata. If the
                        // resolver returns no stream, the adjusted bitmap is posted without
                        // rotation.
                        InputStream stream = contentResolver.openInputStream(uri);
                        if (stream != null) {
                            ExifInterface exifReader;
                            // The finally block closes the stream whether or not ExifInterface
                            // parsing throws. A parse failure propagates out of invokeSuspend
                            // rather than reaching the IOException handler below.
                            try {
                                exifReader = new ExifInterface(stream);
                            } finally {
                                stream.close();
                            }
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                int rotation = 0;
                                // Orientation 1 is the default. A missing or non-numeric tag keeps
                                // it, which leaves the image unrotated.
                                int orientation = 1;
                                String attribute = exifReader.getAttribute("Orientation");
                                if (attribute != null) {
                                    try {
                                        orientation = Integer.parseInt(attribute);
                                    } catch (NumberFormatException unused) {
                                    }
                                }
                                // Only EXIF values 3, 6 and 8 rotate the image, by 180, 90 and 270
                                // degrees; any other value leaves 0. Example: a tag of "6"
                                // pre-rotates the matrix by 90 degrees.
                                if (orientation != 3) {
                                    if (orientation != 6) {
                                        if (orientation == 8) {
                                            rotation = 270;
                                        }
                                    } else {
                                        rotation = 90;
                                    }
                                } else {
                                    rotation = 180;
                                }
                                Matrix matrix = new Matrix();
                                if (rotation != 0) {
                                    matrix.preRotate(((float) rotation));
                                }
                                // The copy is made even when the matrix is identity, with
                                // filtering enabled. It replaces the adjusted bitmap that gets
                                // posted.
                                Bitmap rotated = Bitmap.createBitmap(adjusted, 0, 0, adjusted.getWidth(), adjusted.getHeight(), matrix, true);
                                adjusted = rotated;
                            } catch (IOException exception) {
                                exception.printStackTrace();
                            }
                        }
                        output.post(adjusted);
                    } else {
                        output.post(null);
                    }
                    return unit;
                }
                case 1: {
                    CoroutineLauncher.throwOnFailure(result);
                    ObservableValue output = (ObservableValue) fourth;
                    // The sample order is built from the holder's Application together with the
                    // given currency and language.
                    Application application = ((CoroutineScopeHolder) first).application;
                    output.post(PurchaseOrderHelper.createSampleOrder(application, ((CurrencyInfo) second), ((LanguageInfo) third)));
                    return unit;
                }
                case 2: {
                    ReportFilter filter = (ReportFilter) fourth;
                    CoroutineLauncher.throwOnFailure(result);
                    List orders = (List) second;
                    CurrencyInfo currencyInfo = (CurrencyInfo) third;
                    // Pass one groups orders by their exact order-date value, keeping first-seen
                    // order. Two orders on the same day but with different timestamps form
                    // separate groups.
                    LinkedHashMap ordersByDate = new LinkedHashMap<>();
                    for (Object item : orders) {
                        Long orderDate = ((PurchaseOrder) item).getPurchaseOrderInfo().getOrderDate();
                        Object dayOrders = ordersByDate.get(orderDate);
                        if (dayOrders == null) {
                            dayOrders = new ArrayList<>();
                            ordersByDate.put(orderDate, dayOrders);
                        }
                        ((List) dayOrders).add(item);
                    }
                    // Sized from the group count so the totals map holds every day without
                    // rehashing.
                    int capacity = MapsKt.mapCapacity(ordersByDate.size());
                    LinkedHashMap totalsByDate = new LinkedHashMap<>(capacity);
                    for (Map.Entry entry : (Iterable<Map.Entry>) ordersByDate.entrySet()) {
                        Object key = entry.getKey();
                        Iterable dayOrders = (List) entry.getValue();
                        Integer zeroCount = 0;
                        BigDecimal zero = BigDecimal.ZERO;
                        // Pass two folds each group into (count, total, completed total), starting
                        // from (0, 0, 0). Example: orders of 10 (completed) and 5 (not completed)
                        // give (2, 15, 10).
                        ValueTriple totals = new ValueTriple(zeroCount, zero, zero);
                        for (PurchaseOrder order : (Iterable<PurchaseOrder>) dayOrders) {
                            int count = totals.first.intValue();
                            BigDecimal total = (BigDecimal) totals.second;
                            BigDecimal completedTotal = (BigDecimal) totals.third;
                            // Only COMPLETED orders add to the third value, while every order adds
                            // to count and total.
                            if (order.getPurchaseOrderStatus() == PurchaseOrderStatus.COMPLETED) {
                                completedTotal = completedTotal.add(order.getTotalAmount());
                            }
                            Integer newCount = count + 1;
                            BigDecimal newTotal = total.add(order.getTotalAmount());
                            totals = new ValueTriple(newCount, newTotal, completedTotal);
                        }
                        totalsByDate.put(key, totals);
                    }
                    ArrayList daysWithOrders = new ArrayList<>(totalsByDate.size());
                    for (Map.Entry entry : (Iterable<Map.Entry>) totalsByDate.entrySet()) {
                        long day = ((Number) entry.getKey()).longValue();
                        int count = ((ValueTriple) entry.getValue()).first.intValue();
                        BigDecimal total = (BigDecimal) ((ValueTriple) entry.getValue()).second;
                        BigDecimal completedTotal = (BigDecimal) ((ValueTriple) entry.getValue()).third;
                        double completedPercent;
                        // A zero or negative total gives 0 percent and avoids dividing by zero.
                        // Otherwise the ratio is rounded half-up to two decimals before scaling,
                        // so 10 of 15 gives 0.67, then 67.00, reported as 67.0.
                        if (total.compareTo(BigDecimal.ZERO) > 0) {
                            BigDecimal ratio = completedTotal.divide(total, 2, RoundingMode.HALF_UP);
                            BigDecimal percent = ratio.multiply(new BigDecimal(100));
                            completedPercent = percent.doubleValue();
                        } else {
                            completedPercent = 0.0;
                        }
                        // Each day carries a label in the currency's date pattern and a short
                        // day/month label.
                        String formattedDate = DateFormatter.format(currencyInfo.getDateFormatPattern(), day);
                        String shortDate = DateFormatter.format("dd/MM", day);
                        daysWithOrders.add(new PurchasesByDay(day, formattedDate, shortDate, count, total, completedTotal, completedPercent));
                    }
                    List sortedDays = CollectionsKt.sortedWith(daysWithOrders, new IndexedComparator(14));
                    long orderDateStart = filter.getOrderDateStart();
                    long orderDateEnd = filter.getOrderDateEnd();
                    ArrayList allDays = new ArrayList<>();
                    // Steps one calendar day at a time from the filter start through the end,
                    // inclusive, keeping the start's time of day. Example: start Monday 00:00 and
                    // end Wednesday 00:00 yield three timestamps; an end before the start yields
                    // none.
                    Calendar current = Calendar.getInstance();
                    current.setTimeInMillis(orderDateStart);
                    Calendar end = Calendar.getInstance();
                    end.setTimeInMillis(orderDateEnd);
                    while (!current.after(end)) {
                        allDays.add(Long.valueOf(current.getTimeInMillis()));
                        current.add(Calendar.DAY_OF_MONTH, 1);
                    }
                    // Days in the filter range that have no orders
                    ArrayList missingDays = new ArrayList<>();
                    dayLoop:
                    for (Object dayValue : allDays) {
                        long day = ((Number) dayValue).longValue();
                        // A day counts as covered only if some report day equals it to the
                        // millisecond. The scan is linear, so the cost is the range length times
                        // the number of days with orders.
                        if (!sortedDays.isEmpty()) {
                            Iterator iterator = sortedDays.iterator();
                            while (iterator.hasNext()) {
                                if (((PurchasesByDay) iterator.next()).getDay() == day) {
                                    continue dayLoop;
                                }
                            }
                        }
                        missingDays.add(dayValue);
                    }
                    int emptyCapacity = CollectionUtils.collectionSizeOrDefault(missingDays, 10);
                    ArrayList emptyDays = new ArrayList<>(emptyCapacity);
                    for (Number number : (ArrayList<Number>) missingDays) {
                        long day = number.longValue();
                        String formattedDate = DateFormatter.format(currencyInfo.getDateFormatPattern(), day);
                        String shortDate = DateFormatter.format("dd/MM", day);
                        BigDecimal zero = BigDecimal.ZERO;
                        // Uncovered days get zero count, zero totals and 0 percent, so every day
                        // of the range appears in the report.
                        emptyDays.add(new PurchasesByDay(day, formattedDate, shortDate, 0, zero, zero, 0.0));
                    }
                    // The pair's first list merges empty and non-empty days and is re-sorted; the
                    // second holds only days with orders. Days that have orders but fall outside
                    // the filter range still appear in both lists.
                    List allDaysReport = CollectionsKt.sortedWith(CollectionsKt.plus(emptyDays, sortedDays), new IndexedComparator(15));
                    return new Pair2(allDaysReport, sortedDays);
                }
                default: {
                    CoroutineLauncher.throwOnFailure(result);
                    ActionFunction action = (ActionFunction) first;
                    // A null action makes this job do nothing.
                    if (action != null) {
                        String vendorEmail = ((PurchaseOrder) second).getVendorInfo().getVendorEmail();
                        Pair2 texts = (Pair2) third;
                        // The pair's first and second strings go to the email builder in that
                        // order, together with the vendor's address and the list held in fourth.
                        action.invoke(EmailIntents.create(vendorEmail, (String) texts.first, (String) texts.second, (ArrayList) fourth));
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Catching Throwable lets checked exceptions, such as IOException from openInputStream
            // or ExifInterface, leave the method without being declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

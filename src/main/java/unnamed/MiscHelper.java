/*
 * Gathers unrelated static helpers together with MiscHelper(variant), which has eleven shared
 * instances and implements several callback interfaces. The statics write rendered page and logo
 * bitmaps as WEBP files under the cache directory's logos and templates folders, parse a stored
 * attachments JSON column and a business mode string with fallbacks, list this app's processes
 * from ActivityManager, and delete whole deletable spans around the cursor in an Editable. Most
 * instance methods return fixed answers: a byte stream, InputStream as the data class, or a no-op.
 * The rest look up an executor chosen by variant, compute a chart fill line, and create a shared
 * EncryptedSettings once.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.view.View;

import com.dalralin.chatai.data.datasources.local.converters.AttachmentListTypeToken;
import com.galvenix.purchaseorderapp.data.models.businessdata.BusinessLogo;
import com.galvenix.purchaseorderapp.data.models.commons.BusinessMode;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.github.mikephil.charting.charts.LineChart;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public final class MiscHelper implements Resolver, CoroutineHelper, DataClassSource, Releasable, FillLineProvider, ErrorListener {

    /**
     * Fixed at construction; among the methods shown, only provideExecutor reads it.
     */
    public final int variant;
    public static final MiscHelper VARIANT_1;
    public static final MiscHelper VARIANT_2;
    public static final MiscHelper VARIANT_3;
    public static final MiscHelper VARIANT_4;
    public static final MiscHelper VARIANT_5;
    public static final MiscHelper VARIANT_6;
    public static final MiscHelper VARIANT_7;
    public static final MiscHelper VARIANT_8;
    public static final MiscHelper VARIANT_9;
    public static final MiscHelper VARIANT_10;
    public static final MiscHelper VARIANT_11;

    static {
        VARIANT_1 = new MiscHelper(1);
        VARIANT_2 = new MiscHelper(2);
        VARIANT_3 = new MiscHelper(3);
        VARIANT_4 = new MiscHelper(4);
        VARIANT_5 = new MiscHelper(5);
        VARIANT_6 = new MiscHelper(6);
        VARIANT_7 = new MiscHelper(7);
        VARIANT_8 = new MiscHelper(8);
        VARIANT_9 = new MiscHelper(9);
        VARIANT_10 = new MiscHelper(10);
        VARIANT_11 = new MiscHelper(11);
    }

    public MiscHelper(int variant) {

        this.variant = variant;
    }

    /**
     * Writes the bitmap to cache/logos under a name built by StringBuilders.joinInt from the
     * prefix logo_ and the logo id, at WEBP quality 100, then recycles the bitmap so callers must
     * not draw it afterwards. If opening, flushing or closing the stream throws, the exception is
     * printed and the bitmap is left unrecycled.
     */
    public static void saveLogoToCache(Context context, BusinessLogo businessLogo, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "logos");
        // The mkdirs result is not checked, so a folder that cannot be made shows up as the
        // FileOutputStream IOException below.
        if (!file.exists()) {
            file.mkdirs();
        }
        int id = businessLogo.getId();
        File file2 = new File(new File(context.getCacheDir(), "logos"), StringBuilders.joinInt("logo_", id, ""));
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            bitmap.compress(Bitmap.CompressFormat.WEBP, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            bitmap.recycle();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders the view off screen at the preview width, with a height that keeps the ratio of the
     * page height and width dimensions, into an ARGB_8888 bitmap. It then stores the bitmap as
     * WEBP quality 100 in cache/templates under the template's cache id and recycles it.
     */
    public static void saveTemplateToCache(Context context, View view, Template template) {
        int dimensionPixelOffset = context.getResources().getDimensionPixelOffset(R.dimen.page_width_210_dp);
        int dimensionPixelOffset2 = context.getResources().getDimensionPixelOffset(R.dimen.page_height_297dp);
        int previewWidth = getPreviewWidth(context);
        // Integer math keeps the page ratio: a page 210 by 297 px with preview width 800 gives 297
        // * 800 / 210 = 1131.
        int previewHeight = (dimensionPixelOffset2 * previewWidth) / dimensionPixelOffset;
        // 1073741824 is 1 << 30, View.MeasureSpec.EXACTLY, so the view is measured at exactly
        // these two sizes.
        view.measure(View.MeasureSpec.makeMeasureSpec(previewWidth, 1073741824), View.MeasureSpec.makeMeasureSpec(previewHeight, 1073741824));
        // layout uses the layout params' width and height, not the measured size, and the bitmap
        // size below comes from that layout.
        view.layout(0, 0, view.getLayoutParams().width, view.getLayoutParams().height);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(context.getCacheDir(), "templates");
        if (!file.exists()) {
            file.mkdirs();
        }
        String customizedOrTemplateIdForCache = template.getCustomizedOrTemplateIdForCache();
        // Built with the same FileNameHelper.join call as getCachedTemplateFile, so the writer and
        // the reader resolve the same file for an id.
        File file2 = new File(new File(context.getCacheDir(), "templates"), FileNameHelper.join("", customizedOrTemplateIdForCache, ""));
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            bitmap.compress(Bitmap.CompressFormat.WEBP, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            bitmap.recycle();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The stored attachments column as a list (the database queries read it through this). */
    public static List toAttachments(String str) {
        return ListConverter.parseAttachmentList(str);
    }

    /**
     * Never returns null: a null column, a null result from the mapper, and any exception during
     * parsing all give a new empty ArrayList, so unreadable stored JSON reads as no attachments.
     */
    public static List parseAttachmentList(String str) {
        try {
            if (str == null) {
                return new ArrayList();
            }
            Type type = new AttachmentListTypeToken().getType();
            List list = (List) new JsonMapper().fromJson(str, type);
            return list == null ? new ArrayList() : list;
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * Lists the running processes that share this app's uid as ProcessDetails, marking as default
     * the one whose name equals the application's process name. A missing ActivityManager or a
     * null process list gives an empty list. A process with a null name calls BindingErrors.raise,
     * and if that returns, the method returns null.
     */
    public static ArrayList getSameUidProcesses(Context context) {
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        Iterable runningProcesses;
        if (activityManager == null || (runningProcesses = activityManager.getRunningAppProcesses()) == null) {
            runningProcesses = EmptyCollection.INSTANCE;
        }
        ArrayList nonNullProcesses = new ArrayList();
        for (Object process : runningProcesses) {
            if (process != null) {
                nonNullProcesses.add(process);
            }
        }
        ArrayList sameUidProcesses = new ArrayList();
        for (Object process : nonNullProcesses) {
            if (((ActivityManager.RunningAppProcessInfo) process).uid == uid) {
                sameUidProcesses.add(process);
            }
        }
        ArrayList result = new ArrayList(CollectionUtils.sizeOrDefault(sameUidProcesses, 10));
        Iterator it = sameUidProcesses.iterator();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo processInfo = (ActivityManager.RunningAppProcessInfo) it.next();
            ProcessDetailsBuilder builder = new ProcessDetailsBuilder();
            String infoProcessName = processInfo.processName;
            if (infoProcessName == null) {
                BindingErrors.raise("Null processName");
                return null;
            }
            builder.processName = infoProcessName;
            builder.pid = processInfo.pid;
            // setFlags records which builder fields were set: bit 1 for pid, bit 2 for importance
            // and bit 4 for defaultProcess. The three ORs leave it at 7 before build.
            builder.setFlags = (byte) (builder.setFlags | 1);
            builder.importance = processInfo.importance;
            builder.setFlags = (byte) (builder.setFlags | 2);
            builder.defaultProcess = NullChecks.areEqual(infoProcessName, processName);
            builder.setFlags = (byte) (builder.setFlags | 4);
            result.add(builder.build());
        }
        return result;
    }

    /**
     * Returns the file saveTemplateToCache writes for this id, or null when none has been written.
     */
    public static File getCachedTemplateFile(Context context, String str) {
        File file = new File(new File(context.getCacheDir(), "templates"), FileNameHelper.join("", str, ""));
        if (file.exists()) {
            return file;
        }
        return null;
    }

    /**
     * Four fifths of the first value of the screen size pair, dividing first, so 1080 gives 1080 /
     * 5 * 4 = 864 and 1081 also gives 864.
     */
    public static int getPreviewWidth(Context context) {
        return ((Number) ScreenMetrics.getScreenSize(context).first).intValue() / 5 * 4;
    }

    /**
     * Handles a request to delete text around a bare cursor. It works out the range beforeLength
     * before and afterLength after the cursor, and if any DeletableSpan lies in it, widens the
     * range to cover each such span whole and deletes it in one batch edit, returning true. It
     * returns false and deletes nothing for a null editable, a negative length, a selection that
     * is not a single cursor, a broken surrogate pair in code-point mode, or no span in range.
     */
    public static boolean deleteSpanRange(EditConnection connection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int start = Selection.getSelectionStart(editable);
            int end = Selection.getSelectionEnd(editable);
            if (start != -1 && end != -1 && start == end) {
                int rangeEnd;
                if (inCodePoints) {
                    // Walk back over whole code points; -1 marks a broken surrogate pair
                    int remainingBefore = Math.max(beforeLength, 0);
                    int textLength = editable.length();
                    backward: {
                        // Counts code points, not chars: a low surrogate sets pendingLow and the
                        // char before it must be a high surrogate, so a pair costs two chars but
                        // one unit. For 'a' followed by a pair at indexes 1 and 2, cursor 3 and
                        // beforeLength 1, start ends at 1. Running out of text first clamps start
                        // to 0.
                        if (start >= 0 && textLength >= start && remainingBefore >= 0) {
                            invalidBefore: while (true) {
                                boolean pendingLow = false;
                                while (true) {
                                    if (remainingBefore == 0) {
                                        break backward;
                                    }
                                    if (--start < 0) {
                                        if (pendingLow) {
                                            break invalidBefore;
                                        }
                                        start = 0;
                                        break backward;
                                    }
                                    char charAt = editable.charAt(start);
                                    if (pendingLow) {
                                        if (!Character.isHighSurrogate(charAt)) {
                                            break invalidBefore;
                                        }
                                        remainingBefore--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingBefore--;
                                        continue;
                                    }
                                    if (Character.isHighSurrogate(charAt)) {
                                        break invalidBefore;
                                    }
                                    pendingLow = true;
                                }
                            }
                        }
                        // Reached on an unpaired surrogate or an out-of-range start; the -1 makes
                        // the method return false.
                        start = -1;
                    }
                    // Walk forward over whole code points
                    int remainingAfter = Math.max(afterLength, 0);
                    rangeEnd = editable.length();
                    forward: {
                        // Mirrors the backward walk: a high surrogate must be followed by a low
                        // one. Finishing the count sets rangeEnd to the advanced end, and running
                        // off the text leaves rangeEnd at the text length.
                        if (end >= 0 && rangeEnd >= end && remainingAfter >= 0) {
                            invalidAfter: while (true) {
                                boolean pendingHigh = false;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        rangeEnd = end;
                                        break forward;
                                    }
                                    if (end >= rangeEnd) {
                                        if (pendingHigh) {
                                            break invalidAfter;
                                        }
                                        break forward;
                                    }
                                    char charAt = editable.charAt(end);
                                    if (pendingHigh) {
                                        if (!Character.isLowSurrogate(charAt)) {
                                            break invalidAfter;
                                        }
                                        remainingAfter--;
                                        end++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingAfter--;
                                        end++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(charAt)) {
                                        break invalidAfter;
                                    }
                                    end++;
                                    pendingHigh = true;
                                }
                            }
                        }
                        rangeEnd = -1;
                    }
                    if (start == -1 || rangeEnd == -1) {
                        return false;
                    }
                } else {
                    // Char mode only clamps: cursor 3, beforeLength 5 and afterLength 2 in 4 chars
                    // give the range 0 to 4.
                    start = Math.max(start - beforeLength, 0);
                    rangeEnd = Math.min(end + afterLength, editable.length());
                }
                DeletableSpan[] spans = editable.getSpans(start, rangeEnd, DeletableSpan.class);
                if (spans != null && spans.length > 0) {
                    for (DeletableSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        // Each span found is merged in whole, so no part of a deletable span is
                        // left behind after the delete.
                        start = Math.min(spanStart, start);
                        rangeEnd = Math.max(spanEnd, rangeEnd);
                    }
                    int deleteStart = Math.max(start, 0);
                    int deleteEnd = Math.min(rangeEnd, editable.length());
                    // The batch brackets make the connection treat the delete as one edit.
                    connection.beginBatchEdit();
                    editable.delete(deleteStart, deleteEnd);
                    connection.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * valueOf must match a constant name exactly; null, blank text, or any name that throws
     * IllegalArgumentException all yield NORMAL.
     */
    public static BusinessMode parseBusinessMode(String str) {
        try {
            return (str == null || StringUtils.isBlank(str)) ? BusinessMode.NORMAL : BusinessMode.valueOf(str);
        } catch (IllegalArgumentException e) {
            return BusinessMode.NORMAL;
        }
    }

    /**
     * Errors passed here are ignored.
     */
    @Override
    public final void onError(final Exception exc) {
    }

    /**
     * ByteArrayInputStream reads the given array without copying it, so the array must not change
     * while the stream is read.
     */
    @Override
    public final Object deserialize(final byte[] array) {
        return new ByteArrayInputStream(array);
    }

    /**
     * Copies length bytes from offset; an end past the array pads with zeros, while an offset past
     * the end or a negative length throws.
     */
    @Override
    public final byte[] copyBytes(byte[] array, int offset, final int length) {
        return Arrays.copyOfRange(array, offset, offset + length);
    }

    /**
     * Always throws IllegalStateException, since this type holds no value.
     */
    @Override
    public final Object getValue() {
        throw new IllegalStateException();
    }

    @Override
    public final void encodeBitmap(final ImageHolder holder, final Bitmap bitmap) {
    }

    /**
     * Matches deserialize, which yields a ByteArrayInputStream.
     */
    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void release() {
    }

    /**
     * Fetches an Executor bound under a qualifier tag and wraps it with DispatcherFactory; variant
     * 2 uses AlternateExecutorTag and every other variant uses DefaultExecutorTag.
     */
    @Override
    public final Object provideExecutor(final DependencyContainer container) {
        switch (variant) {
            default: {
                final Object executor = container.get(new QualifiedKey(DefaultExecutorTag.class, Executor.class));
                return DispatcherFactory.fromExecutor((Executor) executor);
            }
            case 2: {
                final Object executor = container.get(new QualifiedKey(AlternateExecutorTag.class, Executor.class));
                return DispatcherFactory.fromExecutor((Executor) executor);
            }
        }
    }

    /**
     * Picks the y value a line's fill reaches to. It returns 0 when the data set spans both signs.
     * For a data set with no negative values, it returns the chart's lowest value raised to 0 if
     * negative; otherwise it returns the chart's highest value lowered to 0 if positive. For a
     * chart range of 3 to 10 and a data set with yMin 3, yChartMin stays 3, so 3 is returned.
     */
    @Override
    public final float formatValue(final LineDataSetInfo dataSet, final LineChart lineChart) {
        LineChartData lineData = chartRange(lineChart);
        float yChartMax = lineData.yMax;
        float yChartMin = lineData.yMin;
        if (dataSet.yMax > 0.0f && dataSet.yMin < 0.0f) {
            return 0.0f;
        }
        if (lineData.yMax > 0.0f) {
            yChartMax = 0.0f;
        }
        if (lineData.yMin < 0.0f) {
            yChartMin = 0.0f;
        }
        return dataSet.yMin >= 0.0f ? yChartMin : yChartMax;
    }

    /** The lowest and highest value the chart's data sets show (0 and 0 without data). */
    static LineChartData chartRange(LineChart lineChart) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        if (lineChart.getLineData() != null) {
            for (com.github.mikephil.charting.data.LineDataSet set : lineChart.getLineData().getDataSets()) {
                for (com.github.mikephil.charting.data.Entry entry : set.getEntries()) {
                    min = Math.min(min, entry.getY());
                    max = Math.max(max, entry.getY());
                }
            }
        }
        // With no entries min stays above max, which selects the 0 to 0 range.
        return min > max ? new LineChartData(0f, 0f) : new LineChartData(min, max);
    }

    /**
     * Ignores the registry and returns a new BasicResourceLoader(1) on each call.
     */
    @Override
    public final ResourceLoader createDecoder(final LoaderRegistry registry) {
        return new BasicResourceLoader(1);
    }

    /**
     * Finds this process among getSameUidProcesses by pid. If it is absent, builds details from
     * the platform's own process name with importance 0, not marked as default.
     */
    public ProcessDetails getCurrentProcessInfo(Context context) {
        Object next;
        String currentName;
        int myPid = android.os.Process.myPid();
        Iterator it = getSameUidProcesses(context).iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((ProcessDetailsImpl) ((ProcessDetails) next)).pid == myPid) {
                break;
            }
        }
        ProcessDetails details = (ProcessDetails) next;
        if (details == null) {
            // SDK levels above 33 use Process.myProcessName; older ones use
            // Application.getProcessName, with null mapped to an empty name.
            if (Build.VERSION.SDK_INT > 33) {
                currentName = android.os.Process.myProcessName();
            } else {
                String processName = Application.getProcessName();
                if (processName == null) {
                    processName = "";
                }
                currentName = processName;
            }
            ProcessDetailsBuilder builder = new ProcessDetailsBuilder();
            builder.processName = currentName;
            builder.pid = myPid;
            builder.setFlags = (byte) (builder.setFlags | 1);
            builder.importance = 0;
            builder.defaultProcess = false;
            // Sets bits 2 and 4 together, so all three flags end up set, as in
            // getSameUidProcesses.
            builder.setFlags = (byte) (((byte) (builder.setFlags | 2)) | 4);
            return builder.build();
        }
        return details;
    }

    /**
     * Returns EncryptedSettings.instance, creating it on the first call under a lock on this
     * object and checking again inside the lock so only one caller builds it; the context is used
     * only for that creation.
     */
    public EncryptedSettings getInstance(Context context) {
        EncryptedSettings encryptedSettings = EncryptedSettings.instance;
        if (encryptedSettings != null) {
            return encryptedSettings;
        }
        synchronized (this) {
            EncryptedSettings encryptedSettings2 = EncryptedSettings.instance;
            if (encryptedSettings2 != null) {
                return encryptedSettings2;
            }
            encryptedSettings2 = new EncryptedSettings(context);
            EncryptedSettings.instance = encryptedSettings2;
            return encryptedSettings2;
        }
    }
}

/*
 * Runs one of five background jobs, chosen by label, for purchase orders and reports: copying
 * attachments into a folder, drawing an initial-letter bitmap, caching a business logo, building
 * report rows and summing report totals. Each instance carries up to three arguments in first,
 * second and third. create copies them into a fresh instance bound to a new Continuation, and
 * apply runs that copy's invokeSuspend. Labels 0 and 3 hand back a list; the others return the
 * unit value.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.galvenix.purchaseorderapp.data.models.businessdata.BusinessLogo;
import com.galvenix.purchaseorderapp.data.models.orderdata.Attachment;
import com.galvenix.purchaseorderapp.data.models.report.PurchasesByItemOrVendor;
import com.galvenix.purchaseorderapp.data.models.report.PurchasesDataItem;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

public final class PoBackgroundTask extends BaseContinuation implements BinaryFunction {
    /**
     * Selects the job in create, apply and invokeSuspend: 0 to 3 as listed in the switches, and
     * any other value takes the default totals job.
     */
    public final int label;
    public final Object first;
    public final Object second;
    public final Object third;

    public PoBackgroundTask(Object first, Object second, Object third, Continuation completion, int label) {
        super(2, completion);
        this.label = label;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The trailing boolean only picks this overload. Its second and third arguments land in third
     * and second, the reverse of the other constructor, and create relies on this for labels 1 and
     * 3.
     */
    public PoBackgroundTask(Object first, Object third, Object second, Continuation completion, int label, boolean z) {
        super(2, completion);
        this.label = label;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Builds the totals job with label 4: the list goes to third, the running count to first and
     * the running amount to second.
     */
    public PoBackgroundTask(List items, Ref.FloatRef totalCount, Ref.ObjectRef totalAmount, Continuation completion) {
        super(2, completion);
        this.label = 4;
        this.third = items;
        this.first = totalCount;
        this.second = totalAmount;
    }

    @Override
    public final Object apply(Object scope, Object continuation) {
        Object unit = UnitValue.INSTANCE;
        CoroutineScope taskScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        // Each case re-creates the task for this call and runs it. Labels 0 and 3 return
        // invokeSuspend's list; the others discard its result and return the unit value.
        switch (this.label) {
            case 0:
                return ((PoBackgroundTask) this.create(completion, taskScope)).invokeSuspend(unit);
            case 1:
                ((PoBackgroundTask) this.create(completion, taskScope)).invokeSuspend(unit);
                return unit;
            case 2:
                ((PoBackgroundTask) this.create(completion, taskScope)).invokeSuspend(unit);
                return unit;
            case 3:
                return ((PoBackgroundTask) this.create(completion, taskScope)).invokeSuspend(unit);
            default:
                ((PoBackgroundTask) this.create(completion, taskScope)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        // In each case the argument order matches the constructor being called, so every field
        // keeps its value in the copy; the value parameter is not used.
        switch (this.label) {
            case 0:
                return new PoBackgroundTask((CreatePurchaseOrderActivity) this.first, (String) this.second, (List) this.third, continuation, 0);
            case 1:
                return new PoBackgroundTask((ObservableValue) this.first, (Drawable) this.third, (String) this.second, continuation, 1, false);
            case 2:
                return new PoBackgroundTask(this.first, (Context) this.second, (BusinessLogo) this.third, continuation, 2);
            case 3:
                return new PoBackgroundTask((Context) this.first, (List) this.third, (BigDecimal) this.second, continuation, 3, false);
            default:
                return new PoBackgroundTask((List) this.third, (Ref.FloatRef) this.first, (Ref.ObjectRef) this.second, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Shared by the delete loop of label 0 and the item index of label 3.
        int i = 0;
        Object unit = UnitValue.INSTANCE;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        switch (this.label) {
            case 0: {
                CoroutineLauncher.throwOnFailure(result);
                ArrayList<Attachment> attachments = new ArrayList<>();
                Context context = (CreatePurchaseOrderActivity) first;
                String folderName = (String) second;
                // Attachments are copied into the per-folder directory, and the returned list
                // points at these copies rather than at the source URIs.
                File directory = SavePoViewModel.attachmentDirectory(context, folderName);
                // Names of every file an attachment maps to, kept for the cleanup pass below; the
                // set holds each name once.
                Set<String> keptNames = new LinkedHashSet<>();
                for (Attachment attachment : (List<Attachment>) third) {
                    String fileName = attachment.getFileName();
                    // An empty name falls back to file_ plus the current time in milliseconds.
                    if (fileName.length() == 0) {
                        fileName = "file_" + System.currentTimeMillis();
                    }
                    File file = new File(directory, fileName);
                    keptNames.add(file.getName());
                    // A file already present under that name is reused without copying.
                    if (!file.exists()) {
                        Uri uri = Uri.parse(attachment.getUriPath());
                        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
                            // A null stream writes nothing, but the attachment is still added
                            // below.
                            if (input != null) {
                                try (FileOutputStream output = new FileOutputStream(file)) {
                                    StreamCopier.copy(input, output);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failed copy leaves this attachment out of the result, but its name
                            // stays in keptNames, so the cleanup loop keeps that file.
                            continue;
                        }
                    }
                    attachments.add(new Attachment(Objects.requireNonNull(PurchaseOrderHelper.fileUri(context, file).toString()),
                            Objects.requireNonNull(file.getName())));
                }
                // Remove stored files that no longer belong to any attachment.
                File[] files = directory.listFiles();
                // listFiles gives null when the directory can't be listed; treating that as empty
                // skips the cleanup.
                if (files == null) {
                    files = new File[0];
                }
                int length = files.length;
                for (; i < length; i++) {
                    File file = files[i];
                    // Only plain files whose names no current attachment uses are deleted.
                    // Subdirectories are left alone, and failures to delete are ignored.
                    if (file.isFile() && !keptNames.contains(file.getName())) {
                        try {
                            file.delete();
                        } catch (Exception e) {
                        }
                    }
                }
                return attachments;
            }
            case 1: {
                CoroutineLauncher.throwOnFailure(result);
                ObservableValue target = (ObservableValue) first;
                Drawable drawable = (Drawable) third;
                String text = (String) second;
                // Empty text throws NoSuchElementException before any bitmap is made, so callers
                // must pass a non-empty name.
                if (text.length() == 0) {
                    throw new NoSuchElementException("Char sequence is empty.");
                }
                // Only the first character is drawn, upper-cased with Locale.ROOT so the result
                // does not depend on the device locale.
                String initial = String.valueOf(text.charAt(0)).toUpperCase(Locale.ROOT);
                Canvas canvas = new Canvas();
                // The bitmap takes the drawable's intrinsic size, or 50 by 50 pixels when no
                // drawable is given.
                Bitmap bitmap = Bitmap.createBitmap(drawable != null ? drawable.getIntrinsicWidth() : 50,
                        drawable != null ? drawable.getIntrinsicHeight() : 50, Bitmap.Config.ARGB_8888);
                canvas.setBitmap(bitmap);
                if (drawable != null) {
                    // The drawable is stretched over the whole bitmap as the background behind the
                    // letter.
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                }
                if (drawable != null) {
                    drawable.draw(canvas);
                }
                // Flag 1 is Paint.ANTI_ALIAS_FLAG, and colour -1 is opaque white in ARGB.
                Paint paint = new Paint(1);
                paint.setColor(-1);
                paint.setTextSize(80f);
                // Centres the letter horizontally: with a 100-pixel-wide bitmap and a letter
                // measuring 40 pixels, x is 30.
                float x = (canvas.getWidth() - paint.measureText(initial)) / 2f;
                float centerY = canvas.getHeight() / 2;
                float descent = paint.descent();
                // ascent is negative, so subtracting half of ascent plus descent from the middle
                // puts the glyph's visual centre on centerY. centerY comes from integer division,
                // so an odd height rounds down.
                canvas.drawText(initial, x, centerY - (paint.ascent() + descent) / 2f, paint);
                // Publishes the finished bitmap to the observable target.
                target.setValue(bitmap);
                return unit;
            }
            case 2: {
                CoroutineLauncher.throwOnFailure(result);
                Object exportContext = first;
                Context context = (Context) second;
                BusinessLogo logo = (BusinessLogo) third;
                int id = logo.getId();
                // The logo is only loaded and saved when logos/logo_<id> does not yet exist
                // in the cache directory.
                File logoFile = new File(new File(context.getCacheDir(), "logos"), StringBuilders.joinInt("logo_", id, ""));
                File existing = logoFile.exists() ? logoFile : null;
                if (existing == null) {
                    // A null bitmap from the loader leaves nothing saved.
                    String path = ColorParser.toLogoPath(logo.getFileName());
                    Bitmap bitmap = BitmapLoader.load(context, path);
                    if (bitmap != null) {
                        AttachmentConverter.saveLogo(context, logo, bitmap);
                    }
                }
                return unit;
            }
            case 3: {
                CoroutineLauncher.throwOnFailure(result);
                Context context = (Context) first;
                // The colour list is built on first use and cycled by item index.
                Lazy colors = LazyKt.lazy(() -> ArraysKt.asList(ReportCalculator.VENDOR_COLORS));
                String single = context.getResources().getString(R.string.text_purchase_order);
                String plural = context.getResources().getString(R.string.text_purchase_orders);
                Iterable items = (List) third;
                BigDecimal total = (BigDecimal) second;
                ArrayList<PurchasesByItemOrVendor> list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
                for (Object element : items) {
                    int nextIndex = i + 1;
                    // i only turns negative after int overflow past Integer.MAX_VALUE items, which
                    // is reported as an index overflow.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    PurchasesDataItem item = (PurchasesDataItem) element;
                    // The count is cut to an int for display, and the singular label is used only
                    // when the count is exactly 1.0; a count of 2.7 shows as "2" with the plural
                    // label.
                    String countText = new StringBuilder().append((int) item.getCount()).append(" ")
                            .append(item.getCount() == 1.0F ? single : plural).toString();
                    double percentage;
                    // A percentage is computed only for a positive total, so a zero or negative
                    // total gives 0 instead of a division error.
                    if (total.compareTo(BigDecimal.ZERO) > 0) {
                        BigDecimal share = new BigDecimal(String.valueOf(item.getTotalPurchasesAmount()))
                                .divide(total, RoundingMode.HALF_EVEN);
                        percentage = share.multiply(new BigDecimal(100)).doubleValue();
                    } else {
                        percentage = 0.0;
                    }
                    String name = item.getName();
                    // An empty name shows the localized unnamed label.
                    if (name.length() == 0) {
                        name = context.getString(R.string.text_unnamed);
                    }
                    float count = item.getCount();
                    RoundingMode mode = RoundingMode.DOWN;
                    // Amounts are cut to two decimals with RoundingMode.DOWN, so 12.349 becomes
                    // 12.34 and -1.239 becomes -1.23.
                    BigDecimal amount = new BigDecimal(String.valueOf(item.getTotalPurchasesAmount())).setScale(2, mode);
                    // Colours repeat by index modulo the list size; with five colours, the item at
                    // index 7 gets the colour at index 2.
                    int color = ((Number) ((List) colors.getValue()).get(i % ((List) colors.getValue()).size()))
                            .intValue();
                    BigDecimal completedAmount = new BigDecimal(String.valueOf(item.getCompletedPurchasesAmount()))
                            .setScale(2, mode);
                    list.add(new PurchasesByItemOrVendor(name, count, amount, color, countText, percentage,
                            completedAmount));
                    i = nextIndex;
                }
                return list;
            }
            default:
                CoroutineLauncher.throwOnFailure(result);
                // Adds every row's count and amount into the shared references, which the caller
                // reads after the job; totalAmount must start as a non-null BigDecimal.
                for (PurchasesByItemOrVendor vendor : (List<PurchasesByItemOrVendor>) third) {
                    Ref.FloatRef totalCount = (Ref.FloatRef) first;
                    float current = totalCount.element;
                    totalCount.element = vendor.getCount() + current;
                    Ref.ObjectRef totalAmount = (Ref.ObjectRef) second;
                    totalAmount.element = ((BigDecimal) totalAmount.element).add(vendor.getTotalPurchasesAmount());
                }
                return unit;
        }
    }
}

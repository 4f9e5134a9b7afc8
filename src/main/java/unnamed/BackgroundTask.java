/*
 * Runs one of several small suspendable jobs, chosen by a kind code fixed at construction. The
 * jobs cover palette color ordering, totals of orders filtered by delivery date, Drive folder and
 * file uploads and deletes, item merging, PDF writing, catalog key checks, blocking on a scoped
 * job, and UI notices. apply calls create2 to build a new instance of the same kind with this
 * instance's subject and arg and the given continuation, then runs invokeSuspend on that new
 * instance. For kinds 4, 6, 9 and 10, create2 stores apply's first argument as the new instance's
 * subject. invokeSuspend switches on kind again and rethrows any failure as it is.
 */
package unnamed;

import android.content.Context;
import android.graphics.pdf.PdfDocument;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;
import com.google.api.services.drive.Drive;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Implements BinaryFunction so a caller can start a job with a scope or value plus a continuation.
 */
public final class BackgroundTask extends BaseContinuation implements BinaryFunction {
    /**
     * Job selector read by apply, create2 and invokeSuspend; all three switches must agree on what
     * each code means and on the types held in subject and arg.
     */
    public final int kind;
    /**
     * Left null by the three-argument constructor; create2 fills it from apply's first argument
     * for kinds 4, 6, 9 and 10, so it cannot be final.
     */
    public Object subject;
    public final Object arg;

    public BackgroundTask(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.arg = obj;
    }

    /**
     * Used for kinds whose two inputs are both known when the job is built.
     */
    public BackgroundTask(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.subject = obj;
        this.arg = obj2;
    }

    @Override // unnamed.BinaryFunction
    public final Object apply(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Kinds 0, 3, 11, 12 and the default discard the job's value and return Unit; kinds 4 and
        // 10 expect a RankedItem or an ItemCatalog as the first argument instead of a
        // CoroutineScope.
        switch (this.kind) {
            case 0:
                ((BackgroundTask) create2((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            case 1:
                return ((BackgroundTask) create2((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
            case 2:
                return ((BackgroundTask) create2((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
            case 3:
                ((BackgroundTask) create2((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            case 4:
                return ((BackgroundTask) create2((Continuation) obj2, (RankedItem) obj)).invokeSuspend(unit);
            case 5:
                return ((BackgroundTask) create2((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
            case 6:
                ((BackgroundTask) create2((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                throw null;
            case 7:
                return ((BackgroundTask) create2((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
            case 8:
                return ((BackgroundTask) create2((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
            case 9:
                return ((BackgroundTask) create2((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
            case 10:
                return ((BackgroundTask) create2((Continuation) obj2, (ItemCatalog) obj)).invokeSuspend(unit);
            case 11:
                ((BackgroundTask) create2((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            case 12:
                ((BackgroundTask) create2((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            default:
                BackgroundTask backgroundTask2 = (BackgroundTask) create2((Continuation) obj2, (CoroutineScope) obj);
                backgroundTask2.invokeSuspend(unit);
                return unit;
        }
    }

    @Override // unnamed.BaseContinuation
    public final Continuation create2(Continuation continuation, Object obj) {
        // Returns a new instance so each run gets its own continuation; subject and arg are passed
        // on as they are.
        switch (this.kind) {
            case 0:
                return new BackgroundTask((ColorListConsumer) this.subject, (ColorPalletViewModel) this.arg, continuation, 0);
            case 1:
                return new BackgroundTask((List) this.subject, (Calendar) this.arg, continuation, 1);
            case 2:
                return new BackgroundTask((DriveBackupSource) this.subject, (File) this.arg, continuation, 2);
            case 3:
                return new BackgroundTask((DriveBackupSource) this.subject, (String) this.arg, continuation, 3);
            case 4:
                BackgroundTask backgroundTask = new BackgroundTask((RankedItem) this.arg, continuation, 4);
                backgroundTask.subject = obj;
                return backgroundTask;
            case 5:
                return new BackgroundTask((List) this.subject, (ArrayList) this.arg, continuation, 5);
            case 6:
                BackgroundTask backgroundTask2 = new BackgroundTask((Step) this.arg, continuation, 6);
                backgroundTask2.subject = obj;
                return backgroundTask2;
            case 7:
                return new BackgroundTask((File) this.subject, (PdfDocument) this.arg, continuation, 7);
            case 8:
                return new BackgroundTask((BackupSync) this.subject, (ItemGrouper) this.arg, continuation, 8);
            case 9:
                BackgroundTask backgroundTask3 = new BackgroundTask((BinaryFunction) this.arg, continuation, 9);
                backgroundTask3.subject = obj;
                return backgroundTask3;
            case 10:
                BackgroundTask backgroundTask4 = new BackgroundTask((Set) this.arg, continuation, 10);
                backgroundTask4.subject = obj;
                return backgroundTask4;
            case 11:
                return new BackgroundTask((CoroutineDeferred) this.subject, (Exception) this.arg, continuation, 11);
            case 12:
                return new BackgroundTask((Context) this.subject, (File) this.arg, continuation, 12);
            // A default-kind instance is rebuilt with kind 13, which again falls to the default
            // branches.
            default:
                return new BackgroundTask((ArrayList) this.subject, (DispatchFunction) this.arg, continuation, 13);
        }
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            Object arg = this.arg;
            switch (this.kind) {
                case 0: {
                    ColorListConsumer consumer = (ColorListConsumer) this.subject;
                    ColorPalette palette = ((ColorPalletViewModel) arg).palette;
                    // Groups are listed from twelfthShades down to firstShades, and this order
                    // sets the column order of the interleave.
                    List groups = ListHelpers.listOf(new List[]{(List) palette.twelfthShades, (List) palette.eleventhShades,
                            (List) palette.tenthShades, (List) palette.ninthShades, (List) palette.eighthShades,
                            (List) palette.seventhShades, (List) palette.sixthShades, (List) palette.fifthShades,
                            (List) palette.fourthShades, (List) palette.thirdShades, (List) palette.secondShades,
                            (List) palette.firstShades});
                    // maxSize is the longest group's length, so the interleave reaches every shade
                    // even when the groups differ in size.
                    int maxSize = 0;
                    for (List group : (List<List>) groups) {
                        if (group.size() > maxSize) {
                            maxSize = group.size();
                        }
                    }
                    // Interleaves the groups column by column, then reverses the result
                    ArrayList colors = new ArrayList<>();
                    // With twelfthShades t1, t2 and firstShades f1 and all other groups empty, the
                    // loop gives t1, f1, t2, and the reversal turns this into t2, f1, t1.
                    for (int i = 0; i < maxSize; i++) {
                        for (List group : (List<List>) groups) {
                            if (i < group.size()) {
                                colors.add(group.get(i));
                            }
                        }
                    }
                    Collections.reverse(colors);
                    // extraColors are appended after the reversal, so they keep their own order at
                    // the end.
                    colors.addAll((List) palette.extraColors);
                    consumer.deliver(colors);
                    return unit;
                }
                case 1: {
                    List orders = (List) this.subject;
                    Calendar calendar = (Calendar) arg;
                    ArrayList matching = new ArrayList<>();
                    for (Object item : orders) {
                        PurchaseOrder order = (PurchaseOrder) item;
                        // An order counts only if its delivery date is above 0 and
                        // DateHelper.compareDays against the calendar is negative.
                        if (order.getPurchaseOrderInfo().getDeliveryDate() > 0L
                                && DateHelper.compareDays(calendar, order.getPurchaseOrderInfo().getDeliveryDate()) < 0L) {
                            matching.add(item);
                        }
                    }
                    // The sum starts at zero, so an empty match list yields 0.00 with a count of
                    // 0.
                    BigDecimal total = BigDecimal.valueOf(0L);
                    for (Object item : matching) {
                        total = total.add(((PurchaseOrder) item).getTotalAmount());
                    }
                    // HALF_UP rounding to two places turns 12.345 into 12.35.
                    return new ValuePair(total.setScale(2, RoundingMode.HALF_UP), Integer.valueOf(matching.size()));
                }
                case 2: {
                    DriveBackupSource source = (DriveBackupSource) this.subject;
                    Drive drive = source.drive;
                    String folderId = source.getFolderId();
                    // An empty folder id leads to a new Drive folder named
                    // PurchaseOrderMaker-QuickPO with the Drive folder MIME type, and its id is
                    // used for this upload.
                    if (folderId.length() <= 0) {
                        com.google.api.services.drive.model.File folder = new com.google.api.services.drive.model.File();
                        folder.setName("PurchaseOrderMaker-QuickPO");
                        folder.setMimeType("application/vnd.google-apps.folder");
                        // setFields("id") limits the response to the id of the created resource.
                        folderId = drive.files().create(folder).setFields("id").execute().getId();
                    }
                    File file = (File) arg;
                    com.google.api.services.drive.model.File metadata = new com.google.api.services.drive.model.File();
                    LocalFileContent content = new LocalFileContent(file);
                    metadata.setName(file.getName());
                    ArrayList<String> parents = new ArrayList<>(1);
                    parents.add(folderId);
                    metadata.setParents(parents);
                    // Uploads the local file under that folder with its local name and returns the
                    // new Drive file id.
                    return drive.files().create(metadata, content).setFields("id").execute().getId();
                }
                case 3: {
                    DriveBackupSource source = (DriveBackupSource) this.subject;
                    // arg is the Drive id of the file to delete; a Drive error propagates through
                    // the outer catch.
                    source.drive.files().delete((String) arg).execute();
                    return unit;
                }
                case 4: {
                    RankedItem item = (RankedItem) this.subject;
                    // Returns true only for a FlaggedRankedItem whose rank does not exceed arg's
                    // rank; any other RankedItem gives false.
                    return item instanceof FlaggedRankedItem && item.rank <= ((RankedItem) arg).rank;
                }
                case 5: {
                    List existing = (List) this.subject;
                    // Sizes the map from the existing list's size, or from 10 when it is not a
                    // collection, and never below 16.
                    int capacity = MapHelpers.mapCapacity(IterableHelpers.collectionSizeOrDefault(existing, 10));
                    Map map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                    for (Object element : existing) {
                        Item item = (Item) element;
                        // Keys existing items by name and price; when two share a key, the later
                        // one replaces the earlier.
                        map.put(new ValuePair(item.getItemName(), item.getItemPrice()), element);
                    }
                    ArrayList changed = new ArrayList<>();
                    Iterator iterator = ((ArrayList) arg).iterator();
                    while (iterator.hasNext()) {
                        Item item = (Item) iterator.next();
                        Item match = (Item) map.get(new ValuePair(item.getItemName(), item.getItemPrice()));
                        if (match != null) {
                            boolean updated = false;
                            // Only non-empty incoming values that differ overwrite the match, and
                            // the existing Item is changed in place.
                            if (item.getItemDescription().length() > 0
                                    && !Objects.equals(match.getItemDescription(), item.getItemDescription())) {
                                match.setItemDescription(item.getItemDescription());
                                updated = true;
                            }
                            if (item.getItemUnit().length() > 0 && !Objects.equals(match.getItemUnit(), item.getItemUnit())) {
                                match.setItemUnit(item.getItemUnit());
                                updated = true;
                            }
                            if (updated) {
                                changed.add(match);
                            }
                            continue;
                        }
                        // Incoming items with no name-and-price match are returned as new, and
                        // matches with nothing to update are left out. For example, an existing
                        // Bolt at 2.00 with an empty description, plus incoming Bolt 2.00
                        // described M6 and Nut 1.00, gives the updated Bolt and the new Nut.
                        changed.add(item);
                    }
                    return changed;
                }
                case 6:
                    throw null;
                case 7: {
                    File file = (File) this.subject;
                    PdfDocument document = (PdfDocument) arg;
                    try {
                        FileOutputStream stream = new FileOutputStream(file);
                        try {
                            document.writeTo(stream);
                        } catch (Throwable th) {
                            // On a write failure the stream is closed with the failure attached,
                            // and the error is rethrown into the outer handler, which returns
                            // null.
                            CloseableHelper.closeFinally(stream, th);
                            throw th;
                        }
                        stream.close();
                        // Returns the same File on success.
                        return file;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    } finally {
                        // The PdfDocument is closed on every path, so it cannot be written again
                        // after this job.
                        document.close();
                    }
                }
                case 8: {
                    ArrayList orders = (ArrayList) ((BackupSync) this.subject).orders;
                    ItemGrouper grouper = (ItemGrouper) arg;
                    ArrayList groups = new ArrayList<>(IterableHelpers.collectionSizeOrDefault(orders, 10));
                    for (PurchaseOrder order : (ArrayList<PurchaseOrder>) orders) {
                        // The result list lines up with orders: entry n is the grouping of order
                        // n's items.
                        groups.add(grouper.group(order.getItems()));
                    }
                    return groups;
                }
                case 9: {
                    // Takes the dispatcher element stored under InterceptorKey in the calling
                    // scope's context.
                    ScopeContext context = ((CoroutineScope) this.subject).getCoroutineContext();
                    InterceptorKey key = InterceptorKey.INSTANCE;
                    ContextElement element = context.get(key);
                    DispatcherElement dispatcher = (DispatcherElement) element;
                    ResultHolder result = DeferredFactory.create();
                    ResultLambda block = new ResultLambda(result, (BinaryFunction) arg, null, 15);
                    ScopeContext combined = ContextHelpers.combine(RootScope.INSTANCE, dispatcher, true);
                    SharedDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
                    // Adds the default dispatcher only when the combined context is not already
                    // that dispatcher and has no InterceptorKey entry.
                    ScopeContext jobContext = combined != defaultDispatcher && combined.get(key) == null
                            ? combined.plus(defaultDispatcher) : combined;
                    CoroutineBase job = new ScopedCoroutine(jobContext, true);
                    job.start(StartMode.UNDISPATCHED, job, block);
                    // Blocks until the result completes, retrying when interrupted
                    while (!result.isCompleted()) {
                        try {
                            return CoroutineSupport.blockOn(dispatcher, new AwaitLambda(result, null, 7));
                        } catch (Exception e) {
                            // An InterruptedException is swallowed and the loop checks completion
                            // again; any other exception is rethrown.
                            if (!(e instanceof InterruptedException)) {
                                throw e;
                            }
                        }
                    }
                    // Reached only once result reports completion without blockOn having returned
                    // a value.
                    return result.getCompleted();
                }
                case 10: {
                    // Gathers the name of every catalog key so the requested names can be checked
                    // against them.
                    Iterable keys = ((ItemCatalog) this.subject).getEntries().keySet();
                    ArrayList names = new ArrayList<>(IterableHelpers.collectionSizeOrDefault(keys, 10));
                    for (CatalogKey catalogKey : (Iterable<CatalogKey>) keys) {
                        names.add(catalogKey.name);
                    }
                    Set set = (Set) arg;
                    // KeyFilter.ALL is matched by identity and gives true without any name check;
                    // an empty set gives false.
                    if (set == KeyFilter.ALL) {
                        return true;
                    }
                    if (set.isEmpty()) {
                        return false;
                    }
                    // Returns true as soon as a requested name is missing: with catalog names A
                    // and B, the set A, C gives true and the set A gives false.
                    for (Object name : set) {
                        if (!names.contains((String) name)) {
                            return true;
                        }
                    }
                    return false;
                }
                case 11:
                    ((Exception) arg).printStackTrace();
                    return unit;
                case 12: {
                    Context context = (Context) this.subject;
                    File file = (File) arg;
                    // Asks the media scanner to index the saved file, then shows a short toast
                    // with its full path.
                    MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, new ScanCallback());
                    Toast.makeText(context, "Download Success in " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                    return unit;
                }
                default: {
                    ArrayList list = (ArrayList) this.subject;
                    DispatchFunction callback = (DispatchFunction) arg;
                    // Passes the first element to the callback, or null for an empty list.
                    if (!list.isEmpty()) {
                        callback.dispatch(list.get(0));
                    } else {
                        callback.dispatch(null);
                    }
                    return unit;
                }
            }
        } catch (Throwable throwable) {
            // rethrowUnchecked never returns; the throw in front of it only lets this catch end
            // without a value.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is not checked at run time, so the original throwable leaves as it is,
        // whether checked or not.
        throw (T) thrown;
    }
}

/*
 * Runs one of four coroutine bodies in the suspend-lambda pattern. apply builds a fresh instance
 * through create, which copies caseId and input, and then runs invokeSuspend with Unit. Every body
 * first passes the incoming result to CoroutineLauncher.throwIfFailed before its own work. For
 * case 3 apply returns Unit whatever invokeSuspend gives back; the other cases return
 * invokeSuspend's value.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.datasources.LogoDataSource$getLogos$2$1$1;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * One class serves four jobs chosen by caseId: 0 parses item JSON lists, 1 loads logo assets (the
 * logo screen's list, run by LoadLogosCoroutine), 2 returns the logo source (a ThumbnailSource) and
 * 3 prints an IOException. input holds the data for that case.
 */
public final class LogoLoaderContinuation extends BaseContinuation implements BinaryFunction {
    /**
     * Selects the branch in apply, create and invokeSuspend; any value other than 0, 1 or 2 takes
     * the IOException branch.
     */
    public final int caseId;
    /**
     * A list of JSON strings for case 0, a ThumbnailSource for cases 1 and 2, and an IOException
     * otherwise; the casts throw ClassCastException if the type does not match the case.
     */
    public final Object input;

    public LogoLoaderContinuation(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.caseId = i;
        this.input = obj;
    }

    @Override // unnamed.BinaryFunction
    public final Object apply(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                return ((LogoLoaderContinuation) create((Continuation) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            case 1:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                return ((LogoLoaderContinuation) create((Continuation) obj2, coroutineScope2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                ThumbnailSource logoSource = (ThumbnailSource) obj;
                return ((LogoLoaderContinuation) create((Continuation) obj2, logoSource)).invokeSuspend(Unit.INSTANCE);
            default:
                CoroutineScope coroutineScope3 = (CoroutineScope) obj;
                LogoLoaderContinuation logoLoaderContinuation = (LogoLoaderContinuation) create((Continuation) obj2, coroutineScope3);
                Unit unit = Unit.INSTANCE;
                logoLoaderContinuation.invokeSuspend(unit);
                return unit;
        }
    }

    @Override // unnamed.BaseContinuation
    public final Continuation create(Continuation continuation, Object obj) {
        int i = this.caseId;
        Object obj2 = this.input;
        switch (i) {
            case 0:
                // The copy takes this instance's input, not the second argument.
                return new LogoLoaderContinuation((List) obj2, continuation, 0);
            case 1:
                return new LogoLoaderContinuation((ThumbnailSource) obj2, continuation, 1);
            case 2:
                return new LogoLoaderContinuation((ThumbnailSource) obj2, continuation, 2);
            default:
                return new LogoLoaderContinuation((IOException) obj2, continuation, 3);
        }
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        int i = this.caseId;
        Object obj2 = this.input;
        switch (i) {
            case 0:
                CoroutineLauncher.throwIfFailed(obj);
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                Gson jsonParser = new Gson();
                Iterator it = ((List) obj2).iterator();
                while (it.hasNext()) {
                    String json = (String) it.next();
                    TypeToken typeToken = TypeToken.get(Item[].class);
                    // A null string gives null, and the getClass() call on the next line then
                    // throws NullPointerException, so each entry must be non-null JSON for an Item
                    // array.
                    Object fromJson = json == null ? null : jsonParser.fromJson(new StringReader(json), typeToken);
                    fromJson.getClass();
                    Iterable asList = ArrayFunctionsKt.asList((Object[]) fromJson);
                    ArrayList arrayList = new ArrayList();
                    for (Object obj3 : asList) {
                        // Items whose id is 0 are dropped.
                        if (((Item) obj3).getItemId() != 0) {
                            arrayList.add(obj3);
                        }
                    }
                    for (Item item : (ArrayList<Item>) arrayList) {
                        // The LinkedHashSet keeps first-seen order across all strings and drops
                        // items that are equal by equals.
                        linkedHashSet.add(item);
                    }
                }
                // Keep only the first item for each item id
                HashSet hashSet = new HashSet();
                ArrayList arrayList2 = new ArrayList();
                for (Object obj4 : linkedHashSet) {
                    // Example: items with ids 5, 7 and then another 5 give a list holding the
                    // first 5 and the 7.
                    if (hashSet.add(new Long(((Item) obj4).getItemId()))) {
                        arrayList2.add(obj4);
                    }
                }
                return arrayList2;
            case 1:
                ThumbnailSource thumbnailSource = (ThumbnailSource) obj2;
                CoroutineLauncher.throwIfFailed(obj);
                ArrayList arrayList3 = new ArrayList();
                try {
                    // A null listing returns the empty list.
                    String[] list = thumbnailSource.context.getAssets().list("businesslogo/data/");
                    if (list != null) {
                        for (String str : list) {
                            // .json assets are read plainly and parsed to the logo type; the other
                            // files are the hidden, encrypted logos, for which no reader is written.
                            if (str.endsWith(".json")) {
                                // The asset path is rebuilt from the folder and the name, so
                                // "a.json" is read as "businesslogo/data/a.json", and the parsed
                                // logos are added in listing order.
                                arrayList3.add(new Gson().fromJson(AssetReader.readAsset(thumbnailSource.context, "businesslogo/data/" + str), new LogoDataSource$getLogos$2$1$1().getType()));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return arrayList3;
            case 2:
                CoroutineLauncher.throwIfFailed(obj);
                // Returns input unchanged.
                return (ThumbnailSource) obj2;
            default:
                CoroutineLauncher.throwIfFailed(obj);
                ((IOException) obj2).printStackTrace();
                return Unit.INSTANCE;
        }
    }
}

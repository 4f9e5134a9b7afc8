package unnamed;

import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A coroutine block writing one item through {@link ItemDelegate} (see ItemCountCoroutine.kt):
 * kind 0 inserts it and posts its id to result (loadItemCount), any other kind deletes it and
 * posts the number of rows deleted (loadItemCountInt).
 */
public final class ItemCountCoroutine extends BaseContinuation {
    public final ItemSaveViewModel viewModel;
    public final Item item;
    public final ObservableValue result;
    public final int kind;
    /** 0 before the write starts, 1 once it has been called. */
    public int label;

    public ItemCountCoroutine(ItemSaveViewModel viewModel, Item item, ObservableValue result, Continuation completion, int kind) {
        super(2, completion);
        this.viewModel = viewModel;
        this.item = item;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ItemCountCoroutine(viewModel, item, result, completion, kind);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invokeSuspend(Object outcome) {
        switch (label) {
            case 0: {
                CoroutineLauncher.throwOnFailure(outcome);
                label = 1;
                Object done = kind == 0
                        ? ItemCountCoroutineKt.loadItemCount(viewModel, item, result, this)
                        : ItemCountCoroutineKt.loadItemCountInt(viewModel, item, result, this);
                if (done == SuspendMarker.COROUTINE_SUSPENDED) {
                    return done;
                }
                break;
            }
            case 1:
                CoroutineLauncher.throwOnFailure(outcome);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}

/*
 * Runs one delete as a hand-written suspend state machine. invokeSuspend is entered first with
 * label 0, and again with label 1 if the DAO suspended. kind picks the DAO, and any kind other
 * than 2 or 14 deletes through the vendor DAO. The row count goes to result through i, whether it
 * came back at once or on resume.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The single deletes confirmed in {@link DeleteConfirmationDialog}, each a coroutine block
 * launched in the view model's scope: kind 2 deletes a client, kind 14 a recipient, kind 18 a
 * vendor. The number of rows deleted is posted to result.
 */
public final class CoroutineTask extends BaseContinuation {
    public final ApplicationViewModel viewModel;
    public final Object entity;
    public final ObservableValue result;
    public final int kind;
    /** 0 before the delete starts, 1 once it has been called. */
    public int label;

    public CoroutineTask(ApplicationViewModel viewModel, Object entity, ObservableValue result, Continuation completion, int kind) {
        super(2, completion);
        this.viewModel = viewModel;
        this.entity = entity;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Each launch gets a fresh copy whose label starts at 0, so one instance's state is never
        // reused across runs.
        return new CoroutineTask(viewModel, entity, result, completion, kind);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invokeSuspend(Object outcome) {
        Object deleted;
        switch (label) {
            case 0: {
                // Rethrows a failure the coroutine was started with, before any database work.
                CoroutineLauncher.throwOnFailure(outcome);
                AppDatabase database = AppDatabase.getInstance(viewModel.application);
                TableDao dao;
                switch (kind) {
                    case 2:
                        dao = database.clientDao();
                        break;
                    case 14:
                        dao = database.recipientDao();
                        break;
                    default:
                        dao = database.vendorDao();
                        break;
                }
                // label is set before the call, so when the DAO suspends and later resumes this
                // continuation, the next entry goes to case 1 instead of deleting again.
                label = 1;
                deleted = dao.delete(entity, this);
                // COROUTINE_SUSPENDED is passed up unchanged so that the caller suspends; the
                // count then arrives as outcome in case 1.
                if (deleted == SuspendMarker.COROUTINE_SUSPENDED) {
                    return deleted;
                }
                break;
            }
            case 1:
                // On resume, outcome is the DAO's result or a failure; a failure is rethrown here,
                // so result is not written.
                CoroutineLauncher.throwOnFailure(outcome);
                deleted = outcome;
                break;
            default:
                // Any other label means the machine was resumed without a started run.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Both paths, immediate and resumed, end here, so the count is posted exactly once per
        // run.
        result.i(deleted);
        return Unit.INSTANCE;
    }
}

package unnamed;

public final class ResumableCoroutine extends ContinuationImpl {

    /**
     * These fields keep the call's state across the suspension so execute can resume where it
     * stopped.
     */
    public Object argument;
    public Object sharedFlow;
    public CoroutineDeferred stateFlow;
    public CoroutineJob coroutineJob;
    public CoroutineDeferred nextDeferred;
    public CoroutineHandle handle;
    public boolean isRetained;
    public Object result;
    public final CoroutineMachine statemachine;
    /**
     * The sign bit of label is set on resume. The remaining bits hold the step to continue from.
     */
    public int label;


    /**
     * Continuation of a suspended call to {@link CoroutineMachine#execute}.
     *
     * @param statemachine - the object whose suspended call is resumed
     * @param completion - continuation to resume once the call completes
     */
    public ResumableCoroutine(CoroutineMachine statemachine, ContinuationImpl completion) {
        super(completion);
        this.statemachine = statemachine;
    }

    /**
     * Resumes the suspended call with the given result.
     *
     * @param result - result the suspended call resumes with
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as being resumed.
        this.label |= Integer.MIN_VALUE;
        // Passes this object as the continuation so execute reads the saved fields and label
        // instead of starting over.
        return this.statemachine.execute(false, null, this);
    }
}

/*
 * Pairs a finished screen's result code with the intent it returned. Both are fixed at
 * construction and read through the getters or directly, and toString prints both.
 */
package unnamed;

import android.content.Intent;

/**
 * What a screen started for a result sent back: its result code (-1 is RESULT_OK) and the data
 * intent it set, if any. The launchers of {@link BaseActivity}/{@link BaseFragment} deliver these.
 */
public class ActivityResult {
    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public final int getResultCode() {
        return this.resultCode;
    }

    public final Intent getData() {
        return this.data;
    }

    @Override
    public String toString() {
        return "ActivityResult{resultCode=" + this.resultCode + ", data=" + this.data + '}';
    }
}

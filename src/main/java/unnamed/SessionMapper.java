/*
 * Maps each input to a SessionResult around a new SessionModel built from the held source and
 * config, and sets the shared SessionState active on every call.
 */
package unnamed;

import java.util.function.Function;

public final class SessionMapper implements Function {
    public final SessionConfig config;
    public final SessionSource sessionSource;
    public final SessionState state;

    public SessionMapper(SessionSource sessionSource, SessionConfig config, SessionState state) {
        this.sessionSource = sessionSource;
        this.config = config;
        this.state = state;
    }

    @Override
    public final Object apply(Object input) {
        // Input that is not a String makes this cast throw ClassCastException.
        String trackId = (String) input;
        SessionModel positionSyncerModel = new SessionModel(this.sessionSource, this.config);
        SessionResult result = new SessionResult(positionSyncerModel);
        SessionState currentState = this.state;
        currentState.active = true;
        return result;
    }
}

/*
 * A Mac keeps state between calls and cannot be shared across threads, so each thread builds its
 * own. The algorithm name comes from the tagger's target and the key from its views. A bad
 * algorithm or key shows up as IllegalStateException on that thread's first get.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * One Mac per thread for an HMAC tagger (ViewClickHandler kind 0): each thread's first get()
 * makes a Mac of the tagger's algorithm initialised with its key.
 */
public final class MacThreadLocal extends ThreadLocal<Mac> {
    public final ViewClickHandler tagger;

    public MacThreadLocal(ViewClickHandler tagger) {
        this.tagger = tagger;
    }

    @Override
    protected Mac initialValue() {
        try {
            Mac mac = Mac.getInstance((String) tagger.target);
            mac.init((SecretKeySpec) tagger.views);
            return mac;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * A process-wide singleton holding four strings that stay null until set is called. isDataEmpty
 * looks only at key, so the parameters count as filled as soon as a key is present.
 */
package com.galvenix.purchaseorderapp.data.models.base;

/**
 * The cipher parameters (key, IV, algorithm, transformation) that unlock the app's encrypted
 * assets. The native key library fills them through {@link #set}; that library is not part of this
 * build, so they stay null and the code takes its paths for absent assets.
 */
public final class DataHolder {
    public static final DataHolder INSTANCE = new DataHolder();

    private String key;
    private String iv;
    private String algo;
    private String tran;

    private DataHolder() {
    }

    /** True until the parameters have been filled. */
    public boolean isDataEmpty() {
        // A set call with a null key leaves this true even if the other three values were given.
        return key == null;
    }

    public String getKey() {
        return key;
    }

    public String getIv() {
        return iv;
    }

    public String getAlgo() {
        return algo;
    }

    public String getTran() {
        return tran;
    }

    /** Stores the parameters the key library gives. */
    public void set(String key, String iv, String algo, String tran) {
        this.key = key;
        this.iv = iv;
        this.algo = algo;
        this.tran = tran;
    }
}

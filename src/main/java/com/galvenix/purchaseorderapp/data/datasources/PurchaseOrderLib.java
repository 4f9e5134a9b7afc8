/*
 * Loads the native key library once, when the class is first used, and records whether that
 * worked. initHolderData then either fills DataHolder from the four native getters or returns
 * without touching it.
 */
package com.galvenix.purchaseorderapp.data.datasources;

import android.content.Context;
import android.util.Log;

import com.galvenix.purchaseorderapp.data.models.base.DataHolder;

/**
 * The app's side of its native key library: initHolderData asks the library for the cipher
 * parameters of the encrypted assets and puts them in DataHolder. The library is not part of this
 * build; without it DataHolder stays empty and the code takes its paths for absent assets.
 */
public final class PurchaseOrderLib {
    public static final PurchaseOrderLib INSTANCE = new PurchaseOrderLib();
    /** The file name of the native library, lib&lt;name&gt;.so. */
    public static final String LIBRARY = "purchaseorderlib";

    /**
     * Evaluated once per process, at class initialisation. A failed load is not retried later.
     */
    private static final boolean LOADED = load();

    private PurchaseOrderLib() {
    }

    private static boolean load() {
        try {
            System.loadLibrary(LIBRARY);
            return true;
        } catch (UnsatisfiedLinkError | SecurityException e) {
            // Both errors are caught, so a missing or blocked library leaves LOADED false instead
            // of failing class initialisation.
            Log.i("PurchaseOrderLib", "Key library not present; encrypted assets stay locked.");
            return false;
        }
    }

    public void initHolderData(Context context) {
        // Without this guard, the native calls below would throw UnsatisfiedLinkError because no
        // library is bound to them.
        if (!LOADED) {
            return;
        }
        // All four values are fetched, left to right, before set stores them together.
        DataHolder.INSTANCE.set(getKey(context), getIv(context), getAlgo(context), getTran(context));
    }

    private native String getKey(Context context);

    private native String getIv(Context context);

    private native String getAlgo(Context context);

    private native String getTran(Context context);
}

/*
 * Supplies one of four values lazily, chosen by variant, which also decides how source and
 * produceFile are cast. Variants 0 and 1 run the same steps: resolve the Lazy owner, take its
 * default view-model creation extras when it offers a default factory, and otherwise fall back to
 * the extras of source. Variant 2 builds a data-store file from a Context and a LazyLogger's name,
 * and any other variant opens SharedPreferences from a Context by name. A field of the wrong type
 * for its variant fails with ClassCastException when invoke runs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class DataStoreFactory extends Lambda implements Function0<Object> {
    public final int variant;
    public final Object source;
    public final Object produceFile;

    public DataStoreFactory(int variant, Object source, Object produceFile) {
        super(0);
        this.variant = variant;
        this.source = source;
        this.produceFile = produceFile;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory provider;
        CreationExtras extras;
        switch (this.variant) {
            case 0:
                // getValue forces the Lazy, so the owner is produced on the first invoke if it was
                // not already.
                ViewModelStoreOwner owner = ((ViewModelStoreOwner) ((Lazy) this.produceFile).getValue());
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    provider = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    provider = null;
                }
                if (provider != null) {
                    extras = provider.getDefaultViewModelCreationExtras();
                } else {
                    extras = null;
                }
                // Null here means the owner offers no default factory or returned no extras, so
                // the extras of source are used instead.
                if (extras == null) {
                    extras = ((HasDefaultViewModelProviderFactory) this.source).getDefaultViewModelCreationExtras();
                }
                return extras;
            case 1:
                ViewModelStoreOwner secondOwner = ((ViewModelStoreOwner) ((Lazy) this.produceFile).getValue());
                if (secondOwner instanceof HasDefaultViewModelProviderFactory) {
                    provider = (HasDefaultViewModelProviderFactory) secondOwner;
                } else {
                    provider = null;
                }
                if (provider != null) {
                    extras = provider.getDefaultViewModelCreationExtras();
                } else {
                    extras = null;
                }
                if (extras == null) {
                    extras = ((HasDefaultViewModelProviderFactory) this.source).getDefaultViewModelCreationExtras();
                }
                return extras;
            case 2:
                // Example: a LazyLogger name of settings gives the file name
                // settings.preferences_pb.
                return IntentExtras.getDataStoreFile((Context) this.source, ((LazyLogger) this.produceFile).name.concat(".preferences_pb"));
            default:
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = ((Context) this.source).getSharedPreferences((String) this.produceFile, 0);
                return sharedPreferences;
        }
    }
}

package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class DataStoreFactory extends Lambda implements Function0 {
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
        ExtrasProvider provider;
        ExtrasBundle extras;
        switch (this.variant) {
            case 0:
                StoreOwner owner = ((StoreOwner) ((Lazy) this.produceFile).getValue());
                if (owner instanceof ExtrasProvider) {
                    provider = (ExtrasProvider) owner;
                } else {
                    provider = null;
                }
                if (provider != null) {
                    extras = provider.getDefaultExtras();
                } else {
                    extras = null;
                }
                if (extras == null) {
                    extras = ((ExtrasHost) this.source).getDefaultExtras();
                }
                return extras;
            case 1:
                StoreOwner secondOwner = ((StoreOwner) ((Lazy) this.produceFile).getValue());
                if (secondOwner instanceof ExtrasProvider) {
                    provider = (ExtrasProvider) secondOwner;
                } else {
                    provider = null;
                }
                if (provider != null) {
                    extras = provider.getDefaultExtras();
                } else {
                    extras = null;
                }
                if (extras == null) {
                    extras = ((ExtrasOwner) this.source).getDefaultExtras();
                }
                return extras;
            case 2:
                return IntentExtras.getDataStoreFile((Context) this.source, ((LazyLogger) this.produceFile).name.concat(".preferences_pb"));
            default:
                SharedPreferences sharedPreferences = ((Context) this.source).getSharedPreferences((String) this.produceFile, 0);
                return sharedPreferences;
        }
    }
}

package unnamed;

import android.net.Uri;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;

import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * "Import" of the CSV import dialog: given the file and the column mapping ("itemName",
 * "itemPrice", "itemDescription" to CSV column indexes), imports the items into the current
 * business ({@link DispatchFunction} case 4 runs the import and reports the count to the main
 * screen).
 */
public final class ImportHandler implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ImportHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object uri, Object mapping) {
        if (uri == null) {
            return kotlin.Unit.INSTANCE;
        }
        DispatchFunction importItems = new DispatchFunction(activity, (Uri) uri, (Map) mapping, 4);
        BusinessManager businesses = new androidx.lifecycle.ViewModelProvider(activity).get(BusinessManager.class);
        LiveData current = businesses.getCurrentBusiness();
        current.observe(activity, new androidx.lifecycle.Observer<Object>() {
            @Override
            public void onChanged(Object business) {
                if (business instanceof Business) {
                    current.removeObserver(this);
                    importItems.invoke(business);
                }
            }
        });
        return kotlin.Unit.INSTANCE;
    }
}

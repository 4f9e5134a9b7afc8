package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

// Selects the implementation by API level
public final class NestedScrollHelper {
	public final ScrollHelper scrollHelper;
	
	public NestedScrollHelper(NestedScrollView scrollView) {
		// API 35 and later get ScrollHelperApi35 bound to the given view. Earlier versions do not
		// use the view and get PurchaseOrderHelper constructed with 25.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
			// Android 15+ (API 35+) - use Android 15 implementation
			scrollHelper = new ScrollHelperApi35(scrollView);
		} else {
			// Older versions - use legacy implementation
			scrollHelper = new PurchaseOrderHelper(25);
		}
	}
	
}

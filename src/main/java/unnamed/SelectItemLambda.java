/*
 * Supplies view-model inputs from the item-selection activity, chosen by an index fixed at
 * construction.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.items.SelectItemActivity;

public final class SelectItemLambda extends BaseFunction implements Supplier {
	public final int index;
	public final SelectItemActivity activity;

	public SelectItemLambda(SelectItemActivity selectItemActivity, int i) {
		super(0);
		this.index = i;
		this.activity = selectItemActivity;
	}

	@Override
	public final Object invoke() {
		// Indices 0 and 3 give the view-model store, 1 and 4 the default factory, and 2 or any
		// other value the creation extras. Two index pairs therefore return the same object.
		return switch (this.index) {
			case 0 -> {
				yield this.activity.getViewModelStore();
			}
			case 1 -> {
				yield this.activity.getDefaultViewModelProviderFactory();
			}
			case 2 -> {
				yield this.activity.getDefaultViewModelCreationExtras();
			}
			case 3 -> {
				yield this.activity.getViewModelStore();
			}
			case 4 -> {
				yield this.activity.getDefaultViewModelProviderFactory();
			}
			default -> this.activity.getDefaultViewModelCreationExtras();
		};
	}
}

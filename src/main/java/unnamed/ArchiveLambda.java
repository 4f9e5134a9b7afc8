/*
 * Supplies one of three view-model inputs from the archive activity, chosen by an index fixed at
 * construction.
 */
package unnamed;

import com.galvenix.purchaseorderapp.ui.archive.ArchiveActivity;

public final class ArchiveLambda extends BaseFunction implements Supplier {
	public final int index;
	public final ArchiveActivity activity;

	public ArchiveLambda(ArchiveActivity archiveActivity, int i) {
		super(0);
		this.index = i;
		this.activity = archiveActivity;
	}

	@Override
	public final Object invoke() {
		// Index 0 gives the view-model store, 1 the default factory, and any other value,
		// negatives included, the creation extras.
		return switch (this.index) {
			case 0 -> {
				yield this.activity.getViewModelStore();
			}
			case 1 -> {
				yield this.activity.getDefaultViewModelProviderFactory();
			}
			default -> this.activity.getDefaultViewModelCreationExtras();
		};
	}
}

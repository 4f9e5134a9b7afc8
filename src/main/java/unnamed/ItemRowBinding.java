/*
 * Inflates a table-row layout of item cells (index, name, description, quantity, price, discount,
 * tax, amount) and their dividers, and gathers those views into one holder so callers reach each
 * cell without repeated lookups. The static inflate method is the entry point. It inflates the
 * layout, looks up each required view by id in a fixed order, and calls the constructor only when
 * all of them are found. On the first absent view it stops and reports that view's resource name
 * instead of building the holder. The constructor just stores the views it is handed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvenix.purchaseordermaker.pogenerator.R;

public final class ItemRowBinding {

	/**
	 * Root of the inflated row. inflate casts it to ConstraintLayout, so the layout's top element
	 * must be one.
	 */
	public final ConstraintLayout rootView;

	public final View leftDivider;

	public final LinearLayout llTplItem;

	public final LinearLayout llTplItemDescription;

	public final View rightDivider;

	public final TextView tvTplItemAmount;

	public final TextView tvTplItemDescription;

	public final TextView tvTplItemDiscount;

	public final TextView tvTplItemIndex;

	public final TextView tvTplItemName;

	public final TextView tvTplItemPrice;

	public final TextView tvTplItemQty;

	public final TextView tvTplItemTax;

	public final View viewItemAmountDivider;

	public final View viewItemBottomDivider;

	public final View viewItemDiscountDivider;

	public final View viewItemIndexDivider;

	public final View viewItemPriceDivider;

	public final View viewItemQtyDivider;

	public final View viewItemTaxDivider;

	/**
	 * Assigns each view as given, with no checks of its own. inflate calls it only after every
	 * lookup has returned a non-null view.
	 */
	public ItemRowBinding(ConstraintLayout rootView, View leftDivider, LinearLayout llTplItem,
			LinearLayout llTplItemDescription, View rightDivider, TextView tvTplItemAmount,
			TextView tvTplItemDescription, TextView tvTplItemDiscount, TextView tvTplItemIndex,
			TextView tvTplItemName, TextView tvTplItemPrice, TextView tvTplItemQty, TextView tvTplItemTax,
			View viewItemAmountDivider, View viewItemBottomDivider, View viewItemDiscountDivider,
			View viewItemIndexDivider, View viewItemPriceDivider, View viewItemQtyDivider,
			View viewItemTaxDivider) {
		this.rootView = rootView;
		this.leftDivider = leftDivider;

		this.llTplItem = llTplItem;
		this.llTplItemDescription = llTplItemDescription;
		this.rightDivider = rightDivider;

		this.tvTplItemAmount = tvTplItemAmount;
		this.tvTplItemDescription = tvTplItemDescription;
		this.tvTplItemDiscount = tvTplItemDiscount;
		this.tvTplItemIndex = tvTplItemIndex;
		this.tvTplItemName = tvTplItemName;
		this.tvTplItemPrice = tvTplItemPrice;
		this.tvTplItemQty = tvTplItemQty;
		this.tvTplItemTax = tvTplItemTax;
		this.viewItemAmountDivider = viewItemAmountDivider;
		this.viewItemBottomDivider = viewItemBottomDivider;
		this.viewItemDiscountDivider = viewItemDiscountDivider;
		this.viewItemIndexDivider = viewItemIndexDivider;
		this.viewItemPriceDivider = viewItemPriceDivider;
		this.viewItemQtyDivider = viewItemQtyDivider;
		this.viewItemTaxDivider = viewItemTaxDivider;
	}

	public static ItemRowBinding inflate(LayoutInflater inflater) {
		// With no parent and attachToRoot false, the row comes back detached, and the caller must
		// add it to a container. Without a parent, the root's XML layout width and height are not
		// turned into layout params at this point.
		View rootView = inflater.inflate(R.layout.layout_tpl_po_item_row, null, false);
		// Assigned before each lookup so that after a break it still holds the id of the view that
		// was missing.
		int id;
		// Breaking out of this labeled block skips the remaining lookups and the constructor and
		// falls through to the error report. For example, if tvTplItemDiscount is absent, the
		// eight divider and text lookups after it never run, and id names tvTplItemDiscount.
		missingId:
		{
			id = R.id.leftDivider;
			View leftDivider = ViewFinder.findChildViewById(rootView, id);
			if (leftDivider == null) {
				break missingId;
			}

			// Only checked for presence. No field keeps this view, but inflate still fails if it
			// is absent.
			id = R.id.leftTopView;
			View leftTopView = ViewFinder.findChildViewById(rootView, id);
			if (leftTopView == null) {
				break missingId;
			}

			id = R.id.llTplItem;
			// The cast throws ClassCastException if the view with this id is not a LinearLayout. A
			// null result passes the cast and is caught by the check below.
			LinearLayout llTplItem = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
			if (llTplItem == null) {
				break missingId;
			}

			id = R.id.llTplItemDescription;
			LinearLayout llTplItemDescription = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
			if (llTplItemDescription == null) {
				break missingId;
			}

			id = R.id.rightDivider;
			View rightDivider = ViewFinder.findChildViewById(rootView, id);
			if (rightDivider == null) {
				break missingId;
			}

			// Like leftTopView, only checked for presence and not stored.
			id = R.id.rightTopView;
			View rightTopView = ViewFinder.findChildViewById(rootView, id);
			if (rightTopView == null) {
				break missingId;
			}

			id = R.id.tvTplItemAmount;
			TextView tvTplItemAmount = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (tvTplItemAmount == null) {
				break missingId;
			}

			id = R.id.tvTplItemDescription;
			TextView tvTplItemDescription = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (tvTplItemDescription == null) {
				break missingId;
			}

			id = R.id.tvTplItemDiscount;
			TextView tvTplItemDiscount = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (tvTplItemDiscount == null) {
				break missingId;
			}

			id = R.id.tvTplItemIndex;
			TextView tvTplItemIndex = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (tvTplItemIndex == null) {
				break missingId;
			}

			id = R.id.tvTplItemName;
			TextView tvTplItemName = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (tvTplItemName == null) {
				break missingId;
			}

			id = R.id.tvTplItemPrice;
			TextView tvTplItemPrice = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (tvTplItemPrice == null) {
				break missingId;
			}

			id = R.id.tvTplItemQty;
			TextView tvTplItemQty = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (tvTplItemQty == null) {
				break missingId;
			}

			id = R.id.tvTplItemTax;
			TextView tvTplItemTax = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (tvTplItemTax == null) {
				break missingId;
			}

			id = R.id.viewItemAmountDivider;
			View viewItemAmountDivider = ViewFinder.findChildViewById(rootView, id);
			if (viewItemAmountDivider == null) {
				break missingId;
			}

			id = R.id.viewItemBottomDivider;
			View viewItemBottomDivider = ViewFinder.findChildViewById(rootView, id);
			if (viewItemBottomDivider == null) {
				break missingId;
			}

			id = R.id.viewItemDiscountDivider;
			View viewItemDiscountDivider = ViewFinder.findChildViewById(rootView, id);
			if (viewItemDiscountDivider == null) {
				break missingId;
			}

			id = R.id.viewItemIndexDivider;
			View viewItemIndexDivider = ViewFinder.findChildViewById(rootView, id);
			if (viewItemIndexDivider == null) {
				break missingId;
			}

			id = R.id.viewItemPriceDivider;
			View viewItemPriceDivider = ViewFinder.findChildViewById(rootView, id);
			if (viewItemPriceDivider == null) {
				break missingId;
			}

			id = R.id.viewItemQtyDivider;
			View viewItemQtyDivider = ViewFinder.findChildViewById(rootView, id);
			if (viewItemQtyDivider == null) {
				break missingId;
			}

			id = R.id.viewItemTaxDivider;
			View viewItemTaxDivider = ViewFinder.findChildViewById(rootView, id);
			if (viewItemTaxDivider == null) {
				break missingId;
			}

			// Reached only when every lookup above succeeded. The root cast fails at runtime if
			// the layout's top element is not a ConstraintLayout.
			return new ItemRowBinding((ConstraintLayout) rootView, leftDivider, llTplItem,
					llTplItemDescription, rightDivider, tvTplItemAmount, tvTplItemDescription,
					tvTplItemDiscount, tvTplItemIndex, tvTplItemName, tvTplItemPrice, tvTplItemQty, tvTplItemTax,
					viewItemAmountDivider, viewItemBottomDivider, viewItemDiscountDivider, viewItemIndexDivider,
					viewItemPriceDivider, viewItemQtyDivider, viewItemTaxDivider);
		}
		// Resources.getResourceName gives the full "package:id/entry" form, for example ending in
		// ":id/tvTplItemTax", which makes the missing view easy to find in the layout.
		String missingId = rootView.getResources().getResourceName(id);
		BindingErrors.fail("Missing required view with ID: ".concat(missingId));
		return null;
	}
}

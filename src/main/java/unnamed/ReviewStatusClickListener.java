/*
 * Routes clicks in a purchase-order status dialog by a fixed action code. Codes 0, 1 and 2 mark
 * the status completed, pending or cancelled, code 3 closes the dialog and passes the selected
 * status to its callback, and any other code just closes it.
 */
package unnamed;

import android.view.View;

import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus;

public final class ReviewStatusClickListener implements View.OnClickListener {
   public final PurchaseOrderDialog owner;
   public final int action;

   public ReviewStatusClickListener(PurchaseOrderDialog owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void onClick(View v) {
      PurchaseOrderDialog owner = this.owner;
      switch (this.action) {
         case 0:
            owner.selectStatus(PurchaseOrderStatus.COMPLETED);
            return;
         case 1:
            owner.selectStatus(PurchaseOrderStatus.PENDING);
            return;
         case 2:
            owner.selectStatus(PurchaseOrderStatus.CANCELLED);
            return;
         case 3:
            owner.dismiss();
            // The dialog closes before the callback runs, and the callback receives the
            // selectedStatus field as it stands.
            owner.callback.invoke((PurchaseOrderStatus) owner.selectedStatus);
            return;
         default:
            owner.dismiss();
      }
   }
}

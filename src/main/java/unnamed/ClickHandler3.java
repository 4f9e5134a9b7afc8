package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.upgrade.AlreadyPremiumActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.Objects;

public final class ClickHandler3 implements View.OnClickListener {
   public final int action;
   public final BusinessDetailsFragment fragment;

   public ClickHandler3(BusinessDetailsFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      BusinessDetailsFragment fragment = this.fragment;
      UpgradeViewModel upgradeViewModel;
      switch(action) {
      case 0:
         fragment.getViewModel().e(view.getId(), false);
         break;
      case 1:
         fragment.getViewModel().e(view.getId(), false);
         break;
      case 2:
         fragment.getViewModel().e(view.getId(), false);
         break;
      case 3:
         fragment.getViewModel().e(view.getId(), false);
         break;
      case 4:
         fragment.getViewModel().e(view.getId(), false);
         break;
      case 5:
         MainActivity activity = fragment.hostActivity;
         if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            RatingDialogFragment.showRatingDialog(activity.o(), activity.getString(R.string.text_rate_title), activity.getString(R.string.text_rate_message), activity.getString(R.string.text_thank_feedback), activity.getString(R.string.text_thank_feedback_msg), activity.getString(R.string.text_thank_feedback_hint));
         }
         break;
      case 6:
         Activity host = fragment.h();
         if (fragment.s() && host != null && !host.isFinishing() && !host.isDestroyed()) {
            (new ToolbarBinding(fragment.O(), 0, R.string.text_sub_cancelled_desc, false)).showDialog();
         }
         break;
      case 7:
         fragment.getViewModel().e(view.getId(), fragment.pendingRefresh);
         break;
      case 8:
         fragment.getUpgradeViewModel().launchUpgradeScreen(false);
         break;
      case 9:
         if (fragment.U().c.e()) {
            upgradeViewModel = fragment.getUpgradeViewModel();
            upgradeViewModel.purchaseEvent.i(new Intent(Objects.requireNonNull(upgradeViewModel.b), AlreadyPremiumActivity.class));
         } else {
            fragment.getViewModel().e(R.id.cardManageSubs, false);
         }
         break;
      case 10:
         fragment.getViewModel().e(view.getId(), false);
         break;
      case 11:
         fragment.getViewModel().e(view.getId(), false);
         break;
      default:
         fragment.getViewModel().e(view.getId(), false);
         break;
      }

   }
}

/*
 * Handles clicks for a business-details fragment, with the constructor's action code choosing the
 * behaviour so that one class can serve many views. Most codes ask the fragment's view model to
 * navigate to the clicked view's ID. The other codes show a rating dialog, show a
 * subscription-cancelled message, open the upgrade screen, or route by purchase state. The
 * fragment is read at click time, so its view models, activity and pendingRefresh flag reflect the
 * moment of the click.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.upgrade.AlreadyPremiumActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Objects;

public final class ClickHandler3 implements View.OnClickListener {
   /**
    * Selects the branch in onClick. Codes 0 to 4, 10, 11 and any unlisted value all behave the
    * same.
    */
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
         // The clicked view's ID doubles as the navigation target, so the same handler works for
         // any button wired with a navigation code.
         fragment.getViewModel().navigateTo(view.getId(), false);
         break;
      case 1:
         fragment.getViewModel().navigateTo(view.getId(), false);
         break;
      case 2:
         fragment.getViewModel().navigateTo(view.getId(), false);
         break;
      case 3:
         fragment.getViewModel().navigateTo(view.getId(), false);
         break;
      case 4:
         fragment.getViewModel().navigateTo(view.getId(), false);
         break;
      case 5:
         // Casting null yields null, so the guard below still covers a detached fragment. A
         // non-null host must be a MainActivity or the cast throws.
         MainActivity activity = (MainActivity) fragment.getActivity();
         // Skips the dialog while the activity is finishing or already destroyed.
         if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            RatingDialogFragment.showRatingDialog(activity.getSupportFragmentManager(), activity.getString(R.string.text_rate_title), activity.getString(R.string.text_rate_message), activity.getString(R.string.text_thank_feedback), activity.getString(R.string.text_thank_feedback_msg), activity.getString(R.string.text_thank_feedback_hint));
         }
         break;
      case 6:
         Activity host = fragment.getActivity();
         // isAdded guards requireActivity below, which throws when the fragment has no activity.
         if (fragment.isAdded() && host != null && !host.isFinishing() && !host.isDestroyed()) {
            // A null positive-button listener makes OK simply dismiss the dialog.
            new MaterialAlertDialogBuilder(fragment.requireActivity()).setMessage(R.string.text_sub_cancelled_desc).setPositiveButton(android.R.string.ok, null).show();
         }
         break;
      case 7:
         // Unlike the other navigation codes, this passes the fragment's pendingRefresh flag
         // instead of false.
         fragment.getViewModel().navigateTo(view.getId(), fragment.pendingRefresh);
         break;
      case 8:
         fragment.getUpgradeViewModel().launchUpgradeScreen(false);
         break;
      case 9:
         // Premium users get an AlreadyPremiumActivity intent posted through the upgrade view
         // model's purchaseEvent, and requireNonNull fails at once if there is no application.
         // Everyone else is sent to the manage-subscriptions card.
         if (fragment.getPrefsViewModel().settings.isPurchased()) {
            upgradeViewModel = fragment.getUpgradeViewModel();
            upgradeViewModel.purchaseEvent.i(new Intent(Objects.requireNonNull(upgradeViewModel.getApplication()), AlreadyPremiumActivity.class));
         } else {
            fragment.getViewModel().navigateTo(R.id.cardManageSubs, false);
         }
         break;
      case 10:
         fragment.getViewModel().navigateTo(view.getId(), false);
         break;
      case 11:
         fragment.getViewModel().navigateTo(view.getId(), false);
         break;
      default:
         fragment.getViewModel().navigateTo(view.getId(), false);
         break;
      }

   }
}

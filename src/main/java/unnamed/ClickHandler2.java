/*
 * Serves as one click listener for many screens: kind, fixed at construction, picks the action,
 * and target holds the object that action works on, cast to the type its branch needs. The
 * branches finish an activity, open business creation or the paywall, clear a search field, show a
 * business-mode picker, enter an edit mode, step through onboarding, toggle password visibility,
 * or open previews and templates. A kind paired with a target of the wrong type fails with
 * ClassCastException on the first click, not at construction.
 */
package unnamed;

import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.galvenix.purchaseorderapp.data.models.commons.BusinessMode;
import com.galvenix.purchaseorderapp.data.models.commons.DataFormat;
import com.galvenix.purchaseorderapp.ui.business.BusinessesActivity;
import com.galvenix.purchaseorderapp.ui.business.CreateBusinessActivity;
import com.galvenix.purchaseorderapp.ui.onboard.OnBoardActivity;
import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;
import com.galvenix.purchaseorderapp.ui.po.preview.PreviewAllPagesActivity;
import com.galvenix.purchaseorderapp.ui.upgrade.AlreadyPremiumActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;
import java.util.Objects;

public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Its runtime type must match the cast made by the branch that kind selects.
     */
    public final Object target;
    public final int kind;

    public ClickHandler2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 to 11 have their own branches; any other value falls to default, which treats
        // target as a ViewClickHandler and passes it the clicked view.
        switch (kind) {
            case 0:
                ((AlreadyPremiumActivity)target).finish();
                break;
            case 1:
                // Example: with no subscription and the counter at 0, the create screen opens;
                // once the counter reaches 1, the paywall is shown instead.
                BusinessPrefs status = ((BusinessesActivity)this.target).getBillingClient().prefs;
                // Creation is allowed for subscribers or before the first free business has been
                // created; otherwise the paywall opens.
                if(status.isSubscribed() || status.prefs.getInt("free_businesses_created", 0) < 1) {
                    ((BusinessesActivity)this.target).imagePickerLauncher.launch(new Intent((BusinessesActivity)this.target, CreateBusinessActivity.class));
                    break;
                }

                ((BusinessesActivity)this.target).getInAppBillingManager().showPaywall(false);
                break;
            case 2:
                SearchFieldController searchController = (SearchFieldController)this.target;
                EditText searchField = searchController.searchField;
                // A controller without a field does nothing; otherwise the text is cleared when
                // present, and reset() runs even when getText() returned null.
                if(searchField != null) {
                    Editable searchText = searchField.getText();
                    if(searchText != null) {
                        searchText.clear();
                    }

                    searchController.reset();
                }

                break;
            case 3:
                CreateBusinessActivity createActivity = (CreateBusinessActivity)target;
                // Index 0 is NORMAL and index 1 is AGENCY; the preselection below relies on this
                // order.
                DataFormat[] formats = new DataFormat[2];
                formats[0] = new DataFormat("NORMAL", Objects.requireNonNull(createActivity.getString(R.string.text_normal)), Objects.requireNonNull(createActivity.getString(R.string.text_normal_desc)));
                formats[1] = new DataFormat("AGENCY", Objects.requireNonNull(createActivity.getString(R.string.text_agency)), Objects.requireNonNull(createActivity.getString(R.string.text_agency_desc)));
                List<DataFormat> formatList = ArrayUtils.asList(formats);
                // The current business mode picks the preselected entry; any mode other than
                // AGENCY preselects NORMAL.
                new SelectionDialog(createActivity, formatList, (createActivity.business.getBusinessMode() == BusinessMode.AGENCY ? formatList.get(1) : formatList.get(0)), R.string.text_business_mode, true, new DialogCallback(createActivity, 2)).show();
                break;
            case 4:
                ((Callback)target).invoke(null);
                break;
            case 5:
                // Switches the row into edit mode by hiding the display layout and showing the
                // edit layout.
                ViewBindingHolder viewBinding = (ViewBindingHolder)((BindingHolder) target).binding;
                ((LinearLayout)viewBinding.displayLayout).setVisibility(View.GONE);
                ((LinearLayout)viewBinding.editLayout).setVisibility(View.VISIBLE);
                EditText inputField = (EditText)viewBinding.inputField;
                // Focus is requested first because the soft keyboard attaches to the focused view;
                // flag 1 is InputMethodManager.SHOW_IMPLICIT.
                inputField.requestFocus();
                Object inputService = inputField.getContext().getSystemService("input_method");
                ((InputMethodManager)inputService).showSoftInput(((View)inputField), 1);
                break;
            case 6:
                ((Presenter) this.target).handleClick();
                break;
            case 7:
                ((SheetPresenter) this.target).toggle(false, false);
                break;
            case 8:
                OnBoardActivity onBoardActivity = (OnBoardActivity)this.target;
                ActivityPurchasesByTimeBinding pageBinding = onBoardActivity.binding;
                // binding is checked on every read; a null value throws through Intrinsics, so the
                // branch cannot go on with a missing binding.
                if(pageBinding == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }

                // On the page with id ivIntroFour, onboarding ends: the template intro opens, this
                // activity finishes and the page counter is not advanced.
                if(((ViewAnimator)pageBinding.viewAnimator).getCurrentView().getId() == R.id.ivIntroFour) {
                    onBoardActivity.startActivity(new Intent(onBoardActivity, SelectTemplateIntroActivity.class));
                    onBoardActivity.finish();
                    return;
                }

                ActivityPurchasesByTimeBinding nextBinding = onBoardActivity.binding;
                if(nextBinding == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }

                ((ViewAnimator)nextBinding.viewAnimator).showNext();
                // The counter is incremented before the comparison: moving on from page 2 makes it
                // 3, and the next button is relabelled as continue.
                if(++onBoardActivity.currentPage == 3) {
                    ActivityPurchasesByTimeBinding buttonBinding = onBoardActivity.binding;
                    if(buttonBinding == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }

                    ((MaterialTextView)buttonBinding.tvNext).setText(R.string.text_continue);
                }

                // The indicators always get the counter after the increment.
                onBoardActivity.updateIndicators(onBoardActivity.currentPage);
                break;
            case 9:
                PasswordToggleController toggleController = (PasswordToggleController)this.target;
                TextView input = toggleController.input;
                if(input != null) {
                    // The selection end is read before the transformation changes and set again
                    // afterwards, so the cursor keeps its offset; a negative value (no selection)
                    // is not restored.
                    int selectionEnd = input.getSelectionEnd();
                    TextView currentInput = toggleController.input;
                    // Hidden means a PasswordTransformationMethod is installed, so a click shows
                    // plain text when hidden and masks the text otherwise.
                    boolean isHidden = currentInput != null && currentInput.getTransformationMethod() instanceof PasswordTransformationMethod;
                    TextView targetInput = toggleController.input;
                    if(isHidden) {
                        targetInput.setTransformationMethod(null);
                    }
                    else {
                        targetInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if(selectionEnd >= 0) {
                        toggleController.input.setSelection(selectionEnd);
                    }

                    toggleController.refresh();
                }

                break;
            case 10:
                Navigator.openScreen((Navigator) ((PreviewHolder) target).navigator, PreviewAllPagesActivity.class);
                break;
            case 11:
                ((SelectTemplateIntroActivity)target).continueToTemplate();
                break;
            default:
                ((ViewClickHandler) target).selectView(v);
                break;
        }
    }

}

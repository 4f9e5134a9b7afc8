/*
 * Runs a four-page intro, showing the current page through four indicator images and one intro
 * text. onCreate inflates the layout, checks each required view in turn, builds the binding,
 * attaches a ClickHandler2 to the continue card and calls updateIndicators with currentPage, which
 * starts at 0. It then sets the ViewAnimator's in and out animations and starts entrance
 * animations on the text, continue card, indicator row and first intro image. It also mirrors the
 * arrow when isRtl is true and starts an animated arrow drawable. updateIndicators clears all four
 * indicators before marking one, so repeated calls never leave two marked. Status bar settings
 * come from one StatusBarConfig built in the constructor.
 */
package com.galvenix.purchaseorderapp.ui.onboard;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ActivityPurchasesByTimeBinding;
import unnamed.AppCacheFiles;
import unnamed.BaseActivity;
import unnamed.BindingErrors;
import unnamed.ClickHandler2;
import unnamed.Intrinsics;
import unnamed.StatusBarConfig;
import unnamed.ViewFinder;

/**
 * Extends BaseActivity and overrides getStatusBarConfig to hand back the instance made in the
 * constructor.
 */
public final class OnBoardActivity extends BaseActivity {
    /**
     * Built once, with 116 as its argument, and returned as is by getStatusBarConfig.
     */
    public final StatusBarConfig statusBarConfig;
    /**
     * Page index given to updateIndicators in onCreate; values 0 to 3 mark an indicator, and any
     * other value leaves all four plain.
     */
    public int currentPage = 0;
    /**
     * Set in onCreate only after every required view was found; each later read goes through a
     * check that throws when it is unset.
     */
    public ActivityPurchasesByTimeBinding binding;

    public OnBoardActivity() {
        statusBarConfig = new StatusBarConfig(116);
    }

    /**
     * Sets all four indicators to onboard_indicator first, then marks the one for page with
     * onboard_indicator_selected and shows that page's string in tvIntroText. Example: page 2
     * marks viewIndicatorThird and shows text_onboard_third. For a page outside 0 to 3, the method
     * returns after the reset, leaving every indicator plain and the text unchanged.
     */
    public final void updateIndicators(int page) {
        ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding = binding;
        if (activityPurchasesByTimeBinding == null) {
            // This call throws, so the null assignment after it is never reached; the same guard
            // comes before every binding read in this class.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityPurchasesByTimeBinding = null;
        }
        ((ImageView) activityPurchasesByTimeBinding.viewIndicatorFirst).setImageResource(R.drawable.onboard_indicator);
        ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding2 = binding;
        if (activityPurchasesByTimeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityPurchasesByTimeBinding2 = null;
        }
        ((ImageView) activityPurchasesByTimeBinding2.viewIndicatorSecond).setImageResource(R.drawable.onboard_indicator);
        ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding3 = binding;
        if (activityPurchasesByTimeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityPurchasesByTimeBinding3 = null;
        }
        ((ImageView) activityPurchasesByTimeBinding3.viewIndicatorThird).setImageResource(R.drawable.onboard_indicator);
        ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding4 = binding;
        if (activityPurchasesByTimeBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityPurchasesByTimeBinding4 = null;
        }
        ((ImageView) activityPurchasesByTimeBinding4.viewIndicatorFourth).setImageResource(R.drawable.onboard_indicator);
        // Pages are matched in the order 0, 1, 2, 3, and each matching branch returns, so exactly
        // one branch runs for a valid page.
        if (page == 0) {
            ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding5 = binding;
            if (activityPurchasesByTimeBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityPurchasesByTimeBinding5 = null;
            }
            ((ImageView) activityPurchasesByTimeBinding5.viewIndicatorFirst).setImageResource(R.drawable.onboard_indicator_selected);
            ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding6 = binding;
            if (activityPurchasesByTimeBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityPurchasesByTimeBinding6 = null;
            }
            ((MaterialTextView) activityPurchasesByTimeBinding6.tvIntroText).setText(R.string.text_onboard_first);
            return;
        }
        if (page == 1) {
            ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding7 = binding;
            if (activityPurchasesByTimeBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityPurchasesByTimeBinding7 = null;
            }
            ((ImageView) activityPurchasesByTimeBinding7.viewIndicatorSecond).setImageResource(R.drawable.onboard_indicator_selected);
            ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding8 = binding;
            if (activityPurchasesByTimeBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityPurchasesByTimeBinding8 = null;
            }
            ((MaterialTextView) activityPurchasesByTimeBinding8.tvIntroText).setText(R.string.text_onboard_second);
            return;
        }
        if (page == 2) {
            ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding9 = binding;
            if (activityPurchasesByTimeBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityPurchasesByTimeBinding9 = null;
            }
            ((ImageView) activityPurchasesByTimeBinding9.viewIndicatorThird).setImageResource(R.drawable.onboard_indicator_selected);
            ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding10 = binding;
            if (activityPurchasesByTimeBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityPurchasesByTimeBinding10 = null;
            }
            ((MaterialTextView) activityPurchasesByTimeBinding10.tvIntroText).setText(R.string.text_onboard_third);
            return;
        }
        // Any value other than 3 that gets here, such as 4 or -1, ends the method with all
        // indicators cleared and tvIntroText keeping its old text.
        if (page != 3) {
            return;
        }
        ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding11 = binding;
        if (activityPurchasesByTimeBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityPurchasesByTimeBinding11 = null;
        }
        ((ImageView) activityPurchasesByTimeBinding11.viewIndicatorFourth).setImageResource(R.drawable.onboard_indicator_selected);
        ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding12 = binding;
        if (activityPurchasesByTimeBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityPurchasesByTimeBinding12 = null;
        }
        ((MaterialTextView) activityPurchasesByTimeBinding12.tvIntroText).setText(R.string.text_onboard_fourth);
    }

    @Override
    public final StatusBarConfig getStatusBarConfig() {
        return statusBarConfig;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and attachToRoot false, so the root stays detached until
        // setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_onboard, null, false);
        int id = R.id.btnContinue;
        MaterialCardView btnContinue = (MaterialCardView) ViewFinder.findChildViewById(view, R.id.btnContinue);
        if (btnContinue != null) {
            id = R.id.ivArrow;
            ImageView ivArrow = (ImageView) ViewFinder.findChildViewById(view, R.id.ivArrow);
            if (ivArrow != null) {
                id = R.id.ivIntroFour;
                // ivIntroFour, ivIntroThree and ivIntroTwo are only checked for presence and are
                // not stored in the binding, but a missing one still ends creation at the final
                // throw.
                if ((ImageView) ViewFinder.findChildViewById(view, R.id.ivIntroFour) != null) {
                    id = R.id.ivIntroOne;
                    ImageView ivIntroOne = (ImageView) ViewFinder.findChildViewById(view, R.id.ivIntroOne);
                    if (ivIntroOne != null) {
                        id = R.id.ivIntroThree;
                        if ((ImageView) ViewFinder.findChildViewById(view, R.id.ivIntroThree) != null) {
                            id = R.id.ivIntroTwo;
                            if ((ImageView) ViewFinder.findChildViewById(view, R.id.ivIntroTwo) != null) {
                                id = R.id.llIndicator;
                                LinearLayout llIndicator = (LinearLayout) ViewFinder.findChildViewById(view, R.id.llIndicator);
                                if (llIndicator != null) {
                                    id = R.id.tvIntroText;
                                    MaterialTextView tvIntroText = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.tvIntroText);
                                    if (tvIntroText != null) {
                                        id = R.id.tvNext;
                                        MaterialTextView tvNext = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.tvNext);
                                        if (tvNext != null) {
                                            id = R.id.viewAnimator;
                                            ViewAnimator viewAnimator = (ViewAnimator) ViewFinder.findChildViewById(view, R.id.viewAnimator);
                                            if (viewAnimator != null) {
                                                id = R.id.viewIndicatorFirst;
                                                ImageView viewIndicatorFirst = (ImageView) ViewFinder.findChildViewById(view, R.id.viewIndicatorFirst);
                                                if (viewIndicatorFirst != null) {
                                                    id = R.id.viewIndicatorFourth;
                                                    ImageView viewIndicatorFourth = (ImageView) ViewFinder.findChildViewById(view, R.id.viewIndicatorFourth);
                                                    if (viewIndicatorFourth != null) {
                                                        id = R.id.viewIndicatorSecond;
                                                        ImageView viewIndicatorSecond = (ImageView) ViewFinder.findChildViewById(view, R.id.viewIndicatorSecond);
                                                        if (viewIndicatorSecond != null) {
                                                            id = R.id.viewIndicatorThird;
                                                            ImageView viewIndicatorThird = (ImageView) ViewFinder.findChildViewById(view, R.id.viewIndicatorThird);
                                                            if (viewIndicatorThird != null) {
                                                                FrameLayout rootLayout = (FrameLayout) view;
                                                                // Holds the root plus eleven children;
                                                                // viewIndicatorFourth comes before Second and Third,
                                                                // so arguments follow the constructor's order, not
                                                                // page order.
                                                                binding = new ActivityPurchasesByTimeBinding(rootLayout, btnContinue, ivArrow,
                                                                        ivIntroOne, llIndicator, tvIntroText, tvNext, viewAnimator,
                                                                        viewIndicatorFirst, viewIndicatorFourth, viewIndicatorSecond,
                                                                        viewIndicatorThird);
                                                                // The binding is assigned before this call, so every
                                                                // later read in this method passes its guard.
                                                                setContentView(rootLayout);
                                                                ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding = null;

                                                                ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding2 = binding;
                                                                if (activityPurchasesByTimeBinding2 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    activityPurchasesByTimeBinding2 = null;
                                                                }
                                                                ((MaterialCardView) activityPurchasesByTimeBinding2.btnContinue).setOnClickListener(new ClickHandler2(8, this));

                                                                // Must come after binding is assigned, because
                                                                // updateIndicators reads binding and throws when it
                                                                // is unset. With currentPage at 0, this marks the
                                                                // first indicator and shows text_onboard_first.
                                                                updateIndicators(currentPage);

                                                                // Five Animation objects are loaded. slide_in_right
                                                                // is loaded twice so the ViewAnimator and
                                                                // tvIntroText each get their own instance, while one
                                                                // slide_up instance is shared by the continue card
                                                                // and the indicator row.
                                                                Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
                                                                Animation loadAnimation2 = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
                                                                Animation loadAnimation3 = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
                                                                Animation loadAnimation4 = AnimationUtils.loadAnimation(this, R.anim.slide_up);
                                                                Animation loadAnimation5 = AnimationUtils.loadAnimation(this, R.anim.slide_down);

                                                                ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding3 = binding;
                                                                if (activityPurchasesByTimeBinding3 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    activityPurchasesByTimeBinding3 = null;
                                                                }
                                                                ((ViewAnimator) activityPurchasesByTimeBinding3.viewAnimator).setInAnimation(loadAnimation);
                                                                ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding4 = binding;
                                                                if (activityPurchasesByTimeBinding4 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    activityPurchasesByTimeBinding4 = null;
                                                                }
                                                                ((ViewAnimator) activityPurchasesByTimeBinding4.viewAnimator).setOutAnimation(loadAnimation2);
                                                                ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding5 = binding;
                                                                if (activityPurchasesByTimeBinding5 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    activityPurchasesByTimeBinding5 = null;
                                                                }
                                                                ((MaterialTextView) activityPurchasesByTimeBinding5.tvIntroText).setVisibility(View.VISIBLE);
                                                                ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding6 = binding;
                                                                if (activityPurchasesByTimeBinding6 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    activityPurchasesByTimeBinding6 = null;
                                                                }
                                                                ((MaterialTextView) activityPurchasesByTimeBinding6.tvIntroText).startAnimation(loadAnimation3);
                                                                ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding7 = binding;
                                                                if (activityPurchasesByTimeBinding7 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    activityPurchasesByTimeBinding7 = null;
                                                                }
                                                                ((MaterialCardView) activityPurchasesByTimeBinding7.btnContinue).startAnimation(loadAnimation4);
                                                                ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding8 = binding;
                                                                if (activityPurchasesByTimeBinding8 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    activityPurchasesByTimeBinding8 = null;
                                                                }
                                                                ((LinearLayout) activityPurchasesByTimeBinding8.llIndicator).startAnimation(loadAnimation4);
                                                                ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding9 = binding;
                                                                if (activityPurchasesByTimeBinding9 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    activityPurchasesByTimeBinding9 = null;
                                                                }
                                                                ((ImageView) activityPurchasesByTimeBinding9.ivIntroOne).startAnimation(loadAnimation5);

                                                                // When AppCacheFiles.isRtl returns true for this
                                                                // activity, scaleX of -1 mirrors ivArrow
                                                                // horizontally; otherwise it keeps its normal
                                                                // orientation.
                                                                if (AppCacheFiles.isRtl(this)) {
                                                                    ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding10 = binding;
                                                                    if (activityPurchasesByTimeBinding10 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        activityPurchasesByTimeBinding10 = null;
                                                                    }
                                                                    ((ImageView) activityPurchasesByTimeBinding10.ivArrow).setScaleX(-1.0f);
                                                                }

                                                                // Loads animated_arrow_slow as a compat animated
                                                                // vector, puts it on ivArrow, and then calls start
                                                                // on that same object.
                                                                AnimatedVectorDrawableCompat create = AnimatedVectorDrawableCompat.create(this, R.drawable.animated_arrow_slow);
                                                                ActivityPurchasesByTimeBinding activityPurchasesByTimeBinding11 = binding;
                                                                if (activityPurchasesByTimeBinding11 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                } else {
                                                                    activityPurchasesByTimeBinding = activityPurchasesByTimeBinding11;
                                                                }
                                                                ((ImageView) activityPurchasesByTimeBinding.ivArrow).setImageDrawable(create);
                                                                create.start();
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; id still holds the failing resource id,
        // and getResourceName turns it into the name shown in the message.
        BindingErrors.throwNullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

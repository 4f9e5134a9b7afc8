/*
 * Builds and runs the more tab: a scrolling page of cards whose clicks pass an action code to
 * ClickHandler3, plus a join-pro card and a manage-subscription card. The constructor prepares two
 * model producers and registers five result launchers through registerForResult. onCreateView
 * inflates the layout, finds every required child and stores them in binding. onViewCreated
 * observes three streams and wires the click listeners. onResume and onDataChanged re-run
 * observeBilling, which observes the business list and redraws the subscription area;
 * onPurchaseStateChanged and onBillingUpdated redraw only that area. Every method that touches
 * views reads binding, so onCreateView must have succeeded first.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KClass;

/**
 * Overrides the onDataChanged, onPurchaseStateChanged and onBillingUpdated hooks of its
 * supertypes. The redraw work of all three ends in updateSubscriptionUi, which reads the
 * preferences model through getPrefsViewModel and writes only to views held in binding.
 */
public final class BusinessDetailsFragment extends BaseFragment {
        /**
         * Yields a BusinessManager, not a billing model: observeBilling casts getValue() to
         * BusinessManager and calls loadAllBusinesses on it. It is built from the second producer
         * chain in the constructor.
         */
        public final MultiFactory billingViewModel;
        /**
         * Yields the BusinessViewModel that getViewModel returns; it is built from the first
         * producer chain in the constructor.
         */
        public final MultiFactory businessViewModel;
        /**
         * Null from construction until onCreateView has found all required views. Every reader
         * here checks it and stops with an uninitialized-property error while it is still null.
         */
        public FragmentMoreBinding binding;
        /**
         * Starts as a Business built from zero, false and null arguments, so the field refers to
         * an object from construction on rather than being null.
         */
        public Business business;

        /**
         * The five launchers are each registered once, in the constructor, and each gets its own
         * MoreResultCallback carrying this fragment and a distinct index from 0 to 4. The fields
         * are final, so these registrations are never replaced later.
         */
        public final ResultLauncher backupLauncher;
        public boolean pendingRefresh;
        public final ResultLauncher pickLogoLauncher;
        public final ResultLauncher restoreLauncher;
        public final ResultLauncher upgradeLauncher;

        public final ResultLauncher manageLauncher;

        public BusinessDetailsFragment() {
                // NONE means the lazies built below use no locking, so their values must only be
                // read from one thread.
                LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;

                // First chain: MoreOwnerProducer with index 0 is wrapped in a single lazy, and
                // that one lazy feeds all three producers handed to MultiFactory. They therefore
                // share one resolved value instead of each resolving it separately.
                MoreOwnerProducer lazy_baseStoreProducer_2 = new MoreOwnerProducer(this, 0);
                Lazy lazy_current$1 = ColorParser.lazy(lazyMode,
                                new FunctionWrapper(16, lazy_baseStoreProducer_2));
                // The KClass names the type MultiFactory must deliver; getViewModel casts the
                // value back to BusinessViewModel, so the two must match or the cast throws
                // ClassCastException.
                KClass kclass = Reflection.getOrCreateKotlinClass(BusinessViewModel.class);
                // Codes 24 and 25 make two different ViewModelFactoryHolder producers over the
                // same lazy; they become the second and fourth MultiFactory arguments, in that
                // order.
                ViewModelFactoryHolder lambda3 = new ViewModelFactoryHolder(lazy_current$1, 24);
                ViewModelFactoryHolder extrasProducer = new ViewModelFactoryHolder(lazy_current$1, 25);
                // LazyBinding gets flag 1 here and flag 0 in the second chain; its other arguments
                // are this fragment and the chain's own lazy.
                LazyBinding ownerProducer = new LazyBinding(this, lazy_current$1, 1);
                this.businessViewModel = new MultiFactory(kclass, lambda3, ownerProducer, extrasProducer);

                // Second chain, built the same way with index 1 and codes 17, 26 and 27, delivers
                // the BusinessManager held in billingViewModel.
                MoreOwnerProducer lazy_baseStoreProducer_6 = new MoreOwnerProducer(this, 1);
                Lazy lazy_current$2 = ColorParser.lazy(lazyMode,
                                new FunctionWrapper(17, lazy_baseStoreProducer_6));

                KClass kclass_7 = Reflection.getOrCreateKotlinClass(BusinessManager.class);
                ViewModelFactoryHolder lambda7 = new ViewModelFactoryHolder(lazy_current$2, 26);

                ViewModelFactoryHolder lambda6_iterator = new ViewModelFactoryHolder(lazy_current$2, 27);
                LazyBinding ownerProducer_6 = new LazyBinding(this, lazy_current$2, 0);
                this.billingViewModel = new MultiFactory(kclass_7, lambda7, ownerProducer_6, lambda6_iterator);
                // The arguments are positional and must match the Business constructor parameter
                // by parameter, so any change to that constructor means revisiting this call.
                this.business = new Business(0L, null, null, null,
                                null, null, null, null,
                                null, null,
                                null, false, 0, null, false, 0L, 0L, null,
                                null, null, 1048575, null);

                // Each launcher gets its own new ResultContract(1) rather than sharing one
                // instance; all five are created with the same argument 1.
                ResultContract storage = new ResultContract(1);

                // Callback indexes go backupLauncher 0, restoreLauncher 1, pickLogoLauncher 2,
                // upgradeLauncher 3 and manageLauncher 4; the handling in MoreResultCallback has
                // to keep that same mapping.
                MoreResultCallback activity_result_callback = new MoreResultCallback(this, 0);
                this.backupLauncher = registerForResult(activity_result_callback,
                                storage);


                ResultContract storage_2 = new ResultContract(1);

                MoreResultCallback activity_result_callback_2 = new MoreResultCallback(this, 1);
                this.restoreLauncher = registerForResult(activity_result_callback_2,
                                storage_2);
                ResultContract storage_3 = new ResultContract(1);

                MoreResultCallback activity_result_callback_3 = new MoreResultCallback(this, 2);
                this.pickLogoLauncher = registerForResult(activity_result_callback_3,
                                storage_3);

                ResultContract storage_6 = new ResultContract(1);

                MoreResultCallback activity_result_callback_6 = new MoreResultCallback(this, 3);
                this.upgradeLauncher = registerForResult(activity_result_callback_6,
                                storage_6);
                ResultContract storage_4 = new ResultContract(1);

                MoreResultCallback activity_result_callback_4 = new MoreResultCallback(this, 4);
                this.manageLauncher = registerForResult(activity_result_callback_4,
                                storage_4);
        }

        /**
         * Reads the value through businessViewModel on every call; if the factory delivered any
         * other type, this cast throws ClassCastException.
         */
        public final BusinessViewModel getViewModel() {
                return (BusinessViewModel) this.businessViewModel.getValue();
        }

        /** The settings view model of the home screen: the licence state the cards show. */
        public final PreferencesViewModel getPrefsViewModel() {
                return getPreferencesViewModel();
        }

        /**
         * The tab's own upgrade prompt (scoped to this page, so the other tabs, which observe the
         * home screen's shared one, don't start the screens this tab asks for).
         */
        public final UpgradeViewModel getUpgradeViewModel() {
                // ViewModelProvider(this).get returns the same instance on every call for this
                // fragment, so the two calls in onViewCreated observe one UpgradeViewModel. That
                // model belongs to the fragment, not its view, so it outlives a destroyed and
                // recreated view.
                return new ViewModelProvider(this).get(UpgradeViewModel.class);
        }

        @Override
        public final View onCreateView(
                        LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {

                // Calling getClass on inflater makes a null inflater fail here with
                // NullPointerException before anything is inflated.
                inflater.getClass();

                // Inflates with no parent and attachToRoot false; the fragment host attaches the
                // returned root itself. The variable named cardPurchasesReport holds the layout's
                // root, not the card of that name.
                View cardPurchasesReport = inflater.inflate(com.galvenix.purchaseordermaker.pogenerator.R.layout.fragment_more, (ViewGroup) null, false);

                // id of the view currently looked up, reported if it is missing
                int missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.btnUpgradePro;
                // Each required child is looked up in a fixed order, and each lookup sits inside
                // the previous one's null check. The chain therefore stops at the first missing
                // id, and missingId still holds that id when control drops to the report at the
                // end.
                MaterialButton topBar = (MaterialButton) ViewFinder.findChildViewById(cardPurchasesReport, com.galvenix.purchaseordermaker.pogenerator.R.id.btnUpgradePro);

                // Local names from here on do not describe their views: topBar holds
                // btnUpgradePro, scrollView holds cardAboutUs, and so on. Go by the id in each
                // lookup when changing this chain.
                if (topBar != null) {

                        missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.cardAboutUs;
                        // Each cast must match the view type declared in the layout. A mismatch
                        // throws ClassCastException right here, which the missing-id report at the
                        // end does not catch.
                        TextView scrollView = (TextView) ViewFinder.findChildViewById(cardPurchasesReport, com.galvenix.purchaseordermaker.pogenerator.R.id.cardAboutUs);

                        if (scrollView != null) {

                                missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.cardArchived;
                                TextView relativeLayout =
                                                (TextView) ViewFinder.findChildViewById(cardPurchasesReport, com.galvenix.purchaseordermaker.pogenerator.R.id.cardArchived);

                                if (relativeLayout != null) {

                                        missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.cardBackupRestore;
                                        LinearLayout coordinatorLayout =
                                                        (LinearLayout) ViewFinder.findChildViewById(cardPurchasesReport, com.galvenix.purchaseordermaker.pogenerator.R.id.cardBackupRestore);

                                        if (coordinatorLayout != null) {

                                                missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.cardDashboard;
                                                TextView linearLayout =
                                                                (TextView) ViewFinder.findChildViewById(cardPurchasesReport, com.galvenix.purchaseordermaker.pogenerator.R.id.cardDashboard);

                                                if (linearLayout != null) {

                                                        missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.cardJoinPro;
                                                        // cardJoinPro and cardManageSubs are the two
                                                        // MaterialCardView children; updateSubscriptionUi
                                                        // switches exactly these two between VISIBLE and
                                                        // GONE.
                                                        MaterialCardView frameLayout =
                                                                        (MaterialCardView) ViewFinder.findChildViewById(cardPurchasesReport, com.galvenix.purchaseordermaker.pogenerator.R.id.cardJoinPro);

                                                        if (frameLayout != null) {
                                                                missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.cardManageBusiness;
                                                                LinearLayout materialcardview =
                                                                                (LinearLayout) ViewFinder.findChildViewById(cardPurchasesReport, com.galvenix.purchaseordermaker.pogenerator.R.id.cardManageBusiness);

                                                                if (materialcardview != null) {

                                                                        missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.cardManageSubs;
                                                                        MaterialCardView materialbutton =
                                                                                        (MaterialCardView) ViewFinder.findChildViewById(cardPurchasesReport, com.galvenix.purchaseordermaker.pogenerator.R.id.cardManageSubs);

                                                                        if (materialbutton != null) {
                                                                                missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.cardPurchasesReport;
                                                                                TextView textview =
                                                                                                (TextView) ViewFinder.findChildViewById(cardPurchasesReport, com.galvenix.purchaseordermaker.pogenerator.R.id.cardPurchasesReport);

                                                                                if (textview != null) {
                                                                                        missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.cardRateUs;
                                                                                        TextView toolbar =
                                                                                                        (TextView) ViewFinder.findChildViewById(cardPurchasesReport, com.galvenix.purchaseordermaker.pogenerator.R.id.cardRateUs);

                                                                                        if (toolbar != null) {

                                                                                                missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.cardSettings;
                                                                                                TextView appbarlayout =
                                                                                                                (TextView) ViewFinder.findChildViewById(cardPurchasesReport, com.galvenix.purchaseordermaker.pogenerator.R.id.cardSettings);

                                                                                                if (appbarlayout != null) {
                                                                                                        missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.cardShareApp;
                                                                                                        TextView textview_2 =

                                                                                                                        (TextView) ViewFinder.findChildViewById(cardPurchasesReport, com.galvenix.purchaseordermaker.pogenerator.R.id.cardShareApp);

                                                                                                        if (textview_2 != null) {
                                                                                                                missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.cardSupport;
                                                                                                                TextView materialcardview_2 =
                                                                                                                                (TextView) ViewFinder.findChildViewById(cardPurchasesReport, com.galvenix.purchaseordermaker.pogenerator.R.id.cardSupport);

                                                                                                                if (materialcardview_2 != null) {
                                                                                                                        missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.ivBusinessLogo;
                                                                                                                        // ivBusinessLogo, tvBusiness and tvBusinessName are
                                                                                                                        // required to exist, but onViewCreated gives none of
                                                                                                                        // them a listener.
                                                                                                                        ShapeableImageView horizontalscrollview =
                                                                                                                                        (ShapeableImageView) ViewFinder.findChildViewById(cardPurchasesReport, com.galvenix.purchaseordermaker.pogenerator.R.id.ivBusinessLogo);

                                                                                                                        if (horizontalscrollview != null) {

                                                                                                                                missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.ivSubCancelledHelp;
                                                                                                                                ImageView imageview =

                                                                                                                                        (ImageView) ViewFinder.findChildViewById(cardPurchasesReport, com.galvenix.purchaseordermaker.pogenerator.R.id.ivSubCancelledHelp);


                                                                                                                                if (imageview != null) {
                                                                                                                                        missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.ivSubPro;
                                                                                                                                        ImageView relativelayout_2 =
                                                                                                                                                        (ImageView) ViewFinder.findChildViewById(cardPurchasesReport, com.galvenix.purchaseordermaker.pogenerator.R.id.ivSubPro);

                                                                                                                                        if (relativelayout_2 != null) {
                                                                                                                                                missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.tvBusiness;
                                                                                                                                                TextView tabbarview =
                                                                                                                                                                (TextView) ViewFinder.findChildViewById(cardPurchasesReport, com.galvenix.purchaseordermaker.pogenerator.R.id.tvBusiness);

                                                                                                                                                if (tabbarview != null) {

                                                                                                                                                        missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.tvBusinessName;
                                                                                                                                                        TextView textview_3 =

                                                                                                                                                                (TextView) ViewFinder.findChildViewById(cardPurchasesReport, com.galvenix.purchaseordermaker.pogenerator.R.id.tvBusinessName);


                                                                                                                                                        if (textview_3 != null) {

                                                                                                                                                                missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.tvPremiumUserText;
                                                                                                                                                                TextView appcompatbutton =

                                                                                                                                                                    (TextView) ViewFinder.findChildViewById(cardPurchasesReport, com.galvenix.purchaseordermaker.pogenerator.R.id.tvPremiumUserText);

                                                                                                                                                                if (appcompatbutton != null) {
                                                                                                                                                                        missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.tvProTitle;
                                                                                                                                                                        TextView materialcheckbox =
                                                                                                                                                                                        (TextView) ViewFinder.findChildViewById(cardPurchasesReport, com.galvenix.purchaseordermaker.pogenerator.R.id.tvProTitle);

                                                                                                                                                                        if (materialcheckbox != null) {

                                                                                                                                                                                missingId = com.galvenix.purchaseordermaker.pogenerator.R.id.tvSubsCancelledText;
                                                                                                                                                                                TextView textview_4 =

                                                                                                                                                                                        (TextView) ViewFinder.findChildViewById(cardPurchasesReport, com.galvenix.purchaseordermaker.pogenerator.R.id.tvSubsCancelledText);

                                                                                                                                                                                // tvSubsCancelledText is the twenty-first and last
                                                                                                                                                                                // required child; control reaches the binding only
                                                                                                                                                                                // when every one of the 21 lookups found its view.
                                                                                                                                                                                if (textview_4 != null) {

                                                                                                                                                                                        // The root is assumed to be a NestedScrollView; any
                                                                                                                                                                                        // other root type in the layout throws
                                                                                                                                                                                        // ClassCastException here.
                                                                                                                                                                                        NestedScrollView nestedscrollview =
                                                                                                                                                                                                        (NestedScrollView) cardPurchasesReport;

                                                                                                                                                                                        // The arguments must follow the FragmentMoreBinding
                                                                                                                                                                                        // constructor order: the root first, then the 21
                                                                                                                                                                                        // children in the same order they were looked up.
                                                                                                                                                                                        this.binding = new FragmentMoreBinding(nestedscrollview, topBar, scrollView, relativeLayout, coordinatorLayout,
                                                                                                                                                                                                        linearLayout, frameLayout, materialcardview, materialbutton, textview, toolbar, appbarlayout, textview_2, materialcardview_2, horizontalscrollview,
                                                                                                                                                                                                        imageview, relativelayout_2, tabbarview, textview_3, appcompatbutton, materialcheckbox, textview_4);

                                                                                                                                                                                        // getClass on the root only null-checks the value
                                                                                                                                                                                        // about to be returned.
                                                                                                                                                                                        nestedscrollview.getClass();

                                                                                                                                                                                        return (View) nestedscrollview;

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

                                                                }

                                                        }


                                                }

                                        }

                                }

                        }

                }

                // Reached only when a lookup returned null. getResourceName turns missingId into
                // its full name of the form package:id/entry; for example, if cardArchived is
                // absent the chain stops right after cardAboutUs, and the name ends in
                // id/cardArchived.
                String resourceName = cardPurchasesReport.getResources().getResourceName(
                                missingId);

                // The message is the fixed prefix plus that full name, such as "Missing required
                // view with ID: " followed by the package and id/cardArchived. On this path
                // binding is never assigned.
                BindingErrors.fail("Missing required view with ID: ".concat(resourceName));

                // This return is reached only if fail returns instead of throwing, and then the
                // host receives a null view.
                return (View) null;

        }

        @Override
        public final void onViewCreated(View view, Bundle bundle) {

                // getClass null-checks view before super.onViewCreated receives it.
                view.getClass();

                super.onViewCreated(view, bundle);

                BusinessViewModel viewModel = getViewModel();

                // intentLauncher, purchaseState and purchaseEvent are each observed with
                // getViewLifecycleOwner() rather than the fragment itself, which ties the
                // observations to the current view. All three wrap a MainScreenEventHandler in
                // ObserverAdapter code 18, with handler indexes 0, 1 and 2; observeBilling uses
                // index 3.
                ObservableValue liveData = viewModel.intentLauncher;

                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

                MainScreenEventHandler mainScreenEventHandler = new MainScreenEventHandler(this, 0);

                liveData.observe(viewLifecycleOwner,
                                new ObserverAdapter(18, mainScreenEventHandler));

                ObservableValue liveData_4 = getUpgradeViewModel().purchaseState;


                LifecycleOwner viewLifecycleOwner_2 = getViewLifecycleOwner();

                MainScreenEventHandler mainScreenEventHandler_2 = new MainScreenEventHandler(this, 1);

                liveData_4.observe(viewLifecycleOwner_2,
                                new ObserverAdapter(18, mainScreenEventHandler_2));

                ObservableValue liveData_6 = getUpgradeViewModel().purchaseEvent;
                LifecycleOwner viewLifecycleOwner_6 = getViewLifecycleOwner();

                MainScreenEventHandler mainScreenEventHandler_6 = new MainScreenEventHandler(this, 2);
                liveData_6.observe(viewLifecycleOwner_6,
                                new ObserverAdapter(18, mainScreenEventHandler_6));



                // From here on, binding is re-read and null-checked before each view it supplies.
                // onCreateView is what sets it, so a null here means onCreateView did not
                // complete.
                FragmentMoreBinding binding = this.binding;

                if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                        throw (RuntimeException) null;
                }
                // Action codes in this method: cardManageBusiness 7, cardDashboard 10,
                // cardPurchasesReport 11, cardArchived 12, cardSettings 0, cardAboutUs 1,
                // cardBackupRestore 2, cardShareApp 3, cardSupport 4, cardRateUs 5, btnUpgradePro
                // 8 and cardManageSubs 9, so with 6 every code from 0 to 12 is taken.
                LinearLayout binding_4 = binding.cardManageBusiness;
                // The numbers passed to ClickHandler3 pick which action runs; each card has
                // its own, and 6 is kept for the cancelled help icon.
                binding_4.setOnClickListener(new ClickHandler3(this, 7));

                FragmentMoreBinding binding_3 = this.binding;

                if (binding_3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                        throw (RuntimeException) null;
                }
                TextView binding_5 = binding_3.cardDashboard;
                binding_5.setOnClickListener(new ClickHandler3(this, 10));


                FragmentMoreBinding fragmentmorebinding_6 = this.binding;

                if (fragmentmorebinding_6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                        throw (RuntimeException) null;

                }

                TextView fragmentmorebinding_4 = fragmentmorebinding_6.cardPurchasesReport;
                fragmentmorebinding_4.setOnClickListener(new ClickHandler3(this, 11));
                FragmentMoreBinding binding_2 = this.binding;
                if (binding_2 == null) {

                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw (RuntimeException) null;
                }
                TextView binding_6 = binding_2.cardArchived;
                binding_6.setOnClickListener(new ClickHandler3(this, 12));


                FragmentMoreBinding binding_7 = this.binding;

                if (binding_7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                        throw (RuntimeException) null;

                }

                TextView fragmentmorebinding_3 = binding_7.cardSettings;
                fragmentmorebinding_3.setOnClickListener(new ClickHandler3(this, 0));

                FragmentMoreBinding fragmentmorebinding = this.binding;

                if (fragmentmorebinding == null) {

                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw (RuntimeException) null;

                }
                TextView binding_9 = fragmentmorebinding.cardAboutUs;

                binding_9.setOnClickListener(new ClickHandler3(this, 1));

                FragmentMoreBinding binding_8 = this.binding;

                if (binding_8 == null) {


                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw (RuntimeException) null;

                }

                LinearLayout fragmentmorebinding_5 = binding_8.cardBackupRestore;
                fragmentmorebinding_5.setOnClickListener(new ClickHandler3(this, 2));
                FragmentMoreBinding binding_5_2 = this.binding;
                if (binding_5_2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw (RuntimeException) null;
                }
                TextView binding_7_2 = binding_5_2.cardShareApp;
                binding_7_2.setOnClickListener(new ClickHandler3(this, 3));
                FragmentMoreBinding scrollview_5 = this.binding;
                if (scrollview_5 == null) {


                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw (RuntimeException) null;
                }
                TextView binding_3_2 = scrollview_5.cardSupport;
                binding_3_2.setOnClickListener(new ClickHandler3(this, 4));

                FragmentMoreBinding binding_9_2 = this.binding;
                if (binding_9_2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw (RuntimeException) null;
                }

                TextView linearlayout_7 = binding_9_2.cardRateUs;
                linearlayout_7.setOnClickListener(new ClickHandler3(this, 5));
                FragmentMoreBinding binding_6_2 = this.binding;
                if (binding_6_2 == null) {

                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                        throw (RuntimeException) null;
                }

                MaterialButton fragmentmorebinding_2 = binding_6_2.btnUpgradePro;
                fragmentmorebinding_2.setOnClickListener(new ClickHandler3(this, 8));

                FragmentMoreBinding fragmentmorebinding_7 = this.binding;
                if (fragmentmorebinding_7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                        throw (RuntimeException) null;
                }

                // cardManageSubs gets its listener whether or not updateSubscriptionUi later shows
                // it; while the card is GONE it takes no clicks.
                MaterialCardView horizontalscrollview_3 = fragmentmorebinding_7.cardManageSubs;
                horizontalscrollview_3.setOnClickListener(new ClickHandler3(this, 9));
        }


        @Override
        public final void onResume() {

                super.onResume();
                // Runs observeBilling on every resume, so the business list is observed again and
                // the subscription area is redrawn from the current preferences.
                observeBilling();
        }


        /**
         * Told by the home screen when its data changed (business switched, data restored, the
         * store reported purchases): the business card and the premium cards are drawn again.
         */
        @Override
        public final void onDataChanged() {
                // Both checks are needed. observeBilling calls getViewLifecycleOwner(), which
                // throws IllegalStateException while the fragment has no view, and
                // updateSubscriptionUi stops on a null binding. When either check fails the
                // refresh is skipped, and the next onResume redraws anyway.
                if (this.binding != null && getView() != null) {
                        observeBilling();
                }
        }

        @Override
        public final void onPurchaseStateChanged() {
                // Redraws only the subscription area. Unlike onDataChanged it makes no view check,
                // so it must only be called while binding is set.
                updateSubscriptionUi();
        }


        @Override
        public final void onBillingUpdated() {

                // super runs first, then the same redraw as onPurchaseStateChanged, with the same
                // need for binding to be set.
                super.onBillingUpdated();

                updateSubscriptionUi();
        }

        /**
         * Observes whatever loadAllBusinesses returns with handler index 3, then redraws the
         * subscription area at once without waiting for that data. Each call adds another
         * observation tied to the current view's lifecycle owner.
         */
        public final void observeBilling() {

                BusinessManager u = (BusinessManager) this.billingViewModel.getValue();

                ObservableValue liveData = u.loadAllBusinesses();

                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

                MainScreenEventHandler mainScreenEventHandler = new MainScreenEventHandler(this, 3);

                liveData.observe(viewLifecycleOwner,
                                new ObserverAdapter(18, mainScreenEventHandler));


                updateSubscriptionUi();


        }


        /**
         * Puts the premium area into one of four states from two checks on settings and two stored
         * flags: not premium; premium and purchased; premium with subscription and
         * subscription_canceled both true; and premium otherwise. Every state needs binding, and a
         * null binding stops the method with an uninitialized-property error.
         */
        public final void updateSubscriptionUi() {

                // Not premium skips straight to the end: cardJoinPro is shown, cardManageSubs is
                // hidden, and the other premium views keep whatever they showed before.
                if (getPrefsViewModel().settings.isPremium())

                {

                        FragmentMoreBinding binding = this.binding;

                        if (binding != null)

                        {
                                // In every premium state the join card is hidden and the manage
                                // card shown before the purchased check, so all three premium
                                // states share this pair.
                                MaterialCardView binding_2 = binding.cardJoinPro;
                                // GONE rather than INVISIBLE, so the hidden card takes no space in
                                // the layout.
                                binding_2.setVisibility(View.GONE);
                                FragmentMoreBinding binding_3 = this.binding;
                                if (binding_3 != null) {

                                        MaterialCardView fragmentmorebinding_2 =
                                                        binding_3.cardManageSubs;

                                        fragmentmorebinding_2.setVisibility(View.VISIBLE);
                                        // isPurchased wins over the stored subscription flags:
                                        // when it is true, neither flag is read.
                                        if (getPrefsViewModel().settings.isPurchased()) {

                                                FragmentMoreBinding fragmentmorebinding_7 = this.binding;

                                                if (fragmentmorebinding_7 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw (RuntimeException) null;
                                                }
                                                // Purchased state: check icon, pro title and
                                                // premium-user text, with both
                                                // cancelled-subscription views hidden.
                                                ImageView binding_5 = fragmentmorebinding_7.ivSubPro;
                                                binding_5.setImageResource(com.galvenix.purchaseordermaker.pogenerator.R.drawable.ic_check_pro_version);
                                                FragmentMoreBinding fragmentmorebinding_9 = this.binding;
                                                if (fragmentmorebinding_9 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw (RuntimeException) null;
                                                }
                                                TextView fragmentmorebinding_4 = fragmentmorebinding_9.tvProTitle;
                                                fragmentmorebinding_4.setText(com.galvenix.purchaseordermaker.pogenerator.R.string.text_pro_version);
                                                FragmentMoreBinding binding_7 = this.binding;
                                                if (binding_7 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw (RuntimeException) null;
                                                }
                                                TextView binding_3_2 = binding_7.tvPremiumUserText;
                                                binding_3_2.setText(com.galvenix.purchaseordermaker.pogenerator.R.string.text_premium_user);
                                                FragmentMoreBinding binding_9 = this.binding;
                                                if (binding_9 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw (RuntimeException) null;
                                                }
                                                TextView binding_6 = binding_9.tvPremiumUserText;
                                                // Setting the text does not make the view visible;
                                                // it is set VISIBLE explicitly because the cancelled
                                                // state hides it.
                                                binding_6.setVisibility(View.VISIBLE);
                                                FragmentMoreBinding fragmentmorebinding_8 = this.binding;
                                                if (fragmentmorebinding_8 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw (RuntimeException) null;
                                                }
                                                TextView fragmentmorebinding_6 = fragmentmorebinding_8.tvSubsCancelledText;
                                                fragmentmorebinding_6.setVisibility(View.GONE);
                                                FragmentMoreBinding binding_2_2 = this.binding;
                                                if (binding_2_2 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw (RuntimeException) null;
                                                }
                                                ImageView appcompatbutton =
                                                                binding_2_2.ivSubCancelledHelp;

                                                appcompatbutton.setVisibility(View.GONE);
                                        } else {


                                                // Not purchased: both keys are read from the stored
                                                // preferences with false as the default, so a
                                                // missing key counts as false. For example,
                                                // subscription true with subscription_canceled false
                                                // fails the test and falls through to the plain
                                                // premium state.
                                                BusinessPrefs businessprefs = getPrefsViewModel().settings;

                                                if (businessprefs.prefs.getBoolean("subscription", false) &&

                                                                businessprefs.prefs.getBoolean("subscription_canceled", false)) {

                                                        FragmentMoreBinding fragmentmorebinding_3 = this.binding;

                                                        if (fragmentmorebinding_3 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");


                                                                throw (RuntimeException) null;

                                                        }

                                                        TextView linearlayout_5 =
                                                                        fragmentmorebinding_3.tvProTitle;

                                                        // Cancelled state: the title and icon switch to
                                                        // their subscription versions.
                                                        linearlayout_5.setText(com.galvenix.purchaseordermaker.pogenerator.R.string.text_manage_subscription);

                                                        FragmentMoreBinding binding_2_3 = this.binding;

                                                        if (binding_2_3 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");


                                                                throw (RuntimeException) null;

                                                        }

                                                        ImageView binding_5_2 =
                                                                        binding_2_3.ivSubPro;

                                                        binding_5_2.setImageResource(com.galvenix.purchaseordermaker.pogenerator.R.drawable.ic_sub);
                                                        FragmentMoreBinding fragmentmorebinding = this.binding;
                                                        if (fragmentmorebinding == null) {

                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw (RuntimeException) null;
                                                        }


                                                        TextView binding_2_4 = fragmentmorebinding.tvPremiumUserText;
                                                        // tvPremiumUserText is given text_sub_active and
                                                        // then hidden a few steps on, so this text is not
                                                        // visible in this state. The plain premium state
                                                        // shows the view without setting text, so after this
                                                        // state it would display text_sub_active.
                                                        binding_2_4.setText(com.galvenix.purchaseordermaker.pogenerator.R.string.text_sub_active);

                                                        FragmentMoreBinding fragmentmorebinding_10 = this.binding;

                                                        if (fragmentmorebinding_10 == null) {


                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw (RuntimeException) null;

                                                        }

                                                        TextView fragmentmorebinding_2_2 =
                                                                        fragmentmorebinding_10.tvPremiumUserText;

                                                        fragmentmorebinding_2_2.setVisibility(View.GONE);

                                                        FragmentMoreBinding fragmentmorebinding_11 = this.binding;
                                                        if (fragmentmorebinding_11 == null) {

                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");

                                                                throw (RuntimeException) null;
                                                        }
                                                        TextView binding_4_2 = fragmentmorebinding_11.tvSubsCancelledText;

                                                        // The cancelled text and its help icon are shown
                                                        // together, and only in this state.
                                                        binding_4_2.setVisibility(View.VISIBLE);
                                                        FragmentMoreBinding fragmentmorebinding_4 = this.binding;
                                                        if (fragmentmorebinding_4 == null) {


                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw (RuntimeException) null;
                                                        }
                                                        ImageView materialbutton = fragmentmorebinding_4.ivSubCancelledHelp;


                                                        materialbutton.setVisibility(View.VISIBLE);
                                                        FragmentMoreBinding fragmentmorebinding_5 = this.binding;
                                                        if (fragmentmorebinding_5 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw (RuntimeException) null;
                                                        }
                                                        ImageView fragmentmorebinding_3_2 =
                                                                        fragmentmorebinding_5.ivSubCancelledHelp;

                                                        // The help icon gets its listener, action 6, only
                                                        // here. The listener stays attached afterwards, but
                                                        // every other state hides the icon, so it takes no
                                                        // clicks then.
                                                        fragmentmorebinding_3_2.setOnClickListener(new ClickHandler3(this, 6));
                                                        // Returns early so the plain premium steps that
                                                        // follow do not overwrite this state's visibility
                                                        // settings.
                                                        return;
                                                }
                                                // Plain premium state: the premium-user text is
                                                // shown and both cancelled views are hidden. No text
                                                // or image is set, so tvProTitle, ivSubPro and
                                                // tvPremiumUserText keep their layout defaults or
                                                // whatever an earlier call set.
                                                FragmentMoreBinding fragmentmorebinding_6 = this.binding;
                                                if (fragmentmorebinding_6 == null) {


                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw (RuntimeException) null;

                                                }

                                                TextView fragmentmorebinding_8 =
                                                                fragmentmorebinding_6.tvPremiumUserText;

                                                // VISIBLE is needed here because the cancelled state
                                                // hides this view.
                                                fragmentmorebinding_8.setVisibility(View.VISIBLE);

                                                FragmentMoreBinding binding_9_2 = this.binding;

                                                if (binding_9_2 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw (RuntimeException) null;
                                                }
                                                TextView fragmentmorebinding_7_2 = binding_9_2.tvSubsCancelledText;
                                                fragmentmorebinding_7_2.setVisibility(View.GONE);
                                                FragmentMoreBinding fragmentmorebinding_6_2 = this.binding;
                                                if (fragmentmorebinding_6_2 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw (RuntimeException) null;
                                                }
                                                ImageView binding_3_4 = fragmentmorebinding_6_2.ivSubCancelledHelp;
                                                binding_3_4.setVisibility(View.GONE);
                                        }
                                        // Ends the premium path so the not-premium steps at the
                                        // bottom do not undo the card visibility.
                                        return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");

                                throw (RuntimeException) null;

                        }
                        // Premium with a null binding stops here; there is no path that draws
                        // without the views.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                        throw (RuntimeException) null;
                }
                // Not-premium state: the join card is shown and the manage card hidden, while the
                // premium texts, icons and help icon are left as they were.
                FragmentMoreBinding binding_2_6 = this.binding;
                if (binding_2_6 == null) {


                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw (RuntimeException) null;

                }
                MaterialCardView fragmentmorebinding_5_2 = binding_2_6.cardJoinPro;
                fragmentmorebinding_5_2.setVisibility(View.VISIBLE);
                FragmentMoreBinding fragmentmorebinding_8_2 =
                                this.binding;

                if (fragmentmorebinding_8_2 == null) {

                        Intrinsics.throwUninitializedPropertyAccessException("binding");


                        throw (RuntimeException) null;

                }
                MaterialCardView binding_11 = fragmentmorebinding_8_2.cardManageSubs;



                binding_11.setVisibility(View.GONE);
        }









}

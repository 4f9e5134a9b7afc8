/*
 * Shows a screen whose only wired control is the close image ivClose, which gets a ClickHandler2
 * built with index 0 and this activity. If ivClose is not in the inflated layout, no content view
 * is set and a missing-view error naming ivClose is reported instead.
 */
package com.galvenix.purchaseorderapp.ui.upgrade;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvenix.purchaseordermaker.pogenerator.R;

import unnamed.BaseActivity;
import unnamed.BindingErrors;
import unnamed.ClickHandler2;
import unnamed.Intrinsics;
import unnamed.ServiceHub;
import unnamed.ViewFinder;

public final class AlreadyPremiumActivity extends BaseActivity {
    public static final int Companion;
    public ServiceHub binding;

    static {
        Companion = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_already_premium, null, false);
        ImageView closeView = (ImageView) ViewFinder.findChildViewById(view, R.id.ivClose);
        if (closeView != null) {
            LinearLayout layout = (LinearLayout) view;
            // The binding is assigned before setContentView, so the null check below finds it set
            // on this path.
            this.binding = new ServiceHub(layout, closeView, 4);

            setContentView(layout);

            ServiceHub binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((ImageView) binding.target).setOnClickListener(new ClickHandler2(0, this));
            return;
        }
        BindingErrors.report("Missing required view with ID: "
                .concat(view.getResources().getResourceName(R.id.ivClose)));
    }

}

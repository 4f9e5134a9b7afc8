/*
 * Holds three view references fixed at construction; the constructor is protected, so only a
 * subclass builds it and the select screen's callbacks only read it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The signature list screen's binding as the select screen's callbacks read it: the list title,
 * the list and the empty layout. {@link ActivitySignaturesBinding} fills it.
 */
public class SignaturesSelectBinding {
    public final View headerView;
    public final RecyclerView signatureList;
    public final EmptyStateBinding emptyLayout;

    protected SignaturesSelectBinding(View headerView, RecyclerView signatureList, EmptyStateBinding emptyLayout) {
        this.headerView = headerView;
        this.signatureList = signatureList;
        this.emptyLayout = emptyLayout;
    }
}

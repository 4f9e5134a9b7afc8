/*
 * Bundles a loading dialog, the owning fragment and an OrderShareHelper built from it. The
 * constructor calls requireContext and requireActivity, which throw unless the fragment is
 * attached, so it must be built after attachment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * What an order list needs to export one of its orders: the page renderer and a loading dialog.
 */
public final class DocumentExporter {
    public final LoadingDialog loadingDialog;
    public final Fragment fragment;
    public final OrderShareHelper helper;

    public DocumentExporter(LoadingDialog loadingDialog, Fragment fragment) {
        this.loadingDialog = loadingDialog;
        this.fragment = fragment;
        this.helper = new OrderShareHelper(new TemplatePageBuilder(fragment.requireContext()), fragment.requireActivity());
    }
}

package unnamed;

import android.view.ViewGroup;

/**
 * A binding of a root and two views, merged for four screens; each reads the two views under its
 * own names: the all-pages preview (kind 4: includeToolbar, templatePage), the signature pad
 * (kind 3: toolbarBinding, signaturePad), the colour palette page (kind 21: colorSeekbar,
 * recyclerView) and the tax dialog (kind 15: etTaxName, etTaxRate).
 */
public final class ColorPalletsBinding {
    public final int kind;
    public final ViewGroup root;
    public final Object first;
    public final Object second;

    public final Object includeToolbar;
    public final Object toolbarBinding;
    public final Object templatePage;
    public final Object signaturePad;
    public final Object colorSeekbar;
    public final Object recyclerView;
    public final Object etTaxName;
    public final Object etTaxRate;

    public ColorPalletsBinding(ViewGroup root, Object first, Object second, int kind) {
        this.kind = kind;
        this.root = root;
        this.first = first;
        this.second = second;
        this.includeToolbar = first;
        this.toolbarBinding = first;
        this.colorSeekbar = first;
        this.etTaxName = first;
        this.templatePage = second;
        this.signaturePad = second;
        this.recyclerView = second;
        this.etTaxRate = second;
    }

    public final ViewGroup getRoot() {
        return this.root;
    }
}

package unnamed;

import android.view.ViewGroup;

/**
 * A binding of seven views, merged for three screens; the constructor takes them positionally and
 * each screen reads them under its own names:
 * <ul>
 * <li>recipient editor (activity_create_receipient): root, emailField (etEmail), phoneField
 * (etPhoneNumber), nameField (etRecipientName), addressL1Field/addressLine1Field
 * (etShipppingAddressL1), addressL2Field/addressLine2Field (etShipppingAddressL2), toolbar;</li>
 * <li>home screen (activity_main): root, btnNew, flFloatingHint, toolbarBinding, navBinding (the tab
 * bar), splashLayout, tvFloatHint;</li>
 * <li>preview (activity_preview): root, previewIcons (flPreviewIcons), includeToolbar, zoomPreview
 * (ivZoomPreview), templatePage/cardView (llTemplatePage), tabLayoutTemplates,
 * viewPagerTemplates.</li>
 * </ul>
 */
public final class RecipientBinding {
    public final ViewGroup root;
    public final Object context;

    // recipient editor
    public final Object emailField;
    public final Object phoneField;
    public final Object nameField;
    public final Object addressL1Field;
    public final Object addressLine1Field;
    public final Object addressL2Field;
    public final Object addressLine2Field;
    public final Object toolbar;

    // home screen
    public final Object btnNew;
    public final Object flFloatingHint;
    public final Object toolbarBinding;
    public final Object navBinding;
    public final Object splashLayout;
    public final Object tvFloatHint;

    // preview
    public final Object previewIcons;
    public final Object includeToolbar;
    public final Object zoomPreview;
    public final Object templatePage;
    public final Object cardView;
    public final Object tabLayoutTemplates;
    public final Object viewPagerTemplates;

    public RecipientBinding(ViewGroup root, Object first, Object second, Object third, Object fourth, Object fifth, Object sixth) {
        this.root = root;
        this.context = root.getContext();

        this.emailField = first;
        this.phoneField = second;
        this.nameField = third;
        this.addressL1Field = fourth;
        this.addressLine1Field = fourth;
        this.addressL2Field = fifth;
        this.addressLine2Field = fifth;
        this.toolbar = sixth;

        this.btnNew = first;
        this.flFloatingHint = second;
        this.toolbarBinding = third;
        this.navBinding = fourth;
        this.splashLayout = fifth;
        this.tvFloatHint = sixth;

        this.previewIcons = first;
        this.includeToolbar = second;
        this.zoomPreview = third;
        this.templatePage = fourth;
        this.cardView = fourth;
        this.tabLayoutTemplates = fifth;
        this.viewPagerTemplates = sixth;
    }

    // add prompt of the vendors and items tabs (bottom_sheet_new_item_vendor, NewItemVendorBottomSheet)
    public Object rootView;
    public Object cardImport;
    public Object cardNew;
    public Object ivProTagContact;
    public Object tvImportItemVendor;
    public Object tvNewItemVendor;

    public RecipientBinding(ViewGroup root, Object cardImport, Object cardNew, Object ivProTagContact,
            Object tvImportItemVendor, Object tvNewItemVendor) {
        this(root, cardImport, cardNew, ivProTagContact, tvImportItemVendor, tvNewItemVendor, null);
        this.rootView = root;
        this.cardImport = cardImport;
        this.cardNew = cardNew;
        this.ivProTagContact = ivProTagContact;
        this.tvImportItemVendor = tvImportItemVendor;
        this.tvNewItemVendor = tvNewItemVendor;
    }

    public final ViewGroup getRoot() {
        return this.root;
    }
}

package unnamed;

/**
 * A holder of the objects of one screen, filled field by field by the screen that makes it:
 * <ul>
 * <li>the order preview (PreviewActivity): activity, binding, the view models (currencyViewModel,
 * templateRepository, previewViewModel), the page renderer (pageRenderer), the order and template
 * shown, the template callback and the running render job; viewModelHolder, navigator, shareHelper
 * and backgroundSource are further slots the preview's helpers read;</li>
 * <li>the auto-backup settings (AutoBackupActivity): its toolbar binding, the daily / weekly buttons,
 * the day and time fields with their layouts, the keep-recent switch and the save / cancel
 * buttons.</li>
 * </ul>
 */
public final class PreviewHolder {
    // order preview
    public Object activity;
    public Object binding;
    public Object currencyViewModel;
    public Object templateRepository;
    public Object viewModelHolder;
    public Object previewViewModel;
    public Object backgroundSource;
    public Object pageRenderer;
    public Object shareHelper;
    public Object navigator;
    public Object templateCallback;
    public Object renderJob;
    public Object purchaseOrder;
    public Object template;

    // auto-backup settings
    public Object toolbarBinding;
    public Object btnDaily;
    public Object btnWeekly;
    public Object etDayOfWeek;
    public Object etSelectTime;
    public Object tilSelectWeek;
    public Object tilSelectTime;
    public Object switchKeepOnlyRecentBackups;
    public Object btnSave;
    public Object btnCancel;
}

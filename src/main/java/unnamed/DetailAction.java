/*
 * Drives the purchase order detail screen. A DetailAction is a callback bound to the activity, and
 * its kind picks which step it runs when a save, load or export answers. The static methods handle
 * the screen's buttons, toolbar items, duplicating, status changes, attachments and reloading. All
 * of them share activity.purchaseOrder: some paths replace it and changeStatus edits it in place.
 * Saves and loads are started in the save view model's scope, and the screen is redrawn only when
 * the LiveData handed to the task is answered.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.galvenix.purchaseorderapp.data.models.commons.ImageShareMode;
import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus;
import com.galvenix.purchaseorderapp.data.models.orderdata.Attachment;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.others.Selection;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;
import com.galvenix.purchaseorderapp.ui.po.create.PurchaseOrderDetailActivity;
import com.galvenix.purchaseorderapp.ui.po.preview.PreviewAllPagesActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Steps of the order detail screen, by kind: 0 the saved order came back (export count stored),
 * 1 an upgrade screen was asked for, 2 an export finished, 6 the business is loaded (then the
 * template), 8 and 9 leaving the screen (close the loading dialog, then finish).
 */
public final class DetailAction implements Function0<Unit>, Function1<Object, Unit> {
    /**
     * The detail screen whose order, binding and launchers every step reads and changes.
     */
    public final PurchaseOrderDetailActivity activity;
    /**
     * Chooses the step in invoke; kind 9 and any other kind not listed there finish the screen.
     */
    public final int kind;

    public DetailAction(PurchaseOrderDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Lets the same object serve as a no-argument callback. The step runs with a null value, so
     * kind 0 keeps the current order and kind 1 takes the refresh branch.
     */
    @Override
    public Unit invoke() {
        return invoke(null);
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 0:
                // Only an actual order replaces the shown one. A null or other value keeps the
                // previous order but still redraws the count.
                if (value instanceof PurchaseOrder) {
                    activity.purchaseOrder = (PurchaseOrder) value;
                }
                // The binding is null until the screen's views exist, so the redraw waits for it;
                // the stored order is kept either way.
                if (activity.binding != null) {
                    activity.updateExportRemain();
                }
                break;
            case 1:
                // An Intent result is passed on to fileSaveLauncher. Any other value only
                // refreshes the export count, and only once the binding exists.
                if (value instanceof Intent) {
                    activity.fileSaveLauncher.launch(value);
                } else if (activity.binding != null) {
                    activity.refreshExportRemain();
                }
                break;
            case 2:
                // The progress dialog closes before the count is redrawn; unlike kinds 0 and 1,
                // this step does not check the binding first.
                activity.hideProgress();
                activity.updateExportRemain();
                break;
            case 6:
                // The toolbar handler returns TRUE for edit and delete and FALSE otherwise. The
                // template is observed only after the menu is in place.
                activity.setToolbarMenuItem(R.menu.menu_edit_delete, (Function1<Object, Object>) item -> onMenuItem(activity, (android.view.MenuItem) item));
                activity.observeTemplate(new PurchaseOrderDetailAction(activity, 5));
                break;
            case 8:
                activity.hideProgress();
                break;
            default:
                activity.finish();
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The detail screen's buttons: 0 send, 1 share (PDF, or a choice of PDF and pictures when
     * sharing as pictures is on), 2 duplicate, 3 export (download or print), 4 all pages, 5
     * change status, 6 upgrade, 7 attachments.
     */
    public static void onClick(PurchaseOrderDetailActivity activity, int kind) {
        // Kind 7 and any kind not listed fall to the default and show the attachments.
        switch (kind) {
            case 0:
                activity.handleShareAction(ShareData.SEND);
                break;
            case 1: {
                // A missing preference reads as the OFF key, so sharing goes straight to the PDF
                // until the option is set to another mode.
                String mode = activity.getAppPreferences().settings.prefs.getString("share_as_image_option", ImageShareMode.OFF.getKey());
                if (ImageShareMode.OFF.getKey().equals(mode)) {
                    activity.handleShareAction(ShareData.SHARE);
                    break;
                }
                // The list order fixes the index the callback gets: 0 is the PDF entry, 1 the
                // pictures entry.
                List<Selection> options = Arrays.asList(
                        new Selection(R.drawable.ic_share, activity.getString(R.string.text_share_pdf), false),
                        new Selection(R.drawable.ic_share, activity.getString(R.string.text_share_image), false));
                new SampleDataState(activity, options, activity.getString(R.string.text_share), (Function1<Object, Object>) index -> {
                    // Any index other than 0 shares as pictures.
                    activity.handleShareAction(((Integer) index) == 0 ? ShareData.SHARE : ShareData.SHARE_AS_IMAGE);
                    return Unit.INSTANCE;
                }).show();
                break;
            }
            case 2:
                duplicate(activity);
                break;
            case 3: {
                List<Selection> options = Arrays.asList(
                        new Selection(R.drawable.ic_download, activity.getString(R.string.text_download_pdf), false),
                        new Selection(R.drawable.ic_print, activity.getString(R.string.text_print), false));
                new SampleDataState(activity, options, activity.getString(R.string.text_export), (Function1<Object, Object>) index -> {
                    // Index 0 downloads and any other index prints, matching the two entries built
                    // above.
                    activity.handleShareAction(((Integer) index) == 0 ? ShareData.DOWNLOAD : ShareData.PRINT);
                    return Unit.INSTANCE;
                }).show();
                break;
            }
            case 4: {
                Intent intent = new Intent(activity, PreviewAllPagesActivity.class);
                // The all-pages preview gets the order through the intent extras written by
                // putOrder.
                PurchaseOrderHelper.putOrder(intent, activity.purchaseOrder, activity);
                activity.startActivity(intent);
                break;
            }
            case 5:
                // The dialog gets the current order and hands back the picked status; changeStatus
                // ignores a pick equal to the current one.
                new PurchaseOrderDialog(activity, activity.purchaseOrder, (Function1<Object, Object>) status -> {
                    changeStatus(activity, (PurchaseOrderStatus) status);
                    return Unit.INSTANCE;
                }).show();
                break;
            case 6:
                activity.getBillingViewModel().launchUpgrade(false);
                break;
            default:
                showAttachments(activity);
                break;
        }
    }

    /**
     * Opens the order form on a copy of the order (new number and id come with the save); a free
     * user who used up the free orders gets the upgrade screen instead.
     */
    public static void duplicate(PurchaseOrderDetailActivity activity) {
        // Free users are blocked once free_orders_created reaches FREE_ORDERS (3). A stored count
        // of 2 still opens the form; a count of 3 shows the upgrade screen. Premium users skip the
        // count check.
        if (!activity.getPremiumManager().status.isPremium()
                && activity.getAppPreferences().settings.prefs.getInt("free_orders_created", 0) >= FREE_ORDERS) {
            activity.getBillingViewModel().launchUpgrade(false);
            return;
        }
        Intent intent = new Intent(activity, CreatePurchaseOrderActivity.class);
        // The copy returned by duplicate() goes into the intent, so the order shown on this screen
        // stays untouched.
        PurchaseOrderHelper.putOrder(intent, activity.purchaseOrder.duplicate(), activity);
        intent.putExtra("copy_request", true);
        // The form is launched through printLauncher, so its result comes back to that launcher's
        // handler on this screen.
        activity.printLauncher.launch(intent);
    }

    /** Stores the order with its new status and redraws the status chip and the page. */
    public static void changeStatus(PurchaseOrderDetailActivity activity, PurchaseOrderStatus status) {
        // Picking the status the order already has saves nothing and leaves the activity's result
        // unchanged.
        if (status == activity.purchaseOrder.getPurchaseOrderStatus()) {
            return;
        }
        // The shown order is changed in place before the save, so the screen's copy holds the new
        // status and time even before the save answers.
        activity.purchaseOrder.setPurchaseOrderStatus(status);
        activity.purchaseOrder.getPurchaseOrderInfo().setUpdatedOn(System.currentTimeMillis());
        CoroutineScopeHolder viewModel = activity.getSaveViewModel();
        LiveData saved = new LiveData();
        // PurchaseOrderTask kind 2 receives the changed order and posts to saved.
        CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, null,
                new PurchaseOrderTask(saved, viewModel, activity.purchaseOrder, null, 2), 3);
        // Only when the save answers is the status chip redrawn and RESULT_OK set, so the calling
        // screen learns that the order changed.
        saved.observe(activity, new Observer(22, (Function1<Object, Object>) id -> {
            activity.updateStatusView();
            activity.setResult(Activity.RESULT_OK);
            return Unit.INSTANCE;
        }));
    }

    /** Lists the order's attachments; a tap opens one in an app that can show it. */
    public static void showAttachments(PurchaseOrderDetailActivity activity) {
        List<Attachment> attachments = activity.purchaseOrder.getAttachments();
        // With no attachments, no dialog appears at all.
        if (attachments == null || attachments.isEmpty()) {
            return;
        }
        // names keeps the attachments' order, so the tapped index which points at the same
        // attachment below.
        String[] names = new String[attachments.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = attachments.get(i).getFileName();
        }
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.text_attachments)
                .setItems(names, (dialog, which) -> {
                    Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(attachments.get(which).getUriPath()));
                    // Lets the app that opens the file read it when the address is a content URI.
                    view.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        activity.startActivity(view);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, R.string.text_no_app_to_share, Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(R.string.text_cancel, null)
                .show();
    }

    /** Reads the order back from the database, then redraws the screen with it. */
    public static void reloadOrder(PurchaseOrderDetailActivity activity) {
        CoroutineScopeHolder viewModel = activity.getSaveViewModel();
        LiveData loaded = new LiveData();
        // LoadBusinessCoroutine kind 3 reads the order by the shown order's id and posts to
        // loaded.
        CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, null,
                new LoadBusinessCoroutine(loaded, viewModel, activity.purchaseOrder.getPurchaseOrderId(), null, 3), 3);
        loaded.observe(activity, new Observer(22, (Function1<Object, Object>) order -> {
            // A null or non-order result leaves the shown order and page as they are. A loaded
            // order replaces it, and the template is observed again to redraw the page.
            if (order instanceof PurchaseOrder) {
                activity.purchaseOrder = (PurchaseOrder) order;
                activity.observeTemplate(new PurchaseOrderDetailAction(activity, 5));
            }
            return Unit.INSTANCE;
        }));
    }

    /**
     * The detail screen's toolbar: edit opens the order form on the order (the edited order comes
     * back to this screen), delete asks and deletes it.
     */
    public static Boolean onMenuItem(PurchaseOrderDetailActivity activity, android.view.MenuItem item) {
        // Edit sends the shown order itself, not a copy, through pdfSaveLauncher, whose handler
        // receives the edited result.
        if (item.getItemId() == R.id.action_edit) {
            Intent intent = new Intent(activity, CreatePurchaseOrderActivity.class);
            PurchaseOrderHelper.putOrder(intent, activity.purchaseOrder, activity);
            activity.pdfSaveLauncher.launch(intent);
            return Boolean.TRUE;
        }
        if (item.getItemId() == R.id.action_delete) {
            new DialogAction(activity, activity.purchaseOrder).show();
            return Boolean.TRUE;
        }
        // FALSE leaves every other menu item unhandled here.
        return Boolean.FALSE;
    }

    /** Orders a free user may create. */
    public static final int FREE_ORDERS = 3;
}

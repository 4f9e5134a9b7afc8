/*
 * Turns a tapped view id into an Intent, built on the Application context, and hands it to
 * intentLauncher. Most ids map straight to an activity; support, share, terms, policy and
 * subscription ids add extras or data, and share also writes a JPEG into a share directory before
 * attaching it. The two business cards pick their target from hasBusinesses, and an id that
 * matches nothing passes null on.
 */
package unnamed;

import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.lifecycle.AndroidViewModel;

import com.galvenix.purchaseorderapp.PurchaseOrderMakerApp;
import com.galvenix.purchaseorderapp.data.datasources.PurchaseOrderLib;
import com.galvenix.purchaseorderapp.data.models.base.DataHolder;
import com.galvenix.purchaseorderapp.ui.archive.ArchiveActivity;
import com.galvenix.purchaseorderapp.ui.backup.BackupAndRestoreActivity;
import com.galvenix.purchaseorderapp.ui.business.BusinessesActivity;
import com.galvenix.purchaseorderapp.ui.business.CreateBusinessActivity;
import com.galvenix.purchaseorderapp.ui.dashboard.DashboardActivity;
import com.galvenix.purchaseorderapp.ui.report.PurchasesReportActivity;
import com.galvenix.purchaseorderapp.ui.settings.SettingsActivity;
import com.galvenix.purchaseorderapp.ui.support.AboutActivity;
import com.galvenix.purchaseorderapp.ui.support.TermsPolicyActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class BusinessViewModel extends AndroidViewModel {

    /**
     * Receives, through i, the Intent or the null that each navigateTo call builds.
     */
    public final ObservableValue intentLauncher;

    public BusinessViewModel(Application application) {
        super(application);
        intentLauncher = new ObservableValue();
    }

    /**
     * hasBusinesses matters only for cardManageBusiness and cardChangeBusiness. Example:
     * cardChangeBusiness with hasBusinesses false yields a CreateBusinessActivity intent, and true
     * yields BusinessesActivity.
     */
    public final void navigateTo(int viewId, boolean hasBusinesses) {
        Intent intent;
        Context appContext = getApplication();
        if (viewId != R.id.cardManageBusiness && viewId != R.id.cardChangeBusiness) {
            if (viewId == R.id.cardSettings) {
                intent = new Intent(appContext, SettingsActivity.class);
            } else if (viewId == R.id.cardBusinessInfo) {
                // cardBusinessInfo opens the same SettingsActivity as cardSettings, and no extra
                // tells the two apart.
                intent = new Intent(appContext, SettingsActivity.class);
            } else if (viewId == R.id.cardAboutUs) {
                intent = new Intent(appContext, AboutActivity.class);
            } else if (viewId == R.id.cardBackupRestore) {
                intent = new Intent(appContext, BackupAndRestoreActivity.class);
            } else if (viewId == R.id.cardSupport) {
                Context context = appContext;
                // SENDTO with a bare mailto: data Uri limits the chooser to apps that handle mail,
                // while the recipient, subject and body travel in extras.
                Intent emailIntent = new Intent("android.intent.action.SENDTO");
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@vendor.example"});
                emailIntent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name_about));
                StringBuilder sb = new StringBuilder();
                // The body opens with AppCacheFiles.buildFeedbackHeader, given the value read from
                // EncryptedSettings.lock, and a prompt line follows it.
                sb.append(AppCacheFiles.buildFeedbackHeader(context, EncryptedSettings.lock.getInstance(appContext).getValue()));
                sb.append("\n\nWrite your feedback, issue or suggestions regarding app...");
                emailIntent.putExtra("android.intent.extra.TEXT", sb.toString());
                Intent chooserIntent = Intent.createChooser(emailIntent, context.getString(R.string.tect_send_feedback));
                intent = chooserIntent;
            } else if (viewId == R.id.cardShareApp) {
                Context context = appContext;
                DataHolder instance = DataHolder.INSTANCE;
                // When the holder reports no data, PurchaseOrderLib.initHolderData fills it before
                // key, iv, algo and tran are read.
                if (instance.isDataEmpty()) {
                    PurchaseOrderLib.INSTANCE.initHolderData(context);
                }
                String key = instance.getKey();
                String safeKey = key;
                if (key == null) {
                    safeKey = "";
                }
                String iv = instance.getIv();
                String algo = instance.getAlgo();
                String tran = instance.getTran();
                // Null holder values become empty strings, so setCipherParams never receives null,
                // and the parameters are set before loadBitmap reads the asset.
                AssetReader.setCipherParams(algo == null ? "" : algo, tran == null ? "" : tran, safeKey, iv == null ? "" : iv);
                Bitmap bitmap = AssetReader.loadBitmap(context, "feature_img.webp");
                // Every share reuses the same file name, and FileOutputStream truncates it, so
                // each successful write replaces the earlier image.
                File file = new File(AppCacheFiles.getDirectory(context, "share"), "purchase_order.jpeg");
                // A null bitmap skips the write. A failed write or close is only printed, and the
                // check below decides what is shared.
                if (bitmap != null) {
                    FileOutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    } finally {
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                Intent shareIntent = new Intent("android.intent.action.SEND");
                // The image is attached only when the bitmap loaded and the file exists with a
                // non-zero length; otherwise the share carries text alone.
                if (!(file.exists() && file.length() > 0 && bitmap != null)) {
                    shareIntent.setType("text/plain");
                } else {
                    // The content Uri goes into EXTRA_STREAM and ClipData alike, so flag 1
                    // (FLAG_GRANT_READ_URI_PERMISSION) grants the receiving app read access
                    // through the chooser.
                    Uri uri = FileProvider.getUriForFile(context, LogoSourceDialog.FILE_PROVIDER_AUTHORITY, file);
                    shareIntent.putExtra("android.intent.extra.STREAM", uri);
                    shareIntent.setClipData(ClipData.newRawUri("", uri));
                    shareIntent.setType("image/jpeg");
                    shareIntent.addFlags(1);
                    // The bitmap is recycled only on the image path, after compress has written
                    // it.
                    bitmap.recycle();
                }
                StringBuilder sb = new StringBuilder();
                sb.append(context.getString(R.string.text_share_app));
                // The package name is appended right after R.string.text_share_app, and no
                // separator is added here.
                sb.append(context.getPackageName());
                shareIntent.putExtra("android.intent.extra.TEXT", sb.toString());
                intent = Intent.createChooser(shareIntent, context.getString(R.string.text_share_this_app));
            } else if (viewId == R.id.tvTerms) {
                Context context = appContext;
                // Terms and policy both open TermsPolicyActivity, which gets the page address in
                // url and its heading in url_title.
                Intent termsIntent = new Intent(context, TermsPolicyActivity.class);
                termsIntent.putExtra("url", "https://www.vendor.example/purchaseordermaker/terms.html");
                termsIntent.putExtra("url_title", context.getString(R.string.text_terms_of_service));
                intent = termsIntent;
            } else if (viewId == R.id.tvPolicy) {
                Context context = appContext;
                Intent policyIntent = new Intent(context, TermsPolicyActivity.class);
                policyIntent.putExtra("url", "https://www.vendor.example/purchaseordermaker/privacypolicy.html");
                policyIntent.putExtra("url_title", context.getString(R.string.text_privacy_policy));
                intent = policyIntent;
            } else if (viewId == R.id.cardManageSubs) {
                // The cast needs the Application to be PurchaseOrderMakerApp; any other
                // Application throws ClassCastException here.
                PurchaseOrderMakerApp app = (PurchaseOrderMakerApp) appContext;
                Intent viewIntent = new Intent("android.intent.action.VIEW");
                String url = "https://play.google.com/store/account/subscriptions";
                BillingManager billingClient = app.getBillingClient();
                ArrayList skus = billingClient.subscriptionSkus;
                // A product-specific address is built only when exactly one SKU is known. With a
                // null list, no SKUs or several, the general subscriptions page opens. Example:
                // SKU p1 and package a.b put sku=p1 and package=a.b in the query.
                if (skus != null && skus.size() == 1) {
                    ArrayList currentSkus = billingClient.subscriptionSkus;
                    url = String.format("https://play.google.com/store/account/subscriptions?sku=%s&package=%s", Arrays.copyOf(new Object[]{currentSkus != null ? (String) currentSkus.get(0) : null, app.getPackageName()}, 2));
                }
                viewIntent.setData(Uri.parse(url));
                intent = viewIntent;
            } else if (viewId == R.id.cardArchived) {
                intent = new Intent(appContext, ArchiveActivity.class);
            } else if (viewId == R.id.cardDashboard) {
                intent = new Intent(appContext, DashboardActivity.class);
            } else {
                intent = null;
                if (viewId == R.id.cardPurchasesReport) {
                    intent = new Intent(appContext, PurchasesReportActivity.class);
                }
            }
        } else if (hasBusinesses) {
            intent = new Intent(appContext, BusinessesActivity.class);
        } else {
            intent = new Intent(appContext, CreateBusinessActivity.class);
        }
        this.intentLauncher.i(intent);
    }
}

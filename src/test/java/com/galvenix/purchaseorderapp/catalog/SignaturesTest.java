/*
 * Tests signatures: drawing them on a pad, importing them from the gallery or the camera, the
 * free-plan limit, and choosing one for an order. Every test starts from an emptied database and
 * forgets the app afterwards. Each test uses its own business id, so stored rows never mix between
 * cases. Test signatures are built as a PNG of a white image with a black line, and either stored
 * straight through the DAO or written to the file a screen reads. chooseWay taps an option in the
 * sheet of ways to add a signature by searching its view tree for the option's text.
 */
package com.galvenix.purchaseorderapp.catalog;

import static com.galvenix.purchaseorderapp.AppTestSupport.click;
import static com.galvenix.purchaseorderapp.AppTestSupport.context;
import static com.galvenix.purchaseorderapp.AppTestSupport.database;
import static com.galvenix.purchaseorderapp.AppTestSupport.follow;
import static com.galvenix.purchaseorderapp.AppTestSupport.idle;
import static com.galvenix.purchaseorderapp.AppTestSupport.onboard;
import static com.galvenix.purchaseorderapp.AppTestSupport.prefs;
import static com.galvenix.purchaseorderapp.AppTestSupport.start;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitUntil;
import static com.galvenix.purchaseorderapp.AppTestSupport.dialog;
import static com.galvenix.purchaseorderapp.AppTestSupport.menu;
import static com.galvenix.purchaseorderapp.AppTestSupport.returnResult;
import static com.galvenix.purchaseorderapp.AppTestSupport.row;
import static com.galvenix.purchaseorderapp.AppTestSupport.started;
import static com.galvenix.purchaseorderapp.AppTestSupport.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.AppTestSupport;
import com.galvenix.purchaseorderapp.data.models.orderdata.Signature;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;
import com.galvenix.purchaseorderapp.ui.po.signature.CreateSignatureActivity;
import com.galvenix.purchaseorderapp.ui.po.signature.SignaturesActivity;
import com.galvenix.purchaseorderapp.ui.po.signature.SignaturesSelectActivity;
import com.galvenix.purchaseorderapp.ui.settings.SettingsActivity;
import com.galvenix.purchaseorderapp.ui.upgrade.UpgradeToPremiumActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import se.warting.signatureview.views.SignaturePad;

/** Signatures, drawn or imported, and picked for an order. */
@RunWith(RobolectricTestRunner.class)
public class SignaturesTest {

    @Before
    public void freshInstall() {
        Screens.freshInstall();
    }

    @After
    public void forgetApp() {
        AppTestSupport.forgetApp();
    }

    static List<Signature> storedSignatures(long businessId) {
        return stored(() -> database().signatureDao().getSignaturesByBusiness(businessId));
    }

    /**
     * A 120 by 40 white image with a black line along row 20, covering x from 10 to 109 (100
     * pixels), so the picture is not blank.
     */
    private static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(120, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int x = 10; x < 110; x++) bitmap.setPixel(x, 20, Color.BLACK);
        return bitmap;
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture().compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * The insert's id is folded into a new Signature, so callers can compare it with what the
     * screens return; the object passed to the insert keeps id 0.
     */
    static Signature storeSignature(long businessId) {
        Signature signature = new Signature(0L, businessId, png(), true, System.currentTimeMillis());
        long id = stored(() -> database().signatureDao().insertBlocking(signature));
        return new Signature(id, businessId, signature.getSignatureData(), true, signature.getCreatedOn());
    }

    /** Taps the row showing text in the sheet of ways to add a signature. */
    private static void chooseWay(String text) {
        Dialog sheet = dialog();
        View row = find(sheet.getWindow().getDecorView(), text);
        assertNotNull("no option " + text, row);
        row.performClick();
        idle();
    }

    /**
     * Searches depth first and returns the first TextView whose text matches exactly, or null when
     * no view matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aDrawnSignatureIsPickedForAnOrder() {
        MainActivity home = onboard();
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        click(settings, R.id.cardSignature);
        SignaturesActivity signatures = follow(settings, SignaturesActivity.class);
        // The business id is read from the screen, because onboarding made the business.
        long businessId = signatures.businessId;
        waitUntil("the empty list", () -> signatures.findViewById(R.id.includeEmptyLayout).isShown());

        click(signatures, R.id.btnAddSignature);
        // Sign now opens the drawing pad.
        chooseWay(signatures.getString(R.string.text_sign_now));
        Intent drawIntent = started(signatures);
        CreateSignatureActivity pad = follow(signatures, CreateSignatureActivity.class);
        SignaturePad drawing = pad.findViewById(R.id.signaturePad);
        // A stroke is drawn so the pad is not empty; an empty pad is refused, as the last test
        // shows.
        drawing.addStroke(10f, 10f, 60f, 40f, 120f, 15f);
        menu(pad, R.id.action_save);
        waitUntil("the signature saved", pad::isFinishing);
        // The pad returns the new row's id under "signature_id"; a value above 0 shows that the
        // insert happened.
        long signatureId = Shadows.shadowOf(pad).getResultIntent().getLongExtra("signature_id", 0L);
        assertTrue(signatureId > 0L);
        returnResult(signatures, drawIntent, pad);
        RecyclerView rows = signatures.findViewById(R.id.recyclerView);
        waitUntil("the signature listed", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals(signatureId, storedSignatures(businessId).get(0).getSignatureId());
        // The first signature counts once against the free allowance.
        assertEquals(1, prefs().getInt("free_signatures_created", 0));

        click(home, R.id.btnNew);
        CreatePurchaseOrderActivity order = follow(home, CreatePurchaseOrderActivity.class);
        waitUntil("the order screen", () -> order.purchaseOrder.getBusinessInfo().getBusinessId() == businessId);
        order.binding.cardSignature.performClick();
        waitUntil("the signature picker", () -> Shadows.shadowOf(order).peekNextStartedActivity() != null);
        Intent pickerIntent = started(order);
        SignaturesSelectActivity picker = follow(order, SignaturesSelectActivity.class);
        RecyclerView choices = picker.findViewById(R.id.recyclerView);
        waitUntil("the signatures to pick", () -> choices.getAdapter().getItemCount() == 1);
        row(choices, 0).performClick();
        menu(picker, R.id.action_save);
        returnResult(order, pickerIntent, picker);
        // The chosen signature is applied after the result arrives, so the test waits for it
        // before comparing ids.
        waitUntil("the order's signature", () -> order.purchaseOrder.getSignature() != null);
        assertEquals(signatureId, order.purchaseOrder.getSignature().getSignatureId());
    }

    @Test
    public void aFreeUsersSecondSignatureLeadsToTheUpgradeScreen() {
        // With one signature stored, both the list and the picker send a free user to the upgrade
        // screen instead of offering ways to add another.
        storeSignature(1L);
        SignaturesActivity signatures = start(SignaturesActivity.class, new Intent().putExtra("business_id", 1L));
        waitUntil("the signature listed", () -> signatures.adapter.getItemCount() == 1);
        click(signatures, R.id.btnAddSignature);
        assertEquals(UpgradeToPremiumActivity.class.getName(), started(signatures).getComponent().getClassName());

        SignaturesSelectActivity picker = start(SignaturesSelectActivity.class, new Intent().putExtra("business_id", 1L));
        waitUntil("the signature listed", () -> picker.adapter.getItemCount() == 1);
        click(picker, R.id.btnAddSignature);
        assertEquals(UpgradeToPremiumActivity.class.getName(), started(picker).getComponent().getClassName());
        assertEquals(1, storedSignatures(1L).size());
    }

    @Test
    public void thePickerMarksTheOrdersSignatureAndReturnsTheChosenOne() {
        Signature first = storeSignature(2L);
        Signature onOrder = storeSignature(2L);
        SignaturesSelectActivity picker = start(SignaturesSelectActivity.class,
                new Intent().putExtra("business_id", 2L).putExtra("signature_id", onOrder.getSignatureId()));
        RecyclerView choices = picker.findViewById(R.id.recyclerView);
        waitUntil("the signatures to pick", () -> choices.getAdapter().getItemCount() == 2);
        // The order's signature comes first, chosen.
        assertTrue(((CompoundButton) row(choices, 0).findViewById(R.id.rbSelect)).isChecked());
        assertFalse(((CompoundButton) row(choices, 1).findViewById(R.id.rbSelect)).isChecked());
        // Selection is single-choice: tapping the other row moves the mark to it, away from the
        // first row.
        row(choices, 1).performClick();
        assertTrue(((CompoundButton) row(choices, 1).findViewById(R.id.rbSelect)).isChecked());
        assertFalse(((CompoundButton) row(choices, 0).findViewById(R.id.rbSelect)).isChecked());
        menu(picker, R.id.action_save);
        // Saving returns the newly marked row, which is the first signature stored.
        assertEquals(first.getSignatureId(), Shadows.shadowOf(picker).getResultIntent().getLongExtra("signature_id", 0L));
    }

    @Test
    public void imagesFromTheGalleryAndTheCameraBecomeSignatures() throws Exception {
        SignaturesSelectActivity picker = start(SignaturesSelectActivity.class, new Intent().putExtra("business_id", 3L));
        waitUntil("the empty list", () -> picker.findViewById(R.id.includeEmptyLayout).isShown());
        click(picker, R.id.btnAddSignature);
        chooseWay(picker.getString(R.string.text_from_gallery));
        Intent gallery = started(picker);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The file in the cache directory plays the part of the gallery's picture, and its file
        // uri is returned as the result data.
        File image = new File(context().getCacheDir(), "scan.png");
        try (OutputStream out = new FileOutputStream(image)) {
            out.write(png());
        }
        Shadows.shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The import stores a signature for business 3 without any further user step.
        waitUntil("the imported signature", () -> storedSignatures(3L).size() == 1);
        waitUntil("the signature listed", () -> picker.adapter.getItemCount() == 1);

        // A separate business, 4, keeps the camera import from being counted with the gallery one.
        SignaturesActivity signatures = start(SignaturesActivity.class, new Intent().putExtra("business_id", 4L));
        waitUntil("the empty list", () -> signatures.findViewById(R.id.includeEmptyLayout).isShown());
        click(signatures, R.id.btnAddSignature);
        chooseWay(signatures.getString(R.string.take_photo));
        Intent camera = started(signatures);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent carries the uri the photo must be written to, in EXTRA_OUTPUT.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera app writes the photo into the file behind the uri it was given.
        File shot = new File(new File(context().getFilesDir(), "camera"), photo.getLastPathSegment());
        // The camera folder must already exist when the camera is started, so that a photo can be
        // written into it.
        assertTrue(shot.getParentFile().isDirectory());
        try (OutputStream out = new FileOutputStream(shot)) {
            out.write(png());
        }
        // The result has no data, because the photo is read from the file behind the uri instead.
        Shadows.shadowOf(signatures).receiveResult(camera, Activity.RESULT_OK, null);
        waitUntil("the photographed signature", () -> storedSignatures(4L).size() == 1);
        waitUntil("the signature listed", () -> signatures.adapter.getItemCount() == 1);
    }

    @Test
    public void anEmptyPadIsNotSavedAndEraseEmptiesThePad() {
        CreateSignatureActivity pad = start(CreateSignatureActivity.class, new Intent().putExtra("business_id", 5L));
        SignaturePad drawing = pad.findViewById(R.id.signaturePad);
        // Saving an empty pad only shows the sign-first toast, and the pad stays open.
        menu(pad, R.id.action_save);
        assertEquals(pad.getString(R.string.text_sign_first), ShadowToast.getTextOfLatestToast());
        assertFalse(pad.isFinishing());

        drawing.addStroke(10f, 10f, 60f, 40f);
        // Erase clears the stroke, so the next save is refused just as it was on a pad never drawn
        // on.
        menu(pad, R.id.action_erase);
        assertTrue(drawing.isEmpty());
        menu(pad, R.id.action_save);
        assertFalse(pad.isFinishing());
        // No signature reached the database at any point.
        assertTrue(storedSignatures(5L).isEmpty());
    }
}

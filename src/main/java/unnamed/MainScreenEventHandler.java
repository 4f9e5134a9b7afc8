/*
 * Routes events from a BusinessDetailsFragment according to a mode fixed at construction. Mode 0
 * sends an Intent to one of the screen's launchers or to startActivity, based on its target class
 * or action. Modes 1 and 2 launch the Intent directly, and any other mode treats the event as a
 * Business and refreshes the screen's header views. Every call returns UnitValue.INSTANCE, and the
 * screen's fields are read and written directly, so its launchers and binding must exist before
 * invoke runs.
 */
package unnamed;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.ui.archive.ArchiveActivity;
import com.galvenix.purchaseorderapp.ui.backup.BackupAndRestoreActivity;
import com.galvenix.purchaseorderapp.ui.business.BusinessesActivity;
import com.galvenix.purchaseorderapp.ui.business.CreateBusinessActivity;
import com.galvenix.purchaseorderapp.ui.settings.SettingsActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

public final class MainScreenEventHandler implements Callback {
    /**
     * Picks the branch in invoke: 0, 1 and 2 expect an Intent, and any other value expects a
     * Business.
     */
    public final int mode;

    public final BusinessDetailsFragment screen;

    public MainScreenEventHandler(BusinessDetailsFragment screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public Object invoke(Object event) {
        Object result = UnitValue.INSTANCE;

        switch (mode) {
            case 0:
                var intent = (Intent) event;
                if (intent != null) {
                    // An intent with no component gives a null class name, so none of the class
                    // checks match and only the action checks decide.
                    var className = intent.getComponent() != null ?
                            intent.getComponent().getClassName() : null;

                    if (StringBuilders.matchesClass(CreateBusinessActivity.class, className)
                            || StringBuilders.matchesClass(BusinessesActivity.class, className)
                            || StringBuilders.matchesClass(SettingsActivity.class, className)
                    ) {
                        // Management screens get the current business and a from_settings flag
                        // before being started through manageLauncher.
                        intent.putExtra("business", screen.business);
                        intent.putExtra("from_settings", true);
                        screen.manageLauncher.launch(intent);
                    } else if (StringBuilders.matchesClass(BackupAndRestoreActivity.class, className) || StringBuilders.matchesClass(BusinessesActivity.class, className)
                    ) {
                        // Intents aimed at BackupAndRestoreActivity are started through
                        // upgradeLauncher.
                        screen.upgradeLauncher.launch(intent);
                    } else if (StringBuilders.matchesClass(ArchiveActivity.class, className)) {
                        screen.pickLogoLauncher.launch(intent);
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(intent.getAction(), Intent.ACTION_VIEW)) {
                        screen.restoreLauncher.launch(intent);
                    } else if (Intent.ACTION_SENDTO.equalsIgnoreCase(intent.getAction())) {
                        var context = screen.getContext();
                        // The intent is started only when the context exists and an activity
                        // resolves it; otherwise it is dropped without error, unlike the last
                        // branch, which starts without checking.
                        if (context != null && intent.resolveActivity(context.getPackageManager()) != null) {
                            screen.startActivity(intent);
                        }
                    } else if (Intent.ACTION_SEND.equalsIgnoreCase(intent.getAction())) {
                        var context = screen.getContext();
                        if (context != null && intent.resolveActivity(context.getPackageManager()) != null) {
                            screen.startActivity(intent);
                        }
                    } else {
                        screen.startActivity(intent);
                    }
                }

                break;
            case 1:
                // Mode 1 skips all routing and always goes through backupLauncher.
                screen.backupLauncher.launch((Intent) event);
                break;
            case 2:
                screen.startActivity((Intent) event);
                break;
            default:
                var business = (Business) event;
                screen.business = business;

                // A non-empty name marks an existing business; for example, an empty name shows
                // the new-business title, an empty name field and the add-info hint instead.
                screen.pendingRefresh = business.getBusinessName().length() > 0;

                if (screen.pendingRefresh) {
                    screen.binding.titleText.setText(R.string.text_businesses);
                    screen.binding.nameText.setText(business.getBusinessName());
                    // A null logo clears the image; otherwise the stored bytes are decoded into a
                    // bitmap.
                    screen.binding.logoImage.setImageBitmap(
                            business.getBusinessLogo() != null ?
                                    BitmapFactory.decodeByteArray(
                                            business.getBusinessLogo(),
                                            0,
                                            business.getBusinessLogo().length
                                    ) : null
                    );
                    var context = screen.requireContext();
                    screen.binding.nameText.setTextColor(
                            context.getResources().getColor(R.color.colorOnBackground, context.getTheme())
                    );
                    screen.binding.nameText.setHint("");
                } else {
                    screen.binding.titleText.setText(R.string.text_new_business);
                    screen.binding.nameText.setText("");
                    screen.binding.nameText.setHint(R.string.text_add_info);
                }

                // The name field is made visible in both branches, after its text is set.
                screen.binding.nameText.setVisibility(View.VISIBLE);
                break;
        }

        return result;
    }
}

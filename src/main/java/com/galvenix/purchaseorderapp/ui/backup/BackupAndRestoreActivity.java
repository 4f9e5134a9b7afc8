/*
 * Runs the backup-and-restore screen. It builds a binding of five action cards, an auto-backup
 * switch and status texts, then turns each card tap into a flow driven by a mode. The backupMode
 * field carries the chosen action across asynchronous steps: a card sets it, a Google Drive
 * sign-in round trip may come in between, and handleDrive or the source dialog reads it to pick
 * the Drive work to start. Results arrive through ObservableValue objects observed with this
 * activity as owner and passed to indexed BackupActionCallback objects. refreshDriveStatus and
 * refreshDisplay redraw the link and auto-backup texts from the Drive holder and stored
 * preferences, and they need binding to be set first.
 */
package com.galvenix.purchaseorderapp.ui.backup;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.galvenix.purchaseorderapp.data.models.others.Selection;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.api.services.drive.Drive;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.ResultContract;
import unnamed.PurchaseOrderJob;
import unnamed.BackupSync;
import unnamed.BackupStatusViewModel;
import unnamed.ActionLambda;
import unnamed.ActivityLauncher;
import unnamed.BindingErrors;
import unnamed.ViewFinder;
import unnamed.DriveClientHolder;
import unnamed.CheckedChangeDispatcher;
import unnamed.MultiFactory;
import unnamed.BackupActionCallback;
import unnamed.ToolbarBinding;
import unnamed.SignInLauncherAction;
import unnamed.BackupActivityResultHandler;
import unnamed.ActivityBackupBinding;
import unnamed.DateFormatter;
import unnamed.ClickListener;
import unnamed.ObservableValue;
import unnamed.ClassReferences;
import unnamed.BackupPreferencesViewModel;
import unnamed.BackupMode;
import unnamed.ObserverAdapter;
import unnamed.ErrorDialog;
import unnamed.DriveSignInClient;
import unnamed.ViewModelScopes;
import unnamed.DriveBackupSource;
import unnamed.ViewModelProducer;
import unnamed.BaseActivity;
import unnamed.PreferenceMigrationCoroutine;
import unnamed.DriveAction;
import unnamed.CoroutineLauncher;
import unnamed.AppDataStore;
import unnamed.Intrinsics;

/**
 * The actual work is done by the view models reached through the four lazy holders. Between steps
 * the activity keeps only backupMode and awaitingSignIn.
 */
public final class BackupAndRestoreActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    /**
     * Set once in onCreate. Fields a to l hold, in order: the auto-backup, backup, link, manage
     * and restore cards, the toolbar binding, the auto-backup switch, and the active, description,
     * email, keep-recent and link texts. Every read checks it again and throws Kotlin's
     * UninitializedPropertyAccessException while it is still null.
     */
    public ActivityBackupBinding binding;

    /**
     * Each holder keeps a class reference and three ViewModelProducer objects tied to this
     * activity. The typed getters below call getValue and cast the result to that class.
     */
    public final MultiFactory backupRestoreViewModelLazy;
    public final MultiFactory preferencesViewModelLazy;
    public final MultiFactory driveViewModelLazy;
    public final MultiFactory statusViewModelLazy;

    /**
     * The pending action. It starts as NONE, is set by onCardClicked or proceedAfterConfirmation,
     * and is read by handleDrive and showBackupOrRestoreDialog. onResultCancelled puts it back to
     * NONE.
     */
    public BackupMode backupMode;
    /**
     * onActivityResult acts only on results that carry this code. Results with any other code pass
     * only through the super call.
     */
    public final int signInRequestCode;
    /**
     * Only setAutoBackupSwitch attaches this listener to the switch. The switch therefore has no
     * listener until refreshDisplay first runs from onCreate.
     */
    public final CheckedChangeDispatcher autoBackupCheckedListener;

    /**
     * Four launchers are registered while the activity is being constructed. Each one sends its
     * result to a BackupActivityResultHandler with its own index, from 0 to 3.
     */
    public final ActivityLauncher firstResultLauncher;
    public final ActivityLauncher secondResultLauncher;
    public final ActivityLauncher thirdResultLauncher;
    public final ActivityLauncher fourthResultLauncher;
    /**
     * Set by toggleAutoBackup just before it asks for sign-in. onActivityResult clears it on every
     * outcome for the sign-in request code, and on success it makes that method rerun
     * toggleAutoBackup instead of calling handleDrive.
     */
    public boolean awaitingSignIn;

    public BackupAndRestoreActivity() {
        // Producer indexes run 3 to 5 for the backup store, 6 to 8 for preferences, 9 to 11 for
        // Drive and 0 to 2 for status. In each group of three, the producer created first is
        // passed in the middle position.
        ViewModelProducer backupRestoreProducer = new ViewModelProducer(this, 3);
        this.backupRestoreViewModelLazy = new MultiFactory(ClassReferences.kotlinClassOf(AppDataStore.class), new ViewModelProducer(this, 4), backupRestoreProducer, new ViewModelProducer(this, 5));
        ViewModelProducer preferencesProducer = new ViewModelProducer(this, 6);
        this.preferencesViewModelLazy = new MultiFactory(ClassReferences.kotlinClassOf(BackupPreferencesViewModel.class), new ViewModelProducer(this, 7), preferencesProducer, new ViewModelProducer(this, 8));
        ViewModelProducer driveProducer = new ViewModelProducer(this, 9);
        this.driveViewModelLazy = new MultiFactory(ClassReferences.kotlinClassOf(DriveClientHolder.class), new ViewModelProducer(this, 10), driveProducer, new ViewModelProducer(this, 11));
        ViewModelProducer statusProducer = new ViewModelProducer(this, 0);
        this.statusViewModelLazy = new MultiFactory(ClassReferences.kotlinClassOf(BackupStatusViewModel.class), new ViewModelProducer(this, 1), statusProducer, new ViewModelProducer(this, 2));
        // With NONE, a signed-in handleDrive call starts no Drive work until a card picks a mode.
        this.backupMode = BackupMode.NONE;
        this.signInRequestCode = 1;
        this.autoBackupCheckedListener = new CheckedChangeDispatcher(this, 1);
        ResultContract firstContract = new ResultContract(1);
        // Every launcher is given a new ResultContract built with the same argument; only the
        // handler index differs.
        this.firstResultLauncher = this.registerForResult(new BackupActivityResultHandler(this, 0), firstContract);
        ResultContract secondContract = new ResultContract(1);
        this.secondResultLauncher = this.registerForResult(new BackupActivityResultHandler(this, 1), secondContract);
        ResultContract thirdContract = new ResultContract(1);
        this.thirdResultLauncher = this.registerForResult(new BackupActivityResultHandler(this, 2), thirdContract);
        ResultContract fourthContract = new ResultContract(1);
        this.fourthResultLauncher = this.registerForResult(new BackupActivityResultHandler(this, 3), fourthContract);
    }

    /**
     * AppDataStore is the store that handleDrive, loadDeviceBackups and toggleAutoBackup all work
     * through.
     */
    public final AppDataStore getBackupRestoreViewModel() {
        return (AppDataStore) this.backupRestoreViewModelLazy.getValue();
    }

    public final BackupPreferencesViewModel getPreferencesViewModel() {
        return (BackupPreferencesViewModel) this.preferencesViewModelLazy.getValue();
    }

    public final DriveClientHolder getDriveViewModel() {
        return (DriveClientHolder) this.driveViewModelLazy.getValue();
    }

    /**
     * If the user is not signed in with the Drive file scope, this starts sign-in instead, and
     * onActivityResult later calls back here on success. If the user is signed in but drive is
     * null, or the mode is NONE or LINK, nothing happens.
     */
    public final void handleDrive(Drive drive) {
        if (this.isSignedInToDrive()) {
            if (drive != null) {
                BackupMode mode = this.backupMode;
                // RESTORE and MANAGE both load the Drive file list through the store's s call.
                // They differ only in the callback index that receives the list: 0 for RESTORE, 2
                // for MANAGE.
                if (BackupMode.RESTORE == mode) {
                    this.showLoading(R.string.text_loading_gdrive_files);
                    ObservableValue files = this.getBackupRestoreViewModel().s(drive);
                    BackupActionCallback callback = new BackupActionCallback(this, 0);
                    files.observe(this, new ObserverAdapter(1, callback));
                } else if (BackupMode.BACKUP == mode) {
                    this.showLoading(R.string.text_loading_drive);
                    AppDataStore store = this.getBackupRestoreViewModel();
                    // BACKUP makes its own ObservableValue. It passes that value to a
                    // PreferenceMigrationCoroutine, launched in the store's view model scope with
                    // a DriveBackupSource around this drive, and observes it with callback 1.
                    ObservableValue result = new ObservableValue();
                    DriveBackupSource source = new DriveBackupSource(drive);
                    CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(store), null, null, new PreferenceMigrationCoroutine(store, source, result, null), 3);
                    BackupActionCallback callback = new BackupActionCallback(this, 1);
                    result.observe(this, new ObserverAdapter(1, callback));
                } else if (BackupMode.MANAGE == mode) {
                    this.showLoading(R.string.text_loading_gdrive_files);
                    ObservableValue files = this.getBackupRestoreViewModel().s(drive);
                    BackupActionCallback callback = new BackupActionCallback(this, 2);
                    files.observe(this, new ObserverAdapter(1, callback));
                }
            }
        } else {
            // The same sign-in action with index 3 is used here, in toggleAutoBackup and for the
            // link card.
            SignInLauncherAction action = new SignInLauncherAction(this, 3);
            this.requireDriveSignIn(action);
        }
    }

    /**
     * Returns true only when an account is returned for the application and its granted scopes
     * include the drive.file scope. For example, an account granted only profile and email scopes
     * gives false, so the callers start sign-in again.
     */
    public final boolean isSignedInToDrive() {
        DriveClientHolder holder = this.getDriveViewModel();
        Application app = holder.application;
        DriveSignInClient client = holder.signInClient;
        // These getClass calls act as null checks: a null application or sign-in client throws
        // NullPointerException here.
        app.getClass();
        client.getClass();
        GoogleSignInAccount account = CoroutineLauncher.i(app);
        Scope[] scopes = new Scope[]{new Scope("https://www.googleapis.com/auth/drive.file")};
        if (account == null) {
            return false;
        }
        // Both sides go into HashSets, so containsAll compares by Scope equality, ignoring order
        // and duplicate entries.
        HashSet<Scope> required = new HashSet<>();
        Collections.addAll(required, scopes);
        return new HashSet<>(account.getGrantedScopes()).containsAll(required);
    }

    /**
     * Loads the backups stored on the device. A PurchaseOrderJob launched in the store's view
     * model scope fills result, and callback 10 receives it while the loading dialog is showing.
     */
    public final void loadDeviceBackups() {
        this.showLoading(R.string.text_loading_device);
        AppDataStore store = this.getBackupRestoreViewModel();
        ObservableValue result = new ObservableValue();
        CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(store), null, null, new PurchaseOrderJob(result, store, null), 3);
        BackupActionCallback callback = new BackupActionCallback(this, 10);
        result.observe(this, new ObserverAdapter(1, callback));
    }

    /**
     * The loading dialog is closed first on both paths.
     */
    public final void showRestoreResult(boolean success) {
        this.dismissLoading();
        if (success) {
            String message = this.getString(R.string.text_restore_success);
            message.getClass();
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            // On success the caller is given RESULT_OK and the screen closes. On failure only the
            // toast shows, and the screen stays open so another source can be chosen.
            this.setResult(Activity.RESULT_OK);
            this.finish();
        } else {
            String message = this.getString(R.string.text_restore_failed);
            message.getClass();
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The checks run in this order: not linked, linked but not signed in with the Drive scope, and
     * ready. In the first two cases the switch is forced off, whatever state the tap left it in.
     */
    public final void toggleAutoBackup() {
        if (!this.getDriveViewModel().isLinked()) {
            this.setAutoBackupSwitch(false);
            // The dialog is skipped when the activity is finishing or destroyed, so no dialog is
            // attached to a window that is going away.
            if (!this.isFinishing() && !this.isDestroyed()) {
                (new ErrorDialog(this, 0)).p();
            }
        } else if (!this.isSignedInToDrive()) {
            this.setAutoBackupSwitch(false);
            // Example: the user taps while signed out and signs in; onActivityResult sees this
            // flag and calls this method again, which now reaches the last branch.
            this.awaitingSignIn = true;
            SignInLauncherAction action = new SignInLauncherAction(this, 3);
            this.requireDriveSignIn(action);
        } else {
            AppDataStore store = this.getBackupRestoreViewModel();

            // Objects.requireNonNull throws if the store's b is null. The intent targets
            // AutoBackupActivity and is handed to the store's c, the same ObservableValue that
            // onCreate observes with callback 5.
            Intent intent = new Intent(Objects.requireNonNull(store.b), AutoBackupActivity.class);
            store.c.i(intent);
        }
    }

    /**
     * Each of the three steps reads binding again and throws while it is unset. Attaching the
     * listener at the end is also how it first gets attached.
     */
    public final void setAutoBackupSwitch(boolean checked) {
        ActivityBackupBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Detach the listener so the programmatic change is not reported
        ((MaterialSwitch) current.g).setOnCheckedChangeListener(null);
        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((MaterialSwitch) current.g).setChecked(checked);
        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((MaterialSwitch) current.g).setOnCheckedChangeListener(this.autoBackupCheckedListener);
    }

    /**
     * Only RESTORE and BACKUP show a dialog; any other mode returns without doing anything. Both
     * lists put the Drive option first and the device option second, with wording and title for
     * that mode. The chosen option goes to callback 8.
     */
    public final void showBackupOrRestoreDialog() {
        BackupMode mode = this.backupMode;
        if (BackupMode.RESTORE == mode || BackupMode.BACKUP == mode) {
            List<Selection> selections;
            int titleRes;
            if (BackupMode.RESTORE == mode) {
                selections = Arrays.asList(new Selection[]{
                        new Selection(
                                R.drawable.ic_backup_gdrive,
                                Objects.requireNonNull(this.getString(R.string.text_restore_drive)),
                                false,
                                4,
                                null
                        ),
                        new Selection(
                                R.drawable.ic_backup_device,
                                Objects.requireNonNull(this.getString(R.string.text_restore_device)),
                                false,
                                4,
                                null
                        )
                });
                titleRes = R.string.text_restore;
            } else {
                selections = Arrays.asList(new Selection[]{
                        new Selection(
                                R.drawable.ic_backup_gdrive,
                                Objects.requireNonNull(this.getString(R.string.text_backup_drive)),
                                false,
                                4,
                                null
                        ),
                        new Selection(
                                R.drawable.ic_backup_device,
                                Objects.requireNonNull(this.getString(R.string.text_backup_device)),
                                false,
                                4,
                                null
                        )
                });
                titleRes = R.string.text_backup;
            }

            BackupSync dialog = new BackupSync(
                    this,
                    selections,
                    Objects.requireNonNull(this.getString(titleRes)),
                    new BackupActionCallback(this, 8)
            );
            dialog.L();
        }
    }

    /**
     * Reads the auto_backup preference, defaulting to false, to set the switch and pick the text
     * layout. When it is on, the description is hidden and the schedule text is shown; when it is
     * off, only the description stays visible.
     */
    public final void refreshDisplay() {
        this.setAutoBackupSwitch(this.getPreferencesViewModel().c.a.getBoolean("auto_backup", false));
        boolean autoBackup = this.getPreferencesViewModel().c.a.getBoolean("auto_backup", false);
        ActivityBackupBinding current = this.binding;
        // 8 is View.GONE, used when keep_only_recent_backups is false; 0 is View.VISIBLE.
        int hidden = 8;
        if (autoBackup) {
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((TextView) current.i).setVisibility(View.GONE);
            current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((TextView) current.h).setVisibility(View.VISIBLE);
            current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((TextView) current.k).setVisibility(
                    this.getPreferencesViewModel().c.a.getBoolean("keep_only_recent_backups", false) ? 0 : hidden);
            current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // The schedule text uses the tiny size when the keep-recent line is visible and the
            // larger size otherwise. getDimension returns pixels, which matches unit 0,
            // TypedValue.COMPLEX_UNIT_PX, in the setTextSize call below.
            float textSize;
            if (((TextView) current.k).getVisibility() == 0) {
                textSize = this.getResources().getDimension(R.dimen.text_size_small_tiny);
            } else {
                textSize = this.getResources().getDimension(R.dimen.text_size_small_pro);
            }

            current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((TextView) current.h).setTextSize(0, textSize);
            // A positive stored day gives the weekly wording: text_on_weekly, the day name from
            // BackupPreferencesViewModel.e, text_at and the time, joined with single spaces. Zero
            // or less gives the daily wording, which has only text_on_daily and the time.
            int weekDay = this.getPreferencesViewModel().c.a();
            current = this.binding;
            if (weekDay > 0) {
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                TextView activeText = (TextView) current.h;
                String onWeekly = this.getString(R.string.text_on_weekly);
                this.getPreferencesViewModel();
                String dayName = BackupPreferencesViewModel.e(this.getPreferencesViewModel().c.a());
                String at = this.getString(R.string.text_at);
                // The time uses the pattern hh:mm a and is uppercased with Locale.ROOT, so the
                // casing does not depend on the device locale; for example, 09:05 pm becomes 09:05
                // PM.
                String time = DateFormatter.r("hh:mm a", this.getPreferencesViewModel().c.b()).toUpperCase(Locale.ROOT);
                time.getClass();
                activeText.setText(onWeekly + " " + dayName + " " + at + " " + time);
            } else {
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                TextView activeText = (TextView) current.h;
                String onDaily = this.getString(R.string.text_on_daily);
                String time = DateFormatter.r("hh:mm a", this.getPreferencesViewModel().c.b()).toUpperCase(Locale.ROOT);
                time.getClass();
                activeText.setText(onDaily + " " + time);
            }
        } else {
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((TextView) current.i).setVisibility(View.VISIBLE);
            current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((TextView) current.h).setVisibility(View.GONE);
            current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) current.k).setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the link card from isLinked, then always calls refreshDisplay so the auto-backup
     * section follows the new state.
     */
    public final void refreshDriveStatus() {
        boolean linked = this.getDriveViewModel().isLinked();
        ActivityBackupBinding current = this.binding;
        // The email starts out empty. A linked account with no email shows an empty string. When
        // no account comes back, email becomes null and the email text keeps whatever it showed
        // before.
        String email = "";
        if (linked) {
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((TextView) current.l).setText(R.string.text_connected_to_drive);
            DriveClientHolder holder = this.getDriveViewModel();
            Application app = holder.application;
            DriveSignInClient client = holder.signInClient;

            app.getClass();
            client.getClass();
            GoogleSignInAccount account = CoroutineLauncher.i(app);
            if (account != null) {
                String accountEmail = account.getEmail();
                if (accountEmail != null) {
                    email = accountEmail;
                }
            } else {
                email = null;
            }

            if (email != null) {
                current = this.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((TextView) current.j).setText(email);
            }
        } else {
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((TextView) current.l).setText(R.string.text_link_to_drive);
            current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((TextView) current.j).setText("");
            // When unlinked, the preferences model's f is called with false before refreshDisplay
            // reads auto_backup again.
            this.getPreferencesViewModel().f(false);
        }

        this.refreshDisplay();
    }

    /**
     * The cards: 0 backup and 1 restore (after a confirmation) ask Drive or device, 2 sets up
     * auto-backup, 3 links or unlinks Google Drive, 4 lists the Drive backups to manage.
     */
    public final void onCardClicked(int kind) {
        if (kind == 0) {
            this.backupMode = BackupMode.BACKUP;
            this.showBackupOrRestoreDialog();
        } else if (kind == 1) {
            // Restore does not set backupMode here; proceedAfterConfirmation sets it.
            new ErrorDialog(this, 2).show();
        } else if (kind == 2) {
            this.toggleAutoBackup();
        } else if (kind == 3 && this.getDriveViewModel().isLinked()) {
            this.getDriveViewModel().signOut();
            // refreshDriveStatus redraws the card from whatever isLinked reports after signOut.
            this.refreshDriveStatus();
        } else if (kind == 3) {
            // handleDrive has no branch for LINK, so once sign-in completes no Drive work starts.
            this.backupMode = BackupMode.LINK;
            this.requireDriveSignIn(new SignInLauncherAction(this, 3));
        } else if (kind == 4) {
            this.backupMode = BackupMode.MANAGE;
            // If getDrive returns null while the user is signed in, handleDrive does nothing.
            this.handleDrive(this.getDriveViewModel().getDrive());
        }
    }

    /** A confirmed restore asks where to restore from. */
    public final void proceedAfterConfirmation() {
        this.backupMode = BackupMode.RESTORE;
        this.showBackupOrRestoreDialog();
    }

    /**
     * A picker (the Drive backup list or the device file) was closed without a choice: the step
     * ends and the screen stays as it was.
     */
    public final void onResultCancelled() {
        // Clearing the mode here means a later sign-in result sends handleDrive down no branch
        // until a card sets a mode again.
        this.backupMode = BackupMode.NONE;
        this.dismissLoading();
    }

    /**
     * The message is null-checked through getClass before the loading dialog shows it;
     * dismissLoading closes that dialog.
     */
    public final void showLoading(int res) {
        final String message = this.getString(res);
        message.getClass();
        BaseActivity.showLoadingDialog(this, message, 2);
    }

    /**
     * Observes the ObservableValue that requestSignIn returns, with an ActionLambda that holds the
     * action to run.
     */
    public final void requireDriveSignIn(DriveAction action) {
        ObservableValue signIn = this.getDriveViewModel().requestSignIn();
        ActionLambda observer = new ActionLambda(4, this, action);
        signIn.observe(this, new ObserverAdapter(1, observer));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.signInRequestCode) {
            // Canceling only clears the auto-backup flag and shows nothing.
            if (resultCode == Activity.RESULT_OK) {
                // RESULT_OK without data counts as a failed login: the flag is cleared and an
                // error toast is shown.
                if (data != null) {
                    if (this.awaitingSignIn) {
                        this.awaitingSignIn = false;
                        this.toggleAutoBackup();
                    } else {
                        // Otherwise the pending backupMode decides, through handleDrive, which
                        // Drive work runs.
                        Drive driveService = this.getDriveViewModel().getDrive();
                        this.handleDrive(driveService);
                    }
                } else {
                    this.awaitingSignIn = false;
                    String message = this.getString(R.string.text_gdrive_login_error);
                    message.getClass();
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                }
            } else {
                this.awaitingSignIn = false;
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent. The root is cast to LinearLayout further down.
        View view = this.getLayoutInflater().inflate(R.layout.activity_backup_and_restore, null, false);
        // missingId is updated before each lookup, so when a lookup returns null the error names
        // that view. For example, a layout without tvAutoBackupDesc reaches the last line with
        // missingId set to that id.
        int missingId = R.id.cardAutobackup;
        LinearLayout cardAutobackup = (LinearLayout) ViewFinder.h(view, R.id.cardAutobackup);
        if (cardAutobackup != null) {
            missingId = R.id.cardBackup;
            LinearLayout cardBackup = (LinearLayout) ViewFinder.h(view, R.id.cardBackup);
            if (cardBackup != null) {
                missingId = R.id.cardDropbox;
                // This view and two others checked further down only have to exist; none of them
                // is stored in the binding.
                if (ViewFinder.h(view, R.id.cardDropbox) != null) {
                    missingId = R.id.cardLinkGoogleDrive;
                    LinearLayout cardLinkGoogleDrive = (LinearLayout) ViewFinder.h(view, R.id.cardLinkGoogleDrive);
                    if (cardLinkGoogleDrive != null) {
                        missingId = R.id.cardManageBackup;
                        LinearLayout cardManageBackup = (LinearLayout) ViewFinder.h(view, R.id.cardManageBackup);
                        if (cardManageBackup != null) {
                            missingId = R.id.cardRestore;
                            LinearLayout cardRestore = (LinearLayout) ViewFinder.h(view, R.id.cardRestore);
                            if (cardRestore != null) {
                                missingId = R.id.includeToolbar;
                                View toolbarView = ViewFinder.h(view, R.id.includeToolbar);
                                if (toolbarView != null) {
                                    MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
                                    ToolbarBinding toolbarBinding = new ToolbarBinding(28, toolbar);
                                    missingId = R.id.switchAutoBackup;
                                    MaterialSwitch switchAutoBackup = (MaterialSwitch) ViewFinder.h(view, R.id.switchAutoBackup);
                                    if (switchAutoBackup != null) {
                                        missingId = R.id.tvAutoBackupActive;
                                        TextView tvAutoBackupActive = (TextView) ViewFinder.h(view, R.id.tvAutoBackupActive);
                                        if (tvAutoBackupActive != null) {
                                            missingId = R.id.tvAutoBackupDesc;
                                            TextView tvAutoBackupDesc = (TextView) ViewFinder.h(view, R.id.tvAutoBackupDesc);
                                            if (tvAutoBackupDesc != null) {
                                                missingId = R.id.tvDropboxEmail;
                                                if (ViewFinder.h(view, R.id.tvDropboxEmail) != null) {
                                                    missingId = R.id.tvGoogleDriveEmail;
                                                    TextView tvGoogleDriveEmail = (TextView) ViewFinder.h(view, R.id.tvGoogleDriveEmail);
                                                    if (tvGoogleDriveEmail != null) {
                                                        missingId = R.id.tvKeepinOnlyRecent;
                                                        TextView tvKeepinOnlyRecent = (TextView) ViewFinder.h(view, R.id.tvKeepinOnlyRecent);
                                                        if (tvKeepinOnlyRecent != null) {
                                                            missingId = R.id.tvLinkDropbox;
                                                            if (ViewFinder.h(view, R.id.tvLinkDropbox) != null) {
                                                                missingId = R.id.tvLinkGoogleDrive;
                                                                TextView tvLinkGoogleDrive = (TextView) ViewFinder.h(view, R.id.tvLinkGoogleDrive);
                                                                if (tvLinkGoogleDrive != null) {
                                                                    LinearLayout root = (LinearLayout) view;
                                                                    ActivityBackupBinding created = new ActivityBackupBinding(0);
                                                                    created.a = cardAutobackup;
                                                                    created.b = cardBackup;
                                                                    created.c = cardLinkGoogleDrive;
                                                                    created.d = cardManageBackup;
                                                                    created.e = cardRestore;
                                                                    created.f = toolbarBinding;
                                                                    created.g = switchAutoBackup;
                                                                    created.h = tvAutoBackupActive;
                                                                    created.i = tvAutoBackupDesc;
                                                                    created.j = tvGoogleDriveEmail;
                                                                    created.k = tvKeepinOnlyRecent;
                                                                    created.l = tvLinkGoogleDrive;
                                                                    this.binding = created;
                                                                    // binding is assigned before setContentView, and
                                                                    // everything below reads it.
                                                                    this.setContentView(root);
                                                                    ActivityBackupBinding current = this.binding;
                                                                    if (current == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    this.setupToolbar((MaterialToolbar) ((ToolbarBinding) current.f).o,
                                                                            this.getString(R.string.text_backup_restore), true);
                                                                    // Three streams are observed before the click
                                                                    // handlers are set: the status model's g with
                                                                    // callback 3, the Drive holder's signInIntent with
                                                                    // callback 4, and the store's c with callback 5.
                                                                    ObservableValue status = ((BackupStatusViewModel) this.statusViewModelLazy.getValue()).g;
                                                                    BackupActionCallback callback = new BackupActionCallback(this, 3);
                                                                    status.observe(this, new ObserverAdapter(1, callback));
                                                                    status = this.getDriveViewModel().signInIntent;
                                                                    callback = new BackupActionCallback(this, 4);
                                                                    status.observe(this, new ObserverAdapter(1, callback));
                                                                    status = this.getBackupRestoreViewModel().c;
                                                                    callback = new BackupActionCallback(this, 5);
                                                                    status.observe(this, new ObserverAdapter(1, callback));
                                                                    current = this.binding;
                                                                    if (current == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }

                                                                    ((LinearLayout) current.b).setOnClickListener(new ClickListener(this, 0));
                                                                    current = this.binding;
                                                                    if (current == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }

                                                                    ((LinearLayout) current.e).setOnClickListener(new ClickListener(this, 1));
                                                                    current = this.binding;
                                                                    if (current == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }

                                                                    ((LinearLayout) current.a).setOnClickListener(new ClickListener(this, 2));
                                                                    current = this.binding;
                                                                    if (current == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }

                                                                    ((LinearLayout) current.c).setOnClickListener(new ClickListener(this, 3));
                                                                    current = this.binding;
                                                                    if (current == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }

                                                                    ((LinearLayout) current.d).setOnClickListener(new ClickListener(this, 4));

                                                                    // Fills the link texts and, through refreshDisplay
                                                                    // and setAutoBackupSwitch, attaches the switch
                                                                    // listener for the first time.
                                                                    this.refreshDriveStatus();
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view was not found. The message carries the full resource
        // name of missingId.
        BindingErrors.j("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}

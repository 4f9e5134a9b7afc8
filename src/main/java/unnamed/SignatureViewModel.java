/*
 * Each load or save returns a new ObservableData and fills it later from a task queued through
 * TemplateRepository.runInBackground, so callers observe the returned object rather than a shared
 * field. The DAO is taken from the AppDatabase singleton once, in the constructor, and every task
 * reads it from the repository. intentEvent is the one shared output that screens observe to start
 * other screens.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.lifecycle.AndroidViewModel;

import com.galvenix.purchaseorderapp.data.models.orderdata.Signature;

import java.util.Calendar;
import java.util.List;

/**
 * The saved signatures of a business: loads them, saves a drawn or imported signature image (as
 * PNG bytes) and deletes one; intentEvent (also insertResult) carries an Intent the screen starts,
 * e.g. the signature pad.
 */
public final class SignatureViewModel extends AndroidViewModel {
    public final Context context;
    public final ObservableValue<Intent> intentEvent = new ObservableValue<>();
    /**
     * The same object as intentEvent, not a copy, so a value set through either name reaches the
     * observers of both.
     */
    public final ObservableValue<Intent> insertResult = this.intentEvent;
    /** The signatures storage. */
    public final Repository repository;

    public SignatureViewModel(Application application) {
        super(application);
        this.context = application;
        this.repository = new Repository(AppDatabase.getInstance(application).signatureDao());
    }

    /** Posts the business's signatures. */
    public final ObservableData<List<Signature>> getSignatures(final long businessId) {
        final ObservableData<List<Signature>> result = new ObservableData<>();
        final SignatureDao dao = this.repository.dao;
        TemplateRepository.runInBackground(new Runnable() {
            @Override
            public void run() {
                // The list is posted from the background task, so observers see it only after the
                // query has finished.
                result.postValue(dao.getSignaturesByBusiness(businessId));
            }
        });
        return result;
    }

    /** Saves bitmap as a new signature of the business and posts its id. */
    public final ObservableData<Long> saveSignature(Bitmap bitmap, final long businessId, final boolean makeAutoBold) {
        final ObservableData<Long> result = new ObservableData<>();
        // The bitmap is encoded on the calling thread, before the task is queued, so only the byte
        // array crosses into the background.
        final byte[] data = BitmapUtils.encode(bitmap);
        final SignatureDao dao = this.repository.dao;
        TemplateRepository.runInBackground(new Runnable() {
            @Override
            public void run() {
                // The timestamp is taken when the task runs, in milliseconds since the epoch; the
                // id is passed as 0 and the stored id comes back from insertBlocking.
                Signature signature = new Signature(0L, businessId, data, makeAutoBold, Calendar.getInstance().getTimeInMillis());
                result.postValue(dao.insertBlocking(signature));
            }
        });
        return result;
    }

    /** Deletes the signature. */
    public final void deleteSignature(final Signature signature) {
        final SignatureDao dao = this.repository.dao;
        TemplateRepository.runInBackground(new Runnable() {
            @Override
            public void run() {
                // Nothing is posted when the delete ends, so a screen that shows the list must
                // reload it itself.
                dao.deleteBlocking(signature);
            }
        });
    }

    /** The signatures storage. */
    public static final class Repository {
        public final SignatureDao dao;

        public Repository(SignatureDao dao) {
            this.dao = dao;
        }
    }
}

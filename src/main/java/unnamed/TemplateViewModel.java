/*
 * A view model that reads and writes customised templates through the template DAO. Each call runs
 * one blocking job on the IO dispatcher and posts its outcome to a new ObservableData.
 * loadTemplate reuses TemplateRepository.resolve, so both view models resolve templates the same
 * way. saveCustomTemplate links the template to its row, so saving the same template again updates
 * that row instead of adding another.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.galvenix.purchaseorderapp.data.models.templatedata.MyTemplate;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;

import java.util.Calendar;

/**
 * Templates of one business: reads a template back (see {@link TemplateRepository#resolve}) and
 * saves a customised template in the business's my_templates rows.
 */
public final class TemplateViewModel extends AndroidViewModel {
    /** The my_templates storage. */
    public final Repository repository;

    public TemplateViewModel(Application application) {
        super(application);
        this.repository = new Repository(AppDatabase.getInstance(application).templateDao());
    }

    /** The stored version of template (its customised row, or the stock template). */
    public final ObservableData<Template> loadTemplate(final Template template) {
        final ObservableData<Template> result = new ObservableData<>();
        final Application app = getApplication();
        TemplateRepository.runInBackground(new Runnable() {
            @Override
            public void run() {
                result.postValue(TemplateRepository.resolve(app, template));
            }
        });
        return result;
    }

    /**
     * Stores template as a customised template of the business: a new row when it is not
     * customised yet (customizedId 0), else its own row is updated. Posts the row id, which is the
     * template's customizedId.
     */
    public final ObservableData<Long> saveCustomTemplate(final long businessId, final Template template) {
        final ObservableData<Long> result = new ObservableData<>();
        final TemplateDao dao = this.repository.dao;
        TemplateRepository.runInBackground(new Runnable() {
            @Override
            public void run() {
                // customizedId 0 means the template was never saved, so it is inserted. A positive
                // id whose row no longer exists also falls through to insert and gets a new id.
                long id = template.getCustomizedId();
                // One timestamp serves as both the created and updated time of a new row.
                long now = Calendar.getInstance().getTimeInMillis();
                MyTemplate existing = id > 0 ? dao.getByIdBlocking(id) : null;
                if (existing != null) {
                    // Only the template data and the update time change; the row keeps its
                    // business and creation time.
                    existing.setTemplate(template);
                    existing.setUpdatedOn(now);
                    dao.updateBlocking(existing);
                } else {
                    // The row is inserted with id 0, and the id that insertBlocking returns is
                    // used from then on.
                    MyTemplate row = new MyTemplate(0L, template.getTemplateId(), businessId, template, now, now);
                    id = dao.insertBlocking(row);
                    // The second write stores the template again now that it carries its own
                    // customizedId, so reading the row back gives a template already linked to it.
                    // For example, an insert returning 12 leaves the stored template with
                    // customizedId 12.
                    template.setCustomizedId(id);
                    row.setId(id);
                    row.setTemplate(template);
                    dao.updateBlocking(row);
                }
                // The passed template is changed as well: after a first save its customizedId
                // holds the new id.
                result.postValue(id);
            }
        });
        return result;
    }

    /** The storage of the business templates. */
    public static final class Repository {
        public final TemplateDao dao;

        public Repository(TemplateDao dao) {
            this.dao = dao;
        }
    }
}

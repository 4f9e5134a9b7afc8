/*
 * A view model that assembles the templates a screen offers and exposes them through
 * ObservableValue fields. Loading runs on the IO dispatcher through runInBackground. allTemplates
 * merges the stock list with the selected business's my_templates rows, and that list is posted to
 * templates; then loading goes false and loadState true. Every getter calls loadTemplates first,
 * which starts the work at most once per view model, while downloadTemplates and loadTemplate
 * start new work on every call. resolve is the blocking lookup shared by loadTemplate and
 * TemplateViewModel.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;

import com.galvenix.purchaseorderapp.data.models.templatedata.MyTemplate;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.data.models.templatedata.TemplateListSingleton;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * The purchase-order templates a screen offers. The stock list lives in TemplateListSingleton,
 * filled from the template data asset; that asset is hidden here, so when the list is empty the
 * default template (id 1) is the one template offered. A customised template (customizedId > 0) is
 * read back from the business's my_templates rows.
 */
public final class TemplateRepository extends AndroidViewModel implements ViewModelHolder {
    public final Context context;
    /** An Intent the screen should start (and then set back to null). */
    public final ObservableValue<Intent> redirectEvent = new ObservableValue<>();
    /** The templates to offer. */
    public final ObservableValue<List<Template>> templates = new ObservableValue<>();
    /** True while the template list loads. */
    public final ObservableValue<Boolean> loading = new ObservableValue<>(Boolean.FALSE);
    /** Posts true once the template list is in place (the launch screen waits for it). */
    public final ObservableValue<Boolean> loadState = new ObservableValue<>();

    /**
     * Only ever set to true, so repeated getter calls start one load at most; a later refresh has
     * to go through downloadTemplates.
     */
    private boolean loadStarted;

    public TemplateRepository(Application application) {
        super(application);
        this.context = application;
    }

    /** The stock templates; the default template alone when the template data is absent. */
    public static List<Template> stockTemplates() {
        TemplateListSingleton singleton = TemplateListSingleton.Companion.getInstance();
        List<Template> list = singleton.getTemplateList();
        // The singleton is seeded with the default template, so the list is never empty afterwards
        // and later calls skip this branch.
        if (list.isEmpty()) {
            ArrayList<Template> defaults = new ArrayList<>();
            defaults.add(singleton.getTemplate(1));
            singleton.init(defaults, 0);
        }
        // A copy, so adding customised templates to it leaves the singleton's list unchanged.
        return new ArrayList<>(singleton.getTemplateList());
    }

    /**
     * The templates to choose from: the stock ones, then the customised templates of the selected
     * business (its my_templates rows, each with its row id as customizedId).
     */
    public static List<Template> allTemplates(Context context) {
        List<Template> list = stockTemplates();
        long businessId = EncryptedSettings.getInstance(context).prefs.getLong("selected_business_id", 0L);
        // None chosen yet: the app works with its default business (id 1, BusinessManager), whose
        // customised templates are stored under that id.
        if (businessId == 0L) {
            businessId = 1L;
        }
        for (MyTemplate row : AppDatabase.getInstance(context).templateDao().getTemplatesByBusiness(businessId)) {
            Template stored = row.getTemplate();
            // Rows without template data are skipped rather than added as null.
            if (stored != null) {
                // The row id is stamped on the template so findCustomizedIndex and resolve can
                // find its row later; for example, row 7 gives customizedId 7.
                stored.setCustomizedId(row.getId());
                list.add(stored);
            }
        }
        return list;
    }

    /** The position in templates of the customised template with customizedId; -1 when absent. */
    public static int findCustomizedIndex(long customizedId, List<Template> templates) {
        for (int i = 0; i < templates.size(); i++) {
            // The first match wins when two entries share an id.
            if (templates.get(i).getCustomizedId() == customizedId) {
                return i;
            }
        }
        return -1;
    }

    /** The position in templates of the stock template templateId; -1 when absent. */
    public static int findTemplateIndex(List<Template> templates, int templateId) {
        for (int i = 0; i < templates.size(); i++) {
            Template template = templates.get(i);
            // Customised templates keep the templateId of the template they were made from (see
            // TemplateViewModel.saveCustomTemplate), so they are passed over to land on the stock
            // entry.
            if (!template.isCustomized() && template.getTemplateId() == templateId) {
                return i;
            }
        }
        return -1;
    }

    /** Starts loading the template list (once); templates, loading and loadState follow it. */
    public final void loadTemplates() {
        if (this.loadStarted) {
            return;
        }
        this.loadStarted = true;
        // loading turns true before the work is dispatched, so observers see the load begin at
        // once.
        this.loading.i(Boolean.TRUE);
        runInBackground(new Runnable() {
            @Override
            public void run() {
                List<Template> list = allTemplates(context);
                // These values are posted from the IO thread the work runs on.
                templates.postValue(list);
                loading.postValue(Boolean.FALSE);
                loadState.postValue(Boolean.TRUE);
            }
        });
    }

    /**
     * Reading through any of these getters starts the one-time load; reading the fields directly
     * does not.
     */
    public final ObservableValue<Boolean> getLoadState() {
        loadTemplates();
        return this.loadState;
    }

    /** The templates to offer on the first-template screen. */
    public final ObservableValue<List<Template>> getStatus() {
        loadTemplates();
        return this.templates;
    }

    public final ObservableValue<List<Template>> getTemplates() {
        loadTemplates();
        return this.templates;
    }

    /** The live template list (for holders of a template list). */
    public final ObservableValue<List<Template>> getLiveData() {
        loadTemplates();
        return this.templates;
    }

    /** Makes sure the templates are in place; posts the list once they are. */
    public final ObservableValue<List<Template>> downloadTemplates() {
        // Runs on every call and leaves loading and loadState alone; result carries this call's
        // list, and templates is refreshed as well.
        final ObservableValue<List<Template>> result = new ObservableValue<>();
        runInBackground(new Runnable() {
            @Override
            public void run() {
                List<Template> list = allTemplates(context);
                templates.postValue(list);
                result.postValue(list);
            }
        });
        return result;
    }

    /**
     * The stored version of template: its my_templates row when it is customised, else the stock
     * template with its id, else template itself.
     */
    public final ObservableData<Template> loadTemplate(final Template template) {
        final ObservableData<Template> result = new ObservableData<>();
        // The Application is taken on the calling thread and handed to the background work.
        final Application app = getApplication();
        runInBackground(new Runnable() {
            @Override
            public void run() {
                result.postValue(resolve(app, template));
            }
        });
        return result;
    }

    public final ObservableData<Template> template(Template template) {
        return loadTemplate(template);
    }

    /** See {@link #loadTemplate(Template)}; blocking. */
    public static Template resolve(Context context, Template template) {
        // With no template, the first stock template is used; stockTemplates has seeded the list,
        // so index 0 always exists.
        if (template == null) {
            return stockTemplates().get(0);
        }
        if (template.isCustomized()) {
            MyTemplate row = AppDatabase.getInstance(context).templateDao().getByIdBlocking(template.getCustomizedId());
            // When there is no row, or the row has no template data, the template comes back as it
            // was passed.
            if (row != null && row.getTemplate() != null) {
                Template stored = row.getTemplate();
                // The row id is stamped on the template read back, so a later save updates this
                // row.
                stored.setCustomizedId(row.getId());
                return stored;
            }
            return template;
        }
        // Stock templates are matched by templateId, and no match returns the argument unchanged.
        for (Template stock : stockTemplates()) {
            if (stock.getTemplateId() == template.getTemplateId()) {
                return stock;
            }
        }
        return template;
    }

    /**
     * Dispatches the Runnable directly onto the IO dispatcher, with no Job, so the work is not
     * bound to the view model's scope.
     */
    static void runInBackground(Runnable work) {
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, work);
    }
}

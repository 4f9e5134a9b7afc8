package unnamed;

import com.galvenix.purchaseorderapp.data.models.templatedata.Template;

/**
 * A list of templates whose rows show a drawn first page of each template (TemplateAdapter): the
 * screen the previews are drawn for, and how a freshly drawn (and cached) preview is shown in its
 * row.
 */
public interface TemplateExporter {
    /** The screen the list is on (the previews are drawn with its context). */
    BaseActivity getActivity();

    /** Shows template's cached preview in holder's row. */
    void bindTemplate(Template template, RecyclerViewHolder holder);
}

package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.card.MaterialCardView;

import java.io.File;
import java.util.List;

/**
 * The pages of the first-template screen: each shows a sample purchase order in its template (the
 * template's cached preview image, or the page drawn by the order renderer), with the pro tag on
 * premium templates. Tapping a page continues with that template. The pages go round: there are
 * Integer.MAX_VALUE of them, page n showing template n modulo the number of templates.
 */
public final class IntroAdapter extends RecyclerView.Adapter<IntroAdapter.PageHolder> {
    public final SelectTemplateIntroActivity activity;
    public final List<Template> templates;
    private OrderShareHelper shareHelper;
    private MultiFactory amountProvider;
    private PurchaseOrder sampleOrder;

    public IntroAdapter(SelectTemplateIntroActivity activity, List<Template> templates) {
        this.activity = activity;
        this.templates = templates;
    }

    /** The template page position shows. */
    public Template templateAt(int position) {
        return templates.get(position % templates.size());
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View page = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_intro, parent, false);
        return new PageHolder(page);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        Template template = templateAt(position);
        holder.proTag.setVisibility(template.isPremium() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            activity.onTemplateSelected(template);
            activity.continueToTemplate();
        });
        File cached = MiscHelper.getCachedTemplateFile(activity, template.getCustomizedOrTemplateIdForCache());
        Bitmap preview = cached != null && cached.exists() ? BitmapFactory.decodeFile(cached.getAbsolutePath()) : null;
        if (preview != null) {
            holder.preview.setVisibility(View.VISIBLE);
            holder.preview.setImageBitmap(preview);
            holder.page.removeAllViews();
            return;
        }
        holder.preview.setVisibility(View.GONE);
        holder.page.removeAllViews();
        renderer().render(activity, sampleOrder(), holder.page, (AmountFormatter) formatter().getValue(), template, false);
    }

    @Override
    public int getItemCount() {
        return templates.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    private OrderShareHelper renderer() {
        if (shareHelper == null) {
            shareHelper = new OrderShareHelper(new TemplatePageBuilder(activity), activity);
        }
        return shareHelper;
    }

    private MultiFactory formatter() {
        if (amountProvider == null) {
            amountProvider = new MultiFactory(ClassReferences.kotlinClassOf(AmountFormatter.class),
                    new IntroOwnerProducer(activity, 1), new IntroOwnerProducer(activity, 0),
                    new IntroOwnerProducer(activity, 2));
        }
        return amountProvider;
    }

    /** The sample order every page shows, in the default business's currency and language. */
    private PurchaseOrder sampleOrder() {
        if (sampleOrder == null) {
            Business business = ((BusinessManager) activity.businessViewModel.getValue()).createDefaultBusiness();
            sampleOrder = PurchaseOrderHelper.createSampleOrder(activity, business.getCurrencyInfo(), business.getLanguageInfo());
        }
        return sampleOrder;
    }

    /** One template page. */
    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final MaterialCardView page;
        public final ImageView preview;
        public final ImageView proTag;

        PageHolder(View itemView) {
            super(itemView);
            this.page = itemView.findViewById(R.id.cardTemplatePage);
            this.preview = itemView.findViewById(R.id.ivTemplatePreview);
            this.proTag = itemView.findViewById(R.id.ivProTag);
        }
    }
}

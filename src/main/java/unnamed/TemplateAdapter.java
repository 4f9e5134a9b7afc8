/*
 * RecyclerView adapter that lists order templates, each with a preview image, a pro tag and a
 * selection mark. Binding a row first tries the template's cached preview file. If there is none
 * and the activity is alive, it launches TemplatePreviewTask in the view model's coroutine scope
 * to draw the preview for the purchase order at the activity's preview width, handing it a
 * callback for this row. As a TemplateExporter it exposes the activity and shows a finished
 * preview through bindTemplate, which runs the cached-file load again.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.util.ArrayList;

public final class TemplateAdapter extends Adapter implements TemplateExporter {
    public final CustomizeListFragment binding;
    public final BaseActivity activity;
    public final PurchaseOrder purchaseOrder;
    public final OrderShareHelper viewModel;
    public final AmountFormatter templateHelper;
    public final ArrayList<Template> templates;
    public final int selectedIndex;
    /**
     * When true, the pro tag stays hidden even on premium templates.
     */
    public boolean showPremium;
    /**
     * Only the row at this position shows the select mark.
     */
    public int selectedPosition;
    public final MiscHelper imageHelper;

    public TemplateAdapter(CustomizeListFragment binding, ActionHandler activity, PurchaseOrder purchaseOrder, OrderShareHelper viewModel, AmountFormatter templateHelper, ArrayList<Template> templates, int selectedPosition, int selectedIndex, boolean showPremium) {
        this.binding = binding;
        this.activity = (BaseActivity) activity;
        this.purchaseOrder = purchaseOrder;
        this.viewModel = viewModel;
        this.templateHelper = templateHelper;
        this.templates = templates;
        this.selectedIndex = selectedIndex;
        this.showPremium = showPremium;
        this.selectedPosition = selectedPosition;
        this.imageHelper = new MiscHelper(21);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TemplateItemBinding itemBinding = TemplateItemBinding.inflate(inflater, parent);
        return new TemplateViewHolder(this, itemBinding);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, final int position) {
        TemplateViewHolder templateHolder = (TemplateViewHolder) holder;
        TemplateItemBinding binding = templateHolder.binding;
        Template template = this.templates.get(position);
        
        // Also false when the activity is destroyed; the next check then skips drawing.
        boolean isCached = this.loadThumbnail(template, templateHolder);
        if (!isCached) {
            Activity activity = this.activity;
            if (!activity.isDestroyed()) {
                this.imageHelper.getClass();
                // The preview width comes from the activity, so the drawing is sized for this
                // screen.
                int pageWidth = MiscHelper.getPreviewWidth(activity);
                Template template2 = this.templates.get(position);
                DispatchFunction callback = new DispatchFunction(this, template, holder, 12);
                
                OrderShareHelper viewModel = this.viewModel;
                // Drawing runs in the view model's scope, so its lifetime follows that scope, not
                // this row; the callback carries this adapter, the template and the holder.
                CoroutineBuilders.launch(viewModel.scope, null, null, new TemplatePreviewTask(viewModel, activity, this.purchaseOrder, pageWidth, this.templateHelper, template2, callback, null), 3);
            }
        }

        boolean isPremium = template.isPremium();
        // Example: a premium template with showPremium false shows the tag; with showPremium true,
        // or on a non-premium template, the tag is hidden.
        binding.ivProTag.setVisibility(isPremium && !this.showPremium ? View.VISIBLE : View.GONE);
        binding.ivSelect.setVisibility(this.selectedPosition == position ? View.VISIBLE : View.GONE);
    }

    @Override
    public final int getItemCount() {
        return this.templates.size();
    }

    public final boolean loadThumbnail(Template template, TemplateViewHolder holder) {
        TemplateItemBinding binding = holder.binding;
        Activity activity = this.activity;
        // Glide.with fails for a destroyed activity, so that is checked both before and after the
        // cache lookup.
        if (activity.isDestroyed()) {
            return false;
        }
        String id = template.getCustomizedOrTemplateIdForCache();
        this.imageHelper.getClass();
        File thumbnailFile = MiscHelper.getCachedTemplateFile(activity, id);
        if (activity.isDestroyed()) {
            return false;
        }
        if (thumbnailFile == null) {
            // Clearing the image stops a recycled row from showing another template's preview.
            binding.ivTemplate.setImageBitmap(null);
            return false;
        }

        // Using the file's modification time as the signature makes Glide reload when the file at
        // the same path is rewritten.
        Glide.with(activity).load(thumbnailFile).fitCenter().signature(new ObjectKey(thumbnailFile.lastModified())).into(binding.ivTemplate);
        
        return true;
    }

    /** The screen the previews are drawn for. */
    @Override
    public final BaseActivity getActivity() {
        return this.activity;
    }

    /** Shows template's freshly drawn (and cached) preview in holder's row. */
    @Override
    public final void bindTemplate(Template template, RecyclerViewHolder holder) {
        loadThumbnail(template, (TemplateViewHolder) holder);
    }
}

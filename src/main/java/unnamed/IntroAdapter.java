package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;

import java.io.File;
import java.util.List;

/**
 * The pages of the first-template screen (each a {@link TemplateIntroViewHolder}): each shows the
 * template's cached preview, the sample order drawn with it (TemplateLoader stores the previews
 * before the pages are made). The pages go round: there are Integer.MAX_VALUE of them, page n
 * showing template n modulo the number of templates.
 */
public final class IntroAdapter extends RecyclerView.Adapter<TemplateIntroViewHolder> {
    public final SelectTemplateIntroActivity activity;
    public final List<Template> templates;

    public IntroAdapter(SelectTemplateIntroActivity activity, List<Template> templates) {
        this.activity = activity;
        this.templates = templates;
    }

    /** The template page position shows. */
    public Template templateAt(int position) {
        return templates.get(position % templates.size());
    }

    @Override
    public TemplateIntroViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TemplateIntroViewHolder(this, TemplateItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(TemplateIntroViewHolder holder, int position) {
        File cached = MiscHelper.getCachedTemplateFile(activity, templateAt(position).getCustomizedOrTemplateIdForCache());
        if (cached == null) {
            holder.binding.ivTemplate.setImageBitmap(null);
            return;
        }
        Glide.with(activity).load(cached).fitCenter().signature(new ObjectKey(cached.lastModified())).into(holder.binding.ivTemplate);
    }

    @Override
    public int getItemCount() {
        return templates.isEmpty() ? 0 : Integer.MAX_VALUE;
    }
}

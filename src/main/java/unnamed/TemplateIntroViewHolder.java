/*
 * RecyclerView holder for one template intro page that routes every click to the adapter's
 * activity.
 */
package unnamed;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;

public final class TemplateIntroViewHolder extends RecyclerViewHolder implements View.OnClickListener {
    public final IntroAdapter adapter;
    public final TemplateItemBinding binding;

    public TemplateIntroViewHolder(IntroAdapter templateIntroAdapter, TemplateItemBinding templateItemBinding) {
        super(templateItemBinding.rootView);
        this.adapter = templateIntroAdapter;
        View rootView = templateItemBinding.rootView;
        this.binding = templateItemBinding;
        templateItemBinding.llTemplatePageItem.setOnClickListener(this);
        // -1 is MATCH_PARENT, so each page fills its parent in both directions.
        rootView.setLayoutParams(new ConstraintLayout.LayoutParams(-1, -1));
        // The pro tag and the selection icon are hidden because intro pages are not selectable
        // templates.
        templateItemBinding.ivProTag.setVisibility(View.GONE);
        templateItemBinding.ivSelect.setVisibility(View.GONE);
    }

    @Override
    public final void onClick(View view) {
        view.getClass();
        SelectTemplateIntroActivity selectTemplateIntroActivity = this.adapter.activity;
        int i = SelectTemplateIntroActivity.VM_INITIAL_VALUE;
        // Any click, whatever the view or position, calls continueToTemplate on the activity.
        selectTemplateIntroActivity.continueToTemplate();
    }
}

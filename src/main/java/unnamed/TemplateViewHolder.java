/*
 * Binds one template thumbnail row and handles taps on it. A tap stores the new position in
 * adapter.selectedPosition, redraws the old and new rows, and clears the selection on the other
 * CustomizeListFragment pages in the same fragment manager. It then passes the template to the
 * activity.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.templatedata.Template;

/**
 * A row of a template page (TemplateAdapter): the drawn first page of the order with that
 * template. A tap selects it: the row gets the check mark, the other template pages of the screen
 * lose theirs, and the screen (a TemplateSelectListener) is told which template was chosen.
 */
public final class TemplateViewHolder extends RecyclerViewHolder {
    public final TemplateAdapter adapter;
    public final TemplateItemBinding binding;

    public TemplateViewHolder(TemplateAdapter adapter, TemplateItemBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
        // The listener is set once per holder and the position is read at tap time, so a recycled
        // holder reports its current row.
        binding.llTemplatePageItem.setOnClickListener(v -> onSelected());
    }

    private void onSelected() {
        int position = getBindingAdapterPosition();
        TemplateAdapter adapter = this.adapter;
        // A tap during a layout change can give NO_POSITION, and an old position can lie past the
        // end of a shrunk list; both are ignored.
        if (position == RecyclerView.NO_POSITION || position >= adapter.templates.size()) {
            return;
        }
        int previous = adapter.selectedPosition;
        adapter.selectedPosition = position;
        // -1 means no row was selected before, so there is no old row to redraw. For example,
        // previous 2 and position 5 redraw rows 2 and 5.
        if (previous != -1) {
            adapter.notifyItemChanged(previous);
        }
        adapter.notifyItemChanged(position);
        CustomizeListFragment page = adapter.binding;
        // getParentFragmentManager throws on a fragment that is not added, hence this check.
        if (page.isAdded()) {
            for (Fragment other : page.getParentFragmentManager().getFragments()) {
                if (other != page && other instanceof CustomizeListFragment) {
                    ((CustomizeListFragment) other).clearSelection();
                }
            }
        }
        Template template = adapter.templates.get(position);
        if (adapter.activity instanceof TemplateSelectListener) {
            ((TemplateSelectListener) adapter.activity).onTemplateSelected(template);
        }
    }
}

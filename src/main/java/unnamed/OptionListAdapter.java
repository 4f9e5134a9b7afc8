/*
 * Lists background image names for the customise screen and loads each preview bitmap from
 * DesignOptionsViewModel.folder(mode) plus the name. selectedPosition is the only state: select
 * changes it, refreshes the old and new rows, and passes a copy of controller.selectedTemplate
 * carrying the new header or page background to controller.onTemplateSelected.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.templatedata.BackgroundInfo;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.ui.po.customize.CustomizeActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.List;

/**
 * The customise screen's header (mode 0) or page (mode 1) background choices, shown as their
 * images. Tapping one selects it and applies it to the template being customised (its
 * headerBgInfo or pageBgInfo).
 */
public final class OptionListAdapter extends RecyclerView.Adapter<OptionListAdapter.Holder> {
    public final List<String> options;
    public final CustomizePanelController controller;
    public final CustomizeActivity activity;
    public final int mode;
    /**
     * -1 means no choice is selected, so no row shows its select mark at first.
     */
    public int selectedPosition = -1;

    public OptionListAdapter(List<String> options, CustomizePanelController controller, CustomizeActivity activity, int mode) {
        this.options = options;
        this.controller = controller;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_design_option, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String option = options.get(position);
        // The bitmap is loaded again on every bind, synchronously, on the thread that binds, for
        // the path folder/option.
        Bitmap preview = BitmapLoader.load(activity, DesignOptionsViewModel.folder(mode) + "/" + option);
        holder.option.setImageBitmap(preview);
        holder.select.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        // The position is read when the row is tapped, not when it is bound, so it stays correct
        // after rows move.
        holder.itemView.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    /** Selects the choice at position and applies it to the template. */
    public void select(int position) {
        // A row tapped while being removed reports NO_POSITION and is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int previous = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(previous);
        notifyItemChanged(position);
        // copy() with every argument left at its default (Kotlin's default-argument bridge).
        Template updated = Template.copy$default(controller.selectedTemplate, 0, false, 0, 0, 0, null, null, null, null,
                null, null, null, null, null, false, null, null, null, null, 0L, null, null, null, null, 16777215, null);
        // Only the option's name is stored, not the folder path used for the preview.
        BackgroundInfo background = new BackgroundInfo(options.get(position), 0);
        // Mode 0 sets the header background; any other mode sets the page background.
        if (mode == 0) {
            updated.setHeaderBgInfo(background);
        } else {
            updated.setPageBgInfo(background);
        }
        controller.onTemplateSelected(updated);
    }

    /** One choice. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView option;
        public final ImageView select;

        public Holder(View view) {
            super(view);
            this.option = view.findViewById(R.id.ivOption);
            this.select = view.findViewById(R.id.ivSelect);
        }
    }
}

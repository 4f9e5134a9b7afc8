package unnamed;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.ui.custom.VerticalSeekBar;
import com.galvenix.purchaseorderapp.ui.po.customize.CustomizeActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.List;

/**
 * The colour palette's swatches. Tapping one selects it (a check marks it), makes it the colour
 * the shade bar darkens (bar back at full, its scale redrawn) and applies it to the template being
 * customised.
 */
public final class ColorSwatchAdapter extends RecyclerView.Adapter<ColorSwatchAdapter.Holder> {
    public final ColorPaletteFragment fragment;
    public final List colors;
    public int selectedIndex;

    public ColorSwatchAdapter(ColorPaletteFragment fragment, List colors, int selectedIndex) {
        this.fragment = fragment;
        this.colors = colors;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_swatch, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        int color = ColorParser.parseColor((String) colors.get(position));
        holder.swatch.setBackgroundTintList(ColorStateList.valueOf(color));
        holder.check.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    /** Redraws one swatch (none for -1). */
    public void refreshItem(int position) {
        if (position >= 0 && position < colors.size()) {
            notifyItemChanged(position);
        }
    }

    /** Selects the swatch at position and applies its colour. */
    public void select(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int previous = selectedIndex;
        selectedIndex = position;
        refreshItem(previous);
        refreshItem(position);
        String color = (String) colors.get(position);
        fragment.selectedColor = color;
        VerticalSeekBar seekBar = (VerticalSeekBar) fragment.binding.colorSeekbar;
        seekBar.setProgress(seekBar.getMax());
        fragment.applyBackground(ColorParser.parseColor(color));
        if (fragment.getActivity() instanceof CustomizeActivity) {
            ((CustomizeActivity) fragment.getActivity()).applyBackgroundColor(color);
        }
    }

    /** One swatch. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final View swatch;
        public final ImageView check;

        public Holder(View view) {
            super(view);
            this.swatch = view.findViewById(R.id.viewSwatch);
            this.check = view.findViewById(R.id.ivCheck);
        }
    }
}

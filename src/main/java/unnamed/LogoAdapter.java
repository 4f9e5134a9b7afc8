/*
 * Keeps its own copy of the logos, and selectedPosition marks the chosen row (-1 for none), which
 * decides where the tick shows. A tap on a row goes through select. For a locked logo, select
 * opens the paywall; otherwise it moves the tick and stores the logo on the activity.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.businessdata.BusinessLogo;
import com.galvenix.purchaseorderapp.ui.business.BusinessLogoActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's logos to choose from, as a grid. A premium logo shows the pro tag to a free user and
 * opens the upgrade screen instead of being chosen; the chosen logo is the screen's selectedLogo.
 */
public final class LogoAdapter extends RecyclerView.Adapter<LogoAdapter.Holder> {
    public final BusinessLogoActivity activity;
    /**
     * Fixed when the adapter is made, so the pro tags and locks follow the value given then.
     */
    public final boolean isPro;
    public final ArrayList<BusinessLogo> items = new ArrayList<>();
    public int selectedPosition = -1;

    public LogoAdapter(BusinessLogoActivity activity, boolean isPro) {
        this.activity = activity;
        this.isPro = isPro;
    }

    /** Shows these logos. */
    public void setItems(List<BusinessLogo> logos) {
        items.clear();
        items.addAll(logos);
        // A new list drops the old selection, because the old position may now point at a
        // different logo.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_logo, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BusinessLogo logo = items.get(position);
        Bitmap image = BitmapLoader.load(activity, ColorParser.toLogoPath(logo.getFileName()));
        holder.logo.setImageBitmap(image);
        holder.proTag.setVisibility(logo.isPremium() && !isPro ? View.VISIBLE : View.GONE);
        holder.select.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        // Reads the position when the tap happens rather than using the bound position, which can
        // be stale after rows move. While the holder is not bound, it gives NO_POSITION.
        holder.itemView.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Chooses the logo at position, or opens the upgrade screen for a locked one. */
    public void select(int position) {
        // Ignores a tap on a row whose position is no longer known.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        BusinessLogo logo = items.get(position);
        if (logo.isPremium() && !isPro) {
            activity.getSharedViewModel().showPaywall(false);
            return;
        }
        // Redraws both the old and the new row. With row 2 selected, tapping 5 rebinds 2 to hide
        // its tick and 5 to show it. Tapping the selected row again just rebinds that row.
        int previous = selectedPosition;
        selectedPosition = position;
        activity.selectedLogo = logo;
        if (previous != -1) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
    }

    /** One logo. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView logo;
        public final ImageView proTag;
        public final ImageView select;

        public Holder(View view) {
            super(view);
            this.logo = view.findViewById(R.id.ivLogo);
            this.proTag = view.findViewById(R.id.ivProTag);
            this.select = view.findViewById(R.id.ivSelect);
        }
    }
}

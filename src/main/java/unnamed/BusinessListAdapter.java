/*
 * Binds each Business in items to an item_business row and tracks one chosen row by its position.
 * onBindViewHolder fills the row and wires its clicks. Tapping the row or its radio button goes
 * through select, which moves selectedPosition and rebinds the old and the new row, so only one
 * button shows checked. getSelected turns the position back into a business for the screen. The
 * edit icon hands its row's business to the activity's view model.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.ui.business.BusinessesActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.ArrayList;

/**
 * The saved businesses: logo, name and email, a radio button marking the one chosen to work with
 * (selectedPosition; the screen's save switches to it) and an edit button that opens the business
 * in CreateBusinessActivity.
 */
public final class BusinessListAdapter extends RecyclerView.Adapter<BusinessListAdapter.Holder> {
    public final BusinessesActivity activity;
    public final ArrayList<Business> items = new ArrayList<>();
    /**
     * -1 means nothing is chosen. The value is a position in items, so it does not follow its
     * business when items changes, and getSelected range-checks it.
     */
    public int selectedPosition = -1;

    public BusinessListAdapter(BusinessesActivity activity) {
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Business business = items.get(position);
        holder.name.setText(business.getBusinessName());
        holder.email.setText(business.getBusinessEmail());
        // The email line collapses when the address is empty, so the row shows only the name.
        holder.email.setVisibility(business.getBusinessEmail().isEmpty() ? View.GONE : View.VISIBLE);
        byte[] logo = business.getBusinessLogo();
        // decodeByteArray returns null for bytes it cannot decode, so a missing logo and an
        // unreadable one both fall to the placeholder.
        Bitmap bitmap = logo != null ? BitmapFactory.decodeByteArray(logo, 0, logo.length) : null;
        if (bitmap != null) {
            holder.logo.setImageBitmap(bitmap);
        } else {
            // This is set on every bind, so a recycled row never keeps the previous business's
            // logo.
            holder.logo.setImageResource(R.drawable.ic_business_logo_placeholder);
        }
        // The checked state comes from selectedPosition on every bind, not from the button itself,
        // so recycled rows show the right state.
        holder.selected.setChecked(position == selectedPosition);
        // The position is read at click time rather than taken from the bind argument, so a row
        // that has moved since binding selects its current item. select drops NO_POSITION.
        View.OnClickListener select = v -> select(holder.getBindingAdapterPosition());
        holder.itemView.setOnClickListener(select);
        holder.selected.setOnClickListener(select);
        holder.edit.setOnClickListener(v -> activity.getViewModel().openEditor(items.get(holder.getBindingAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Marks the business at position as the one to switch to. */
    public void select(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int previous = selectedPosition;
        selectedPosition = position;
        // Example: choosing row 4 while row 1 is chosen rebinds row 1 (unchecked) and row 4
        // (checked). The very first choice has no previous row to clear.
        if (previous != -1) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
    }

    /** The chosen business, or null. */
    public Business getSelected() {
        return selectedPosition >= 0 && selectedPosition < items.size() ? items.get(selectedPosition) : null;
    }

    /** One business row. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView logo;
        public final TextView name;
        public final TextView email;
        public final RadioButton selected;
        public final ImageView edit;

        public Holder(View view) {
            super(view);
            this.logo = view.findViewById(R.id.ivBusinessLogo);
            this.name = view.findViewById(R.id.tvBusinessName);
            this.email = view.findViewById(R.id.tvBusinessEmail);
            this.selected = view.findViewById(R.id.rbSelected);
            this.edit = view.findViewById(R.id.ivEdit);
        }
    }
}

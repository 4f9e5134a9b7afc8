/*
 * Binds one shared row layout to four entry types, choosing what to show from the entry's runtime
 * class and from the screen the adapter was built for. A non-null signatureViewModel marks the
 * signatures screen. Otherwise menuKind maps the screen class to a MenuActionListener kind, and a
 * screen with no kind is treated as a pick screen. Selection lives on the entries themselves
 * through isSelected and setSelected, so a screen reads the choice back from items. Row actions
 * look up their position when tapped.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.orderdata.Notes;
import com.galvenix.purchaseorderapp.data.models.orderdata.Signature;
import com.galvenix.purchaseorderapp.data.models.orderdata.Tax;
import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions;
import com.galvenix.purchaseorderapp.ui.po.note.NoteActivity;
import com.galvenix.purchaseorderapp.ui.po.signature.SignaturesActivity;
import com.galvenix.purchaseorderapp.ui.po.tax.TaxActivity;
import com.galvenix.purchaseorderapp.ui.po.terms.TermsConditionsActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.ArrayList;

/**
 * The list of a business's saved taxes, notes, terms or signatures (layout item_saved_entry). On
 * the manage screens each row has an options button (edit, delete) handled by the screen's
 * MenuActionListener; on the pick screens each row has a check box that marks the entry selected;
 * on the signatures screen a row shows the signature image and can be deleted.
 */
public final class TaxListAdapter extends RecyclerView.Adapter<TaxListAdapter.Holder> {
    public final Activity activity;
    public final SignatureViewModel signatureViewModel;
    /** The shown entries (also data). */
    public final ArrayList<Object> items = new ArrayList<>();
    public final ArrayList<Object> data = this.items;

    public TaxListAdapter(Activity activity) {
        this.activity = activity;
        this.signatureViewModel = null;
    }

    public TaxListAdapter(SignaturesActivity activity, SignatureViewModel signatureViewModel) {
        this.activity = activity;
        // Only this constructor sets signatureViewModel, and it takes a SignaturesActivity, which
        // is why deleteSignature can cast activity to that type.
        this.signatureViewModel = signatureViewModel;
    }

    /** The screen this list belongs to. */
    public final Activity getListener() {
        return this.activity;
    }

    /** The MenuActionListener kind of the screen's row options, or -1 when rows have none. */
    private int menuKind() {
        if (this.activity instanceof NoteActivity) {
            return 3;
        }
        if (this.activity instanceof TaxActivity) {
            return 11;
        }
        if (this.activity instanceof TermsConditionsActivity) {
            return 14;
        }
        // Any other screen gets -1, which onBindViewHolder treats as a pick screen unless the
        // adapter has a signature view model. For example, a TaxActivity gets 11 and shows the
        // options button instead of the check box.
        return -1;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_entry, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final Object entry = this.items.get(position);
        boolean signatures = this.signatureViewModel != null;
        final int kind = menuKind();

        // Rows are recycled, so the image and detail views are hidden first and only the Tax and
        // Signature branches show them again. Without this, a reused row could keep the previous
        // entry's rate or picture.
        holder.signature.setVisibility(View.GONE);
        holder.detail.setVisibility(View.GONE);
        if (entry instanceof Tax) {
            Tax tax = (Tax) entry;
            holder.title.setText(tax.getTaxName());
            // The detail is the formatted rate, followed by two spaces and the display name; a tax
            // with an empty display name shows only the rate.
            holder.detail.setText(AmountFormatter.formatValue(tax.getTaxRate())
                    + (tax.getTaxDisplayName().isEmpty() ? "" : "  " + tax.getTaxDisplayName()));
            holder.detail.setVisibility(View.VISIBLE);
        } else if (entry instanceof Notes) {
            holder.title.setText(((Notes) entry).getNote());
        } else if (entry instanceof TermsConditions) {
            holder.title.setText(((TermsConditions) entry).getTermsAndConditionsDesc());
        } else if (entry instanceof Signature) {
            // Signatures have no text, so the title is cleared to drop text left over from a
            // recycled row.
            holder.title.setText("");
            holder.signature.setImageBitmap(BitmapUtils.decodeSignature(((Signature) entry).getSignatureData()));
            holder.signature.setVisibility(View.VISIBLE);
        }

        boolean picking = !signatures && kind < 0;
        holder.select.setVisibility(picking ? View.VISIBLE : View.GONE);
        // The old listener is removed before setChecked, so restoring this row's state does not
        // fire a listener still bound to the entry the row showed before and flip that entry's
        // selection.
        holder.select.setOnCheckedChangeListener(null);
        holder.select.setChecked(isSelected(entry));
        holder.select.setOnCheckedChangeListener((button, checked) -> setSelected(entry, checked));
        // On pick screens a tap anywhere on the row toggles the box, which goes through the same
        // checked-change listener; other screens clear the row click.
        holder.itemView.setOnClickListener(picking ? v -> holder.select.toggle() : null);

        holder.more.setVisibility(signatures || kind >= 0 ? View.VISIBLE : View.GONE);
        holder.more.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, because inserts or
            // removals since binding shift it. NO_POSITION means the row is leaving the list, and
            // the tap is ignored.
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            PopupMenu popup = new PopupMenu(v.getContext(), v);
            popup.inflate(R.menu.menu_edit_delete);
            // Signatures cannot be edited: the edit item is hidden here, and any item clicked
            // below deletes the signature.
            if (signatures) {
                popup.getMenu().findItem(R.id.action_edit).setVisible(false);
            }
            popup.setOnMenuItemClickListener((MenuItem item) -> {
                if (signatures) {
                    deleteSignature(at);
                } else {
                    new MenuActionListener(at, kind, TaxListAdapter.this).invoke(item);
                }
                return true;
            });
            popup.show();
        });
    }

    private void deleteSignature(int position) {
        // A position no longer inside the list is ignored rather than throwing.
        if (position < 0 || position >= this.items.size()) {
            return;
        }
        // The entry leaves items before notifyItemRemoved, so the adapter's count already reflects
        // the removal when the list animates.
        Signature signature = (Signature) this.items.remove(position);
        this.signatureViewModel.deleteSignature(signature);
        notifyItemRemoved(position);
        ((SignaturesActivity) this.activity).updateEmptyState();
    }

    private static boolean isSelected(Object entry) {
        if (entry instanceof Tax) {
            return ((Tax) entry).isSelected();
        }
        if (entry instanceof Notes) {
            return ((Notes) entry).isSelected();
        }
        if (entry instanceof TermsConditions) {
            return ((TermsConditions) entry).isSelected();
        }
        // Signatures and any other entry type count as unselected, and setSelected ignores them in
        // the same way.
        return false;
    }

    private static void setSelected(Object entry, boolean selected) {
        if (entry instanceof Tax) {
            ((Tax) entry).setSelected(selected);
        } else if (entry instanceof Notes) {
            ((Notes) entry).setSelected(selected);
        } else if (entry instanceof TermsConditions) {
            ((TermsConditions) entry).setSelected(selected);
        }
    }

    /** One row. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final CheckBox select;
        public final TextView title;
        public final TextView detail;
        public final ImageView signature;
        public final ImageView more;

        public Holder(View view) {
            super(view);
            this.select = view.findViewById(R.id.cbEntrySelect);
            this.title = view.findViewById(R.id.tvEntryTitle);
            this.detail = view.findViewById(R.id.tvEntryDetail);
            this.signature = view.findViewById(R.id.ivEntrySignature);
            this.more = view.findViewById(R.id.ivEntryMore);
        }
    }
}

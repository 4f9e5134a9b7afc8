/*
 * Shows report rows in a RecyclerView. setData copies the given list into rows and rebinds
 * everything. onCreateViewHolder inflates one report row, and Holder looks up its views once.
 * onBindViewHolder fills those views from the row at each position. Amounts are formatted with
 * amountFormatter and currencyInfo, and currencyInfo is read at bind time, so rows already on
 * screen keep the old currency until they are bound again.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.report.PurchasesByItemOrVendor;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the purchases-by-item (and by-vendor) reports: the name, the quantity (or number of
 * orders), the share of all purchases and the amount. {@code currencyInfo} is the currency amounts
 * are formatted in; set it before new data arrives. A row's colour dot shows only when it has one.
 */
public class ItemSalesAdapter extends RecyclerView.Adapter<ItemSalesAdapter.Holder> {
    public final AmountFormatter amountFormatter;
    public CurrencyInfo currencyInfo;
    public final ArrayList<PurchasesByItemOrVendor> rows = new ArrayList<>();

    public ItemSalesAdapter(AmountFormatter amountFormatter, CurrencyInfo currencyInfo) {
        this.amountFormatter = amountFormatter;
        this.currencyInfo = currencyInfo;
    }

    /**
     * The list is copied, so the caller can change its own list later without affecting the
     * adapter; null just empties it. notifyDataSetChanged rebinds every visible row, since no
     * per-item diff is made.
     */
    public void setData(List<PurchasesByItemOrVendor> newRows) {
        rows.clear();
        if (newRows != null) {
            rows.addAll(newRows);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_report_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PurchasesByItemOrVendor row = rows.get(position);
        holder.name.setText(row.getName());
        // A pre-formatted count is used first. When it is empty, the raw float is shown through
        // trimCount.
        holder.quantity.setText(row.getCountFormatted().isEmpty() ? trimCount(row.getCount()) : row.getCountFormatted());
        holder.percent.setText(AmountFormatter.formatPercent(row.getPercent()));
        holder.amount.setText(AmountFormatter.format(amountFormatter, row.getTotalPurchasesAmount(), currencyInfo));
        // Holders are recycled, so both branches set the visibility. Without GONE, a row with no
        // colour would show the dot of whichever row was bound there before. A colour value of 0
        // means no dot.
        if (row.getColor() != 0) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(row.getColor());
            holder.color.setBackground(dot);
            holder.color.setVisibility(View.VISIBLE);
        } else {
            holder.color.setVisibility(View.GONE);
        }
    }

    /** 3.0 shows as "3", 2.5 as "2.5". */
    static String trimCount(float count) {
        // The cast to long drops the fraction, so the count equals it only when the count is
        // whole.
        return count == (long) count ? String.valueOf((long) count) : String.valueOf(count);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final View color;
        final TextView name;
        final TextView quantity;
        final TextView percent;
        final TextView amount;

        Holder(View view) {
            super(view);
            color = view.findViewById(R.id.viewColor);
            name = view.findViewById(R.id.tvName);
            quantity = view.findViewById(R.id.tvQuantity);
            percent = view.findViewById(R.id.tvPercent);
            amount = view.findViewById(R.id.tvAmount);
        }
    }
}

/*
 * Holds its own copy of the day rows and binds each to a row layout with four text views; setData
 * replaces the whole list and redraws everything. Amounts go through AmountFormatter with the
 * current currencyInfo at bind time, so a changed currency shows only on rows bound after the
 * change.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.report.PurchasesByDay;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the purchases trending report: per day the date, the number of orders, the amount
 * purchased and the completed share of it. {@code currencyInfo} is the currency amounts are
 * formatted in; set it before new data arrives.
 */
public final class TrendingAdapter extends RecyclerView.Adapter<TrendingAdapter.Holder> {
    public final AmountFormatter amountFormatter;
    public CurrencyInfo currencyInfo;
    /**
     * Kept as a private copy, so later changes to the caller's list do not reach the adapter until
     * setData runs again.
     */
    public final ArrayList<PurchasesByDay> days = new ArrayList<>();

    public TrendingAdapter(AmountFormatter amountFormatter, CurrencyInfo currencyInfo) {
        this.amountFormatter = amountFormatter;
        this.currencyInfo = currencyInfo;
    }

    public void setData(List<PurchasesByDay> newDays) {
        days.clear();
        // Null empties the report: the list is cleared and getItemCount becomes 0.
        if (newDays != null) {
            days.addAll(newDays);
        }
        // The whole list is redrawn because old and new days are not compared.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_report_trend_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PurchasesByDay day = days.get(position);
        holder.day.setText(day.getDayFormatted());
        holder.orders.setText(String.valueOf(day.getPurchaseOrderCount()));
        holder.amount.setText(AmountFormatter.format(amountFormatter, day.getTotalPurchasesAmount(), currencyInfo));
        // The completion rate is formatted as a percent, while the day label arrives already
        // formatted from the model.
        holder.completion.setText(AmountFormatter.formatPercent(day.getCompletionRate()));
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView day;
        final TextView orders;
        final TextView amount;
        final TextView completion;

        /**
         * The views are looked up once per holder, so binding recycled rows needs no further
         * findViewById calls.
         */
        Holder(View view) {
            super(view);
            day = view.findViewById(R.id.tvDay);
            orders = view.findViewById(R.id.tvOrderCount);
            amount = view.findViewById(R.id.tvAmount);
            completion = view.findViewById(R.id.tvCompletion);
        }
    }
}

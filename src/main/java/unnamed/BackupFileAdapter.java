/*
 * A single-choice list: selectedPosition holds the one checked row (-1 for none), and
 * onBindViewHolder derives each radio button's state from it. The check marks therefore follow
 * that field, not the buttons' own state. select updates the field and the activity's selectedName
 * together.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.backup.BackupFile;
import com.galvenix.purchaseorderapp.ui.backup.RestoreBackupListActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.List;

/**
 * The Drive backups to restore from, one row each (name and creation time) with a radio button;
 * picking a row makes its file id the screen's selection (RestoreBackupListActivity.selectedName).
 */
public final class BackupFileAdapter extends RecyclerView.Adapter<BackupFileAdapter.Holder> {
    public final RestoreBackupListActivity activity;
    public final List<BackupFile> files;
    public int selectedPosition = -1;

    public BackupFileAdapter(RestoreBackupListActivity activity, List<BackupFile> files) {
        this.activity = activity;
        this.files = files;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_backup_file, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BackupFile file = files.get(position);
        holder.name.setText(file.getName());
        holder.date.setText(file.getCreatedAt());
        // Setting checked on every bind overrides the button's own toggle and any old state left
        // on a recycled view.
        holder.radio.setChecked(position == selectedPosition);
        // The row and its radio button share one listener, so tapping either one selects the row.
        View.OnClickListener select = v -> select(holder.getBindingAdapterPosition());
        holder.itemView.setOnClickListener(select);
        holder.radio.setOnClickListener(select);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /** Makes the row at position the chosen backup. */
    public void select(int position) {
        // NO_POSITION arrives for a tap on a row that is being removed or rebound, and the tap is
        // ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int previous = selectedPosition;
        selectedPosition = position;
        activity.selectedName = files.get(position).getId();
        // Only the old and the new rows are redrawn; for example, moving from row 2 to row 5
        // rebinds just those two. On the first pick there is no old row to redraw.
        if (previous != -1) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
    }

    /** One backup row. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final RadioButton radio;
        public final TextView name;
        public final TextView date;

        public Holder(View view) {
            super(view);
            this.radio = view.findViewById(R.id.rbBackup);
            this.name = view.findViewById(R.id.tvBackupName);
            this.date = view.findViewById(R.id.tvBackupDate);
        }
    }
}

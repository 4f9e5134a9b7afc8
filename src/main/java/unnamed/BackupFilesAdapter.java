/*
 * Flattens the file list into items, a mix of headers and backup rows, and serves two view types
 * from it, so item positions differ from file indexes. The recent and latest flags are fixed when
 * the adapter is built. A delete goes out through DeleteBackupDialog and comes back through
 * onDeleted, which edits both this list and the activity's backupFiles.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.backup.BackupFile;
import com.galvenix.purchaseorderapp.data.models.backup.BackupItem;
import com.galvenix.purchaseorderapp.ui.backup.ManageBackupsActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The Drive backups on the manage screen, newest first, under two headers: the recent ones (those
 * that "keep only recent backups" keeps, the latest marked) and the older ones. Each row's delete
 * button asks for confirmation (DeleteBackupDialog), deletes the file on Drive and drops the row.
 */
public final class BackupFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public final ManageBackupsActivity activity;
    public final ArrayList<BackupItem> items = new ArrayList<>();

    public BackupFilesAdapter(ManageBackupsActivity activity, List<BackupFile> files) {
        this.activity = activity;
        // Headers go in before the first file and before the file at index KEEP_RECENT. With
        // KEEP_RECENT = k and more than k files, the items are: recent header, files 0 to k-1,
        // older header, then the rest. With k files or fewer there is no older header, and an
        // empty list gives no items at all.
        for (int i = 0; i < files.size(); i++) {
            if (i == 0) {
                items.add(new BackupItem.Header(activity.getString(R.string.text_recent_backups)));
            } else if (i == DriveBackupSource.KEEP_RECENT) {
                items.add(new BackupItem.Header(activity.getString(R.string.text_older_backups)));
            }
            // The second flag marks files before index KEEP_RECENT as recent, and the third marks
            // only the first, newest file as latest.
            items.add(new BackupItem.Item(files.get(i), i < DriveBackupSource.KEEP_RECENT, i == 0));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a Header is drawn as a backup row, which matches the cast in
        // onBindViewHolder.
        return items.get(position) instanceof BackupItem.Header ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.item_backup_header, parent, false));
        }
        return new ItemHolder(inflater.inflate(R.layout.item_manage_backup, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BackupItem item = items.get(position);
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).title.setText(((BackupItem.Header) item).getTitle());
            return;
        }
        BackupItem.Item backup = (BackupItem.Item) item;
        ItemHolder row = (ItemHolder) holder;
        row.name.setText(backup.getBackup().getName());
        row.date.setText(backup.getBackup().getCreatedAt());
        // GONE rather than INVISIBLE, so rows without the label leave no gap for it. Setting it on
        // every bind also clears the label on recycled views.
        row.latest.setVisibility(backup.isLatest() ? View.VISIBLE : View.GONE);
        // The listener holds the bound item, not a position, so the delete targets that backup
        // even if rows shift.
        row.delete.setOnClickListener(v -> confirmDelete(backup));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Asks before deleting the backup on Drive (DeleteBackupDialog, which runs the delete). */
    public void confirmDelete(BackupItem.Item item) {
        new DeleteBackupDialog(activity, item).show();
    }

    /**
     * The end of a delete (BackupDeleteCallback kind 5): a deleted backup's row goes, and the
     * user is told either way.
     */
    public void onDeleted(BackupItem.Item item, boolean deleted) {
        // On failure, the row and the activity's list stay as they were.
        if (!deleted) {
            Toast.makeText(activity, activity.getString(R.string.text_timeout_or_reconnect), Toast.LENGTH_SHORT).show();
            return;
        }
        // The row is found by equality rather than by a stored position, because earlier deletions
        // shift positions; a row that is already gone is skipped.
        int position = items.indexOf(item);
        if (position != -1) {
            items.remove(position);
            notifyItemRemoved(position);
        }
        // Keeps the activity's file list in step with the rows shown.
        if (activity.backupFiles != null) {
            activity.backupFiles.remove(item.getBackup());
        }
        Toast.makeText(activity, activity.getString(R.string.text_backup_deleted), Toast.LENGTH_SHORT).show();
    }

    /** A section title. */
    public static final class HeaderHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public HeaderHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.tvHeader);
        }
    }

    /** One backup with its delete button. */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView date;
        public final TextView latest;
        public final ImageView delete;

        public ItemHolder(View view) {
            super(view);
            this.name = view.findViewById(R.id.tvBackupName);
            this.date = view.findViewById(R.id.tvBackupDate);
            this.latest = view.findViewById(R.id.tvLatest);
            this.delete = view.findViewById(R.id.ivDelete);
        }
    }
}

/*
 * Binds a mixed list where LanguageItem entries get an inflated row and anything else gets a bare
 * View. The single selectedPosition field decides which radio button is checked. A tap stores the
 * tapped adapter position, rebinds the whole list so the old mark clears, then reports the
 * position to the listener.
 */
package app.language;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import zalneren.photovideomaker.videoeditor.R;

/**
 * Language list of LanguageSelectActivity. LanguageItem rows show flag, name and a mark on the
 * selected row; a tap selects the row and tells the listener its position. Other entries (ad
 * placeholders) take an empty row.
 */
public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LANGUAGE = 0;
    private static final int TYPE_OTHER = 1;

    public final Activity activity;
    public final ArrayList<Object> items;
    /**
     * This is a list position that counts placeholder entries too. A value that matches no
     * LanguageItem row leaves every mark unchecked.
     */
    public int selectedPosition;
    public final LanguageClickListener listener;

    public LanguageAdapter(Activity activity, ArrayList<Object> items, int selectedPosition, LanguageClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // View type follows the runtime class of each entry. A placeholder replaced by any object
        // other than a LanguageItem keeps TYPE_OTHER.
        return items.get(position) instanceof LanguageItem ? TYPE_LANGUAGE : TYPE_OTHER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_OTHER) {
            // The placeholder holder wraps a fresh empty View, so nothing is drawn at that
            // position.
            return new RecyclerView.ViewHolder(new View(activity)) {
            };
        }
        return new RowHolder(LayoutInflater.from(activity).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder holders have nothing to bind.
        if (!(holder instanceof RowHolder)) {
            return;
        }
        RowHolder row = (RowHolder) holder;
        LanguageItem item = (LanguageItem) items.get(position);
        row.flag.setImageResource(item.flagRes);
        row.name.setText(item.name);
        row.mark.setChecked(position == selectedPosition);
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than captured at bind time, because rows
                // can shift after binding. NO_POSITION means the row is no longer attached to the
                // adapter's data.
                int tapped = row.getAdapterPosition();
                if (tapped == RecyclerView.NO_POSITION) {
                    return;
                }
                selectedPosition = tapped;
                // A full refresh is used instead of two item updates, so both the previously
                // marked row and the new one rebind.
                notifyDataSetChanged();
                listener.onLanguageClick(tapped);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class RowHolder extends RecyclerView.ViewHolder {
        final ImageView flag;
        final TextView name;
        final RadioButton mark;

        RowHolder(View view) {
            super(view);
            flag = view.findViewById(R.id.img_icon);
            name = view.findViewById(R.id.txt_title);
            mark = view.findViewById(R.id.radioBtn);
        }
    }
}

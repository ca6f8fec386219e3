/*
 * Shows a list of AppItem entries, each row with an icon loaded by Glide from iconUrl and the
 * item's title. Every bound row gets a DownloadClickListener holding its position, which opens
 * that item's url; the activity field is what the listener starts the intent from, so it must be
 * the hosting Activity.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import model.AppItem;

import zalneren.photovideomaker.videoeditor.R;

public final class DownloadAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public List<AppItem> items;
    public LayoutInflater inflater;
    /**
     * Holds the most recently inflated row view; each onCreateViewHolder call overwrites it.
     */
    public View currentView;

    public DownloadAdapter(Activity context, List<AppItem> items) {
        this.activity = context;
        this.items = items;
        // The inflater is fetched once from the activity's system services, and every row is
        // inflated through it.
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder b0Var, @SuppressLint("RecyclerView") int position) {
        DownloadViewHolder holder = (DownloadViewHolder) b0Var;
        Glide.with(activity).load(items.get(position).iconUrl).into(holder.thumbnail);
        holder.appName.setText(items.get(position).title);
        holder.itemView.setOnClickListener(new DownloadClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself, while parent still
        // supplies the layout params.
        currentView = inflater.inflate(R.layout.item_download, parent, false);
        return new DownloadViewHolder(currentView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    public final class DownloadViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView appName;

        public DownloadViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.img_thumb);
            this.appName = view.findViewById(R.id.txt_app_name);
        }
    }
}

/*
 * Shows a full-size thumbnail for each DataListModel by loading item.thumb through Glide. The
 * request gets a transition options object and a combined pair of transformations before it loads
 * into the row's ImageView. Holders are marked non-recyclable, so each bound position keeps its
 * own view instead of reusing another row's.
 */
package zalneren.photovideomaker.videoeditor.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import b0.g_2;
import b0.m_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;

import java.util.ArrayList;

import k0.i_2;

import m0.d_2;

import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.models.DataListModel;

public class Video_Adapter extends RecyclerView.Adapter<Video_Adapter.VideoViewHolder> {
    public int dd = 0;
    public Activity context;
    private ArrayList<DataListModel> dataList;
    private VideoListener listener;

    public interface VideoListener {
    }

    public Video_Adapter(Activity context, ArrayList<DataListModel> dataList, VideoListener listener) {
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int i) {
        DataListModel item = dataList.get(i);
        // RecyclerView will not put this holder into its recycled pool, so its view is never
        // rebound to a different position.
        holder.setIsRecyclable(false);
        RequestBuilder<Drawable> request = Glide.with(context).load(item.thumb);
        // A transition options object, with its s field set, is attached to the request before the
        // transformations are added.
        TransitionOptions transitionOptions = new d_2();
        transitionOptions.s = new v0.a_2(300);
        t0.a_2 options = request.transition(transitionOptions);
        // Both transformations are wrapped in one g_2 and passed with true to p on the options.
        // The result is then loaded into thumbnail.
        m_2[] transformations = {new t8.b_2(25, 1), new i_2()};
        ((RequestBuilder) options.p(new g_2<>(transformations), true)).into(holder.thumbnail);
        holder.thumbnail.setVisibility(View.VISIBLE);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent drops the XML root's layout params, so MATCH_PARENT (-1)
        // for width and height is set explicitly.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_filter_preview, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        return new VideoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public VideoViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.filterThumbnail);
        }
    }
}

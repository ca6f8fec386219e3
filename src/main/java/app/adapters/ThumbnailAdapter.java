/*
 * Shows each DataListModel's thumb as a full-size image in a RecyclerView, loaded through Glide
 * with a blur, a center crop and a cross-fade. The activity passed to the constructor scopes every
 * Glide request, and items is read by position for each bind and for the count.
 */
package app.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.ArrayList;

import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.models.DataListModel;

public final class ThumbnailAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * Assigned from a raw ArrayList in the constructor, so the element type is not checked until
     * onBindViewHolder reads an element as DataListModel.
     */
    public ArrayList<DataListModel> items;

    public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;

        public ThumbnailViewHolder(View view) {
            super(view);
            this.thumb = view.findViewById(R.id.thumb);
        }
    }

    public ThumbnailAdapter(Activity activity, ArrayList arrayList) {
        this.activity = activity;
        this.items = arrayList;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the root's XML layout params are lost. The next line sets
        // match_parent for both width and height.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_layout, null);
        inflate.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ThumbnailViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) viewHolder;
        DataListModel dataListModel = this.items.get(i);
        // Keeps this holder out of RecyclerView's reuse pool, so each bound row gets its own view
        // instead of one that may still have an earlier image request attached.
        thumbnailViewHolder.setIsRecyclable(false);

        RequestBuilder<Drawable> request = Glide.with(this.activity).load(dataListModel.thumb);
        // 300 ms cross-fade
        DrawableTransitionOptions options = DrawableTransitionOptions.withCrossFade(300);
        // MultiTransformation applies in order: the blur (radius 25, sampling 1) runs first, then
        // CenterCrop fits the blurred image to the view's bounds.
        request.transition(options).transform(new MultiTransformation<>(new BlurTransformation(25, 1), new CenterCrop())).into(thumbnailViewHolder.thumb);
        thumbnailViewHolder.thumb.setVisibility(View.VISIBLE);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}

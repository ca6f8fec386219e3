/*
 * Binds a list of DataListModel categories into a RecyclerView of thumbnails, loading each thumb
 * with Glide and giving the row whose position equals the static SharedState.counter a gradient
 * background. Each bound row gets a CategoryItemClickListener holding its position, and that
 * listener updates the counter and refreshes the lists, so the highlight follows the last tap.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.creation.SharedState;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.models.DataListModel;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<DataListModel> items;
    public CategoryListener listener;

    /**
     * Declares no methods; CategoryItemClickListener casts the stored listener to
     * MainActivityCallback, so that is the type callers must actually pass.
     */
    public interface CategoryListener {
    }


    public CategoryAdapter(Context context, ArrayList<DataListModel> items, CategoryListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row gets its layout params from the RecyclerView's
        // layout manager rather than from the root of cat_item.
        View mcontext = LayoutInflater.from(parent.getContext()).inflate(R.layout.cat_item, null);
        return new CategoryViewHolder(mcontext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        CategoryViewHolder catHolder = (CategoryViewHolder) holder;
        DataListModel item = items.get(position);

        // Keeps this holder out of the recycled pool, so its view stays with the position whose
        // click listener it carries.
        catHolder.setIsRecyclable(false);
        Glide.with(context).load(item.thumb).into(catHolder.thumbnail);

        catHolder.thumbnail.setVisibility(View.VISIBLE);
        // Only the row at the shared index gets gradiant_item; for example counter 2 highlights
        // the third thumbnail, and every other row is reset to gradiant_trans.
        if (SharedState.counter == position) {
            catHolder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.gradiant_item));
        } else {
            catHolder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.gradiant_trans));
        }
        catHolder.itemView.setOnClickListener(new CategoryItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public RelativeLayout mainLayout;

        public CategoryViewHolder(View mcontext) {
            super(mcontext);
            thumbnail = mcontext.findViewById(R.id.thumb);
            mainLayout = mcontext.findViewById(R.id.mainlayout);
        }
    }
}

/*
 * Shows one folder's images as a selectable grid and keeps the picked paths in ImgTransitionList
 * of the activity reached through GalleryActivity.galleryActivity. Binding marks a cell when its
 * path is in that list. A tap adds or removes the path within the limit held in count, updates the
 * activity's counter, rebuilds its horizontal HorAdapter strip from the list and redraws this
 * grid. The listener, when set, must be a GalleryActivity.SelectionHandler, because the tap casts
 * it to reach the activity.
 */
package zalneren.photovideomaker.videoeditor.NewGallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import d0.l_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import gallery.GalleryImage;

import t0.f_2;
import t0.g_2;

public class LoadGalleryAdapter extends RecyclerView.Adapter<LoadGalleryAdapter.MyViewHolder> {
    public Context context;
    public SelectionListener listener;
    /**
     * Selection limit, also shown as the counter's denominator; a value of 1 switches taps to
     * single selection.
     */
    public int count;
    public View view;
    public int pos=-1;
    public List<GalleryImage> list;
    public LayoutInflater inflater;

    public LoadGalleryAdapter(Context context, List<GalleryImage> list, SelectionListener selectionListener, int value) {
        this.context = context;
        this.list = list;
        this.listener = selectionListener;
        count=value;
        // The "layout_inflater" string is the LAYOUT_INFLATER_SERVICE key, so this returns the
        // inflater used to build each cell.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int i) {
        com.bumptech.glide.b_2.g(context).j().B(new File((this.list.get(i)).path).getAbsolutePath()).a(new g_2().b().e(l_2.a)).z(new f_2<Bitmap>() {
            // Both callbacks set the same background colour on the cell image, so the colour is
            // the same whichever of them runs.
            @Override
            public final void a(Object obj) {
                Bitmap bitmap = (Bitmap) obj;
                holder.img_view.setBackgroundColor(context.getResources().getColor(2131034210));
            }

            @Override
            public final void b() {
                holder.img_view.setBackgroundColor(context.getResources().getColor(2131034210));
            }
        }).y(holder.img_view);

       // The check mark follows whether this path is in the shared selection list, so any change
       // to that list shows on the next rebind.
       if(GalleryActivity.galleryActivity.ImgTransitionList.contains(list.get(i).path)){
           holder.img_click.setVisibility(View.VISIBLE);
       }else {
           holder.img_click.setVisibility(View.GONE);
       }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                // count is the selection limit; 1 means single selection
                if(count==1){
                    // A new list replaces the old one, so with count 1, tapping b while a is
                    // picked leaves just [b], and tapping a picked image never clears it.
                    GalleryActivity.galleryActivity.ImgTransitionList=new ArrayList<String>();
                    GalleryActivity.galleryActivity.ImgTransitionList.add(list.get(i).path);
                }else if(count==15){
                    if(GalleryActivity.galleryActivity.ImgTransitionList.contains(list.get(i).path)){
                        GalleryActivity.galleryActivity.ImgTransitionList.remove(list.get(i).path);
                    }else if(GalleryActivity.galleryActivity.ImgTransitionList.size()<15){
                        GalleryActivity.galleryActivity.ImgTransitionList.add(list.get(i).path);
                    }else{
                        Toast.makeText(context, "Sorry No More Selected", Toast.LENGTH_SHORT).show();
                    }
                }else if(count==10){
                    if(GalleryActivity.galleryActivity.ImgTransitionList.contains(list.get(i).path)){
                        GalleryActivity.galleryActivity.ImgTransitionList.remove(list.get(i).path);
                    }else if(GalleryActivity.galleryActivity.ImgTransitionList.size()<10){
                        GalleryActivity.galleryActivity.ImgTransitionList.add(list.get(i).path);
                    }else{
                        Toast.makeText(context, "Sorry No More Selected", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    // For any other count, a selected path is removed, else added up to count.
                    if(GalleryActivity.galleryActivity.ImgTransitionList.contains(list.get(i).path)){
                        GalleryActivity.galleryActivity.ImgTransitionList.remove(list.get(i).path);
                    }else if(GalleryActivity.galleryActivity.ImgTransitionList.size()<count){
                        GalleryActivity.galleryActivity.ImgTransitionList.add(list.get(i).path);
                    }else{
                        Toast.makeText(context, "Sorry No More Selected", Toast.LENGTH_SHORT).show();
                    }
                }
                // Counter text such as (3/10) shows the current size over this adapter's limit.
                GalleryActivity.galleryActivity.txt_set.setText("("+GalleryActivity.galleryActivity.ImgTransitionList.size()+"/"+count+")");
                // With a null listener the selection and counter still change, but the horizontal
                // strip below is not rebuilt.
                if (LoadGalleryAdapter.this.listener != null) {
                    GalleryActivity.SelectionHandler selectionHandler = (GalleryActivity.SelectionHandler) LoadGalleryAdapter.this.listener;
                    GalleryActivity galleryActivity = selectionHandler.outer;
                    // A new HorAdapter is built on every tap from the current selection list and
                    // set on recyclerview_hp, and txt_done is made visible.
                    galleryActivity.adp =new HorAdapter(
                            galleryActivity,
                            galleryActivity.ImgTransitionList,
                            new HorAdapterListener(selectionHandler),
                            galleryActivity.adapter_sub);
                    galleryActivity.recyclerview_hp.setAdapter(galleryActivity.adp);
                    galleryActivity.txt_done.setVisibility(View.VISIBLE);
                    galleryActivity.adp.addAll(galleryActivity.ImgTransitionList);
                    galleryActivity.adp.notifyDataSetChanged();
                    // Rewrites the counter with the activity's own count field as the denominator.
                    galleryActivity.txt_set.setText("("+galleryActivity.ImgTransitionList.size()+"/"+galleryActivity.count+")");
                }
                // Redraws every cell, not just this one, because a single-selection tap also
                // unmarks the previously picked cell.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        this.view = this.inflater.inflate(2131493152, viewGroup, false);
        return new MyViewHolder(this.view);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public interface SelectionListener {
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_view;
        public RelativeLayout img_click;
        public TextView imgname_pic;

        public MyViewHolder(@NonNull View view) {
            super(view);
            this.img_view = view.findViewById(2131296872);
            img_click = view.findViewById(2131296871);
            this.imgname_pic = view.findViewById(2131296881);
        }
    }
}

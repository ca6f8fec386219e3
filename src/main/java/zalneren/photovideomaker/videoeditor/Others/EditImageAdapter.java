/*
 * Shows each string in a list as a Glide-loaded thumbnail in a RecyclerView and opens a two-action
 * dialog when a row is tapped. onCreateViewHolder inflates a row and MyViewHolder keeps its image
 * view, and onBindViewHolder loads the image and attaches a click handler that holds on to the
 * bound position. A tap records that position in SharedState.currentPosition and pauses the
 * activity's video and animation. If at least 800 ms have passed since the activity's
 * lastClickTime, the tap also shows a dialog whose two layouts get click listeners. Every tap ends
 * by rebinding all rows.
 */
package zalneren.photovideomaker.videoeditor.Others;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import app.creation.SharedState;
import zalneren.photovideomaker.videoeditor.R;

public class EditImageAdapter extends RecyclerView.Adapter< EditImageAdapter.MyViewHolder> {
    public View view;
    /**
     * Position of the most recently tapped row, set on every tap whether or not a dialog opens.
     */
    public int ist=0;
    public MainEditActivity context;
    public List<String> list;
    public ItemClickListener listener;
    public LayoutInflater inflater;


    /**
     * The inflater is taken from the given activity once here, and onCreateViewHolder reuses it
     * for every row.
     */
    public EditImageAdapter(MainEditActivity applicationContext, List<String> list, ItemClickListener listener) {
        this.context = applicationContext;
        this.list = list;
        this.listener = listener;
        inflater = (LayoutInflater)
                applicationContext.
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Each list entry is handed to Glide as the load source for that row's thumbnail.
        Glide.with(context)
                .load(list.get(position))
                .into(holder.ion);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ist=position;
                if (listener != null) {
                    // The listener must be an EditImageClickListener, because its panel's activity
                    // supplies the video view, animation view and click timestamp used below.
                    EditImageClickListener clickListener = (EditImageClickListener) listener;
                    SharedState.currentPosition = position;
                    clickListener.panel.activity.videoView.pause();
                    clickListener.panel.activity.animationView.pauseAnimation();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    MainEditActivity activity = clickListener.panel.activity;
                    // Ignore taps that follow the previous one too quickly
                    if (elapsedRealtime - activity.lastClickTime >= 800) {
                        // The timestamp is refreshed only when a dialog is shown. For example,
                        // taps at 0 ms and 500 ms show one dialog, and a third tap at 900 ms shows
                        // another because 900 - 0 >= 800.
                        activity.lastClickTime = SystemClock.elapsedRealtime();
                        Dialog dialog = new Dialog(clickListener.panel.activity, 2131821293);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(LayoutInflater.from(clickListener.panel.activity).inflate(2131492994, null));
                        dialog.setCancelable(true);
                        dialog.show();
                        // Both layouts are looked up only after the content view is set and shown.
                        // The image action receives the tapped position and the dialog, while the
                        // other action receives only the dialog.
                        RelativeLayout imageAction = dialog.findViewById(2131296687);
                        RelativeLayout dialogAction = dialog.findViewById(2131297317);
                        imageAction.setOnClickListener(new ImageActionClickListener(clickListener, position, dialog));
                        dialogAction.setOnClickListener(new DialogActionClickListener(clickListener, dialog));
                    }
                }
                // Runs on every tap, including taps too soon to open a dialog, and rebinds every
                // visible row.
                notifyDataSetChanged();
            }
        });




    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The last inflated row is also kept in the public view field.
        view = inflater.inflate(R.layout.custom_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Finds the thumbnail view once per row, so binding does not search the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView ion;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ion = itemView.findViewById(R.id.thumbnail);
        }
    }

   /**
    * Declares no methods. The adapter only null-checks the listener and casts it.
    */
   public interface ItemClickListener {

   }
}

/*
 * Bottom sheet that asks for a one to five star rating. onCreateView inflates dialog_rate and
 * gives this fragment to one listener per control. The star listeners repaint the stars and set
 * rateAllowed, and SubmitRateClick reads that flag to choose between the in-app review flow and
 * FeedbackDialog. Because the listeners reach back into the public fields, every view field must
 * be bound before a click arrives. activity must also hold the Start_Activity host that
 * ExitDialogClick and SubmitRateClick use.
 */
package app.rating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.google.android.play.core.review.ReviewManager;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.activities.Start_Activity;

public final class RateDialog extends BottomSheetDialogFragment {
    /**
     * Relabeled and restyled identically by each star listener.
     */
    public Button submitButton;

    // set only when all five stars are selected
    public boolean rateAllowed = false;

    public ImageView closeButton;

    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;

    /**
     * Set by SubmitRateClick just before the review flow is requested.
     */
    public ReviewManager reviewManager;

    public TextView closeRateText;

    public Start_Activity activity;
    /**
     * Root of the inflated layout, returned as the sheet's content.
     */
    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The host, also after the sheet is made again on rotation or restore.
        this.activity = (Start_Activity) getActivity();
        // attachToRoot is false because the fragment attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.dialog_rate, viewGroup, false);
        this.rootView = inflate;
        this.closeButton = (ImageView) inflate.findViewById(R.id.d_close);
        this.submitButton = (Button) this.rootView.findViewById(R.id.btn_yes);
        this.closeRateText = (TextView) this.rootView.findViewById(R.id.close_rate);
        this.star1 = (ImageView) this.rootView.findViewById(R.id.star_1);
        this.star2 = (ImageView) this.rootView.findViewById(R.id.star_2);
        this.star3 = (ImageView) this.rootView.findViewById(R.id.star_3);
        this.star4 = (ImageView) this.rootView.findViewById(R.id.star_4);
        this.star5 = (ImageView) this.rootView.findViewById(R.id.star_5);
        // The close icon only dismisses, while close_rate dismisses and then opens the exit
        // confirmation.
        this.closeButton.setOnClickListener(new DialogDismissClick(this));
        this.closeRateText.setOnClickListener(new ExitDialogClick(this));
        this.submitButton.setOnClickListener(new SubmitRateClick(this));
        this.star1.setOnClickListener(new Star1ClickListener(this));
        this.star2.setOnClickListener(new Star2ClickListener(this));
        this.star3.setOnClickListener(new Star3ClickListener(this));
        this.star4.setOnClickListener(new Star4ClickListener(this));
        this.star5.setOnClickListener(new Star5ClickListener(this));
        return this.rootView;
    }

    /**
     * Stores the host early; onCreateView later replaces it with getActivity(), whose cast throws
     * if the host is not a Start_Activity.
     */
    public RateDialog(Start_Activity activity) {
        this.activity = activity;
    }

    /** Used by the fragment manager to make the sheet again. */
    public RateDialog() {
    }
}

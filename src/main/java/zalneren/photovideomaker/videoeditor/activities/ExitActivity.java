/*
 * Runs the exit-confirmation screen. Five star views choose which rating images and which
 * rate-button style are shown, and the rate button opens this app's store listing. Two further
 * buttons close either just this screen or the whole task. A native ad is requested into a
 * placeholder on the first resume while the device is online.
 */
package zalneren.photovideomaker.videoeditor.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdLoader2;
import zalneren.photovideomaker.videoeditor.R;

public class ExitActivity extends AppCompatActivity {
    public TextView btn_no, btn_yes, btn_rate;
    public ImageView star_1, star_2, star_3, star_4, star_5;
    /**
     * Set once a native ad request has been made, so later resumes make no new request. It stays
     * false while offline, which lets the next resume try again.
     */
    public boolean loadnative = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exit);

        btn_no = findViewById(R.id.btn_no);
        btn_yes = findViewById(R.id.btn_yes);
        star_1 = findViewById(R.id.star_1);
        star_2 = findViewById(R.id.star_2);
        star_3 = findViewById(R.id.star_3);
        star_4 = findViewById(R.id.star_4);
        star_5 = findViewById(R.id.star_5);
        btn_rate = findViewById(R.id.btn_rate);


        // Each star position has two image resource ids. Clicking star k gives positions 1 to k
        // their first id and the rest their second; for example, star 3 sets stars 1 to 3 to the
        // first id and stars 4 and 5 to the second. Stars 1 to 4 also give the rate button the
        // black-text "Rate Now" style.
        star_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_rate.setText("Rate Now");
                btn_rate.setTextColor(getResources().getColor(R.color.black));
                btn_rate.setBackgroundResource(R.drawable.btn_bg);
                star_1.setImageResource(2131165582);
                star_2.setImageResource(2131165921);
                star_3.setImageResource(2131165922);
                star_4.setImageResource(2131165923);
                star_5.setImageResource(2131165924);
            }
        });

        star_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_rate.setText("Rate Now");
                btn_rate.setTextColor(getResources().getColor(R.color.black));
                btn_rate.setBackgroundResource(R.drawable.btn_bg);
                star_1.setImageResource(2131165582);
                star_2.setImageResource(2131165583);
                star_3.setImageResource(2131165922);
                star_4.setImageResource(2131165923);
                star_5.setImageResource(2131165924);
            }
        });

        star_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_rate.setText("Rate Now");
                btn_rate.setTextColor(getResources().getColor(R.color.black));
                btn_rate.setBackgroundResource(R.drawable.btn_bg);
                star_1.setImageResource(2131165582);
                star_2.setImageResource(2131165583);
                star_3.setImageResource(2131165584);
                star_4.setImageResource(2131165923);
                star_5.setImageResource(2131165924);
            }
        });

        star_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_rate.setText("Rate Now");
                btn_rate.setTextColor(getResources().getColor(R.color.black));
                btn_rate.setBackgroundResource(R.drawable.btn_bg);
                star_1.setImageResource(2131165582);
                star_2.setImageResource(2131165583);
                star_3.setImageResource(2131165584);
                star_4.setImageResource(2131165585);
                star_5.setImageResource(2131165924);
            }
        });

        star_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the fifth star switches the rate button to the white-text "Go To Play
                // Store" style on the black star background.
                btn_rate.setText("Go To Play Store");
                btn_rate.setTextColor(getResources().getColor(R.color.white));
                btn_rate.setBackgroundResource(R.drawable.black_btn_star);
                star_1.setImageResource(2131165582);
                star_2.setImageResource(2131165583);
                star_3.setImageResource(2131165584);
                star_4.setImageResource(2131165585);
                star_5.setImageResource(2131165586);
            }
        });


        // The rate button works whichever star is chosen, or with none chosen; the star selection
        // changes only how the button looks.
        btn_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of the history stack, and NEW_DOCUMENT
                // with MULTIPLE_TASK opens it as a separate task each time.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);

                } catch (ActivityNotFoundException e) {
                    // When no app handles the market: scheme, the same listing is opened as a web
                    // URL instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only this screen and returns to whatever launched it.
                finish();
            }
        });

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity also finishes every activity below this one in the task that
                // shares its affinity, which closes all of the app's screens in that task.
                finishAffinity();
            }
        });
    }

    @Override
    public void onResume() {
        // The flag is checked before the connectivity test, so an offline resume leaves it unset
        // and a later resume retries the request.
        if (!loadnative) {
            if (AdLoader2.isOnline(this)) {
                loadnative = true;
                AdLoader2.showNativeAd(ExitActivity.this, findViewById(R.id.fl_adplaceholder), "big", findViewById(R.id.rl_lay));
            }
        }

        super.onResume();
    }
}

package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

/** Shown while an app-open ad is about to appear. */
public class AdLoadingDialog extends Dialog {
    public AdLoadingDialog(Activity activity) {
        super(activity);
        setCancelable(false);
        TextView text = new TextView(activity);
        text.setPadding(48, 48, 48, 48);
        text.setText("Loading ad...");
        setContentView(text);
    }
}

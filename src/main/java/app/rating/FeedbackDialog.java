/*
 * Dialog that asks for a written comment; SubmitRateClick shows it when five stars were not
 * picked. Its views are built in onCreate from dialog_feedback, so the fields stay null until the
 * dialog is shown. Skip simply dismisses it. Submit either prompts for text or thanks the user and
 * dismisses.
 */
package app.rating;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import zalneren.photovideomaker.videoeditor.R;

public final class FeedbackDialog extends Dialog {

    /**
     * Bound in onCreate; Submit reads its text length to decide whether to close.
     */
    public EditText comment;

    public TextView skip;
    public TextView submit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_feedback);
        // Both ids must exist in dialog_feedback and refer to TextViews, or the casts and the
        // listener calls below fail.
        this.skip = (TextView) findViewById(R.id.txt_notnow);
        this.submit = (TextView) findViewById(R.id.txt_submit);

        EditText editText = (EditText) findViewById(R.id.edit_views);
        this.comment = editText;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable s) {
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    submit.setTextColor(getContext().getResources().getColor(R.color.black));
                } else {
                    submit.setTextColor(getContext().getResources().getColor(R.color.black));
                }
            }
        });
        // Skip closes the dialog whatever has been typed, with no message.
        this.skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dismiss();
            }
        });
        this.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // An empty comment keeps the dialog open with a prompt, and only non-empty text
                // dismisses it.
                if (comment.getText().length() == 0) {
                    Toast.makeText(getContext(), "Please Write Your Comment", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "Thank you for your helpful feedback", Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            }
        });
    }

    /**
     * Applies the UserDialog style; no views exist until onCreate runs on the first show().
     */
    public FeedbackDialog(Context context) {
        super(context, R.style.UserDialog);
    }
}

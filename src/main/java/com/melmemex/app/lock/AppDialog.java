/*
 * Builds a dialog from R.layout.dialog_app and looks up its four text views once in the
 * constructor; callers then set the title, hint, button texts and click listeners before showing
 * it.
 */
package com.melmemex.app.lock;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melmemex.app.R;

/**
 * The app's two-button hint dialog: a title, a hint, a confirm and a cancel button.
 */
public class AppDialog extends Dialog {
    private final TextView title;
    private final TextView hint;
    private final TextView ensure;
    private final TextView cancel;

    public AppDialog(Context context, int themeResId) {
        // setContentView must run before the lookups, or findViewById would find nothing and the
        // final fields would hold null.
        super(context, themeResId);
        setContentView(R.layout.dialog_app);
        title = findViewById(R.id.dialog_title);
        hint = findViewById(R.id.dialog_hint);
        ensure = findViewById(R.id.dialog_ensure);
        cancel = findViewById(R.id.dialog_cancel);
    }

    public void setDialogTitle(String text) {
        title.setText(text);
    }

    public void setDialogHint(CharSequence text) {
        hint.setText(text);
    }

    /**
     * Sets the label and the click handler together; the listener has to dismiss the dialog
     * itself, as nothing here does.
     */
    public void setDialogEnsuereListener(View.OnClickListener listener, CharSequence text) {
        ensure.setText(text);
        ensure.setOnClickListener(listener);
    }

    public void setDialogCanceListener(View.OnClickListener listener, String text) {
        cancel.setText(text);
        cancel.setOnClickListener(listener);
    }
}

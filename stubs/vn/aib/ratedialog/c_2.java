/*
 * Stand-in for a rating dialog library (vn.aib.ratedialog), not served here: five stars and a submit
 * button; g(listener) sets the listener, i() shows the dialog.
 */
package vn.aib.ratedialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

public class c_2 extends Dialog {
    public interface g_2 {
        void r(float star);

        void u(float star);

        void onDismiss();
    }

    private g_2 listener;

    public c_2(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        RatingBar stars = new RatingBar(context);
        stars.setNumStars(5);
        Button submit = new Button(context);
        submit.setText("Submit");
        submit.setOnClickListener(v -> {
            listener.u(stars.getRating());
            dismiss();
        });
        layout.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(submit);
        setContentView(layout);
        setOnDismissListener(dialog -> listener.onDismiss());
    }

    public void g(g_2 listener) {
        this.listener = listener;
    }

    public void i() {
        show();
    }
}

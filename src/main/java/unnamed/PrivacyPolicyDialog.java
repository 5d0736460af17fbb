/*
 * Builds its whole layout in code: a vertical LinearLayout holding the policy text and a single
 * Agree button. Words in the text become clickable spans. The dialog cannot be cancelled, so for
 * the user Agree is the only way to close it; pressing it runs the two listeners in turn and then
 * dismisses.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import daily.fitness.body.exercise.R;

/**
 * Asks the user to agree to the privacy policy. Its two links (PrivacyLinkSpan, TermsLinkSpan) open the
 * policy; Agree switches the ad SDK on (PrivacyAgreeClickListener), records the consent
 * (ResetFlagsClickListener) and closes the dialog.
 */
public class PrivacyPolicyDialog extends Dialog {

    public PrivacyPolicyDialog(Context context) {
        super(context);
        setCancelable(false);
        // Converts 16 dp to pixels for this screen; at density 2.0 the padding is 32 px on each
        // side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        String text = context.getString(R.string.core_privacy_text);
        SpannableString spannable = new SpannableString(text);
        link(spannable, text, context.getString(R.string.core_privacy_link), new PrivacyLinkSpan(this));
        link(spannable, text, context.getString(R.string.core_terms_link), new TermsLinkSpan(this));
        TextView message = new TextView(context);
        message.setText(spannable);
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        root.addView(message);

        Button agree = new Button(context);
        agree.setText(R.string.core_privacy_agree);
        final View.OnClickListener agreeListener = new PrivacyAgreeClickListener(this);
        final View.OnClickListener flagsListener = new ResetFlagsClickListener(this);
        // Both listeners get the same clicked view, and dismiss runs only after both have
        // returned.
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeListener.onClick(v);
                flagsListener.onClick(v);
                dismiss();
            }
        });
        root.addView(agree);
        setContentView(root);
    }

    private static void link(SpannableString spannable, String text, String words, Object span) {
        // Only the first occurrence of words gets the span. If words is not in text, indexOf gives
        // -1 and the text stays plain.
        int start = text.indexOf(words);
        if (start >= 0) {
            spannable.setSpan(span, start, start + words.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}

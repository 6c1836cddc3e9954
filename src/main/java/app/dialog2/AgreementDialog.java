/*
 * Shows an agreement dialog that touches outside it cannot close, whose body text carries two
 * tappable ranges that each open UserAgreementActivity with a different flag value. The
 * constructor sets the layout and wires the views at once. onCreate, which runs when the dialog is
 * first created for showing, can render the whole window in greyscale. Confirm and cancel taps go
 * to the ClickListener if one is set; otherwise the dialog dismisses itself.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.live.R;

import uni.UNIA9C3C07.activity.mine.agreement.UserAgreementActivity;

public class AgreementDialog extends Dialog implements View.OnClickListener {

    /**
     * Optional callback; when set, button taps are handed to it and the dialog is not dismissed
     * automatically, so the listener must dismiss the passed dialog itself.
     */
    public ClickListener listener;
    public Boolean isGrey;
    public Context context;

    public AgreementDialog(Boolean isGrey, Context context) {
        super(context);
        this.isGrey = isGrey;
        this.context = context;
        setCanceledOnTouchOutside(false);
        // initViews finds every view it uses by id in this layout, so it must run after
        // setContentView.
        setContentView(R.layout.dialog_agreement);
        initViews();
    }

    public final void initViews() {
        TextView tvContent = findViewById(R.id.contentTwo);
        Button confirmView = findViewById(R.id.btnConfirm);
        TextView cancelView = findViewById(R.id.cancelTextView);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(context.getResources().getString(R.string.userinfo));
        // Tapping the first range opens UserAgreementActivity with flag "1"; updateDrawState keeps
        // the link colour but drops the default underline.
        ClickableSpan privacypolicyCs = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("flag", "1");
                UserAgreementActivity.start(context, bundle);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        // Works like the span above for the second range, but passes flag "3".
        ClickableSpan userProtocolCs = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("flag", "3");
                UserAgreementActivity.start(context, bundle);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        // Offsets are fixed character positions in the userinfo string, so that resource must be
        // at least 36 characters long in every locale or setSpan throws; because the end index is
        // exclusive, the links cover characters 21–28 and 30–35.
        ssb.setSpan(privacypolicyCs, 21, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(userProtocolCs, 30, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_0279FF)), 21, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_0279FF)), 30, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 33 is the numeric value of SPAN_EXCLUSIVE_EXCLUSIVE, so these background spans use the
        // same flag as the colour spans above.
        ssb.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.color_ffffff)), 21, 29, 33);
        ssb.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.color_ffffff)), 30, 36, 33);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(ssb);
    }

    public AgreementDialog setListener(ClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnConfirm) {
            if (listener != null) {
                listener.onConfirm(this);
            } else {
                dismiss();
            }
        } else if (id == R.id.cancelTextView) {
            if (listener != null) {
                listener.onCancel(this);
            } else {
                dismiss();
            }
        }
    }

    /**
     * Saturation 0 turns the colour matrix into a greyscale filter and 1 leaves colours unchanged;
     * the filter is attached through the paint of a hardware layer on the decor view, so it
     * affects everything drawn in the dialog window.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        Log.d("====", "show: "+isGrey);
        if (isGrey) {
            cm.setSaturation(0);
        } else {
            cm.setSaturation(1);
        }
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(colorFilter);
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    /**
     * Both callbacks receive the dialog itself so the caller can dismiss it.
     */
    public interface ClickListener {
        void onConfirm(Dialog dialog);
        void onCancel(Dialog dialog);
    }
}

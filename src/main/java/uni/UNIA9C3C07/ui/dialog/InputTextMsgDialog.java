package uni.UNIA9C3C07.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tencent.live.R;

import uni.UNIA9C3C07.iface.CallBackListener;

/**
 * The live room's input line: starts with the kept draft, hands a sent text to the SendListener and,
 * when it closes, the text left in the box to the CallBackListener (the next draft).
 */
public class InputTextMsgDialog extends DialogFragment {

    public interface SendListener {
        void onSend(String text);

        void dismiss();
    }

    private final String initText;
    private final Context context;
    private SendListener sendListener;
    private CallBackListener<Object> callBackListener;
    private EditText editText;

    public InputTextMsgDialog(String initText, Context context) {
        this.initText = initText;
        this.context = context;
    }

    public void setOnTextSendListener(SendListener listener) {
        this.sendListener = listener;
    }

    public void setCallBackListener(CallBackListener<Object> listener) {
        this.callBackListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_text_msg, container, false);
        editText = view.findViewById(R.id.et_input_message);
        editText.setText(initText);
        view.findViewById(R.id.confirm_btn).setOnClickListener(v -> {
            String text = editText.getText().toString().trim();
            if (sendListener != null) {
                sendListener.onSend(text);
            }
            editText.setText("");
            dismiss();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callBackListener != null && editText != null) {
            callBackListener.onSuccess(editText.getText().toString());
        }
        if (sendListener != null) {
            sendListener.dismiss();
        }
    }
}

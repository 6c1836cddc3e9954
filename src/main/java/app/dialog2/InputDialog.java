/*
 * Shows a full-width dialog along the bottom of the screen with a title and three text fields, and
 * hands their trimmed text to an OnButtonClickListener on confirm. onCreate inflates the layout
 * and sizes the window, then initViews binds the views and attaches the focus listeners, text
 * watchers and button clicks. In the second and third fields, a value above 500 is reset to "500"
 * and a value of 0 to "1"; parseBounded converts the text. onClick marks blank fields, the
 * watchers clear those marks when text appears, and the focus listeners read them to pick a
 * border.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.math.BigInteger;

import com.tencent.live.R;

import uni.UNIA9C3C07.ui.view.MediumBoldEditText;

public class InputDialog extends Dialog implements View.OnClickListener {

    public TextView firstErrorView, secondErrorView, thirdErrorView,
            confirmButton, cancelButton, titleView;
    public MediumBoldEditText firstInput, secondInput, thirdInput;
    public View rootView;
    public String title;

    public OnButtonClickListener listener;
    /**
     * True only after a confirm found the second field blank, and the second text watcher clears
     * it as soon as the field holds non-blank text. The 500 cap and the zero reset never set it.
     */
    public boolean secondInputInvalid = false;
    public boolean thirdInputInvalid = false;

    /**
     * The title is only stored here. initViews copies it into titleView once, when the dialog is
     * created, so changing this field later does not update the screen.
     */
    public InputDialog(Context context, int themeResId, String title) {
        super(context, themeResId);
        this.title = title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent drops the layout root's own layout params, so the window
        // settings below decide the width.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.app_input_dialog, null);
        setContentView(rootView);
        // 获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        // 设置Dialog从窗体底部弹出
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is full width and pinned to the bottom edge with no vertical offset.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        onWindowAttributesChanged(lp);
        // Taps outside the dialog do not close it; the buttons call dismiss.
        this.setCanceledOnTouchOutside(false);
        initViews(rootView);
    }

    /**
     * Must run after setContentView, because every view is looked up in the inflated rootView. A
     * missing id would leave a null field, and the listener setup below would then throw.
     */
    public final void initViews(View rootView) {
        confirmButton = rootView.findViewById(R.id.tv_confirm);
        cancelButton = rootView.findViewById(R.id.tv_cancel);
        titleView = rootView.findViewById(R.id.tv_title);
        firstErrorView = rootView.findViewById(R.id.et_input_invalid);
        secondErrorView = rootView.findViewById(R.id.et_input2_invalid);
        thirdErrorView = rootView.findViewById(R.id.et_input3_invalid);
        titleView.setText(title);
        firstInput = rootView.findViewById(R.id.et_input);
        secondInput = rootView.findViewById(R.id.et_input2);
        thirdInput = rootView.findViewById(R.id.et_input3);

        firstInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The first field has no flag of its own. It counts as invalid while
                    // firstErrorView is shown, so the red border survives focus changes until that
                    // view is hidden again.
                    if (View.INVISIBLE == firstErrorView.getVisibility()) {
                        firstInput.setBackgroundResource(R.drawable.input_border_focuse);
                    } else {
                        firstInput.setBackgroundResource(R.drawable.input_border_invalid);
                    }
                } else {
                    if (View.INVISIBLE == firstErrorView.getVisibility()) {
                        firstInput.setBackgroundResource(R.drawable.input_border);
                    } else {
                        firstInput.setBackgroundResource(R.drawable.input_border_invalid);
                    }
                }
            }
        });
        // Uses the same border choice as the first field, but driven by secondInputInvalid instead
        // of the error view's visibility.
        secondInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (secondInputInvalid) {
                        secondInput.setBackgroundResource(R.drawable.input_border_invalid);
                    } else {
                        secondInput.setBackgroundResource(R.drawable.input_border_focuse);
                    }
                } else {
                    if (secondInputInvalid) {
                        secondInput.setBackgroundResource(R.drawable.input_border_invalid);
                    } else {
                        secondInput.setBackgroundResource(R.drawable.input_border);
                    }
                }
            }
        });
        thirdInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (thirdInputInvalid) {
                        thirdInput.setBackgroundResource(R.drawable.input_border_invalid);
                    } else {
                        thirdInput.setBackgroundResource(R.drawable.input_border_focuse);
                    }
                } else {
                    if (thirdInputInvalid) {
                        thirdInput.setBackgroundResource(R.drawable.input_border_invalid);
                    } else {
                        thirdInput.setBackgroundResource(R.drawable.input_border);
                    }
                }
            }
        });
        firstInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-blank text hides the first error and shows the focused border. Clearing
                // the field only passes 0f to setEditTextWidth and leaves the border and error as
                // they were.
                if (s.toString().trim().length() > 0) {
                    firstInput.setEditTextWidth(1f);
                    firstInput.setBackgroundResource(R.drawable.input_border_focuse);
                    firstErrorView.setVisibility(View.INVISIBLE);
                } else {
                    firstInput.setEditTextWidth(0f);
                }
            }
        });
        secondInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    secondInputInvalid = false;
                    secondInput.setEditTextWidth(1f);
                    secondErrorView.setVisibility(View.INVISIBLE);
                    secondInput.setBackgroundResource(R.drawable.input_border_focuse);
                    // The trimmed text must parse as a whole number; values beyond the int range
                    // are bounded first so they still reach the cap.
                    Integer integer = parseBounded(s.toString().trim());
                    // The order matters here. setText runs this watcher again synchronously with
                    // "500", which passes both checks and hides the error view, so the message is
                    // shown only after setText returns. For example, typing 7 after 50 gives
                    // "507": parseBounded returns 507, the field becomes "500" and the limit
                    // message appears.
                    if (integer > 500) {
                        secondInput.setText("500");
                        secondErrorView.setVisibility(View.VISIBLE);
                        secondErrorView.setText("最大限度值为500");
                        // The no-argument Handler posts to the current thread's looper. After 2000
                        // ms it hides the message and restores the field's default blank-field
                        // prompt; secondInputInvalid is left unchanged.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                secondErrorView.setVisibility(View.INVISIBLE);
                                secondErrorView.setText("请填写楼层数！");
                            }
                        }, 2000);
                    }
                    // This check is separate from the cap, but no value meets both. "0" or "000"
                    // parse to 0 and are replaced by "1", while negative input is bounded to -1
                    // and matches neither branch.
                    if (integer == 0) {
                        secondInput.setText("1");
                        secondErrorView.setVisibility(View.VISIBLE);
                        secondErrorView.setText("最小值为1");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                secondErrorView.setVisibility(View.INVISIBLE);
                                secondErrorView.setText("请填写楼层数！");
                            }
                        }, 2000);
                    }
                } else {
                    secondInput.setEditTextWidth(0f);
                }
            }
        });
        thirdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    thirdInputInvalid = false;
                    thirdInput.setEditTextWidth(1f);
                    thirdErrorView.setVisibility(View.INVISIBLE);
                    thirdInput.setBackgroundResource(R.drawable.input_border_focuse);
                    // Uses the same range handling as the second field, with its own error view
                    // and a different default prompt restored after the delay.
                    Integer integer = parseBounded(s.toString().trim());
                    if (integer > 500) {
                        thirdInput.setText("500");
                        thirdErrorView.setVisibility(View.VISIBLE);
                        thirdErrorView.setText("最大限度值为500");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                thirdErrorView.setVisibility(View.INVISIBLE);
                                thirdErrorView.setText("请填写每层户数！");
                            }
                        }, 2000);
                    }
                    if (integer == 0) {
                        thirdInput.setText("1");
                        thirdErrorView.setVisibility(View.VISIBLE);
                        thirdErrorView.setText("最小值为1");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                thirdErrorView.setVisibility(View.INVISIBLE);
                                thirdErrorView.setText("请填写每层户数！");
                            }
                        }, 2000);
                    }
                } else {
                    thirdInput.setEditTextWidth(0f);
                }
            }
        });

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Parses with BigInteger so digits of any length are accepted, then clamps to -1..501 before
     * intValue, which keeps the narrowing exact. For example, "99999999999" gives 501, so the
     * caller's above-500 branch still fires; "-42" gives -1; "12" stays 12. Text that is not an
     * optional sign followed by digits makes the BigInteger constructor throw
     * NumberFormatException.
     */
    private static int parseBounded(String text) {
        return new BigInteger(text).max(BigInteger.valueOf(-1))
                .min(BigInteger.valueOf(501)).intValue();
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel passes an empty string to the listener, if one is set, and always closes the
            // dialog.
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel("");
                }
                dismiss();
                break;
            case R.id.tv_confirm:
                // Without a listener, confirm closes the dialog without checking any field.
                if (listener != null) {
                    // All three fields must be non-blank after trimming. The listener then gets
                    // the trimmed texts in field order and the dialog closes.
                    if (!TextUtils.isEmpty(firstInput.getText().toString().trim()) &&
                            !TextUtils.isEmpty(secondInput.getText().toString().trim()) &&
                            !TextUtils.isEmpty(thirdInput.getText().toString().trim())) {
                        firstErrorView.setVisibility(View.INVISIBLE);
                        listener.onConfirm(firstInput.getText().toString().trim(),
                                secondInput.getText().toString().trim(),
                                thirdInput.getText().toString().trim());
                        dismiss();
                    } else {
                        // Otherwise the dialog stays open and each blank field is marked on its
                        // own, so two empty fields both show errors. The flags set here keep the
                        // red border through later focus changes.
                        if (TextUtils.isEmpty(firstInput.getText().toString().trim())) {
                            firstErrorView.setVisibility(View.VISIBLE);
                            firstInput.setBackgroundResource(R.drawable.input_border_invalid);
                        }
                        if (TextUtils.isEmpty(secondInput.getText().toString().trim())) {
                            secondInputInvalid = true;
                            secondErrorView.setVisibility(View.VISIBLE);
                            secondInput.setBackgroundResource(R.drawable.input_border_invalid);
                        }
                        if (TextUtils.isEmpty(thirdInput.getText().toString().trim())) {
                            thirdInputInvalid = true;
                            thirdErrorView.setVisibility(View.VISIBLE);
                            thirdInput.setBackgroundResource(R.drawable.input_border_invalid);
                        }
                    }
                } else {
                    dismiss();
                }

                break;
            default:
                break;
        }
    }

    /**
     * The dialog stores this as a raw type and passes Strings: onConfirm gets the first, second
     * and third field texts in that order, and onCancel gets an empty string.
     */
    public interface OnButtonClickListener<T> {
        void onConfirm(T name, T num, T num0);

        void onCancel(T result);
    }
}

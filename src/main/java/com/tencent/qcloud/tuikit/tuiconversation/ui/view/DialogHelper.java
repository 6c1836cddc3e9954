/*
 * Wraps an AlertDialog that shows a conversation avatar, title and content text, and two buttons.
 * Calls must follow a fixed order. First, setImage stores the id and avatar values. Next, show
 * displays the dialog, inflates dialog_box and looks up the views. Only then may the text, content
 * and button setters run, because they write into the views found by show. The id given to
 * setImage decides whether a single-user avatar or a group icon is drawn. The static helpers
 * decode a bitmap from a local file path and do not touch the dialog.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.ui.RoundAngleImageView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class DialogHelper {

    public Context context;
    public AlertDialog dlg;
    public TextView tv_group_content;
    public RoundAngleImageView image_group;
    public ConversationIconView image_group_two;
    public ImageView image_big_forword;
    public RoundAngleImageView image_group_forword;
    public TextView txtTitle;
    public TextView tv_image;
    public android.widget.Button hintOk;
    public LinearLayout content;
    public android.widget.Button hintCancel;
    public String groupId;
    public String idType;
    public String c2curl;
    public String urlForward;
    public String urlForwardHead;

    public Window window;

    /**
     * Only builds the dialog; no views exist until show is called.
     */
    public DialogHelper(Context context) {

        this.context = context;
        dlg = new AlertDialog.Builder(context).create();
    }

    /**
     * cancel fires the dialog's cancel listener, if one is set, and dismisses it; the dismiss that
     * follows leaves it dismissed.
     */
    public void close() {
        dlg.cancel();
        dlg.dismiss();
    }

    public void show() {
        // Showing first lets the AlertDialog install its own content, which the following
        // setContentView then replaces with dialog_box.
        dlg.show();
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_box);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window wraps its content's width instead of filling the screen.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        txtTitle = (TextView) window.findViewById(R.id.tvTitleName);
        image_group = (RoundAngleImageView) window.findViewById(R.id.image_group);
        image_group_two = (ConversationIconView)window.findViewById(R.id.image_group_two);
        hintCancel = (Button) window.findViewById(R.id.btn_dialog_hint_cancel);
        hintOk = (Button) window.findViewById(R.id.btn_dialog_hint_ok);
        tv_group_content=(TextView)window.findViewById(R.id.tv_group_content);
        tv_image = (TextView) window.findViewById(R.id.tv_image);
        content = (LinearLayout) window.findViewById(R.id.content);
        // A transparent window background lets the layout's own background and shape show at the
        // edges.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // groupId comes from setImage and must be set before show, since a null value throws here.
        // An id containing "c2c" is treated as a one-to-one chat: the rounded image shows the user
        // avatar with radius 9, or the default member icon when c2curl is null or "0". Any other
        // id shows the group icon built from idType with radius 5.
        if (groupId.contains("c2c")) {
            image_group_two.setVisibility(View.GONE);
            image_group.setVisibility(View.VISIBLE);
            if (c2curl==null||c2curl.equals("0")){
                GlideEngine.loadUserIcon(image_group, R.drawable.ic_group_member_normal_icon,9);
            }else {
                GlideEngine.loadUserIcon(image_group, c2curl,9);
            }

        } else {
            image_group_two.setVisibility(View.VISIBLE);
            image_group.setVisibility(View.GONE);
            image_group_two.setRadius(5);
            image_group_two.setConversation(idType);
        }


    }

    /**
     * 加载本地图片
     */
    public static Bitmap getLoacalBitmap(String url) {
        // Returns the decoded bitmap, or null when the file cannot be opened; BitmapFactory also
        // returns null for data it cannot decode. The stream is closed after decoding.
        try {
            FileInputStream fis = new FileInputStream(url);
            Bitmap bitmap = BitmapFactory.decodeStream(fis);
            closeStream(fis);
            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 加载本地图片
     */
    public static Bitmap getLoacalBitmapTwo(String url) {
        // Same steps as getLoacalBitmap.
        try {
            FileInputStream fis = new FileInputStream(url);
            Bitmap bitmap = BitmapFactory.decodeStream(fis);
            closeStream(fis);
            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * 加载本地图片
     */
    public static Bitmap getLoacalBitmapThree(String url) {
        // Same steps as getLoacalBitmap.
        try {
            FileInputStream fis = new FileInputStream(url);
            Bitmap bitmap = BitmapFactory.decodeStream(fis);
            closeStream(fis);
            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A failure on close is printed and swallowed, so the caller still gets the decoded bitmap.
     */
    private static void closeStream(FileInputStream fis) {
        try {
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * This and the next two setters write into views found by show, so calling them before show
     * throws NullPointerException.
     */
    public void setTetleName(CharSequence title) {
        txtTitle.setText(title);
    }
    public void setTetleNameTwo(CharSequence title) {
        tv_image.setText(title);
    }
    public void setTetle(CharSequence title) {
        tv_group_content.setText(title);
    }

    /**
     * Only stores values read by the next show: url becomes groupId, Type1 the group conversation
     * id and Type2 the single-chat avatar URL; Type is ignored.
     */
    public void setImage(String url,String Type, String Type1,String Type2) {
        groupId=url;
        idType=Type1;
        c2curl=Type2;


    }

    public void setImageBig(String url, String Type) {
        urlForwardHead=url;
    }
    public void setForward(String url, String Type) {
        urlForward=url;
    }
    /**
     * Appends the view to the content container, which exists only after show, then calls show
     * again on the dialog.
     */
    public void setContent(View view) {
        content.addView(view);
        dlg.show();
    }

    public void setPositiveButton(CharSequence text,
                                  final android.view.View.OnClickListener listener) {
        hintOk.setText(text);
        hintOk.setOnClickListener(listener);
    }


    /**
     * A null listener installs a default that closes the dialog; a supplied listener replaces it
     * and must close the dialog itself if that is wanted.
     */
    public void setNegativeButton(CharSequence text,
                                  android.view.View.OnClickListener listener) {
        hintCancel.setText(text);
        if (listener == null) {
            hintCancel.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });
        } else {
            hintCancel.setOnClickListener(listener);
        }
    }
}

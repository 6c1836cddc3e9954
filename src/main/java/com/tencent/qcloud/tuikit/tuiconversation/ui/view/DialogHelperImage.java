/*
 * Displays a forwarding dialog with the target's avatar, a large preview image, a caption and two
 * buttons. setImageBig stores the target id and avatar values, and setForward stores the preview
 * URL. show must come after both, because it reads those fields while inflating
 * dialog_forward_image and binding the views. The caption and button setters write into views
 * found by show, so they belong after it. The static helpers decode a bitmap from a local file.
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

public class DialogHelperImage {

    public Context context;
    public AlertDialog dlg;
    public RoundAngleImageView image_group_forword;
    public ConversationIconView image_group_two;
    public ImageView image_big_forword;
    public TextView tv_image;
    public android.widget.Button hintOk;
    public LinearLayout content;
    public android.widget.Button hintCancel;
    public android.widget.Button btn_dialog_forword_cancel;
    public String groupId;
    public String idType;
    public String c2curl;
    public String url;
    public String urlForward;

    public Window window;

    public DialogHelperImage(Context context) {

        this.context = context;
        dlg = new AlertDialog.Builder(context).create();
    }

    public void close() {
        dlg.cancel();
        dlg.dismiss();
    }

    public void show() {
        dlg.show();
        window = dlg.getWindow();
        // Showing first lets the AlertDialog install its own content, which this call then
        // replaces with the forward layout.
        window.setContentView(R.layout.dialog_forward_image);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        image_group_forword = (RoundAngleImageView) window.findViewById(R.id.image_group_forword);
        image_group_two = (ConversationIconView)window.findViewById(R.id.image_group_two);
        image_big_forword=(ImageView)window.findViewById(R.id.image_big_forword);
        tv_image=(TextView)window.findViewById(R.id.tv_image);
        hintOk = (Button) window.findViewById(R.id.btn_dialog_forword_ok);
        btn_dialog_forword_cancel=(Button)window.findViewById(R.id.btn_dialog_forword_cancel);
        content = (LinearLayout) window.findViewById(R.id.content);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // groupId must already be set by setImageBig. A "c2c" id picks the single-user avatar, or
        // the default icon when c2curl is null or "0". Any other id picks the group icon from
        // idType with radius 5.
        if (groupId.contains("c2c")) {
            image_group_two.setVisibility(View.GONE);
            image_group_forword.setVisibility(View.VISIBLE);
            if (c2curl==null||c2curl.equals("0")){
                GlideEngine.loadUserIcon(image_group_forword, R.drawable.ic_group_member_normal_icon,9);
            }else {
                GlideEngine.loadUserIcon(image_group_forword, c2curl,9);
            }

        } else {
            image_group_two.setVisibility(View.VISIBLE);
            image_group_forword.setVisibility(View.GONE);
            image_group_two.setRadius(5);
            image_group_two.setConversation(idType);
        }

       // Loads the preview from the URL stored by setForward, on both avatar branches.
       GlideEngine.loadImage(image_big_forword, urlForward);


    }

    /**
     * 加载本地图片
     */
    public static Bitmap getLoacalBitmap(String url) {
        // try-with-resources closes the stream on every path. A missing file, or a failure while
        // closing, is caught as IOException and yields null.
        try (FileInputStream fis = new FileInputStream(url)) {
            return BitmapFactory.decodeStream(fis);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 加载本地图片
     */
    public static Bitmap getLoacalBitmapTwo(String url) {
        // Same steps as getLoacalBitmap.
        try (FileInputStream fis = new FileInputStream(url)) {
            return BitmapFactory.decodeStream(fis);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    public void setTetleNameTwo(CharSequence title) {
        tv_image.setText(title);
    }


    public void setImage(String url,String Type) {
         this.url=url;
    }

    /**
     * The parameter roles differ from DialogHelper.setImage: url is the id tested for "c2c", Type
     * the group conversation id and Type1 the single-chat avatar URL.
     */
    public void setImageBig(String url, String Type, String Type1) {
        groupId=url;
        idType=Type;
        c2curl=Type1;

    }
    public void setForward(String url, String Type) {
        urlForward=url;

    }
    /**
     * Needs show first so the content container exists; it adds the view and calls show again.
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
     * The cancel button here is btn_dialog_forword_cancel, found by show; a null listener makes it
     * close the dialog.
     */
    public void setNegativeButton(CharSequence text,
                                  android.view.View.OnClickListener listener) {
        btn_dialog_forword_cancel.setText(text);
        if (listener == null) {
            btn_dialog_forword_cancel.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });
        } else {
            btn_dialog_forword_cancel.setOnClickListener(listener);
        }
    }
}

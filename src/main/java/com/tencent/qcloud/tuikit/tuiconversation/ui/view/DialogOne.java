/*
 * Displays a forwarding dialog that shows either a group icon or a person avatar, plus a large
 * image and two buttons. avatarGroup, setImageBig and setForward all write the shared Type field,
 * so whichever runs last decides the branch in show. show inflates dialog_one, picks the avatar
 * view by Type and loads the large image from setForward's URL. It must run after those setters
 * and before the caption and button setters, which write into the views it finds.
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

public class DialogOne {

    public Context context;
    public AlertDialog dlg;
    public RoundAngleImageView image_group;
    public ImageView image_preson;
    public ConversationIconView image_group_forword;
    public ImageView image_big_forword;
    public TextView tv_image;
    public android.widget.Button hintOk;
    public LinearLayout content;
    public android.widget.Button hintCancel;
    public android.widget.Button btn_dialog_forword_cancel;
    public String avatarGroup;
    public String HeadPic;
    public String Type;
    public String url;
    public String urlForward;

    public Window window;

    public DialogOne(Context context) {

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
        // Replaces the content the AlertDialog built when shown with dialog_one.
        window.setContentView(R.layout.dialog_one);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        image_group_forword = (ConversationIconView)window.findViewById(R.id.image_group_forword);
        image_preson = (ImageView)window.findViewById(R.id.image_preson);
        image_big_forword=(ImageView)window.findViewById(R.id.image_big_forword);
        tv_image=(TextView)window.findViewById(R.id.tv_image);
        hintOk = (Button) window.findViewById(R.id.btn_dialog_forword_ok);
        btn_dialog_forword_cancel=(Button)window.findViewById(R.id.btn_dialog_forword_cancel);
        content = (LinearLayout) window.findViewById(R.id.content);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Type must be non-null here or equals throws. "1" shows the group icon with radius 9,
        // drawn only when avatarGroup is set. Any other value shows the person avatar from
        // HeadPic, or the default member icon when HeadPic is null.
        if (Type.equals("1")) {
            image_group_forword.setVisibility(View.VISIBLE);
            image_preson.setVisibility(View.GONE);
            if (avatarGroup!=null){
                image_group_forword.setRadius(9);
                image_group_forword.setConversation(avatarGroup);
            }

        } else {
            image_group_forword.setVisibility(View.GONE);
            image_preson.setVisibility(View.VISIBLE);
            if (HeadPic!=null){
                GlideEngine.loadUserIcon(image_preson, HeadPic,9);
            }else {
                GlideEngine.loadUserIcon(image_preson, R.drawable.ic_group_member_normal_icon,9);
            }

        }


        // The large image is loaded from setForward's URL whichever avatar branch ran.
        GlideEngine.loadImage(image_big_forword, urlForward);



    }

    /**
     * 加载本地图片
     */
    public static Bitmap getLoacalBitmapTwo(String url) {
        // The inner finally closes the stream after decoding, whether the decode returns or
        // throws; only a file that cannot be opened returns null, through the outer catch.
        try {
            FileInputStream fis = new FileInputStream(url);
            try {
                return BitmapFactory.decodeStream(fis);
            } finally {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Writes into a view found by show, so it must be called after show.
     */
    public void setTetleNameTwo(CharSequence title) {
        tv_image.setText(title);
    }


    public void setImage(String url,String Type) {
         this.url=url;
    }

    /**
     * Stores the group conversation id and sets the shared Type; with "1", show draws the group
     * icon.
     */
    public void avatarGroup(String url, String Type) {
        this.avatarGroup=url;
        this.Type=Type;
    }
    /**
     * url becomes the person avatar, and Type1, not Type, overwrites the shared Type field; e.g.
     * setImageBig(pic, "x", "2") sends show to the person branch.
     */
    public void setImageBig(String url, String Type, String Type1) {
        this.HeadPic=url;
        this.Type=Type1;

    }
    /**
     * Type1 again overwrites Type: avatarGroup(id, "1") followed by setForward(u, "", "2") makes
     * show draw the person avatar instead of the group icon.
     */
    public void setForward(String url, String Type, String Type1) {
        this.urlForward=url;
        this.Type=Type1;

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
     * A null listener makes the cancel button close the dialog; a supplied listener replaces that
     * behaviour.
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

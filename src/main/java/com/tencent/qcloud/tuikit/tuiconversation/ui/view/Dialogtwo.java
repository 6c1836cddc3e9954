/*
 * Builds a custom dialog on top of an AlertDialog: the constructor creates it, show() displays it,
 * swaps in the dialog_two layout and looks up its views, and the setters then fill those views and
 * wire the buttons. Avatar data must be stored with setImage or setAvatarGroup before show(),
 * because show() reads type to pick the group avatar view or the single-person avatar view. Title,
 * content and button setters use views found in show(), so they must be called after it. Three
 * static helpers decode a local image file into a Bitmap.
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

public class Dialogtwo {

    public Context context;
    public AlertDialog dlg;
    public Button hintOk,hintCancel;
    //标题
    public TextView txtTitle;
    /**
     * Window of the shown dialog; assigned in show() and null before it.
     */
    public Window window;
    public LinearLayout content;
    public RoundAngleImageView image_preson_one;
    public ConversationIconView image_group_two;
    public TextView tv_group_content;
    public ImageView image_big_forword;
    public RoundAngleImageView image_group_forword;
    public TextView tv_image;
    /**
     * Avatar source for the person view; show() falls back to a default drawable when it is null.
     */
    public String url;
    /**
     * Avatar mode read by show(): "1" shows image_group_two, any other value shows
     * image_preson_one. It must be non-null when show() runs, since show() calls equals on it.
     */
    public String type;
    public String avatarGroup;
    public String urlForward;
    public String urlForwardHead;
    //构造方法
    public Dialogtwo(Context context) {
        this.context = context;
        // Only the dialog is created here; its window and views exist once show() has run.
        dlg = new AlertDialog.Builder(context).create();
    }

    //关闭对话框
    public void close(){
        // cancel() closes the dialog and also fires any cancel listener; the following dismiss()
        // leaves it closed either way.
        dlg.cancel();
        dlg.dismiss();
    }
    //设置对话框样式
    public void show(){
        dlg.show(); //显示对话框
        window = dlg.getWindow(); //获取window对象
        // Set after dlg.show() so this layout replaces the content the AlertDialog installs when
        // first shown; every findViewById call below depends on it.
        window.setContentView(R.layout.dialog_two); //设置窗口里的布局
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width follows the layout's own size instead of the default dialog width.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        txtTitle = (TextView) window.findViewById(R.id.tvTitleName);
        image_preson_one = (RoundAngleImageView) window.findViewById(R.id.image_preson_one);
        image_group_two = window.findViewById(R.id.image_group_two);
        hintCancel = (Button)window.findViewById(R.id.btn_dialog_hint_cancel);
        hintOk = (Button)window.findViewById(R.id.btn_dialog_hint_ok);
        tv_group_content = (TextView) window.findViewById(R.id.tv_group_content);
        tv_image = (TextView) window.findViewById(R.id.tv_image);
        content = (LinearLayout) window.findViewById(R.id.content);
        // A transparent window background leaves only the layout's own drawing visible around its
        // views.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        if (type.equals("1")){
            image_preson_one.setVisibility(View.GONE);
            image_group_two.setVisibility(View.VISIBLE);
            if (avatarGroup != null){
                // Group avatar gets radius 5 only when a group avatar was stored; otherwise the
                // view keeps its default look.
                image_group_two.setRadius(5);
                image_group_two.setConversation(avatarGroup);
            }
        }else {
            image_preson_one.setVisibility(View.VISIBLE);
            image_group_two.setVisibility(View.GONE);
            if (url != null) {
                // Person avatar loaded with corner value 9; a null url loads the default member
                // icon instead.
                GlideEngine.loadUserIcon(image_preson_one, url, 9);
            } else {
                GlideEngine.loadUserIcon(image_preson_one, R.drawable.ic_group_member_normal_icon, 9);
            }
        }
    }
    /**
     * 加载本地图片
     */
    public static Bitmap getLoacalBitmap(String url) {
        // try-with-resources closes the stream on every path; a missing file throws
        // FileNotFoundException, which is an IOException, so the method returns null instead of
        // throwing. decodeStream itself returns null for data it cannot decode.
        try (FileInputStream fis = new FileInputStream(url)) {
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
    //加载本地图片图片
    public static Bitmap getLoacalBitmapTwo(String url) {
        // Same steps as getLoacalBitmap: decode the file at url, or return null on any
        // IOException.
        try (FileInputStream fis = new FileInputStream(url)) {
            return BitmapFactory.decodeStream(fis);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
    //加载本地图片
    public static Bitmap getLoacalBitmapThree(String url) {
        // Same steps as getLoacalBitmap: decode the file at url, or return null on any
        // IOException.
        try (FileInputStream fis = new FileInputStream(url)) {
            return BitmapFactory.decodeStream(fis);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    //设置标题
    public void setTetleName(CharSequence title){
        // txtTitle is assigned in show(), so this must be called after it.
        txtTitle.setText(title);
    }

    public void setTetleNameTwo(CharSequence title){
        tv_image.setText(title);
    }

    public void setTetle(CharSequence title){
        tv_group_content.setText(title);
    }

    /**
     * 头像
     * @param type 1 是群头像 其他个人头像
     */
    public void setImage(String url,String text,String type){
        this.url = url;
        this.type = type;
    }

    /**
     * 群头像
     */
    public void setAvatarGroup(String url,String text,String type){
        this.avatarGroup = url;
        this.type = type;
    }

    /**
     * 图片
     */
    public void setImageBig(String url,String text){
        this.urlForwardHead = url;
    }

    /**
     * 转发头像
     */
    public void setForward(String url,String type){
        this.urlForward = url;
    }
    //设置内容
    public void setContent(View view){
        // content is found in show(), so show() must have run first; dlg.show() is called again
        // after the view is added.
        content.addView(view);
        dlg.show();
    }
    //设置确定按钮
    public void setPositiveButton(CharSequence text, View.OnClickListener listener) {
       // hintOk is bound in show(); this listener replaces any earlier one.
       hintOk.setText(text);
       hintOk.setOnClickListener(listener);
    }
    //设置取消按钮
    public void setNegativeButton(CharSequence text, View.OnClickListener listener) {
        hintCancel.setText(text);
        // A null listener installs a default handler that just closes the dialog through close().
        if(listener==null){
            hintCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });
        }else{
            hintCancel.setOnClickListener(listener);
        }
    }
}

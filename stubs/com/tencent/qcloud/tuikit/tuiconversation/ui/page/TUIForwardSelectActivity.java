// Stand-in for TUIConversation's TUIForwardSelectActivity (com.tencent.qcloud.tuikit.tuiconversation.ui.page): lists
// the user's groups and friends and, after a confirm in the app's forward dialogs (DialogHelper, DialogHelperImage for
// pictures), sends the shared file ("fileUrl") to the one tapped.
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.DialogHelper;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.DialogHelperImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class TUIForwardSelectActivity extends Activity {
    private final List<ConversationInfo> conversations = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择一个聊天");
        String fileUrl = getIntent().getStringExtra("fileUrl");
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> confirm(conversations.get(position), fileUrl));
        setContentView(list);
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> groups) {
                for (V2TIMGroupInfo g : groups) add(g.getGroupID(), g.getGroupName(), true);
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }
        });
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                for (V2TIMFriendInfo f : friends) {
                    add(f.getUserID(), f.getFriendRemark().isEmpty() ? f.getUserProfile().getNickName() : f.getFriendRemark(), false);
                }
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }
        });
    }

    private void add(String id, String title, boolean group) {
        ConversationInfo info = new ConversationInfo();
        info.setId(id);
        info.setTitle(title == null || title.isEmpty() ? id : title);
        info.setGroup(group);
        conversations.add(info);
        adapter.add(info.getTitle());
    }

    private void confirm(ConversationInfo target, String fileUrl) {
        if (fileUrl == null) return;
        String conversation = (target.isGroup() ? "group_" : "c2c_") + target.getId();
        if (fileUrl.toLowerCase().matches(".*\\.(png|jpe?g|gif|webp)$")) {
            DialogHelperImage dialog = new DialogHelperImage(this);
            dialog.setImageBig(conversation, target.getId(), target.getIconPath());
            dialog.setForward(fileUrl, null);
            dialog.show();
            dialog.setTetleNameTwo(target.getTitle());
            dialog.setPositiveButton("发送", v -> { dialog.close(); send(target, fileUrl); });
            dialog.setNegativeButton("取消", null);
        } else {
            DialogHelper dialog = new DialogHelper(this);
            dialog.setImage(conversation, null, target.getId(), target.getIconPath());
            dialog.show();
            dialog.setTetleName(target.getTitle());
            dialog.setTetle("[文件] " + new File(fileUrl).getName());
            dialog.setPositiveButton("发送", v -> { dialog.close(); send(target, fileUrl); });
            dialog.setNegativeButton("取消", null);
        }
    }

    private void send(ConversationInfo target, String fileUrl) {
        V2TIMMessage msg = V2TIMManager.getMessageManager().createFileMessage(fileUrl, new File(fileUrl).getName());
        V2TIMManager.getMessageManager().sendMessage(msg, target.isGroup() ? null : target.getId(), target.isGroup() ? target.getId() : null,
                0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        ToastUtil.toastShortMessage("已发送");
                        finish();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage(desc);
                    }
                });
    }

    /** A file path for uri: the path of a file URI, else a copy of the content in the app's cache; null if unreadable. */
    public static String getFileFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String name = "shared_" + System.currentTimeMillis();
        try (Cursor c = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) name = c.getString(0);
        } catch (RuntimeException ignored) {
        }
        File out = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}

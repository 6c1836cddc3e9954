/*
 * Binds file-message search results. Each row shows the avatar, the sender name (nickname, then
 * name card, then friend remark, then sender ID), the message date and a company line. For
 * messages whose element type is 6 it also shows the file name, a type icon chosen from the
 * extension, and the formatted size. File details are filled only when the message and its file
 * element are both present.
 */
package com.tencent.qcloud.tuikit.tuigroup.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.v2.V2TIMFileElem;
import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImage6View;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuicore.util.FileUtil;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuisearch.bean.MessageInfo;

import cyretec.utils.TimeUtils;

import java.util.List;

public class FindFileChatRecordAdapter  extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {

    public FindFileChatRecordAdapter(int layoutId, @Nullable List<MessageInfo> data) {
        super(layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageInfo item) {
        ShadeImage6View ivHead = helper.getView(R.id.group_member_icon);
        GlideEngine.newLoadUserIcon(ivHead, item.getFaceUrl(), R.drawable.ic_group_member_normal_icon);

        TextView tvName = helper.getView(R.id.group_member_name);
        if (!TextUtils.isEmpty(item.getNickName())) {
            tvName.setText(item.getNickName());
        } else if (!TextUtils.isEmpty(item.getNameCard())) {
            tvName.setText(item.getNameCard());
        } else if (!TextUtils.isEmpty(item.getFriendRemark())) {
            tvName.setText(item.getFriendRemark());
        } else {
            tvName.setText(item.getFromUser());
        }
        if (item.getTimMessage() != null) {
            // The message timestamp is in seconds. Multiplying by 1000L turns it into milliseconds
            // as a long before formatting, so the product cannot overflow int.
            helper.setText(R.id.group_member_time, TimeUtils.formatMillis(item.getTimMessage().getTimestamp() * 1000L, "yyyy-MM-dd"));
        }
        TextView groupMemberPosition = helper.getView(R.id.group_member_company_name);
        // All three parts give "Co-Dept-Pos". Company and department with no position give
        // "Co-Dept". Any other mix shows the company alone, which may be empty. For example,
        // company "Co", an empty department and position "Pos" show just "Co".
        if (!TextUtils.isEmpty(item.getCompanyName()) && !TextUtils.isEmpty(item.getDepartmentName()) && !TextUtils.isEmpty(item.getPositionName())) {
            groupMemberPosition.setText(item.getCompanyName() + "-" + item.getDepartmentName() + "-" + item.getPositionName());
        } else if (!TextUtils.isEmpty(item.getCompanyName()) && !TextUtils.isEmpty(item.getDepartmentName()) && TextUtils.isEmpty(item.getPositionName())) {
            groupMemberPosition.setText(item.getCompanyName() + "-" + item.getDepartmentName());
        } else {
            groupMemberPosition.setText(item.getCompanyName());
        }
        // 6: file message
        if (item.getElemType() == 6) {
            if (item.getTimMessage() != null && item.getTimMessage().getFileElem() != null) {
                helper.setText(R.id.group_member_file_name, item.getTimMessage().getFileElem().getFileName());
                V2TIMFileElem fileElem = item.getTimMessage().getFileElem();
                String fileName = fileElem.getFileName();
                if (fileName != null) {
                    // The last dot is used, so "Report.Final.PDF" yields ".PDF", which is
                    // lowercased to ".pdf". A name with no dot gives an empty type and falls
                    // through to the generic icon.
                    int dotIndex = fileName.lastIndexOf(".", fileName.length());
                    String fileType = dotIndex >= 0 ? fileName.substring(dotIndex).toLowerCase() : "";
                    // The icon is chosen from the extension alone. The file content is never
                    // inspected.
                    if (fileType.equals(".pdf")) {
                        helper.setImageResource(R.id.group_member_file_img, R.drawable.ic_file_type_pdf_icon);
                    } else if (fileType.equals(".xls") || fileType.equals(".xlsx")) {
                        helper.setImageResource(R.id.group_member_file_img, R.drawable.ic_file_type_xsl_icon);
                    } else if (fileType.equals(".doc") || fileType.equals(".docx")) {
                        helper.setImageResource(R.id.group_member_file_img, R.drawable.ic_file_type_word_icon);
                    } else if (fileType.equals(".ppt") || fileType.equals(".pptx")) {
                        helper.setImageResource(R.id.group_member_file_img, R.drawable.ic_file_type_ppt_icon);
                    } else if (".txt".equals(fileType)) {
                        helper.setImageResource(R.id.group_member_file_img, R.drawable.file_icon_txt);
                    } else if (".mp4".equals(fileType) //视频
                            || ".mov".equals(fileType)
                            || ".avi".equals(fileType)
                            || ".flv".equals(fileType)
                    ) {
                        helper.setImageResource(R.id.group_member_file_img, R.drawable.file_icon_video);
                    } else if (".zip".equals(fileType)//压缩格式
                            || ".rar".equals(fileType)
                            || ".7z".equals(fileType)
                    ) {
                        helper.setImageResource(R.id.group_member_file_img, R.drawable.file_icon_zip);
                    } else if (".jpg".equals(fileType)//图片
                            || ".jpeg".equals(fileType)
                            || ".png".equals(fileType)
                            || ".gif".equals(fileType)
                            || ".bmp".equals(fileType)
                    ) {
                        helper.setImageResource(R.id.group_member_file_img, R.drawable.file_icon_image);
                    } else if (".mp3".equals(fileType)//语音
                            || ".wav".equals(fileType)
                    ) {
                        helper.setImageResource(R.id.group_member_file_img, R.drawable.file_icon_music);
                    } else {
                        // Any extension not listed above, including an empty one, gets the generic
                        // file icon.
                        helper.setImageResource(R.id.group_member_file_img, R.drawable.file_icon);
                    }
                }
                // The size is formatted from the file element's byte count by
                // FileUtil.formatFileSize.
                helper.setText(R.id.group_member_file_size, FileUtil.formatFileSize(item.getTimMessage().getFileElem().getFileSize()));
            }
        }

    }
}

/*
 * Binds one row per chat record found in a member search: sender avatar, display name, date,
 * company line, and a content area that shows the record as text, image, file card or video cover
 * by its element type. For these four types the matching content view is made visible and the
 * other three set to GONE, since rows are recycled. A video without a local cover path starts a
 * snapshot download, and downloadEles tracks the snapshot UUIDs in flight. The completion callback
 * stores the path on the item and loads it only if the cover view is still tagged with that item.
 * getImageParams sizes the cover to fit a square bound.
 */
package com.tencent.qcloud.tuikit.tuigroup.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMFileElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImage6View;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuicore.util.FileUtil;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuisearch.bean.MessageInfo;

import cyretec.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class FindMemberChatRecordAdapter extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {

    public Context mContext;
    /**
     * Longest side, in layout-param pixels, of a video cover; see getImageParams.
     */
    public static final int DEFAULT_MAX_SIZE = 540;
    /**
     * Corner radius handed to the image loader for rounded video covers.
     */
    public static final int DEFAULT_RADIUS = 10;

    public FindMemberChatRecordAdapter(Context context, int layoutResId, @Nullable List<MessageInfo> data) {
        super(layoutResId, data);
        mContext = context;
    }

    // 正在下载封面的视频 snapshot UUID
    public final List<String> downloadEles = new ArrayList<>();

    @Override
    public void convert(BaseViewHolder helper, MessageInfo item) {

        ShadeImage6View ivHead = helper.getView(R.id.group_member_icon);
        GlideEngine.newLoadUserIcon(ivHead, item.getFaceUrl(), R.drawable.ic_group_member_normal_icon);
        TextView tvName = helper.getView(R.id.group_member_name);
        // Name fallback order is nickname, then group name card, then friend remark, then the
        // sender ID; each is skipped when null or empty.
        if (!TextUtils.isEmpty(item.getNickName())) {
            tvName.setText(item.getNickName());
        } else if (!TextUtils.isEmpty(item.getNameCard())) {
            tvName.setText(item.getNameCard());
        } else if (!TextUtils.isEmpty(item.getFriendRemark())) {
            tvName.setText(item.getFriendRemark());
        } else {
            tvName.setText(item.getFromUser());
        }

        // The timestamp is multiplied by 1000, so it is taken as seconds and turned into
        // milliseconds, then formatted as a date only. Without a message, the date view keeps
        // whatever an earlier bind put there.
        if (item.getTimMessage() != null) {
            helper.setText(R.id.group_member_time, TimeUtils.formatMillis(item.getTimMessage().getTimestamp() * 1000, "yyyy-MM-dd"));
        }

        TextView groupMemberPosition = helper.getView(R.id.group_member_company_name);
        // All three parts are joined with dashes only when all are set, and company plus
        // department when only the position is empty; any other mix shows the company alone.
        // Example: company X, empty department and position Y shows just X.
        if (!TextUtils.isEmpty(item.getCompanyName()) && !TextUtils.isEmpty(item.getDepartmentName()) && !TextUtils.isEmpty(item.getPositionName())) {
            groupMemberPosition.setText(item.getCompanyName() + "-" + item.getDepartmentName() + "-" + item.getPositionName());
        } else if (!TextUtils.isEmpty(item.getCompanyName()) && !TextUtils.isEmpty(item.getDepartmentName()) && TextUtils.isEmpty(item.getPositionName())) {
            groupMemberPosition.setText(item.getCompanyName() + "-" + item.getDepartmentName());
        } else {
            groupMemberPosition.setText(item.getCompanyName());
        }

        int elemType = item.getElemType();
        TextView tvContent = helper.getView(R.id.group_member_text);
        ImageView ivImg = helper.getView(R.id.group_member_img);
        RelativeLayout rlFile = helper.getView(R.id.group_member_file);
        RelativeLayout rlVideo = helper.getView(R.id.group_member_video);
        ImageView ivVideoCover = helper.getView(R.id.content_image_iv);
        // Tagging the cover view with the item lets the async snapshot callback tell whether the
        // view has since been rebound to another record.
        ivVideoCover.setTag(R.id.content_image_iv, item);
        if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(item.getTimMessage().getTextElem().getText());
            ivImg.setVisibility(View.GONE);
            rlFile.setVisibility(View.GONE);
            rlVideo.setVisibility(View.GONE);
            tvContent.setText(item.getExtra().toString());
        } else if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            tvContent.setVisibility(View.GONE);
            ivImg.setVisibility(View.VISIBLE);
            rlFile.setVisibility(View.GONE);
            rlVideo.setVisibility(View.GONE);
            GlideEngine.loadImage(ivImg, item.getDataPath());
        } else if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_FILE) {
            tvContent.setVisibility(View.GONE);
            ivImg.setVisibility(View.GONE);
            rlFile.setVisibility(View.VISIBLE);
            rlVideo.setVisibility(View.GONE);
            if (item.getTimMessage() != null && item.getTimMessage().getFileElem() != null) {
                helper.setText(R.id.group_member_file_name, item.getTimMessage().getFileElem().getFileName());
                V2TIMFileElem fileElem = item.getTimMessage().getFileElem();
                String fileName = fileElem.getFileName();
                if (fileName != null) {
                    // Searching back from the end finds the last dot, so report.tar.gz yields .gz,
                    // and lowercasing makes Report.PDF match .pdf.
                    int startIndex = fileName.lastIndexOf(".", fileName.length());
                    // 没有扩展名时使用默认图标
                    String substring = startIndex >= 0 ? fileName.substring(startIndex).toLowerCase() : "";
                    if (substring.equals(".pdf")) {
                        helper.setImageResource(R.id.group_member_file_img, R.drawable.ic_file_type_pdf_icon);
                    } else if (substring.equals(".xls") || substring.equals(".xlsx")) {
                        helper.setImageResource(R.id.group_member_file_img, R.drawable.ic_file_type_xsl_icon);
                    } else if (substring.equals(".doc") || substring.equals(".docx")) {
                        helper.setImageResource(R.id.group_member_file_img, R.drawable.ic_file_type_word_icon);
                    } else if (substring.equals(".ppt") || substring.equals(".pptx")) {
                        helper.setImageResource(R.id.group_member_file_img, R.drawable.ic_file_type_ppt_icon);
                    } else if (".txt".equals(substring)) {
                        helper.setImageResource(R.id.group_member_file_img, R.drawable.file_icon_txt);
                    } else if (".mp4".equals(substring) || ".mov".equals(substring) || ".avi".equals(substring) || ".flv".equals(substring)) {
                        helper.setImageResource(R.id.group_member_file_img, R.drawable.file_icon_video);
                    } else if (".zip".equals(substring) || ".rar".equals(substring) || ".7z".equals(substring)) {
                        helper.setImageResource(R.id.group_member_file_img, R.drawable.file_icon_zip);
                    } else if (".jpg".equals(substring) || ".jpeg".equals(substring) || ".png".equals(substring) || ".gif".equals(substring) || ".bmp".equals(substring)) {
                        helper.setImageResource(R.id.group_member_file_img, R.drawable.file_icon_image);
                    } else if (".mp3".equals(substring) || ".wav".equals(substring)) {
                        helper.setImageResource(R.id.group_member_file_img, R.drawable.file_icon_music);
                    } else {
                        helper.setImageResource(R.id.group_member_file_img, R.drawable.file_icon);
                    }
                }

                // The raw size from the file element is turned into readable text by FileUtil.
                helper.setText(R.id.group_member_file_size, FileUtil.formatFileSize(item.getTimMessage().getFileElem().getFileSize()));
            }
        } else if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
            tvContent.setVisibility(View.GONE);
            ivImg.setVisibility(View.GONE);
            rlFile.setVisibility(View.GONE);
            rlVideo.setVisibility(View.VISIBLE);
            // The size is set before loading, so the cover's box matches the record's aspect ratio
            // even while no image is present yet.
            ViewGroup.LayoutParams params = getImageParams(ivVideoCover.getLayoutParams(), item);
            ivVideoCover.setLayoutParams(params);
            if (!TextUtils.isEmpty(item.getDataPath())) {
                GlideEngine.loadCornerImageWithoutPlaceHolder(ivVideoCover, item.getDataPath(), null, DEFAULT_RADIUS);
            } else {
                // Clearing first removes a cover left from a recycled row, so a stale picture does
                // not show while the download runs.
                GlideEngine.clear(ivVideoCover);
                synchronized (downloadEles) {
                    if (item.getTimMessage().getVideoElem() != null) {
                        // The check keeps one UUID entry per snapshot even when the row binds
                        // several times.
                        if (!downloadEles.contains(item.getTimMessage().getVideoElem().getSnapshotUUID())) {
                            downloadEles.add(item.getTimMessage().getVideoElem().getSnapshotUUID());
                        }
                        // The file is saved under the image download directory and named by the
                        // snapshot UUID.
                        String path = TUIConfig.getImageDownloadDir() + item.getTimMessage().getVideoElem().getSnapshotUUID();

                        item.getTimMessage().getVideoElem().downloadSnapshot(path, new V2TIMDownloadCallback() {
                            @Override
                            public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
                            }

                            @Override
                            public void onSuccess() {
                                // Storing the path on the item lets later binds load from disk
                                // without downloading again. The image goes into the view captured
                                // at bind time only while that view is still bound to this item.
                                downloadEles.remove(item.getTimMessage().getVideoElem().getSnapshotUUID());
                                item.setDataPath(path);
                                if (ivVideoCover.getTag(R.id.content_image_iv) == item) {
                                    GlideEngine.loadCornerImageWithoutPlaceHolder(ivVideoCover, item.getDataPath(), null, DEFAULT_RADIUS);
                                }
                            }

                            @Override
                            public void onError(int code, String desc) {
                                // A failed download only removes the UUID; dataPath stays empty,
                                // so the next bind tries again.
                                downloadEles.remove(item.getTimMessage().getVideoElem().getSnapshotUUID());
                            }
                        });
                    }
                }
            }
            // The video element's duration is formatted by formatSecondsTo00 for the label over
            // the cover.
            String durations = DateTimeUtil.formatSecondsTo00(item.getTimMessage().getVideoElem().getDuration());
            helper.setText(R.id.video_duration_tv, durations);
        }
    }

    /**
     * Mutates and returns the given params so the cover fits inside a DEFAULT_MAX_SIZE square
     * while keeping the record's width-to-height ratio. A zero width or height gives a 540 by 540
     * square. Landscape 1080x720 gives width 540 and height 540/1080*720 = 360. Portrait 600x900
     * gives width 540/900*600 = 360 and height 540. A square image takes the else branch and gets
     * 540 by 540.
     */
    private ViewGroup.LayoutParams getImageParams(ViewGroup.LayoutParams params, MessageInfo msg) {
        if (msg.getImgWidth() == 0 || msg.getImgHeight() == 0) {
            params.width = DEFAULT_MAX_SIZE;
            params.height = DEFAULT_MAX_SIZE;
            return params;
        }
        if (msg.getImgWidth() > msg.getImgHeight()) {
            params.width = DEFAULT_MAX_SIZE;
            // The float cast keeps the ratio from being cut to zero by integer division; the final
            // int cast drops any fraction.
            params.height = (int) (params.width / (float) msg.getImgWidth() * msg.getImgHeight());
        } else {
            params.width = (int) (DEFAULT_MAX_SIZE / (float) msg.getImgHeight() * msg.getImgWidth());
            params.height = DEFAULT_MAX_SIZE;
        }
        return params;
    }
}

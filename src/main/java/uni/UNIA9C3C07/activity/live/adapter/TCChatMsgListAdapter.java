/*
 * Renders each live chat entry as one styled line in a TextView. All rows share one
 * SpannableStringBuilder, which is cleared at the start of each bind, filled with name and content
 * spans, and passed to FaceManager for emoji handling. Types 1 to 3 color the whole text with the
 * name span. Other types get a two-character prefix that holds a role badge image or is removed.
 */
package uni.UNIA9C3C07.activity.live.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.live.R;
import com.tencent.live.msg.TCChatEntity;
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager;

import java.util.List;

import app.imagepicker.CenteredImageSpan;

public class TCChatMsgListAdapter extends BaseQuickAdapter<TCChatEntity, BaseViewHolder> {

    /**
     * Reused across rows, so its content is only valid until the next convert call.
     */
    public SpannableStringBuilder builder = new SpannableStringBuilder();
    public ForegroundColorSpan nameSpan;
    public ForegroundColorSpan contentSpan;
    public CenteredImageSpan adminImageSpan;
    public CenteredImageSpan lecturerImageSpan;

    public TCChatMsgListAdapter(@Nullable List<TCChatEntity> data) {
        super(R.layout.item_tc_chat_msg, data);

        // Both color spans are created once and reused, since the builder is cleared before each
        // row.
        nameSpan = new ForegroundColorSpan(Color.parseColor("#FFDB65"));
        contentSpan = new ForegroundColorSpan(Color.parseColor("#FFFFFF"));
    }

    @Override
    public void convert(BaseViewHolder helper, TCChatEntity item) {
        builder.clear();
        if (item.getType() == 3 || item.getType() == 2 || item.getType() == 1) {
            // For example, name "Ann" with content "joined" gives "Annjoined", and all nine
            // characters take the name color.
            builder.append(item.getSenderName() + item.getContent()).setSpan(nameSpan, 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            // Index 0 of these two spaces can carry a badge image, and the second space separates
            // the badge from the name.
            builder.append("  ");
            // With name "Tom" and content "hi", the name span covers 2 to 5 and the content span
            // covers 5 to 7. With an empty name, the name span is empty at 2 and the content span
            // covers 2 to 4.
            builder.append(item.getSenderName()).setSpan(nameSpan, 2, item.getSenderName().isEmpty() ? 2 : item.getSenderName().length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(item.getContent()).setSpan(contentSpan, item.getSenderName().isEmpty() ? 2 : item.getSenderName().length() + 2,
                    item.getSenderName().isEmpty() ? item.getContent().length() + 2 : item.getSenderName().length() + 2 + item.getContent().length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if ("管理".equals(item.getRole())) {
                if (adminImageSpan == null) {
                    // Built lazily because it needs the adapter's context, then kept for every
                    // later admin row.
                    adminImageSpan = new CenteredImageSpan(mContext, R.drawable.ic_cdb142, CenteredImageSpan.ALIGN_BASELINE);
                }
                builder.setSpan(adminImageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if ("讲师".equals(item.getRole())) {
                if (lecturerImageSpan == null) {
                    lecturerImageSpan = new CenteredImageSpan(mContext, R.drawable.ic_livecourse_rolelecturer, CenteredImageSpan.ALIGN_BASELINE);
                }
                builder.setSpan(lecturerImageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }else {
                // With no matching role the prefix is dropped, and the builder shifts both color
                // spans two places left along with the text.
                builder.replace(0,2,"");
            }
        }
        TextView tv_imch = (TextView) helper.getView(R.id.tv_content);
        FaceManager.handlerEmojiText(tv_imch, builder, false);
    }

}

/*
 * Shows live-room chat messages in a RecyclerView and, while that list is hidden, pops the current
 * user's own messages up as short-lived animated bubbles in llMyMsg. addMsg is the entry point: it
 * always appends to the adapter, and scrolls to the newest message only when the user is not
 * dragging and at least 3 seconds have passed since scrolling last stopped. The scroll listener
 * keeps isScroll and timeMillis up to date for that check. Each bubble keeps its AnimatorSet in
 * its view tag, so later messages and onDestroyView can cancel or restart it.
 */
package uni.UNIA9C3C07.activity.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.live.R;
import com.tencent.live.msg.TCChatEntity;
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager;
import com.za.lib.ui.kit.BaseFragment;

import app.util2.DensityUtil2;

import java.util.ArrayList;

import uni.UNIA9C3C07.activity.live.adapter.TCChatMsgListAdapter;

import app.session.UserSession;

public class CommentListFragment extends BaseFragment {
    @BindView(R.id.rvChatList)
    public RecyclerView mRecyclerView;

    public static final String TAG = CommentListFragment.class.getSimpleName();


    public TCChatMsgListAdapter mChatMsgListAdapter;
    public boolean isScroll = false;
    /**
     * Time scrolling last went idle; it starts at 0, so the first messages always auto-scroll.
     */
    public long timeMillis;
    public ArrayList<TCChatEntity> mAllMsgList = new ArrayList<>();
    public boolean isOpenChatView = true;
    /**
     * One builder and one name colour span are shared by every bubble; addMsg clears the builder
     * before each use.
     */
    public SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    public ForegroundColorSpan nameSpan = new ForegroundColorSpan(Color.parseColor("#FFDB65"));
    @BindView(R.id.llMyMsg)
    public LinearLayout llMyMsg;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_chat_list;
    }


    @Override
    public void initView() {
        super.initView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mChatMsgListAdapter = new TCChatMsgListAdapter(mAllMsgList);
        mChatMsgListAdapter.openLoadAnimation(3);
        // Stable ids let the list keep item views across data changes.
        mChatMsgListAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mChatMsgListAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                recyclerView.getLayoutManager();
                // 0 is idle and 1 is dragging; state 2 (settling) leaves isScroll as it was.
                if (newState == 0) {
                    timeMillis = System.currentTimeMillis();
                    isScroll = false;
                } else if (newState == 1) {
                    isScroll = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
    }


    /**
     * While the list is hidden, addMsg shows the user's own messages as bubbles instead.
     */
    public void setOpenChatView(boolean openChatView) {
        isOpenChatView = openChatView;
        if (isOpenChatView) {
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
    }



    /**
     * The bubble scales up from 0 to full size in 500 ms; the fade is chained after a 3000 ms
     * delay, so it runs from 3000 to 3500 ms and the bubble is then removed.
     */
    private void startAni(TextView temp) {
        AnimatorSet animatorSet = new AnimatorSet();
        // The tag lets addMsg restart this set when it reuses the bubble and lets onDestroyView
        // cancel it.
        temp.setTag(animatorSet);
        ObjectAnimator aniX = ObjectAnimator.ofFloat(temp, "scaleX", 0f, 1.0f).setDuration(500);
        ObjectAnimator aniY = ObjectAnimator.ofFloat(temp, "scaleY", 0f, 1.0f).setDuration(500);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(temp, "alpha", 1.0f, 0).setDuration(500);
        animatorSet.play(aniX).with(aniY);
        animatorSet.play(alpha).after(aniX).after(3000);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            private boolean canceled;

            @Override
            public void onAnimationStart(Animator animation) {
                canceled = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // cancel() fires onAnimationCancel and then onAnimationEnd, so this flag stops a
                // bubble that addMsg is restarting from being removed; the restart's
                // onAnimationStart clears it again.
                if (!canceled) {
                    llMyMsg.removeView(temp);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void addMsg(TCChatEntity entity) {
        // Bubbles appear only while the chat list is hidden and only for the user's own messages,
        // matched by a fixed sender name or by the session pid equal to the entity's userId.
        if (!isOpenChatView && ("我".equals(entity.getSenderName()) || UserSession.getInstance().getUser().getPid().toString().equals(entity.getUserId()))) {
            TextView temp;
            // At most two bubbles exist: with two showing, the oldest at index 0 moves to the end
            // and is reused for the new message.
            if (llMyMsg.getChildCount() >= 2) {
                temp = (TextView) llMyMsg.getChildAt(0);
                llMyMsg.removeView(temp);
                llMyMsg.addView(temp);
            } else {
                temp = new TextView(getContext());
                temp.setBackgroundResource(R.drawable.bg_game_anim);
                temp.setPadding(DensityUtil2.dp(10), DensityUtil2.dp(5), DensityUtil2.dp(10), DensityUtil2.dp(5));
                temp.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = DensityUtil2.dp(8);
                llMyMsg.addView(temp, layoutParams);
            }
            mBuilder.clear();
            String name = entity.getSenderName();
            // The colour span covers only the sender name, e.g. name "Ann" plus content "hi"
            // colours characters 0 to 3.
            mBuilder.append(name + entity.getContent()).setSpan(nameSpan, 0, name.length(), 17);
            FaceManager.handlerEmojiText(temp, mBuilder, false);

            // Measuring with unspecified size gives a height before layout, so the pivot can sit
            // at the bottom-left corner and the bubble grows from there.
            temp.measure(0, 0);
            temp.setPivotX(0f);
            temp.setPivotY(temp.getMeasuredHeight());

            // A reused bubble restarts its existing set from the beginning instead of building a
            // new one.
            if (temp.getTag() != null) {
                ((AnimatorSet) temp.getTag()).cancel();
                ((AnimatorSet) temp.getTag()).start();
            } else {
                startAni(temp);
            }
        }
        mChatMsgListAdapter.addData(entity);
        // For example, if scrolling stopped 2 s ago, no auto-scroll happens, so a user reading
        // older messages is not pulled to the bottom.
        if (System.currentTimeMillis() - timeMillis >= 3000 && !isScroll) {
            mRecyclerView.scrollToPosition(mChatMsgListAdapter.getData().size() - 1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling sets the canceled flag before onAnimationEnd runs, so no bubble is removed
        // from a destroyed layout.
        if (llMyMsg != null) {
            for (int i = llMyMsg.getChildCount() - 1; i >= 0; i--) {
                if (llMyMsg.getChildAt(i).getTag() != null) {
                    ((AnimatorSet) llMyMsg.getChildAt(i).getTag()).cancel();
                }
            }
        }
    }
}

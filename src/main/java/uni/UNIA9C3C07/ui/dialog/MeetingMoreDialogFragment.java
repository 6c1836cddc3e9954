/*
 * Shows a "more" menu for a meeting as a grid of action items inside a DialogFragment.
 * onCreateView binds the views and then builds the item list from the fragment arguments:
 * isDownload adds a file download entry, and isPortrait chooses the layout. onStart then sizes the
 * window. Portrait shows a full-width panel at the bottom with four columns and the title visible;
 * landscape shows a 259dp panel on the right with three columns. The click handler maps positions
 * to actions, and those positions shift by one when the download item is present. The microphone
 * action flips isMicrophone and swaps its item in place.
 */
package uni.UNIA9C3C07.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pojo.meeting.MeetingMoreBean;
import com.view.MediumBoldTextView;

import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.List;

import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.adapter.meeting.MeetingMoreAdapter;

public class MeetingMoreDialogFragment extends DialogFragment {
    public boolean isPortrait;
    public MeetingMoreAdapter meetingMoreAdapter;
    public List<MeetingMoreBean> mList;

    /**
     * These flags are read once, in initData, to choose each item's label and icon. Only
     * isMicrophone is updated afterwards, by initMicrophone.
     */
    public boolean isChat = true;   //是否开启聊天  true 为开启
    public boolean isMicrophone = true;   //是否开启麦克风
    public boolean isCamera = true;   //是否开启摄像头

    @BindView(R.id.tvMore)
    public MediumBoldTextView tvMore;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.rlViewGroup)
    public RelativeLayout rlViewGroup;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the base class supplies no view, the fragment inflates its own layout. initView
        // must run before initData, because initData uses the bound mRecyclerView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            view = inflater.inflate(R.layout.layout_dialog_meeting_more, container);
        }
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is adjusted here because getDialog() has a window by this point. isPortrait
        // has already been set by initData during onCreateView.
        Window win = getDialog().getWindow();
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = win.getAttributes();
        if (isPortrait) {
            tvMore.setVisibility(View.VISIBLE);
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            rlViewGroup.setBackgroundResource(R.drawable.selector_radius_top_33);
        } else {
            tvMore.setVisibility(View.GONE);
            // In landscape, the title is hidden and the panel is a fixed 259dp wide, converted to
            // pixels, pinned to the right, and as tall as the screen.
            params.gravity = Gravity.RIGHT;
            params.width = AppUtils.dp2px(getContext(), 259);
            params.height = WindowManager.LayoutParams.MATCH_PARENT;

            rlViewGroup.setBackgroundResource(R.color.color_2b2b2b);
        }
        win.setAttributes(params);

    }

    private void initData() {
        // The fragment must be given arguments, because getArguments() is dereferenced without a
        // null check. isDownload defaults to false and isPortrait defaults to true.
        Bundle arguments = getArguments();
        boolean isDownload = arguments.getBoolean("isDownload", false);   //是否有下载文件文档
        isPortrait = arguments.getBoolean("isPortrait", true);   //是否为竖屏

        // The items are added in this order: rotate, chat, channel, then download if present, then
        // microphone, then camera. The click handler's switch depends on this order.
        mList = new ArrayList<>();
        mList.add(new MeetingMoreBean("旋转屏幕", R.drawable.vector_drawable_full_screen_meeting_more));
        if (isChat) {
            mList.add(new MeetingMoreBean("关闭聊天", R.drawable.vector_drawable_no_chat_meeting_more));
        } else {
            mList.add(new MeetingMoreBean("开启聊天", R.drawable.vector_drawable_chat_meeting_more));
        }
        mList.add(new MeetingMoreBean("播放通道", R.drawable.vector_drawable_sound_channel_meeting_more));
        if (isDownload) {
            mList.add(new MeetingMoreBean("文件下载", R.drawable.vector_drawable_download_meeting_more));
        }
        if (isMicrophone) {
            mList.add(new MeetingMoreBean("关闭麦克风", R.drawable.vector_drawable_no_microphone_meeting_more));
        } else {
            mList.add(new MeetingMoreBean("开启麦克风", R.drawable.vector_drawable_microphone_meeting_more));
        }
        if (isCamera) {
            mList.add(new MeetingMoreBean("关闭摄像头", R.drawable.vector_drawable_no_camera_meeting_more));
        } else {
            mList.add(new MeetingMoreBean("开启摄像头", R.drawable.vector_drawable_camera_meeting_more));
        }

        meetingMoreAdapter = new MeetingMoreAdapter(R.layout.layout_meeting_more_item, mList);
        GridLayoutManager gridLayoutManager;
        // Portrait lays the items out in four columns, so five or six items fill two rows;
        // landscape uses three columns.
        if (isPortrait) {
            gridLayoutManager = new GridLayoutManager(getContext(), 4);
        } else {
            gridLayoutManager = new GridLayoutManager(getContext(), 3);
        }
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(meetingMoreAdapter);

        meetingMoreAdapter.setOnItemClickListener((adapter, view, position) -> {
            // With download present there are six items and the microphone is at position 4.
            // Without it there are five and the microphone is at 3. Using the wrong branch would
            // send a tap to the neighbouring action.
            if (isDownload) {
                switch (position) {
                    case 0:
                        //全屏幕
                        initFull();
                        break;
                    case 1:
                        //开启聊天
                        initChat();
                        break;
                    case 2:
                        //播放通道
                        initChannel();
                        break;
                    case 3:
                        //文件下载
                        initDownload();
                        break;
                    case 4:
                        //麦克风
                        initMicrophone(position);
                        break;
                    case 5:
                        //摄像头
                        initCamera();
                        break;
                    default:
                        break;
                }
            } else {
                switch (position) {
                    case 0:
                        //全屏幕
                        initFull();
                        break;
                    case 1:
                        //开启聊天
                        initChat();
                        break;
                    case 2:
                        //播放通道
                        initChannel();
                        break;
                    case 3:
                        //麦克风
                        initMicrophone(position);
                        break;
                    case 4:
                        //摄像头
                        initCamera();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //全屏
    private void initFull() {

    }

    //开启聊天
    private void initChat() {

    }

    //播放通道
    private void initChannel() {

    }

    //文件下载
    private void initDownload() {

    }

    //麦克风
    private void initMicrophone(int position) {
        // The position comes from the click, so the item that was tapped is replaced in place. For
        // example, with isMicrophone true, the item becomes "开启麦克风" and the flag becomes false; a
        // second tap restores "关闭麦克风".
        if (!isMicrophone) {
            mList.set(position, new MeetingMoreBean("关闭麦克风", R.drawable.vector_drawable_no_microphone_meeting_more));
            isMicrophone = true;
        } else {
            mList.set(position, new MeetingMoreBean("开启麦克风", R.drawable.vector_drawable_microphone_meeting_more));
            isMicrophone = false;
        }
        // Redraws the whole grid even though only one item changed.
        meetingMoreAdapter.notifyDataSetChanged();
    }

    //摄像头
    private void initCamera() {

    }
}

package uni.UNIA9C3C07.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import uni.UNIA9C3C07.R;

/**
 * The training-video player of the video and web pages: the standard GSY player with its own rotation
 * toggle (tv_change_rotation), which the video screen looks up in the player and hides.
 */
public class MyVideoPlayer extends StandardGSYVideoPlayer {

    public MyVideoPlayer(Context context) {
        this(context, null);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView rotation = new TextView(context);
        rotation.setId(R.id.tv_change_rotation);
        addView(rotation, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }
}

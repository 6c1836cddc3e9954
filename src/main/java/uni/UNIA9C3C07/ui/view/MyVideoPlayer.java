package uni.UNIA9C3C07.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The training-video player of the video and web pages: the standard GSY player.
 */
public class MyVideoPlayer extends StandardGSYVideoPlayer {

    public MyVideoPlayer(Context context) {
        super(context);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package uni.UNIA9C3C07.ui.dialog;

import com.tencent.live.R;

/**
 * The photo source sheet of the digital hall pages, in their own layout.
 */
public class PhotoBottomShowDigital extends PhotoBottomShow {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_photo_bottom_show_digital;
    }
}

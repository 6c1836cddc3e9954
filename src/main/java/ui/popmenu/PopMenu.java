/*
 * Shows a list of PopMenuAction items in a popup bubble below an anchor view, with an arrow
 * pointing at the anchor's center. setActions fills the action list. show builds the PopupWindow,
 * the list adapter and the click handling, then works out the bubble size and screen position. It
 * draws the bubble with createBackground. dismiss closes the window made by the last show, so show
 * must run first.
 */
package ui.popmenu;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.live.R;
import com.tencent.qcloud.tuicore.component.action.PopMenuAction;
import com.tencent.qcloud.tuicore.component.action.PopMenuAdapter;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class PopMenu {

    public Activity activity;
    public View anchorView;
    public PopMenuAdapter adapter;

    public List<PopMenuAction> menuActions = new ArrayList<>();
    public ListView listView;
    public PopupWindow popupWindow;

    public PopMenu(Activity activity, View anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
    }

    /**
     * Copies the given actions into the menu's own list, replacing any earlier ones.
     */
    public void setActions(List<PopMenuAction> actions) {
        menuActions.clear();
        menuActions.addAll(actions);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void show() {
        // An empty action list shows nothing and leaves popupWindow untouched.
        if (menuActions == null || menuActions.size() == 0) {
            return;
        }
        popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        adapter = new PopMenuAdapter();
        adapter.setDataSource(menuActions);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View contentView = inflater.inflate(R.layout.core_pop_menu, null);
        // Software rendering lets the shadow layer set in the bubble drawable be drawn.
        contentView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        popupWindow.setContentView(contentView);

        listView = (ListView) contentView.findViewById(R.id.menu_pop_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PopMenuAction item = (PopMenuAction) adapter.getItem(position);
                // Rows without an action or without a click listener are ignored.
                if (item == null || item.getActionClickListener() == null) {
                    return;
                }
                item.getActionClickListener().onActionClick(position, menuActions.get(position));
            }
        });

        int horizontalPadding = ScreenUtil.dip2px(15);
        int verticalPadding = ScreenUtil.dip2px(12);

        // 气泡框包含阴影整体尺寸
        int popWindowWidth = horizontalPadding * 2 + activity.getResources().getDimensionPixelSize(R.dimen.core_pop_menu_item_width);
        // Height grows with the action count: with 3 actions it is twice the vertical padding plus
        // 3 item heights.
        int popWindowHeight = verticalPadding * 2 + activity.getResources().getDimensionPixelSize(R.dimen.core_pop_menu_item_height) * menuActions.size();

        // 启动弹窗的view尺寸
        float anchorViewWidth = anchorView.getWidth();
        float anchorViewHeight = anchorView.getHeight();

        // 箭头高度
        int arrowHeight = activity.getResources().getDimensionPixelOffset(R.dimen.core_pop_menu_indicator_height);

        // 预校准气泡框尺寸
        popWindowWidth -= 10;
        // Takes off 10 px, matching the drawable's shadow border, and then the arrow height, which
        // the drawable adds back above the bubble body.
        popWindowHeight -= 10;
        popWindowHeight -= arrowHeight;

        // 预校准箭头位置X
        float indicatorX = anchorViewWidth / 2f;

        // 实际校准箭头在气泡框的位置及气泡框的坐标
        int screenWidth = ScreenUtil.getScreenWidth(activity);
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);

        int x = location[0];

        // True when the anchor's center lies right of the screen's middle, so the bubble extends
        // leftwards. Example: screen 1080, anchor at 900 with width 100, bubble width 400 gives
        // indicatorX 300 and x 650, so the arrow sits at 950, the anchor's center.
        if (location[0] * 2 + anchorViewWidth > screenWidth) {             // 靠右
            indicatorX = popWindowWidth - anchorViewWidth / 2 - anchorViewWidth / 2;
            x = (int) (location[0] + anchorViewWidth - popWindowWidth + anchorViewWidth / 2);
        }

        // 整体尺寸及背景
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Places the bubble 8 dp below the anchor's bottom edge.
        int y = (int) ((location[1] + anchorViewHeight)) + DensityUtil.dip2px(activity,8);
        float cornerRadius = 16f;                                           // 气泡框圆角
        Drawable drawable = createBackground(popWindowWidth, popWindowHeight, indicatorX, arrowHeight, cornerRadius);
        contentView.setBackground(drawable);

        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // x and y are absolute screen coordinates, matching getLocationOnScreen.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * Builds a drawable that fills a rounded body of the given size below a triangular arrow whose
     * tip is at arrowX on the top border, with a gray shadow around both.
     */
    public Drawable createBackground(float width, float height, float arrowX, float arrowHeight, float cornerRadius) {
        return new Drawable() {
            int borderWidth = 10; // 阴影占用的宽度
            Path path = new Path();

            @Override
            public void draw(@NonNull Canvas canvas) {
                Paint paint = new Paint();
                paint.setColor(Color.parseColor("#4C4C4C"));
                paint.setStyle(Paint.Style.FILL);
                paint.setShadowLayer(borderWidth, 0, 0, 0xFFAAAAAA);
                // The body starts arrowHeight below the top border so the arrow fits above it.
                path.addRoundRect(
                        new RectF(borderWidth, borderWidth + arrowHeight, width - borderWidth, height + arrowHeight - borderWidth),
                        cornerRadius, cornerRadius,
                        Path.Direction.CW
                );
                // The triangle's base is 2 × arrowHeight wide, centered on arrowX and resting on
                // the body's top edge.
                path.moveTo(arrowX - arrowHeight, borderWidth + arrowHeight);
                path.lineTo(arrowX, borderWidth);
                path.lineTo(arrowX + arrowHeight, borderWidth + arrowHeight);
                path.close();

                canvas.drawPath(path, paint);
            }

            @Override
            public void setAlpha(int i) {

            }

            @Override
            public void setColorFilter(@Nullable ColorFilter colorFilter) {

            }

            @Override
            public int getOpacity() {
                // Reported as translucent because the shadow and rounded corners leave see-through
                // pixels.
                return PixelFormat.TRANSLUCENT;
            }
        };
    }
}

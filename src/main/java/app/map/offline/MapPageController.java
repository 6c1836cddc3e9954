/*
 * Abstract base for offline-map screen controllers. Subclasses build the layout and handle
 * release, refresh and attachView, while the base holds the OfflineMapActivity given to
 * setActivity.
 */
package app.map.offline;

import android.view.View;
import android.widget.RelativeLayout;

import com.amap.api.maps.offlinemap.OfflineMapActivity;

/**
 * 提供离线地图管理界面的行为控制<br/>
 * UI可以在RelativeLayout的基础上进行界面定制<br/>
 * 
 */
public abstract class MapPageController
{
	public OfflineMapActivity activity = null;

	/**
	 * 返回对应每个控制器界面的布局
	 * @return  UI布局对象
	 */
	public abstract RelativeLayout createLayout();

	public abstract void release();

	public abstract void refresh();

	/**
	 * 设置Activity
	 * @param activity  offlinemap activity
	 */
	public final void setActivity(OfflineMapActivity activity)
	{
		this.activity = activity;
	}

	public final void showScreen()
	{
		// Needs setActivity to have been called first; a null activity throws
		// NullPointerException.
		activity.showScr();
	}

	public boolean isEnabled()
	{
		return true;
	}

	/**
	 * 将dp转换为像素值
	 * @param dp  dp
	 * @return  绝对像素值
	 */
	public final int dpToPx(float dp)
	{
		if (activity != null) {
			// Scales by densityDpi/160 and rounds: 10dp at 480 dpi gives 10*3+0.5 = 30.5, which
			// casts to 30.
			return (int) (dp * (activity.getResources().getDisplayMetrics().densityDpi / 160.0f) + 0.5f);
		}

		// Without an activity the dp value is truncated and not scaled.
		return (int) dp;
	}

	public abstract void attachView(View view);
}

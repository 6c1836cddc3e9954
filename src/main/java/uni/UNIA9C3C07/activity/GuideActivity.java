/*
 * Builds three guide pages from paired top and bottom drawables, keeps them in mList, and shows
 * them through an inner PagerAdapter that reads that same list. onCreate must look up the views
 * before wiring listeners and loading pages. A click on either target clears the first-run flag in
 * preferences and in the session, then opens HomeActivity or LoginActivity depending on login
 * state and closes the guide.
 */
package uni.UNIA9C3C07.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.za.lib.ui.kit.BaseActivity;

import app.util2.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

import uni.UNIA9C3C07.R;
import uni.client.activity.login.LoginActivity;

import app.session.UserSession;

/**
 * First-run guide with three swipeable pages. Tapping the start button, or the bottom image on the
 * last page, ends first run and moves on.
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener {

	public ViewPager vpGuideBg;
	public Button btGuideStart;

	public List<View> mList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		// Must run first: initListener and initData both use the fields that this call fills.
		findViewById();
		initListener();
		initData();
	}

	/**
	 * Takes no arguments, so it overloads Activity.findViewById(int) rather than overriding it,
	 * and the calls inside go to the int version.
	 */
	private void findViewById(){
		vpGuideBg = (ViewPager) findViewById(R.id.vp_guide_bg);
		btGuideStart = (Button) findViewById(R.id.btn_guide_start);
	}

	private void initListener(){
		btGuideStart.setOnClickListener(this);
	}

	private void initData() {
		// The loop runs over resIdTop's length, so resIdBottom needs at least as many entries or
		// indexing it throws.
		int[] resIdTop = new int[]{R.drawable.guide_pic_02,R.drawable.guide_pic_03,R.drawable.guide_pic_04};
		int[] resIdBottom = new int[]{R.drawable.guide_pic_001,R.drawable.guide_pic_002,R.drawable.guide_pic_003};
		mList = new ArrayList<View>();
		//循环创建引导页
		for (int i = 0; i < resIdTop.length; i++) {
			//加载布局文件
			View mView = LayoutInflater.from(this).inflate(
					R.layout.viewpage_guide_layout, null);
			ImageView ivGuideTop = (ImageView) mView
					.findViewById(R.id.iv_guide_top);
			ImageView ivGuideBottom = (ImageView) mView
					.findViewById(R.id.iv_guide_bottom);
			//设置背景
			ivGuideTop.setBackgroundResource(resIdTop[i]);
			ivGuideBottom.setBackgroundResource(resIdBottom[i]);
			//最后一页添加点击监听
			if (i == resIdTop.length - 1) {
				// With three pages, only the page at index 2 gets the listener, so only its bottom
				// image ends the guide.
				ivGuideBottom.setOnClickListener(this);
			}
			//添加对象
			mList.add(mView);
		}

		//设置适配器
		vpGuideBg.setAdapter(new SplashPagerAdapter());
		//添加监听
		vpGuideBg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				mList.size();
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
									   int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_guide_start:
			case R.id.iv_guide_bottom:
				// The flag is written to preferences, which persist across launches, and to the
				// session, so it holds both now and on the next start.
				PrefsUtils.saveBoolean(this, "firstRun", Boolean.valueOf(false));
				UserSession.getInstance().setFirstRun(false);
				//点击按钮后进入主页或登录页
				boolean isLogin = UserSession.getInstance().isLoggedIn();
				Intent intent;
				if (isLogin) {
					intent = new Intent(mContext, HomeActivity.class);
				} else {
					intent = new Intent(mContext, LoginActivity.class);
				}
				startActivity(intent);
				// Finishing removes the guide from the back stack, so pressing back does not
				// return to it.
				finish();
				break;

			default:
				break;
		}
	}

	//创建适配器
	public class SplashPagerAdapter extends PagerAdapter {

		//子项数量
		@Override
		public int getCount() {
			// mList is filled in initData before the adapter is set, so the count is 3 when the
			// pager first asks.
			return mList.size();
		}

		//视图是否对应该对象
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page view is itself the key object, so identity is enough to match them.
			return view == object;
		}

		//实例化条目
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			//添加一个子项
			container.addView(mList.get(position));
			// Returning the view that was just added makes it the key that isViewFromObject
			// checks.
			return mList.get(position);
		}

		//摧毁条目
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The same view stays in mList and is added back when the pager needs that page again.
			container.removeView((View) object);
		}
	}
}

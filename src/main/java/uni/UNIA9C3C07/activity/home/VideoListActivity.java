/*
 * Shows a tabbed list of video categories for the signed-in user. onCreate binds the views, sets
 * the header, then requests the category types for the session user's pid. On the response,
 * handleData builds one VideoListFragment and one tab per category, links the ViewPager and
 * TabLayout in both directions, and gives each tab a custom layout whose text is bold only while
 * selected. The separate tvAll label and its divider follow whether the first page is active. A
 * failed request or an empty category list shows tvNoData instead of the tab area.
 */
package uni.UNIA9C3C07.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pojo.home.VideoTypeModel;
import com.tencent.live.R;
import com.za.lib.ui.kit.BaseActivity;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import app.util2.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

import uni.UNIA9C3C07.adapter.homepage.VideoListFragmentPageAdapter;
import uni.UNIA9C3C07.fragment.homepage.VideoListFragment;

import app.session.UserSession;
import app.dialog2.SkipDialog;

public class VideoListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.tabContent)
    public TabLayout tabContent;
    @BindView(R.id.vpContent)
    public ViewPager vpContent;
    @BindView(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_all)
    public TextView tvAll;
    @BindView(R.id.v_all_divide)
    public View vAllDivide;

    @BindView(R.id.ivFinish)
    public ImageView ivFinish;
    @BindView(R.id.rlTabContent)
    public RelativeLayout rlTabContent;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvNoData)
    public TextView tvNoData;
    /**
     * Created only after categories arrive, so it stays null until handleData succeeds.
     */
    public VideoListFragmentPageAdapter mPageAdapter;
    /**
     * fragments and tables are parallel lists filled in the same loop, so index i of each is the
     * same category; nothing clears them, so a second handleData call would append duplicates.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> tables = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        // Must run before initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        getVideoType();
    }

    private void initView() {
        // INVISIBLE rather than GONE, so the header keeps the button's space in its layout.
        ivFinish.setVisibility(View.INVISIBLE);
        tvTitle.setText("视频");
    }

    private void getVideoType() {
        // The pid comes from the current UserSession; the result is delivered to the
        // BaseSubscriber below.
        ApiWrapper.getVideoType(this, UserSession.getInstance().getUser().getPid())
                .subscribe(new BaseSubscriber<List<VideoTypeModel>>() {
                    @Override
                    public void onSuccess(BaseModel<List<VideoTypeModel>> baseModel) {
                        handleData(baseModel);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg, BaseModel<List<VideoTypeModel>> cache) {
                        // Failure reuses the empty-data path, so the user sees the no-data view
                        // rather than an empty tab strip.
                        handleData(null);
                    }
                });

    }


    private void handleData(BaseModel<List<VideoTypeModel>> baseModel) {
        // Null or zero categories hide the tabs and show the no-data text; nothing below runs.
        if (baseModel == null || baseModel.getData().size() <= 0) {
            rlTabContent.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            return;
        }
        rlTabContent.setVisibility(View.VISIBLE);
        tvNoData.setVisibility(View.GONE);
        for (int i = 0; i < baseModel.getData().size(); i++) {
            VideoTypeModel model = baseModel.getData().get(i);
            String typeName = model.getTypeName();
            // The first category's name is also shown on tvAll, which stands for page 0.
            if (i == 0) {
                tvAll.setText(typeName);
            }
            fragments.add(VideoListFragment.newInstance(model.getId()));
            // Stores a true flag per category under its id plus "First", e.g. id 7 gives key
            // "7First", each time the list loads.
            PrefsUtils.saveBoolean(this, model.getId() + "First", true);
            tables.add(typeName);
            tabContent.addTab(tabContent.newTab().setText(typeName));
        }
        // Titles go in now; the fragments are supplied afterwards through setData.
        mPageAdapter = new VideoListFragmentPageAdapter(tables, getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        vpContent.setAdapter(mPageAdapter);
        // Pager swipes select the matching tab, and the listener added next turns tab selection
        // into page changes.
        vpContent.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabContent));
        tabContent.addOnTabSelectedListener(this);

        // setupWithViewPager rebuilds the tabs from the adapter's page titles, which is why tables
        // is passed to the adapter.
        tabContent.setupWithViewPager(vpContent);
        mPageAdapter.setData(fragments);
        vpContent.setCurrentItem(0);

        // Page 0 starts selected, so tvAll starts selected and bold.
        tvAll.setSelected(true);
        tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Every tab gets the custom layout in its normal, unselected style; onTabSelected later
        // bolds whichever tab becomes current.
        for (int i = 0; i < tabContent.getTabCount(); i++) {
            TabLayout.Tab tab = tabContent.getTabAt(i);
            View view = tab.getCustomView();
            // The custom view is inflated only once per tab and reused afterwards.
            if (view == null) {
                tab.setCustomView(R.layout.layout_tablayout_tab);
            }
            TextView tv_tab = tab.getCustomView().findViewById(R.id.tv_tab);
            tv_tab.setText(tab.getText().toString().trim());
            tv_tab.setSelected(false);
            tv_tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        }
    }

    /**
     * Launches the screen with no extras; everything it shows comes from the network request.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VideoListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Inflates the custom view on demand, in case selection fires before handleData's styling
        // loop has run.
        View view = tab.getCustomView();
        if (view == null) {
            tab.setCustomView(R.layout.layout_tablayout_tab);
        }
        TextView tv_tab = tab.getCustomView().findViewById(R.id.tv_tab);
        tv_tab.setText(tab.getText().toString().trim());
        tv_tab.setSelected(true);
        tv_tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Keeps the pager on the tab's page when the tab is tapped rather than swiped to.
        vpContent.setCurrentItem(tab.getPosition());

        // tvAll and its divider are highlighted only while position 0 is current.
        if (tab.getPosition() == 0) {
            tvAll.setSelected(true);
            vAllDivide.setVisibility(View.VISIBLE);
            tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvAll.setSelected(false);
            vAllDivide.setVisibility(View.GONE);
            tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view == null) {
            tab.setCustomView(R.layout.layout_tablayout_tab);
        }
        TextView tv_tab = tab.getCustomView().findViewById(R.id.tv_tab);
        tv_tab.setText(tab.getText().toString().trim());
        tv_tab.setSelected(false);
        tv_tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * Opens a SkipDialog with a fixed title, the video icon and the value 10.
     */
    private void reload() {
        SkipDialog dialog = new SkipDialog(mContext, R.style.dialog);
        dialog.setDialogData("视频", R.mipmap.home_video_icon, 10);
        dialog.show();
    }

    /**
     * Both close ids end the activity; tv_all jumps to page 0, and the page listener then selects
     * tab 0, which bolds it.
     */
    @OnClick({com.tencent.qcloud.tuikit.tuigroup.R.id.ivClose, R.id.ivFinish, R.id.ivReport, com.tencent.qcloud.tuikit.tuigroup.R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.tencent.qcloud.tuikit.tuigroup.R.id.ivClose:
            case R.id.ivFinish:
                finish();
                break;
            case R.id.ivReport:
                reload();
                break;
            case com.tencent.qcloud.tuikit.tuigroup.R.id.tv_all:
                tvAll.setSelected(true);
                vAllDivide.setVisibility(View.VISIBLE);
                vpContent.setCurrentItem(0);
                break;
        }
    }

}

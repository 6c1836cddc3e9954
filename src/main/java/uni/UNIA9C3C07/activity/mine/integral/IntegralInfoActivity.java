/*
 * Shows the points detail page. The total arrives as a string extra from start. Two tabs, each an
 * IntegralInfoFragment given a type of "0" or "1" and its title, are paged through a ViewPager
 * linked to the TabLayout. The title bar's left button closes the page.
 */
package uni.UNIA9C3C07.activity.mine.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tuikit.tuisearch.R;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import lib.common.ui.core.listener.TitleBarActionListener;

import java.util.ArrayList;
import java.util.List;

import uni.UNIA9C3C07.adapter.mine.integral.IntegralInfoVPAdapter;
import uni.UNIA9C3C07.fragment.mine.integral.IntegralInfoFragment;

public class IntegralInfoActivity extends BaseActivity
{


    @BindView(R.id.llTitleBar)
    public TitleBar2ButtonsView llTitleBar;
    @BindView(R.id.tv_integralNumber)
    public TextView tvIntegralNumber;
    @BindView(R.id.mTabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;

    public List<String> titleList;
    public List<Fragment> fragmentList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout inflates with it.
        setTheme(R.style.IntegralTheme);
        setContentView(R.layout.activity_integral_info);

        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initData() {

        // Displayed exactly as passed to start; no number parsing happens here.
        String integral = getIntent().getStringExtra("integral");

        tvIntegralNumber.setText(integral);

        titleList = new ArrayList<>();
        titleList.add(getString(com.tencent.live.R.string.activity_integralinfo_srjl));
        titleList.add(getString(com.tencent.live.R.string.activity_integralinfo_zcjl));

        fragmentList = new ArrayList<>();
        // Titles and fragments share positions, so tab 0 gets type "0" with the first title and
        // tab 1 gets type "1" with the second.
        fragmentList.add(IntegralInfoFragment.newInstance("0", titleList.get(0)));
        fragmentList.add(IntegralInfoFragment.newInstance("1",titleList.get(1)));

        IntegralInfoVPAdapter integralInfoVPAdapter = new IntegralInfoVPAdapter(getSupportFragmentManager(), titleList, fragmentList);

        mViewPager.setAdapter(integralInfoVPAdapter);

        // The tabs are built from the pager's adapter, which is already set at this point.
        mTabLayout.setupWithViewPager(mViewPager);

    }

    private void initView() {
        llTitleBar.setCenterText(getString(com.tencent.live.R.string.mine_activity_integral_wdjf));
        llTitleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }


    /**
     * The only way this page gets its total; the key "integral" must match the one read in
     * initData.
     */
    public static void start(Context context, String integral){
        Intent intent = new Intent(context, IntegralInfoActivity.class);
        intent.putExtra("integral", integral);
        context.startActivity(intent);
    }



}

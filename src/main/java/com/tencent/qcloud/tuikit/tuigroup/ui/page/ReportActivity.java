/*
 * Lets the user pick a complaint reason about either a person or a group, then forwards the choice
 * with the target's details to ReportDetailActivity. The by_report value from the launching Intent
 * selects the mode. Mode 1 carries a person's name, ID, company, department and position, and mode
 * 2 carries a group's ID, name and owner ID. initData and getTextToDetail branch on the same
 * value, so only that mode's extras travel on. All eleven reason rows share one click handler, and
 * the screen closes itself when a "FINISH" string is posted on the default EventBus.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.qcloud.tuicore.component.LineControllerView;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.view.MediumBoldTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportActivity extends BaseLightActivity implements View.OnClickListener {
    public TitleBarLayout title_bar;
    public LineControllerView tv_salacity, tv_contraband, tv_rumors, tv_bloodyAwful, tv_other
            , tv_finance, tv_free, tv_betray, tv_gamble, tv_impersonateOthers, tv_otherDefraud;
    public MediumBoldTextView tv_title, tv_title2;

    /**
     * Report mode read from the Intent: 1 for a person, 2 for a group. Any other value, including
     * the default 0 when the extra is missing, keeps the layout's own headings and forwards no
     * target details.
     */
    public int by_report;

    public String by_report_name;
    public String by_repord_id;
    public String by_report_company;
    public String by_report_department;
    public String by_report_position;

    public String by_report_group_id;
    public String by_report_group_name;
    public String byReportOwnerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // Registered here and unregistered in onDestroy, so this screen can receive "FINISH" for
        // its whole life, including while ReportDetailActivity is on top of it.
        EventBus.getDefault().register(this);

        // Views are looked up first, because initData sets their headings and initListener
        // attaches handlers to them.
        initView();
        initData();
        initListener();
    }

    private void initData() {
        Intent intent = getIntent();
        by_report = intent.getIntExtra("by_report", 0);

        // Mode 1 words the two section headings about a person and mode 2 words them about the
        // group. Each mode also stores only its own target fields.
        if (by_report == 1) {
            tv_title.setText("发布不当内容");
            tv_title2.setText("存在欺诈骗钱行为");

            by_report_name = intent.getStringExtra("by_report_name");
            by_repord_id = intent.getStringExtra("by_repord_id");
            by_report_company = intent.getStringExtra("by_report_company");
            by_report_department = intent.getStringExtra("by_report_department");
            by_report_position = intent.getStringExtra("by_report_position");
        } else if (by_report == 2) {
            tv_title.setText("该群发布不当内容");
            tv_title2.setText("该群存在欺诈骗钱行为");

            by_report_group_name = intent.getStringExtra("by_report_group_name");
            by_report_group_id = intent.getStringExtra("by_report_group_id");
            byReportOwnerId = intent.getStringExtra("byReportOwnerId");
        }
    }

    private void initListener() {
        // Hiding the right-hand group of the title bar leaves only the back action.
        title_bar.getRightGroup().setVisibility(View.GONE);
        title_bar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Every reason row uses this activity as its listener. That is why onClick can treat any
        // view it receives as a LineControllerView.
        tv_salacity.setOnClickListener(this);
        tv_contraband.setOnClickListener(this);
        tv_rumors.setOnClickListener(this);
        tv_bloodyAwful.setOnClickListener(this);
        tv_other.setOnClickListener(this);
        tv_finance.setOnClickListener(this);
        tv_free.setOnClickListener(this);
        tv_betray.setOnClickListener(this);
        tv_gamble.setOnClickListener(this);
        tv_impersonateOthers.setOnClickListener(this);
        tv_otherDefraud.setOnClickListener(this);
    }

    private void initView() {
        title_bar = this.findViewById(R.id.title_bar);
        tv_salacity = this.findViewById(R.id.tv_salacity);
        tv_contraband = this.findViewById(R.id.tv_contraband);
        tv_rumors = this.findViewById(R.id.tv_rumors);
        tv_bloodyAwful = this.findViewById(R.id.tv_bloodyAwful);
        tv_other = this.findViewById(R.id.tv_other);
        tv_finance = this.findViewById(R.id.tv_finance);
        tv_free = this.findViewById(R.id.tv_free);
        tv_betray = this.findViewById(R.id.tv_betray);
        tv_gamble = this.findViewById(R.id.tv_gamble);
        tv_impersonateOthers = this.findViewById(R.id.tv_impersonateOthers);
        tv_otherDefraud = this.findViewById(R.id.tv_otherDefraud);
        tv_title = this.findViewById(R.id.tv_title);
        tv_title2 = this.findViewById(R.id.tv_title2);

        title_bar.setTitle("请选择要投诉的原因", ITitleBarLayout.Position.MIDDLE);

        tv_salacity.setColor("#f6f6f6");
        tv_contraband.setColor("#f6f6f6");
        tv_rumors.setColor("#f6f6f6");
        tv_bloodyAwful.setColor("#f6f6f6");
        tv_other.setColor("#f6f6f6");
        tv_finance.setColor("#f6f6f6");
        tv_free.setColor("#f6f6f6");
        tv_betray.setColor("#f6f6f6");
        tv_gamble.setColor("#f6f6f6");
        tv_impersonateOthers.setColor("#f6f6f6");
        tv_otherDefraud.setColor("#f6f6f6");
    }

    private void getTextToDetail(LineControllerView tv) {
        Intent intent = new Intent(this, ReportDetailActivity.class);
        // The reason passed on is the tapped row's name from getmName, sent together with the
        // mode.
        intent.putExtra("report_type", tv.getmName());
        intent.putExtra("by_report", by_report);

        // Only the current mode's extras are copied. Their keys match those read in initData
        // character for character, so the two screens must keep them in step.
        if (by_report == 1) {
            intent.putExtra("by_report_name", by_report_name);
            intent.putExtra("by_repord_id", by_repord_id);
            intent.putExtra("by_report_company", by_report_company);
            intent.putExtra("by_report_department", by_report_department);
            intent.putExtra("by_report_position", by_report_position);
        } else if (by_report == 2) {
            intent.putExtra("by_report_group_id", by_report_group_id);
            intent.putExtra("by_report_group_name", by_report_group_name);
            intent.putExtra("byReportOwnerId", byReportOwnerId);
        }

        // This activity stays open beneath the detail screen. It closes only through the back
        // button or a "FINISH" event.
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        // The cast holds because only the eleven LineControllerView rows register this listener.
        // The title bar's back button has its own listener.
        LineControllerView tv = (LineControllerView) v;
        getTextToDetail(tv);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String event) {
        // Every String posted to the default bus arrives here on the main thread. Only "FINISH" is
        // acted on, and every other string is ignored.
        switch (event) {
            case "FINISH":
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to this destroyed activity and drops
        // the reference the bus held to it.
        EventBus.getDefault().unregister(this);
    }
}

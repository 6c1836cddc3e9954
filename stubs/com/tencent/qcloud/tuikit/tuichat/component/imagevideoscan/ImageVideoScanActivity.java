// Stand-in for TUIChat's ImageVideoScanActivity (com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan): pages
// through the images and videos of a chat ("open_messages_scan_forward"), starting at the one opened
// ("open_message_scan"); a video plays when tapped.
package com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;

import java.util.ArrayList;
import java.util.List;

public class ImageVideoScanActivity extends Activity {
    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TUIMessageBean opened = (TUIMessageBean) getIntent().getSerializableExtra("open_message_scan");
        List<TUIMessageBean> list = (List<TUIMessageBean>) getIntent().getSerializableExtra("open_messages_scan_forward");
        List<TUIMessageBean> items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        int start = -1;
        for (int i = 0; opened != null && i < items.size(); i++) {
            if (items.get(i).getId() != null && items.get(i).getId().equals(opened.getId())
                    && items.get(i).getClass() == opened.getClass()) start = i;
        }
        if (start < 0 && opened != null) {
            items.add(0, opened);
            start = 0;
        }
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(0xFF000000);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TUIMessageBean bean = items.get(position);
                View page;
                if (bean instanceof VideoMessageBean && ((VideoMessageBean) bean).getVideoUri() != null) {
                    VideoView video = new VideoView(ImageVideoScanActivity.this);
                    video.setVideoURI(((VideoMessageBean) bean).getVideoUri());
                    video.setOnClickListener(v -> {
                        if (video.isPlaying()) video.pause();
                        else video.start();
                    });
                    page = video;
                } else {
                    ImageView image = new ImageView(ImageVideoScanActivity.this);
                    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    GlideEngine.loadImage(image, bean instanceof ImageMessageBean ? ((ImageMessageBean) bean).getPath() : bean.getDataPath());
                    image.setOnClickListener(v -> finish());
                    page = image;
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(Math.max(start, 0));
        setContentView(pager);
    }
}

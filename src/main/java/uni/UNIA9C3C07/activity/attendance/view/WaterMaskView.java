/*
 * Watermark overlay built from an inflated layout with time, date, address and user text views.
 * Each setter stores its string in a public field and writes it straight to the matching view.
 */
package uni.UNIA9C3C07.activity.attendance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import uni.UNIA9C3C07.R;

/**
 * 水印view
 *
 */

public class WaterMaskView extends RelativeLayout {
public String timeText ;
    public String dateText ;
    public String addressText ;
    public String userText ;
    public TextView timeView;
    public TextView dateView;
    public TextView addressView;
    public TextView userView;


    /**
     * Delegates with null attributes, so code-created instances inflate the same layout.
     */
    public WaterMaskView(Context context) {
        this(context, null);
    }


    public WaterMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true makes the layout's views children of this
        // RelativeLayout, so the findViewById calls just after it can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_watermask, this, true);
        timeView = findViewById(R.id.time);
        dateView = findViewById(R.id.date);
        addressView = findViewById(R.id.address);
        userView = findViewById(R.id.user);


        ImageView iv_1= findViewById(R.id.iv_1);
        ImageView iv_2= findViewById(R.id.iv_2);

    }


    public void setTimeText(String timeText) {
        this.timeText = timeText;
        timeView.setText(this.timeText);
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
        dateView.setText(this.dateText);
    }

    /**
     * Reads the date view's displayed text instead of the dateText field, and falls back to an
     * empty string if the view was not found.
     */
    public String getDateText() {
       String mTime="";
       if (dateView !=null){
           mTime=dateView.getText().toString();
       }
        return mTime;
    }
    public void setAddressText(String addressText) {
        this.addressText = addressText;
        addressView.setText(this.addressText);
    }

    public void setUserText(String userText) {
        this.userText = userText;
        userView.setText(this.userText);
    }
}

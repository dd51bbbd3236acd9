/*
 * Shows the health-mall page. Tapping the jkmall_ly layout turns a bundled drawable into a Bitmap
 * with BitmapUtil and passes it to ViewInject.saveImageToGallery. The text view is made selectable
 * so its content can be copied.
 */
package sg.drarenex.sz.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import sg.drarenex.R;
import sg.drarenex.sz.main.IBaseActivity;
import sg.drarenex.sz.tools.BitmapUtil;
import sg.drarenex.sz.tools.ViewInject;

public class JkMall extends IBaseActivity implements View.OnClickListener {
    private LinearLayout ly;
    private TextView text;
    private TextView head;
    @Override
    public void initWidget() {
        setContentView(R.layout.jkmall);
        init();
    }
    private void init() {
        head = (TextView) findViewById(R.id.head_text_name);
        ly = (LinearLayout) findViewById(R.id.jkmall_ly);
        text= (TextView) findViewById(R.id.jkmall_text);
        head.setText("健康商城");
        ly.setOnClickListener(this);
        text.setOnClickListener(this);
        // Selectable text keeps the long-press copy behaviour while the view also has the click
        // listener set above.
        text.setTextIsSelectable(true);
    }

    @Override
    public void onClick(View v) {
        // jkmall_text is registered here too, but only jkmall_ly has a case, so taps on the text
        // fall through the switch.
        switch (v.getId()) {
            case R.id.jkmall_ly:
                Drawable dr=getResources().getDrawable(R.drawable.erweima_jkmall);
                Bitmap bm=BitmapUtil.drawableToBitmap(dr);
                ViewInject.saveImageToGallery(this,bm);
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("健康商城页面"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("健康商城页面");
        MobclickAgent.onPause(this);
    }
}

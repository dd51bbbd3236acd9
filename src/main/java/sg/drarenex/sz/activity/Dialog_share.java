/*
 * Shows a grid of four share targets. When one is tapped, fx fills the single shared
 * Platform.ShareParams with the title and link from the "head" and "url" intent extras, and the
 * params go to the matching ShareSDK platform with this activity as its callback. The platform
 * reports back through onComplete or onError, which only post a message code to handler, so every
 * toast is raised on the main thread. sp is built first in onCreate, before any tap can use it,
 * and is reused across taps, so fields set on an earlier tap stay set. Any touch the grid does not
 * consume closes the screen.
 */
package sg.drarenex.sz.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sg.drarenex.R;

public class Dialog_share extends Activity implements PlatformActionListener {
    /**
     * 展示分享界面的GridView
     */
    GridView gv;

    /**
     * imgs and texts are parallel arrays: index i of each forms grid cell i, and the loop in
     * onCreate runs over imgs.length, so texts must be at least as long.
     */
    int[] imgs = {R.drawable.logo_qq, R.drawable.logo_wechat, R.drawable.logo_sinaweibo, R.drawable.logo_wechatmoments};
    String[] texts = {"QQ分享", "微信好友", "微博分享", "微信朋友圈"};
    List<Map<String, Object>> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        sp = new Platform.ShareParams();
        gv = (GridView) findViewById(R.id.diaolg_share_grid);
        for (int i = 0; i < imgs.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("img", imgs[i]);
            map.put("text", texts[i]);
            list.add(map);
        }
        // SimpleAdapter copies each map's "img" value into fx_imgitem and its "text" value into
        // fx_titleitem, one grid cell per map, in list order.
        SimpleAdapter top_adapter = new SimpleAdapter(this, list, R.layout.fx_item, new String[]{"img", "text"}, new int[]{R.id.fx_imgitem, R.id.fx_titleitem});
        gv.setAdapter(top_adapter);
        // The url extra must be present, because fx calls url.equals on it; the literal "no"
        // selects the fixed text and the fxurl string resource instead.
        final String url = getIntent().getStringExtra("url");
        final String title = getIntent().getStringExtra("head");
        sp.setShareType(4);// 网页分享
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the cell index, so cases 0 to 3 follow the order of imgs and texts:
                // QQ, WeChat friend, Weibo, WeChat Moments.
                switch (position) {
                    case 0:
                        //判定是QQ分享图标
                        fx(title, url, "qq");
                        Platform qq = ShareSDK.getPlatform(QQ.NAME);
                        qq.setPlatformActionListener(Dialog_share.this); // 设置分享事件回调
                        // 执行分享
                        qq.share(sp);
                        break;
                    case 1:
                        fx(title, url, "wx");
                        Platform wx = ShareSDK.getPlatform(Wechat.NAME);
                        wx.setPlatformActionListener(Dialog_share.this); // 设置分享事件回调
                        // 执行分享
                        wx.share(sp);
                        break;
                    case 2:
                        fx(title, url, "weibo");
                        Platform wb = ShareSDK.getPlatform(SinaWeibo.NAME);
                        wb.setPlatformActionListener(Dialog_share.this); // 设置分享事件回调
                        // 执行分享
                        wb.share(sp);
                        break;
                    case 3:
                        fx(title, url, "wx");
                        Platform wxMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                        wxMoments.setPlatformActionListener(Dialog_share.this); // 设置分享事件回调
                        // 执行分享
                        wxMoments.share(sp);
                        break;
                }
            }
        });
    }

    /**
     * Fills sp for one platform: "weibo" gets the link appended to the text, "qq" gets it as the
     * title link, and any other flag gets it through setUrl. For example, url "no" with flag
     * "weibo" sets the fixed title and a text of the slogan followed by the fxurl string, with no
     * URL field set.
     */
    private void fx(String title, String url, String flag) {
        if (url.equals("no")) {
            sp.setTitle("示例医疗中心");
            sp.setText("示例心，一世情");
            if (flag.equals("weibo")) {
                sp.setText("示例心，一世情" + getResources().getString(R.string.fxurl));
            } else if (flag.equals("qq")) {
                sp.setTitleUrl(getResources().getString(R.string.fxurl)); // 标题的超链接
            } else {
                sp.setUrl(getResources().getString(R.string.fxurl));
            }
        } else {
            sp.setTitle("示例医疗中心");
            // With a real url, the text is the page title and setUrl runs for every platform; for
            // flag "wx" the later setUrl writes the same value again.
            sp.setText(title);
            sp.setUrl(url);
            if (flag.equals("weibo")) {
                sp.setText(title + url);
            } else if (flag.equals("qq")) {
                sp.setTitleUrl(url); // 标题的超链接
            } else {
                sp.setUrl(url);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touch events that reach the activity itself, meaning those not consumed by the
        // grid, end the screen here.
        finish();
        return super.onTouchEvent(event);
    }

    Platform.ShareParams sp;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("分享页面"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("分享页面");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Maps the finished platform to a message code: 1 Weibo, 2 WeChat friend, 3 Moments, 4 QQ;
        // handler turns each code into its toast.
        if (platform.getName().equals(SinaWeibo.NAME)) { // 判断成功的平台是不是新浪微博
            handler.sendEmptyMessage(1);
        } else if (platform.getName().equals(Wechat.NAME)) {// 判断成功的平台是不是微信好友
            handler.sendEmptyMessage(2);
        } else if (platform.getName().equals(WechatMoments.NAME)) {// 判断成功的平台是不是微信朋友圈
            handler.sendEmptyMessage(3);
        } else if (platform.getName().equals(QQ.NAME)) {// 判断成功的平台是不是QQ好友
            handler.sendEmptyMessage(4);
        }

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Code 6 carries the error's message as obj, and handler appends it to the failure toast,
        // so a null message shows as the text null.
        Message msg = new Message();
        msg.what = 6;
        msg.obj = throwable.getMessage();
        handler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int i) {
    }

    /**
     * Built during field initialisation on the main thread, so the no-argument Handler delivers to
     * the main looper, where a Toast may be shown.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Toast.makeText(getApplicationContext(), "微博分享成功", Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    Toast.makeText(getApplicationContext(), "微信分享成功", Toast.LENGTH_LONG).show();
                    break;
                case 3:
                    Toast.makeText(getApplicationContext(), "朋友圈分享成功", Toast.LENGTH_LONG).show();
                    break;
                case 4:
                    Toast.makeText(getApplicationContext(), "QQ分享成功", Toast.LENGTH_LONG).show();
                    break;
                case 5:
                    Toast.makeText(getApplicationContext(), "取消分享", Toast.LENGTH_LONG).show();
                    break;
                case 6:
                    Toast.makeText(getApplicationContext(), "分享失败啊" + msg.obj, Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };
}

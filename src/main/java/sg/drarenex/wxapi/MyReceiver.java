/*
 * Received messages and notifications both go through save; the two differ only in which extras
 * supply the title and body. Opening a notification clears the xiaoxi flag and starts MyXiaoxi in
 * a new task. The new-task flag is needed because starting an activity from a non-activity context
 * requires it.
 */
package sg.drarenex.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.litesuits.orm.LiteOrm;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;
import sg.drarenex.sz.bean.PushBean;
import sg.drarenex.sz.info.MyXiaoxi;

/**
 * 推送接收: 收到的消息存入数据库 "push", 由 我的消息 列出
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Set by save and cleared when a notification is opened.
     */
    public static boolean xiaoxi;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String action = intent.getAction();
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {//自定义消息
            save(context, bundle.getString(JPushInterface.EXTRA_TITLE), bundle.getString(JPushInterface.EXTRA_MESSAGE), bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {//通知
            save(context, bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE), bundle.getString(JPushInterface.EXTRA_ALERT), bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {//点开通知
            xiaoxi = false;
            context.startActivity(new Intent(context, MyXiaoxi.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private void save(Context context, String title, String content, Bundle bundle) {
        PushBean pb = new PushBean();
        pb.setTitle(title);
        pb.setContent(content);
        try {
            // The extras JSON defaults to an empty object when absent, and optString gives an
            // empty string when there is no url key. Malformed JSON leaves the url unset, but the
            // bean is still saved.
            pb.setUrl(new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA, "{}")).optString("url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LiteOrm.newCascadeInstance(context, "push").save(pb);
        xiaoxi = true;
    }
}

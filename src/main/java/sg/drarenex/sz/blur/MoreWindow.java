/*
 * init must run once before showMoreWindow, because only init inflates the layout and sets it as
 * content. Each tap then dismisses the popup and, unless it was the close button, starts the
 * chosen action from the stored Activity.
 */
package sg.drarenex.sz.blur;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import sg.drarenex.R;
import sg.drarenex.sz.activity.Web;
import sg.drarenex.sz.activity.Yuyue_Activity;
import sg.drarenex.sz.tools.ViewInject;

/**
 * 中间"咨询"按钮弹出的全屏窗口: 预约挂号, 在线咨询, 电话咨询
 */
public class MoreWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Kept as an Activity because the actions start activities and show a dialog from it.
     */
    private Activity mContext;

    public MoreWindow(Activity context) {
        mContext = context;
    }

    public void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.more_window, null);
        view.findViewById(R.id.more_yy).setOnClickListener(this);
        view.findViewById(R.id.more_zx).setOnClickListener(this);
        view.findViewById(R.id.more_tel).setOnClickListener(this);
        view.findViewById(R.id.more_close).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Made focusable so the popup takes key input, such as back, while it is shown.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xCCFFFFFF));
    }

    /**
     * 盖住整个界面显示, 按钮区离底部 bottom 像素
     */
    public void showMoreWindow(View anchor, int bottom) {
        // Padding is reset on every show, so the latest bottom value replaces any earlier one.
        getContentView().setPadding(0, 0, 0, bottom);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Dismisses before any branch, so more_close, which has no case of its own, just closes
        // the popup.
        dismiss();
        switch (v.getId()) {
            case R.id.more_yy:
                mContext.startActivity(new Intent(mContext, Yuyue_Activity.class).putExtra("ksid", ""));
                break;
            case R.id.more_zx:
                mContext.startActivity(new Intent(mContext, Web.class)
                        .putExtra("url", mContext.getString(R.string.zxurl)).putExtra("head", "在线咨询"));
                break;
            case R.id.more_tel:
                ViewInject.getDialogView(mContext);
                break;
        }
    }
}

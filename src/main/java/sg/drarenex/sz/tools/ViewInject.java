/*
 * Static helpers for common dialogs, toasts and image saving. The progress dialog is returned to
 * the caller, who must dismiss it. The exit dialog finishes everything through IActivityManager.
 * Toasts use the Context stored by BaseApplication, so they can be shown without an Activity.
 */
package sg.drarenex.sz.tools;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import sg.drarenex.R;
import sg.drarenex.sz.main.BaseApplication;
import sg.drarenex.sz.main.IActivityManager;

/**
 * 常用对话框与提示
 */
public class ViewInject {

    public static ProgressDialog getProgress(Context context) {
        // The dialog is indeterminate and cancelable, so Back can close it before the caller
        // dismisses it.
        return ProgressDialog.show(context, null, "加载中...", true, true);
    }

    /**
     * 电话咨询: 确认后进入拨号界面
     */
    public static void getDialogView(final Context context) {
        // The number comes from the main_tel string resource.
        final String tel = context.getString(R.string.main_tel);
        new AlertDialog.Builder(context).setTitle("电话咨询").setMessage(tel)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * 退出确认: 确认后关闭全部界面
     */
    public static void getExitDialog(Context context) {
        new AlertDialog.Builder(context).setMessage("确定要退出吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IActivityManager.create().finishAllActivity();
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * 选择日期, 以 yyyy-M-d 写入textView
     */
    public static void getDateDialog(Context context, final TextView textView) {
        // The picker opens on today's date.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months are zero-based, so 1 is added; a chosen month value of 2 is
                // written as 3.
                textView.setText(year + "-" + (month + 1) + "-" + day);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    public static void toast(String msg) {
        // The application context keeps this usable from background callbacks after an activity is
        // gone.
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 保存为JPEG到公共相册目录并通知媒体扫描, 返回文件路径
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is ignored; creating the output stream reports a directory that
        // cannot be used.
        dir.mkdirs();
        // The file name is the current time in milliseconds, so each call normally writes a new
        // file.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            // An IOException is only printed; the scan broadcast and the returned path follow
            // either way.
            e.printStackTrace();
        }
        // The broadcast asks the media scanner to index the file so gallery apps can list it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }
}

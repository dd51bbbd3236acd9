/*
 * Member profile screen. onResume reads the member id from the launching intent, and getInfo
 * fetches the profile into the views on every resume, so edits made on the child screens appear on
 * return. The rows open the password, identity, email, phone and nickname editors, passing the
 * cached email or nickname where needed. The avatar row offers gallery (request 101) or camera
 * (100); both results go through a 1:1 crop (102), whose bitmap is saved, shown and uploaded by
 * send_tx as a multipart POST. Exit resets the stored member id to "0" and closes.
 */
package sg.drarenex.sz.info;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.litesuits.http.LiteHttp;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.multi.FilePart;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.content.multi.StringPart;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import sg.drarenex.R;
import sg.drarenex.sz.bean.Userbean;
import sg.drarenex.sz.main.IBaseActivity;
import sg.drarenex.sz.tools.GsonUtils;
import sg.drarenex.sz.tools.PreferenceHelper;
import sg.drarenex.sz.tools.ViewInject;

public class InfoActivity extends IBaseActivity implements View.OnClickListener {
    LinearLayout ly1, ly2, ly3, ly4,ly5,ly6;
    private SimpleDraweeView tx;
    private TextView name, head, email, tel, shenfen, card;
    private Button exit;
    private LiteHttp lite;
    File dir;
    /**
     * Camera output location chosen before capture; it is saved and restored with the instance
     * state because the activity may be recreated while the camera app is in front, and result 100
     * needs it.
     */
    Uri uri;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result, such as a cancelled pick or crop, skips the handling and goes
        // straight to super.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The camera wrote the photo to the file chosen earlier, so the crop reads
                    // that uri rather than the result intent, which may carry no data.
                    startPhotoZoom(uri);
                    break;
                case 101:
                    // The gallery chooser returns the picked image's content uri in the result
                    // intent.
                    startPhotoZoom(data.getData());
                    break;
                case 102:
                    if (data != null && !"".equals(data)) {
                        // Because startPhotoZoom asks for return-data, the cropped 150 by 150
                        // bitmap arrives in the "data" extra rather than as a file.
                        Bitmap bitmap = data.getParcelableExtra("data");
                        String path = ViewInject.saveImageToGallery(this, bitmap);
                        tx.setImageURI(Uri.parse(path.replace("file://", "")));
                        send_tx(id, path.replace("file://", ""));
                        break;
                    }
                    // A crop result with no intent returns without calling super.
                    return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    String msg = "";
    /**
     * Order matters: the dialog's which index 0 opens the gallery and 1 the camera.
     */
    String[] items = new String[]{"相册", "相机"};
    String fileName;

    @Override
    public void initWidget() {
        setContentView(R.layout.info);
        init();
    }

    public void init() {
        lite = LiteHttp.newApacheHttpClient(null);
        ly1 = (LinearLayout) findViewById(R.id.info_ly1);
        ly2 = (LinearLayout) findViewById(R.id.info_ly2);
        ly3 = (LinearLayout) findViewById(R.id.info_ly3);
        ly4 = (LinearLayout) findViewById(R.id.info_ly4);
        ly5 = (LinearLayout) findViewById(R.id.info_ly5);
        ly6 = (LinearLayout) findViewById(R.id.info_ly6);
        tx = (SimpleDraweeView) findViewById(R.id.info_img_tx);
        name = (TextView) findViewById(R.id.info_nc);
        tel = (TextView) findViewById(R.id.info_tel);
        email = (TextView) findViewById(R.id.info_email);
        shenfen = (TextView) findViewById(R.id.info_shenfen);
        card = (TextView) findViewById(R.id.info_card);
        exit = (Button) findViewById(R.id.info_exit);
        head = (TextView) findViewById(R.id.head_text_name);
        head.setText("个人信息");
        exit.setOnClickListener(this);
        ly1.setOnClickListener(this);
        ly2.setOnClickListener(this);
        ly3.setOnClickListener(this);
        ly4.setOnClickListener(this);
        ly5.setOnClickListener(this);
        ly6.setOnClickListener(this);
    }

    /**
     * Cached from the last profile reply and passed to EditInfo; they stay null until getInfo's
     * first response has been parsed.
     */
    String nc, youxiang;
    String imguri;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.info_ly6:
                Intent intent6 = new Intent(this, EditPwd.class);
                startActivity(intent6);
                break;
            case R.id.info_ly5:
                Intent intent5 = new Intent(this, Editshenfen.class);
                startActivity(intent5);
                break;
            case R.id.info_ly4:
                Intent intent4 = new Intent(this, EditInfo.class);
                // Flag "4" with extra "yx" opens EditInfo for the email; row 2 below uses flag "2"
                // with "nc" for the nickname.
                intent4.putExtra("flag", "4").putExtra("yx", youxiang);
                startActivity(intent4);
                break;
            case R.id.info_ly3:
                Intent intent3 = new Intent(this, EditPhone.class);
                startActivity(intent3);
                break;
            case R.id.info_ly2:
                startActivity(new Intent(this,EditInfo.class).putExtra("flag","2").putExtra("nc", nc));
                break;
            case R.id.info_ly1:
                new AlertDialog.Builder(InfoActivity.this)
                        .setTitle("选择图片来源")
                        .setItems(items, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                if (which == 0) {// 相册
                                    Intent pic = new Intent(Intent.ACTION_GET_CONTENT);
                                    pic.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                    startActivityForResult(Intent.createChooser(pic, "选择图片"), 101);
                                } else {// 相机
                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    // A millisecond timestamp name gives each capture its own file
                                    // in the app's external files directory.
                                    fileName = System.currentTimeMillis() + ".jpg";
                                    dir = getExternalFilesDir(null);
                                    uri = Uri.fromFile(new File(dir, fileName));
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                    startActivityForResult(intent, 100);
                                }
                            }
                        }).create().show();
                break;
            case R.id.info_exit:
                // Writes "0", the same value EditPwd falls back to when no member id is stored.
                PreferenceHelper.write(this, "denglu", "mid", "0");
                finish();
                break;
        }
    }


    /**
     * Requests action "getuserinfo" for the given member id; the dialog opened here is dismissed
     * in both callbacks.
     */
    private void getInfo(String id) {
        pd = ViewInject.getProgress(this);
        StringRequest req = new StringRequest("http://www.clinic.example/plus/wap/appdata.php")
                .setMethod(HttpMethods.Get);
        req.addUrlParam("doa", "getuserinfo");
        req.addUrlParam("mid", id);
        lite.executeAsync(req.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String json, Response<String> response) {
                // If parsing or any setter throws, the views keep their old values and the dialog
                // is still dismissed after the catch.
                try {
                    Userbean ub = GsonUtils.getSingleBean(json, Userbean.class);
                    nc = ub.getNickname();
                    youxiang = ub.getEmail();
                    name.setText(ub.getNickname());
                    tel.setText(ub.getTel());
                    email.setText(ub.getEmail());
                    // Joined with three spaces, so with truename "A", sex "M" and addr "B" the
                    // line reads "A   M   B"; any null part appears as "null".
                    shenfen.setText(ub.getTruename() + "   " + ub.getSex() + "   " + ub.getAddr());
                    tx.setImageURI(Uri.parse(ub.getLitpic()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pd.dismiss();
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                pd.dismiss();
            }
        }));
    }

    /**
     * Shared by getInfo's callbacks; each resume opens a new dialog and replaces this reference.
     */
    private ProgressDialog pd;
    /**
     * Member id taken from the launching intent in onResume, then used by getInfo and by the
     * avatar upload.
     */
    String id;

    /**
     * Sends the image to the system crop action with a 1:1 aspect and a 150 by 150 output returned
     * inline; the result comes back as request 102.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);

        startActivityForResult(intent, 102);
    }

    /**
     * Posts action "upfile", the member id and the image file as part "plus" with type image/jpeg;
     * no progress dialog is shown and the views are not refreshed from the reply.
     */
    private void send_tx(String id, String imagePath) {
        StringRequest req = new StringRequest("http://www.clinic.example/plus/wap/appdata.php");
        MultipartBody body = new MultipartBody();
        body.addPart(new StringPart("doa", "upfile"));
        body.addPart(new StringPart("mid", id));
        body.addPart(new FilePart("plus", new File(imagePath), "image/jpeg"));
        req.setMethod(HttpMethods.Post).setHttpListener(uploadListener).setHttpBody(body);
        lite.executeAsync(req);
    }

    /**
     * Upload progress callbacks are overridden with an empty body; success only prints the
     * response, and failure also shows the network toast.
     */
    HttpListener uploadListener = new HttpListener<String>(true, false, true) {
        @Override
        public void onSuccess(String s, Response<String> response) {
            response.printInfo();
        }

        @Override
        public void onFailure(HttpException e, Response<String> response) {
            response.printInfo();
            ViewInject.toast("网络异常");
        }

        @Override
        public void onUploading(AbstractRequest<String> request, long total, long len) {
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so the profile is refetched each time the screen comes back,
        // including after returning from an editor.
        id = getIntent().getStringExtra("mid");
        getInfo(id);
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("个人中心页面");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("个人中心页面");

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target uri across recreation so result 100 can still find the photo.
        outState.putParcelable("uri", uri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        uri = savedInstanceState.getParcelable("uri");
    }

    /**
     * Shows the bitmap from an intent's "data" extra directly on the avatar without saving or
     * uploading it; a missing extras bundle leaves the avatar unchanged.
     */
    private void getImageToView(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            Drawable drawable = new BitmapDrawable(getResources(), photo);
            tx.setImageDrawable(drawable);
        }
    }
}

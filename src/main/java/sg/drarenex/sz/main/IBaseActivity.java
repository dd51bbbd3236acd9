/*
 * Abstract base for the app's screens: it wires the shared header, bottom bar and tab bar, and
 * gives subclasses helpers for pagers, lists and spinners. onCreate loads the bottom-grid strings
 * and icons, calls initWidget, registers with IActivityManager, then finds the shared views and
 * attaches their click handlers. Each add* method inflates one page per list item into a
 * ViewPager, builds a row of indicator dots held in a field, and keeps the dots in step through a
 * scroll listener. addBanner also runs a thread that advances its pager every five seconds. The
 * spinner helpers map between department names, ids and positions in one fixed order.
 */
package sg.drarenex.sz.main;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import sg.drarenex.R;
import sg.drarenex.sz.activity.Dialog_share;
import sg.drarenex.sz.activity.Jbzd_Activity;
import sg.drarenex.sz.activity.Paiban_Activity;
import sg.drarenex.sz.activity.Web;
import sg.drarenex.sz.activity.Web_Activity;
import sg.drarenex.sz.activity.Xmzd_Activity;
import sg.drarenex.sz.activity.ZhuanJia_zdActivity;
import sg.drarenex.sz.adapter.BotmGrid_Adapter;
import sg.drarenex.sz.adapter.Grid_Adapter;
import sg.drarenex.sz.adapter.MyPageAdapter;
import sg.drarenex.sz.bean.BannerList;
import sg.drarenex.sz.bean.NewsList;
import sg.drarenex.sz.bean.Paiban;
import sg.drarenex.sz.bean.ZjList;
import sg.drarenex.sz.blur.MoreWindow;
import sg.drarenex.sz.tools.DensityUtils;
import sg.drarenex.sz.tools.SystemTool;
import sg.drarenex.sz.tools.ViewInject;
import sg.drarenex.sz.view.FullyGridLayoutManager;
import sg.drarenex.sz.view.FullyLinearLayoutManager;
import sg.drarenex.sz.view.GridSpacingItemDecoration;
import sg.drarenex.sz.view.ItemClickListener;

public abstract class IBaseActivity extends Activity {

    /**
     * Icons for the bottom grid, paired by index with botm_texts. Both are read in onCreate before
     * initWidget runs, so a subclass can already pass them on through setting_botm.
     */
    public TypedArray botm_imgs;
    public String[] botm_texts;
    public ProgressDialog pd;
    /**
     * Page index of the expert pager, as last reported by onPageScrolled in addZj. The card and
     * booking click handlers read this instead of their own loop index, so a click opens whichever
     * expert this position points at. It starts at 0 and is not reset when addZj runs again.
     */
    private int pos_zj = 0;
    /**
     * Link and title that the header share button sends to Dialog_share. They are read when the
     * button is clicked, so a subclass can overwrite them at any time before that. The "no"
     * default matches what the bottom grid's share item sends.
     */
    public String fx_url = "no", fx_title = "示例诊所";

    /**
     * Called from onCreate after the bottom-grid resources are loaded and before any findViewById.
     * The subclass must set a layout here that holds the header buttons, the bottom RecyclerView
     * and the three bottom ImageButtons. onCreate calls methods on all of these, and findViewById
     * returns null for ids the layout lacks.
     */
    public abstract void initWidget();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        botm_texts = getResources().getStringArray(R.array.botm_name);
        botm_imgs = getResources().obtainTypedArray(R.array.botm_imgs);
        // Must run before the lookups below, since they search the layout it installs.
        initWidget();
        // Registers this activity with the manager; onDestroy removes it again. The back button
        // and the tab bar use the same manager to close activities.
        IActivityManager.create().addActivity(this);
        final RecyclerView Recy_botmGridview = (RecyclerView) findViewById(R.id.include_bottom_recyid);
        final BotmGrid_Adapter botm_adapter = new BotmGrid_Adapter(botm_texts, botm_imgs);
        // Four columns with spacing 5. The adapter argument is null because the BotmGrid_Adapter
        // is set on the next line, and its reference is kept for the click listener attached
        // below.
        setRecy_AGy(Recy_botmGridview, 4, 5, 20, null);
        Recy_botmGridview.setAdapter(botm_adapter);
        ImageButton tel = (ImageButton) findViewById(R.id.include_bottom_tel);
        ImageButton jy160 = (ImageButton) findViewById(R.id.include_btn_yy160);
        ImageButton taobao = (ImageButton) findViewById(R.id.include_btn_taobao);
        String contextString = this.toString();
        // Activity does not override toString, so it reads "package.ClassName@hash". This cuts out
        // the simple class name: "sg.drarenex.sz.activity.Jbzd_Activity@1a2b" gives
        // "Jbzd_Activity". Renaming one of the four classes below silently drops its tab bar.
        String activity_name = contextString.substring(contextString.lastIndexOf(".") + 1,
                contextString.indexOf("@"));
        // 根据类名判断当前页面是否带底部导航栏
        if (activity_name.equals("Pindao_Activity") || activity_name.equals("Jbzd_Activity")
                || activity_name.equals("Xmzd_Activity") || activity_name.equals("ZhuanJia_zdActivity")) {
            // These two fields are assigned only on screens that pass the class-name check and
            // stay null on all others.
            tabRgMenu = (RadioGroup) findViewById(R.id.tab_rg_menu);
            mainZxbtn = (ImageButton) findViewById(R.id.main_zxbtn);
            mainZxbtn.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        // The popup is built on the first click and reused afterwards. Any
                        // exception while building or showing it is swallowed, so a failure leaves
                        // the button doing nothing.
                        if (mMoreWindow == null) {
                            mMoreWindow = new MoreWindow(IBaseActivity.this);
                            mMoreWindow.init();
                        }
                        mMoreWindow.showMoreWindow(v, 100);
                    } catch (Exception e) {

                    }
                }
            });
            tabRgMenu.setOnCheckedChangeListener(new OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Maps the checked radio button to a MainActivity fragment index. tab_rb_1 to
                    // tab_rb_3 give 0 to 2, and tab_rb_5 gives 3; any other id keeps 0.
                    int fid = 0;
                    switch (checkedId) {
                        case R.id.tab_rb_1:
                            fid = 0;
                            break;
                        case R.id.tab_rb_2:
                            fid = 1;
                            break;
                        case R.id.tab_rb_3:
                            fid = 2;
                            break;
                        case R.id.tab_rb_5:
                            fid = 3;
                            break;
                        default:
                            break;
                    }
                    try {
                        // Starts MainActivity with the chosen fragment, then asks IActivityManager
                        // to finish every other activity except MainActivity, so the stack shrinks
                        // to it. Failures are only logged.
                        startActivity(new Intent(IBaseActivity.this, MainActivity.class).putExtra("fragment_id", fid));
                        IActivityManager.create().finishOthersActivity(MainActivity.class);
                    } catch (Exception e) {
                        KLog.i("--" + e.toString());
                    }
                }
            });
        }
        tel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the phone dialog built by ViewInject, with this activity as its context.
                ViewInject.getDialogView(IBaseActivity.this);

            }
        });
        taobao.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both store buttons hand a fixed address to ACTION_VIEW, so the system picks the
                // app that opens it. startActivity throws ActivityNotFoundException if no
                // installed app can handle it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://shop.example/"));
                startActivity(intent);

            }
        });
        jy160.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://wap.91160.com/index.php?c=unit&a=show&unit_id=188"));
                startActivity(intent);
            }
        });
        // Grid positions are fixed. 0 opens the about page by article id, 1 and 2 open fixed web
        // pages, and 3 opens the share dialog with "no" for both extras; other positions do
        // nothing. Long clicks and sub-view clicks are ignored, and "" is passed as the second
        // argument.
        botm_adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, String flag) {
                switch (postion) {
                    case 0:
                        startActivity(new Intent(IBaseActivity.this, Web_Activity.class)
                                .putExtra("head", "关于我们").putExtra("wzid", "55760"));
                        break;
                    case 1:
                        startActivity(new Intent(IBaseActivity.this, Web.class)
                                .putExtra("url", "http://weibo.com/example")
                                .putExtra("head", "关注微博"));
                        break;
                    case 2:
                        startActivity(new Intent(IBaseActivity.this, Web.class)
                                .putExtra("url", "http://m.hospital.example/jiuyizhinan/index.shtml")
                                .putExtra("head", "就医指南"));
                        break;
                    case 3:
                        startActivity(new Intent(IBaseActivity.this, Dialog_share.class)
                                .putExtra("url", "no").putExtra("head", "no"));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {

            }
        }, "");
        // The header buttons are looked up on every screen, unlike the tab bar, so every subclass
        // layout needs all three.
        ImageButton left = (ImageButton) findViewById(R.id.head_ibtn_left);
        ImageButton share = (ImageButton) findViewById(R.id.head_ibtn_fx);
        ImageButton menu = (ImageButton) findViewById(R.id.head_ibtn_menu);
        menu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(IBaseActivity.this, Menu_Activity.class));
            }
        });
        share.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // fx_url and fx_title are read here at click time, not when onCreate runs.
                startActivity(new Intent(IBaseActivity.this, Dialog_share.class)
                        .putExtra("url", IBaseActivity.this.fx_url)
                        .putExtra("head", IBaseActivity.this.fx_title));
            }
        });
        left.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                IActivityManager.create().finishActivity();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting ends the banner thread, so it stops posting page changes for the pager of
        // an activity that is being destroyed.
        IActivityManager.create().removeActivity(this);
        if (bannerThread != null) {
            bannerThread.interrupt();
        }
    }

    /**
     * Indicator dots for the expert pager built by addZj; index i is the dot for page i.
     */
    private ImageView[] mImageViews = null;
    /**
     * Dots for the banner pager. The scroll listener indexes this array by position % size, so it
     * must hold one dot per page.
     */
    private ImageView[] mImagebanner = null;
    /**
     * The one auto-scroll thread for the banner. Each addBanner call replaces it, and onDestroy
     * interrupts it.
     */
    private Thread bannerThread;
    /**
     * Dots for the pager filled by addzlxg.
     */
    private ImageView[] mImagezlxg = null;
    /**
     * Dots shared by addzlhj and addnews. Their scroll listeners read this field when they run, so
     * once both methods have run, both listeners act on the array from the later call.
     */
    private ImageView[] mImagezlhj = null;
    /**
     * Last result of select_sprks, kept between calls. A position or flag that matches no case
     * returns the previous value, which is null before the first match.
     */
    String selectedValue;


    /**
     * Fills the banner pager with one image page per entry and a matching dot row. It also wires
     * the close button and the page clicks, and starts the auto-scroll thread when the list is not
     * empty.
     */
    public void addBanner(final List<BannerList> banner, final ViewPager viewPager) {
        final ArrayList<View> pageViews = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup group = (ViewGroup) findViewById(R.id.include_vp_ly_banner);
        ImageButton close = (ImageButton) findViewById(R.id.include_vp_close);
        final LinearLayout lyc = (LinearLayout) findViewById(R.id.include_banner_lyc);
        // Clears the dots from an earlier call so the row matches this list.
        group.removeAllViews();
        int i;
        for (i = 0; i < banner.size(); i++) {
            pageViews.add(inflater.inflate(R.layout.banner_item, null));
            final SimpleDraweeView img = (SimpleDraweeView) pageViews.get(i).findViewById(R.id.banner_item_img);
            img.setImageURI(Uri.parse(banner.get(i).getPiclink()));
            // The anonymous listener can capture only an effectively final copy of the loop index.
            // Without finalI, each page's click would not know its own entry.
            final int finalI = i;
            img.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The click target depends on the entry's type. "1" opens Web_Activity with
                    // the article id, "2" opens Jbzd_Activity and "4" opens Xmzd_Activity with the
                    // id. Any other type, including "3", opens Web with the entry's address as the
                    // URL.
                    if (banner.get(finalI).getType().equals("1")) {
                        startActivity(new Intent(IBaseActivity.this, Web_Activity.class)
                                .putExtra("wzid", banner.get(finalI).getNewid())
                                .putExtra("head", banner.get(finalI).getTitle()));
                    } else if (banner.get(finalI).getType().equals("2")) {
                        startActivity(new Intent(IBaseActivity.this, Jbzd_Activity.class)
                                .putExtra("id", banner.get(finalI).getNewid()));
                    } else if (banner.get(finalI).getType().equals("4")) {
                        startActivity(new Intent(IBaseActivity.this, Xmzd_Activity.class)
                                .putExtra("id", banner.get(finalI).getNewid()));
                    } else {
                        startActivity(new Intent(IBaseActivity.this, Web.class)
                                .putExtra("url", banner.get(finalI).getAddress())
                                .putExtra("head", banner.get(finalI).getTitle()));
                    }

                }
            });
        }
        close.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hides the whole banner block, not just the pager; nothing in this class shows it
                // again.
                lyc.setVisibility(View.GONE);
            }
        });
        // One dot per banner. The first loop filled pageViews in the same order, so dot i belongs
        // to page i.
        mImagebanner = new ImageView[banner.size()];
        // Dot size and margins are in raw pixels. A 20x20 dot with 5 px on each side takes 30 px
        // of the row.
        LayoutParams layoutParams = new LayoutParams(20, 20);
        layoutParams.setMargins(5, 0, 5, 0);
        for (i = 0; i < banner.size(); i++) {
            ImageView mImageView = new ImageView(this);
            mImageView.setLayoutParams(layoutParams);
            mImagebanner[i] = mImageView;
            // Page 0 starts highlighted because the pager starts on page 0.
            if (i == 0) {
                mImagebanner[i].setBackgroundResource(R.drawable.ic_lv);
            } else {
                mImagebanner[i].setBackgroundResource(R.drawable.ic_dot_normal);
            }
            group.addView(mImagebanner[i]);
        }
        MyPageAdapter myadapter = new MyPageAdapter(pageViews);
        viewPager.setAdapter(myadapter);
        // The handler is created on the thread that calls addBanner and is bound to its Looper, so
        // setCurrentItem runs there. addBanner therefore has to be called on the UI thread; the
        // worker thread only sends messages carrying pos and size.
        Handler myHandler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        // For example, pos 4 with size 3 moves to page 1, with smooth scrolling.
                        viewPager.setCurrentItem(msg.getData().getInt("pos") % msg.getData().getInt("size"), true);
                        break;
                    default:
                        break;
                }
            }
        };
        // A reload ends the earlier auto-scroll thread, and onDestroy ends the last one.
        if (bannerThread != null) {
            bannerThread.interrupt();
        }
        // With an empty list no thread starts, which also keeps the loop from computing i % 0.
        if (banner.size() > 0) {
            bannerThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Cycles i through 0..size-1 and posts one message every 5000 ms until
                    // interrupted. For 3 banners the pages go 0, 1, 2, 0, 1, and so on. The handler
                    // applies % size again, so a changed size cannot index past the end.
                    for (int i = 0; !Thread.currentThread().isInterrupted(); i++) {
                        i = i % banner.size();
                        Message message = new Message();
                        message.what = 0;
                        Bundle bundle = new Bundle();
                        bundle.putInt("pos", i);
                        bundle.putInt("size", banner.size());
                        message.setData(bundle);
                        myHandler.sendMessage(message);
                        // SystemClock.sleep does not throw on interrupt but keeps the interrupt
                        // flag set. The loop condition sees the flag once the current five-second
                        // wait ends.
                        SystemClock.sleep(5000);
                    }
                }
            });
            bannerThread.start();
        }
        viewPager.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Lights the dot for position % size and resets every other dot. With 3 banners,
                // position 4 lights dot 1. position is the first page shown, so the dot follows it
                // during a swipe, and this callback fires many times per swipe.
                for (int i = 0; i < mImagebanner.length; i++) {
                    mImagebanner[position % banner.size()].setBackgroundResource(R.drawable.ic_lv);
                    if (position % banner.size() != i) {
                        mImagebanner[i].setBackgroundResource(R.drawable.ic_dot_normal);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
    }

    /**
     * Builds one expert card per entry: photo, name, title, shortened description and specialty
     * text, and up to two schedule lines. It also builds a dot row. Card and booking clicks use
     * pos_zj to choose the expert.
     */
    public void addZj(final List<ZjList> zj, final ViewPager viewPager) {
        final ArrayList<View> pageViews = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup group = (ViewGroup) findViewById(R.id.zhuanjia_item_vg);
        group.removeAllViews();
        int i;
        for (i = 0; i < zj.size(); i++) {
            pageViews.add(inflater.inflate(R.layout.zhuanjia_item, null));
            View v = pageViews.get(i);
            LinearLayout ly = (LinearLayout) v.findViewById(R.id.zhuanjia_item_ly);
            TextView name = (TextView) v.findViewById(R.id.zhuanjia_item_name);
            TextView sm = (TextView) v.findViewById(R.id.zhuanjia_item_sm);
            TextView zc = (TextView) v.findViewById(R.id.zhuanjia_item_zc);
            TextView scxm = (TextView) v.findViewById(R.id.zhuanjia_item_scxmsm);
            TextView paiban1 = (TextView) v.findViewById(R.id.zhuanjia_item_paiban1);
            TextView paiban2 = (TextView) v.findViewById(R.id.zhuanjia_item_paiban2);
            TextView yuyue = (TextView) v.findViewById(R.id.zhuanjia_item_yy);
            SimpleDraweeView tx = (SimpleDraweeView) v.findViewById(R.id.zhuanjia_item_tx);
            List<Paiban> pb = zj.get(i).getPaiban();
            tx.setImageURI(Uri.parse(zj.get(i).getLitpic()));
            name.setText(zj.get(i).getTitle());
            zc.setText(zj.get(i).getZhicheng());
            // Texts over 30 chars are cut to their first 30 plus "...". A 45-char description
            // shows 30 chars and the ellipsis, while a 30-char one is shown whole. getDescription
            // and getShanchang must not return null here.
            if (zj.get(i).getDescription().length() > 30) {
                sm.setText(zj.get(i).getDescription().substring(0, 30) + "...");
            } else {
                sm.setText(zj.get(i).getDescription());
            }
            if (zj.get(i).getShanchang().length() > 30) {
                scxm.setText(zj.get(i).getShanchang().substring(0, 30) + "...");
            } else {
                scxm.setText(zj.get(i).getShanchang());
            }
            // With no entries, both lines read "暂无排班". One entry goes to paiban1, and paiban2 gets
            // the empty marker. Two entries put the first into paiban2 and the second into
            // paiban1. With three or more entries neither text is set here, so the layout's own
            // text stays.
            if (pb == null || pb.size() == 0) {
                paiban1.setText("暂无排班");
                paiban2.setText("暂无排班");
            } else if (pb.size() == 1) {
                paiban2.setText("暂无排班");
                // Each line joins date, weekday and the first non-"0" shift from pdstr with two
                // spaces.
                String shift = pdstr(pb.get(0).getBai(), pb.get(0).getZhong(), pb.get(0).getWan());
                paiban1.setText(pb.get(0).getDatetime() + "  " + pb.get(0).getWekday() + "  " + shift);
            } else if (zj.get(i).getPaiban().size() == 2) {
                String shift1 = pdstr(pb.get(0).getBai(), pb.get(0).getZhong(), pb.get(0).getWan());
                String shift2 = pdstr(pb.get(1).getBai(), pb.get(1).getZhong(), pb.get(1).getWan());
                paiban2.setText(pb.get(0).getDatetime() + "  " + pb.get(0).getWekday() + "  " + shift1);
                paiban1.setText(pb.get(1).getDatetime() + "  " + pb.get(1).getWekday() + "  " + shift2);
            }
            ly.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Chooses the expert by pos_zj, the pager's last scrolled position, and sends
                    // that expert's title and id.
                    startActivity(new Intent(IBaseActivity.this, ZhuanJia_zdActivity.class)
                            .putExtra("head", zj.get(pos_zj).getTitle())
                            .putExtra("zjid", zj.get(pos_zj).getId()));
                }
            });

            yuyue.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes only the expert's title to Paiban_Activity.
                    startActivity(new Intent(IBaseActivity.this, Paiban_Activity.class)
                            .putExtra("zjname", zj.get(pos_zj).getTitle()));
                }
            });
        }
        // Same dot row as the banner, one per expert, with the first dot lit.
        mImageViews = new ImageView[zj.size()];
        LayoutParams layoutParams = new LayoutParams(20, 20);
        layoutParams.setMargins(5, 0, 5, 0);
        for (i = 0; i < zj.size(); i++) {
            ImageView mImageView = new ImageView(this);
            mImageView.setLayoutParams(layoutParams);
            mImageViews[i] = mImageView;
            if (i == 0) {
                mImageViews[i].setBackgroundResource(R.drawable.ic_lv);
            } else {
                mImageViews[i].setBackgroundResource(R.drawable.ic_dot_normal);
            }
            group.addView(mImageViews[i]);
        }
        MyPageAdapter myadapter = new MyPageAdapter(pageViews);
        viewPager.setAdapter(myadapter);
        viewPager.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The position is stored before the dots are updated, so card clicks see the page
                // the pager last scrolled to.
                pos_zj = position;
                for (int i = 0; i < mImageViews.length; i++) {
                    mImageViews[position % zj.size()].setBackgroundResource(R.drawable.ic_lv);
                    if (position % zj.size() != i) {
                        mImageViews[i].setBackgroundResource(R.drawable.ic_dot_normal);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
    }

    /**
     * Returns bai if it is not "0", else zhong if it is not "0", else wan whatever it holds, so
     * three "0" inputs give "0". For example, ("0", "b", "c") returns "b". bai and zhong must be
     * non-null because equals is called on them; wan is returned unchecked.
     */
    private String pdstr(String bai, String zhong, String wan) {
        String pbs = null;
        if (!bai.equals("0")) {
            pbs = bai;
        } else if (!zhong.equals("0")) {
            pbs = zhong;
        } else {
            pbs = wan;
        }
        return pbs;
    }

    /**
     * Same pager-and-dots pattern as addBanner but without the close button or auto-scroll, and
     * each page shows its title over the image. flag "xmzd" puts the dots in zlxg_item_vg, and any
     * other value puts them in zlxg_jbrg_vg; flag must not be null.
     */
    public void addzlxg(final List<NewsList> zlxg, final ViewPager viewPager, String flag) {
        final ArrayList<View> pageViews = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup group;
        if (flag.equals("xmzd")) {
            group = (ViewGroup) findViewById(R.id.zlxg_item_vg);
        } else {
            group = (ViewGroup) findViewById(R.id.zlxg_jbrg_vg);
        }
        group.removeAllViews();
        for (int i = 0; i < zlxg.size(); i++) {
            pageViews.add(inflater.inflate(R.layout.banner_item, null));
            View v = pageViews.get(i);
            SimpleDraweeView img = (SimpleDraweeView) v.findViewById(R.id.banner_item_img);
            TextView text = (TextView) v.findViewById(R.id.banner_item_text);
            text.setText(zlxg.get(i).getTitle());
            text.setVisibility(View.VISIBLE);
            img.setImageURI(Uri.parse(zlxg.get(i).getLitpic()));
            final int finalI = i;
            img.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Opens the entry's article by id under a fixed header.
                    startActivity(new Intent(IBaseActivity.this, Web_Activity.class)
                            .putExtra("wzid", zlxg.get(finalI).getId()).putExtra("head", "治疗效果"));
                }
            });
        }
        mImagezlxg = new ImageView[zlxg.size()];
        LayoutParams layoutParams = new LayoutParams(20, 20);
        layoutParams.setMargins(5, 0, 5, 0);
        for (int i = 0; i < zlxg.size(); i++) {
            ImageView mImageView = new ImageView(this);
            mImageView.setLayoutParams(layoutParams);
            mImagezlxg[i] = mImageView;
            if (i == 0) {
                mImagezlxg[i].setBackgroundResource(R.drawable.ic_lv);
            } else {
                mImagezlxg[i].setBackgroundResource(R.drawable.ic_dot_normal);
            }
            group.addView(mImagezlxg[i]);
        }
        MyPageAdapter myadapter = new MyPageAdapter(pageViews);
        viewPager.setAdapter(myadapter);
        viewPager.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (int i = 0; i < mImagezlxg.length; i++) {
                    mImagezlxg[position % zlxg.size()].setBackgroundResource(R.drawable.ic_lv);
                    if (position % zlxg.size() != i) {
                        mImagezlxg[i].setBackgroundResource(R.drawable.ic_dot_normal);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }

    /**
     * Builds image pages with visible titles and a dot row in include_xmzd_fvg; these pages get no
     * click listeners. The dots go into mImagezlhj, the field addnews also writes.
     */
    public void addzlhj(final List<NewsList> zlhj, final ViewPager viewPager) {
        final ArrayList<View> pageViews = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup group = (ViewGroup) findViewById(R.id.include_xmzd_fvg);
        group.removeAllViews();
        int i;
        for (i = 0; i < zlhj.size(); i++) {
            pageViews.add(inflater.inflate(R.layout.banner_item, null));
            View v = pageViews.get(i);
            SimpleDraweeView img = (SimpleDraweeView) v.findViewById(R.id.banner_item_img);
            TextView text = (TextView) v.findViewById(R.id.banner_item_text);
            text.setText(zlhj.get(i).getTitle());
            text.setVisibility(View.VISIBLE);
            img.setImageURI(Uri.parse(zlhj.get(i).getLitpic()));
        }
        mImagezlhj = new ImageView[zlhj.size()];
        LayoutParams layoutParams = new LayoutParams(20, 20);
        layoutParams.setMargins(5, 0, 5, 0);
        for (i = 0; i < zlhj.size(); i++) {
            ImageView mImageView = new ImageView(this);
            mImageView.setLayoutParams(layoutParams);
            mImagezlhj[i] = mImageView;
            if (i == 0) {
                mImagezlhj[i].setBackgroundResource(R.drawable.ic_lv);
            } else {
                mImagezlhj[i].setBackgroundResource(R.drawable.ic_dot_normal);
            }
            group.addView(mImagezlhj[i]);
        }
        MyPageAdapter myadapter = new MyPageAdapter(pageViews);
        viewPager.setAdapter(myadapter);
        viewPager.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (int i = 0; i < mImagezlhj.length; i++) {
                    mImagezlhj[position % zlhj.size()].setBackgroundResource(R.drawable.ic_lv);
                    if (position % zlhj.size() != i) {
                        mImagezlhj[i].setBackgroundResource(R.drawable.ic_dot_normal);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }

    /**
     * News variant of addzlhj. It hides include_xmzd_fvg, shows include_xmzd_fvg2 and puts the
     * dots there, and each page opens its article in Web_Activity under a fixed header. It
     * overwrites mImagezlhj, so it shares one dot array with addzlhj.
     */
    public void addnews(final List<NewsList> zlhj, final ViewPager viewPager) {
        final ArrayList<View> pageViews = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup group1 = (ViewGroup) findViewById(R.id.include_xmzd_fvg);
        ViewGroup group = (ViewGroup) findViewById(R.id.include_xmzd_fvg2);
        group1.setVisibility(View.GONE);
        group.setVisibility(View.VISIBLE);
        group.removeAllViews();
        int i;
        for (i = 0; i < zlhj.size(); i++) {
            pageViews.add(inflater.inflate(R.layout.banner_item, null));
            View v = pageViews.get(i);
            SimpleDraweeView img = (SimpleDraweeView) v.findViewById(R.id.banner_item_img);
            TextView text = (TextView) v.findViewById(R.id.banner_item_text);
            text.setText(zlhj.get(i).getTitle());
            text.setVisibility(View.VISIBLE);
            img.setImageURI(Uri.parse(zlhj.get(i).getLitpic()));
            final int finalI = i;
            img.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    startActivity(new Intent(IBaseActivity.this, Web_Activity.class)
                            .putExtra("wzid", zlhj.get(finalI).getId()).putExtra("head", "新闻动态"));
                }
            });
        }
        mImagezlhj = new ImageView[zlhj.size()];
        LayoutParams layoutParams = new LayoutParams(20, 20);
        layoutParams.setMargins(5, 0, 5, 0);
        for (i = 0; i < zlhj.size(); i++) {
            ImageView mImageView = new ImageView(this);
            mImageView.setLayoutParams(layoutParams);
            mImagezlhj[i] = mImageView;
            if (i == 0) {
                mImagezlhj[i].setBackgroundResource(R.drawable.ic_lv);
            } else {
                mImagezlhj[i].setBackgroundResource(R.drawable.ic_dot_normal);
            }
            group.addView(mImagezlhj[i]);
        }
        MyPageAdapter myadapter = new MyPageAdapter(pageViews);
        viewPager.setAdapter(myadapter);
        viewPager.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (int i = 0; i < mImagezlhj.length; i++) {
                    mImagezlhj[position % zlhj.size()].setBackgroundResource(R.drawable.ic_lv);
                    if (position % zlhj.size() != i) {
                        mImagezlhj[i].setBackgroundResource(R.drawable.ic_dot_normal);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }

    /**
     * Gives a RecyclerView a FullyGridLayoutManager built with num and botm_space, plus a
     * GridSpacingItemDecoration of space, and marks it fixed size. The adapter is set only when
     * non-null, so callers that keep their own adapter reference set it afterwards. Each call adds
     * another decoration, and RecyclerView sums the offsets of all decorations on a view.
     */
    public void setRecy_AGy(final RecyclerView recyclerView_gy, int num, int space, int botm_space, Grid_Adapter adapter) {
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, num, botm_space);
        recyclerView_gy.setLayoutManager(layoutManager);// 布局管理器
        recyclerView_gy.setHasFixedSize(true);// 如果Item够简单，高度是确定的，也可加速
        recyclerView_gy.addItemDecoration(new GridSpacingItemDecoration(space));
        if (adapter != null) {
            recyclerView_gy.setAdapter(adapter);
        }
    }

    /**
     * Sets a FullyLinearLayoutManager built with 5 and marks the view fixed size; no adapter or
     * decoration is added.
     */
    public void setRecy_ALy(final RecyclerView recyclerView) {
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this, 5);
        recyclerView.setLayoutManager(layoutManager);// 布局管理器
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Selects the spinner row for a department given as an id or a Chinese name. The rows follow
     * the order select_sprks uses for "ks", so an id round-trips: "5" or "妇科" selects row 4, and
     * select_sprks(4, "ks") returns "5". Anything unknown selects row 0, and ksid must be
     * non-null.
     */
    public void sprinner_check(String ksid, Spinner spinner) {
        if (ksid.equals("1") || ksid.equals("口腔科")) {
            spinner.setSelection(1, true);
        } else if (ksid.equals("2") || ksid.equals("美容科")) {
            spinner.setSelection(2, true);
        } else if (ksid.equals("3") || ksid.equals("眼科")) {
            spinner.setSelection(3, true);
        } else if (ksid.equals("5") || ksid.equals("妇科")) {
            // Ids 5 and 4 sit at rows 4 and 5, the reverse of numeric order. select_sprks and
            // getKsid use the same pairing.
            spinner.setSelection(4, true);
        } else if (ksid.equals("4") || ksid.equals("外科")) {
            spinner.setSelection(5, true);
        } else if (ksid.equals("9") || ksid.equals("中医科")) {
            spinner.setSelection(6, true);
        } else if (ksid.equals("872") || ksid.equals("综合科")) {
            spinner.setSelection(7, true);
        } else {
            spinner.setSelection(0, true);
        }
    }

    /**
     * Turns a spinner position into the value for one of three filters: "ks" gives department ids,
     * "fg" single-letter branch codes, and "yh" one of two letters. Row 0 gives "" in every
     * filter. At most one flag can match because the three checks compare against different
     * strings.
     */
    public String select_sprks(int position, String flag) {
        if (flag.equals("ks")) {
            switch (position) {// 科室
                case 0:
                    selectedValue = ("");
                    break;
                case 1:
                    selectedValue = ("1");
                    break;
                case 2:
                    selectedValue = ("2");
                    break;
                case 3:
                    selectedValue = ("3");
                    break;
                case 4:
                    selectedValue = ("5");
                    break;
                case 5:
                    selectedValue = ("4");
                    break;
                case 6:
                    selectedValue = ("9");
                    break;
                case 7:
                    selectedValue = ("872");
                    break;
                default:
                    break;
            }
        }
        if (flag.equals("fg")) {
            switch (position) {// 分馆
                case 0:
                    selectedValue = ("");
                    break;
                case 1:
                    selectedValue = ("y");
                    break;
                case 2:
                    selectedValue = ("c");
                    break;
                case 3:
                    selectedValue = ("t");
                    break;
                case 4:
                    selectedValue = ("s");
                    break;
                case 5:
                    selectedValue = ("z");
                    break;
                default:
                    break;
            }
        }
        if (flag.equals("yh")) {
            switch (position) {
                case 0:
                    selectedValue = ("");
                    break;
                case 1:
                    selectedValue = ("h");
                    break;
                case 2:
                    selectedValue = ("t");
                    break;
                default:
                    break;
            }
        }
        return selectedValue;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setting_spinner(Spinner sp, int resid) {
        ArrayAdapter<CharSequence> aradapter = ArrayAdapter.createFromResource(this, resid,
                android.R.layout.simple_spinner_item);
        aradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        if (SystemTool.getSDKVersion() >= Build.VERSION_CODES.JELLY_BEAN) {
            sp.setDropDownWidth(DensityUtils.getScreenW(IBaseActivity.this));
        }
        sp.setAdapter(aradapter);
        sp.setSelection(0, true);
    }

    /**
     * Same setup for the department array R.array.keshi, but with the app's spinnerlayout for both
     * closed and drop-down rows and no width change.
     */
    public void setting_yysp(Spinner sp) {
        ArrayAdapter<CharSequence> aradapter = ArrayAdapter.createFromResource(this, R.array.keshi, R.layout.spinnerlayout);
        aradapter.setDropDownViewResource(R.layout.spinnerlayout);
        sp.setAdapter(aradapter);
        sp.setSelection(0, true);
    }

    /**
     * Fills a subclass's own bottom grid with the same texts and icons onCreate uses. It goes
     * through Grid_Adapter instead of BotmGrid_Adapter and gets none of the click handling
     * onCreate attaches.
     */
    public void setting_botm(RecyclerView Recy_botmGridview) {
        Grid_Adapter adapter = new Grid_Adapter(botm_texts, botm_imgs);
        setRecy_AGy(Recy_botmGridview, 4, 5, 20, adapter);
    }

    /**
     * Maps a department name to its id, matching the name half of sprinner_check, and returns "0"
     * for any other name. That "0" differs from the "" select_sprks returns for row 0. keshi must
     * be non-null.
     */
    public String getKsid(String keshi) {
        String ksid;
        if (keshi.equals("口腔科")) {
            ksid = "1";
        } else if (keshi.equals("美容科")) {
            ksid = "2";
        } else if (keshi.equals("眼科")) {
            ksid = "3";
        } else if (keshi.equals("妇科")) {
            ksid = "5";
        } else if (keshi.equals("外科")) {
            ksid = "4";
        } else if (keshi.equals("中医科")) {
            ksid = "9";
        } else if (keshi.equals("综合科")) {
            ksid = "872";
        } else {
            ksid = "0";
        }
        return ksid;
    }

    /**
     * Popup shown by mainZxbtn; it stays null until the first click.
     */
    private MoreWindow mMoreWindow;
    ImageButton mainZxbtn;
    RadioGroup tabRgMenu;
}

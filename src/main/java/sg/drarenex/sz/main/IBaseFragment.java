/*
 * Abstract base fragment that gives each subclass a shared bottom bar and helpers for banners,
 * expert carousels, grids, spinners and fragment stacking. onCreateView has the subclass inflate
 * its layout through inflaterView and then calls the initWidget hook; onActivityCreated later
 * looks up fixed bottom-bar ids in that view and wires their click handlers. addBanner and addZj
 * fill a ViewPager from bean lists with one inflated page and one indicator dot per item.
 * addBanner also starts a thread that posts page changes to a main-thread Handler until
 * onDestroyView or the next addBanner call interrupts it. The other methods configure grids and
 * spinners, map spinner positions to filter codes and push fragments onto the back stack.
 */
package sg.drarenex.sz.main;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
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
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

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
import sg.drarenex.sz.bean.Paiban;
import sg.drarenex.sz.bean.ZjList;
import sg.drarenex.sz.tools.DensityUtils;
import sg.drarenex.sz.tools.SystemTool;
import sg.drarenex.sz.tools.ViewInject;
import sg.drarenex.sz.view.FullyGridLayoutManager;
import sg.drarenex.sz.view.GridSpacingItemDecoration;
import sg.drarenex.sz.view.ItemClickListener;

public abstract class IBaseFragment extends Fragment {
    public ProgressDialog pd;
    /**
     * Filled in onActivityCreated; setting_botm reads both arrays, so it must not run before that
     * callback.
     */
    public String[] botm_texts;
    public TypedArray botm_imgs;
    /**
     * Raw position last reported by the expert pager's onPageScrolled; the expert click listeners
     * in addZj index the list with it.
     */
    public int pos_zj = 0;
    /**
     * Indicator dots for the expert pager and the banner pager; each addZj or addBanner call
     * replaces the array that the listeners read.
     */
    private ImageView[] mImageViews = null;
    private ImageView[] mImagebanner = null;
    /**
     * At most one banner thread is kept; it is interrupted before a replacement starts and again
     * in onDestroyView.
     */
    private Thread bannerThread;
    /**
     * Last result of select_sprks, kept between calls, so an unmatched position or flag returns
     * the previous value.
     */
    String selectedValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass inflates the layout first, and initWidget then receives that same view
        // before it is returned and becomes getView().
        View view = inflaterView(inflater, container, savedInstanceState);
        // The host activity is handed to IActivityManager on every view creation, before the
        // subclass hook runs.
        IActivityManager.create().addActivity(getActivity());
        initWidget(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is the view returned by onCreateView. Every subclass layout must contain the
        // include_bottom_* and include_btn_* ids, or findViewById returns null and the calls on them fail.
        botm_texts = getResources().getStringArray(R.array.botm_name);
        botm_imgs = getResources().obtainTypedArray(R.array.botm_imgs);
        RecyclerView Recy_botmGridview = (RecyclerView) getView().findViewById(R.id.include_bottom_recyid);
        BotmGrid_Adapter botm_adapter = new BotmGrid_Adapter(botm_texts, botm_imgs);
        // Four columns, 5 spacing, 20 bottom spacing; see setRecy_Gy.
        setRecy_Gy(Recy_botmGridview, 4, 5, 20);
        Recy_botmGridview.setAdapter(botm_adapter);

        ImageButton tel = (ImageButton) getView().findViewById(R.id.include_bottom_tel);
        ImageButton jy160 = (ImageButton) getView().findViewById(R.id.include_btn_yy160);
        ImageButton taobao = (ImageButton) getView().findViewById(R.id.include_btn_taobao);
        // Opens the dialog built by ViewInject for the host activity.
        tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewInject.getDialogView(getActivity());
            }
        });
        taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW lets whatever app handles the URI open it; startActivity throws
                // ActivityNotFoundException if no app can.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://shop.example/"));
                startActivity(intent);
            }
        });
        jy160.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://wap.91160.com/index.php?c=unit&a=show&unit_id=188"));
                startActivity(intent);
            }
        });
        // Positions 0 to 3 each launch a fixed screen with its title in the "head" extra; any
        // other position does nothing.
        botm_adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, String flag) {
                switch (postion) {
                    case 0:
                        startActivity(new Intent(getActivity(), Web_Activity.class).putExtra("head", "关于我们").putExtra("wzid", "55760"));
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), Web.class)
                                .putExtra("url", "http://weibo.com/exampleaccount").putExtra("head", "关注微博"));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), Web.class)
                                .putExtra("url", "http://m.hospital.example/jiuyizhinan/index.shtml").putExtra("head", "就医指南"));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), Dialog_share.class).putExtra("head", "no")
                                .putExtra("url", "no"));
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
    }

    /**
     * Hook for subclasses to find and set up their own views; it runs inside onCreateView, before
     * onActivityCreated wires the bottom bar.
     */
    protected void initWidget(View parentView) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the auto-scroll thread so it no longer posts page changes for a pager whose view
        // has been destroyed.
        if (bannerThread != null) {
            bannerThread.interrupt();
        }
    }

    /**
     * Must return the fragment's root view, and that layout has to hold the shared ids that
     * onActivityCreated and the add helpers look up.
     */
    protected abstract View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);


    /**
     * Builds one page per banner, one indicator dot per banner, and a background thread that
     * advances the pager every 5 s until the next call or onDestroyView.
     */
    public void addBanner(final List<BannerList> banner, ViewPager viewPager) {
        ArrayList<View> pageViews = new ArrayList<>();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        ViewGroup group = (ViewGroup) getView().findViewById(R.id.include_vp_ly_banner);
        final ImageButton close = (ImageButton) getView().findViewById(R.id.include_vp_close);
        final LinearLayout lyc = (LinearLayout) getView().findViewById(R.id.include_banner_lyc);
        // Clears dots from any earlier call so the indicator count matches the new list.
        group.removeAllViews();
        int i;
        for (i = 0; i < banner.size(); i += 1) {//add item to page
            // Inflated with a null parent; MyPageAdapter receives the pages, and each page's image
            // loads through Fresco from the bean's picture link.
            pageViews.add(inflater.inflate(R.layout.banner_item, null));//组装子view
            SimpleDraweeView img = (SimpleDraweeView) pageViews.get(i).findViewById(R.id.banner_item_img);
            img.setImageURI(Uri.parse(banner.get(i).getPiclink()));//show banner
            // The anonymous listener can only capture an effectively final copy of the loop index.
            final int finalI = i;
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type string picks the screen: "1" opens Web_Activity with the news id as
                    // wzid, "2" Jbzd_Activity and "4" Xmzd_Activity with it as id. Any other type,
                    // "3" included, opens Web with the bean's address. A null type throws
                    // NullPointerException.
                    if (banner.get(finalI).getType().equals("1")) {
                        startActivity(new Intent(getActivity(), Web_Activity.class).putExtra("wzid", banner.get(finalI).getNewid()).putExtra("head", banner.get(finalI).getTitle()));
                    } else if (banner.get(finalI).getType().equals("2")) {
                        startActivity(new Intent(getActivity(), Jbzd_Activity.class).putExtra("id", banner.get(finalI).getNewid()));
                    } else if (banner.get(finalI).getType().equals("4")) {
                        startActivity(new Intent(getActivity(), Xmzd_Activity.class).putExtra("id", banner.get(finalI).getNewid()));
                    } else {
                        startActivity(new Intent(getActivity(), Web.class).putExtra("url", banner.get(finalI).getAddress()).putExtra("head", banner.get(finalI).getTitle()));
                    }
                }
            });
        }
        //close banner img
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the whole banner container; the thread keeps running and posting page
                // changes while it is hidden.
                lyc.setVisibility(View.GONE);
            }
        });

        mImagebanner = new ImageView[banner.size()];
        // A single params object, 20 by 20 pixels with 5 pixel side margins, is shared by every
        // dot.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
        layoutParams.setMargins(5, 0, 5, 0);
        for (i = 0; i < banner.size(); i += 1) {
            //create banner and lv
            ImageView mImageView = new ImageView(getActivity());
            mImageView.setLayoutParams(layoutParams);
            mImagebanner[i] = mImageView;
            // The first dot starts highlighted to match the pager's initial page 0.
            if (i == 0) {//默认选中第一张图片
                mImagebanner[i].setBackgroundResource(R.drawable.ic_lv);
            } else {
                mImagebanner[i].setBackgroundResource(R.drawable.ic_dot_normal);
            }
            group.addView(mImagebanner[i]);//lv
        }

        MyPageAdapter myadapter = new MyPageAdapter(pageViews);
        viewPager.setAdapter(myadapter);
        //thread 5s scroll to next banner
        final Handler myHandler = new Handler() {
            //覆写这个方法，接收并处理消息
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        // The modulo repeats the wrap the thread already applied, so the index
                        // stays within the page count; animate is true, so the page slides in.
                        viewPager.setCurrentItem(msg.getData().getInt("pos") % msg.getData().getInt("size"), true);
                        break;
                }
            }
        };
        // Interrupting the previous thread before the new one starts keeps a single thread driving
        // the pager.
        if (bannerThread != null) {
            bannerThread.interrupt();
        }
        bannerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Sends page indexes 0, 1, …, size-1, 0, … every 5000 ms until interrupted. With 3
                // banners it sends 0, 1, 2, 0. The banner list must not be empty, since i is taken
                // modulo its size.
                for (int i = 0; !Thread.currentThread().isInterrupted(); i++) {
                    i %= banner.size();
                    Message message = new Message();
                    message.what = 0;
                    Bundle bundle = new Bundle();
                    bundle.putInt("pos", i);
                    bundle.putInt("size", banner.size());
                    message.setData(bundle);
                    // The Handler was created on the thread calling addBanner, so its messages run
                    // there, which keeps setCurrentItem off the worker thread.
                    myHandler.sendMessage(message);//向Handler发送消息，其实是加入到消息队列中，handler依次从消息队列中读取并处理
                    // SystemClock.sleep does not throw on interrupt but restores the flag when it
                    // returns. The loop therefore stops at its next check, up to 5000 ms after the
                    // interrupt, without sending another message.
                    SystemClock.sleep(5000);
                }
            }
        });
        bannerThread.start();
        //监听切换事件，切换或滑动时光标会跟随
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Each pass paints the current dot highlighted and clears dot i if it is another
                // one. With 3 banners and position 4, dot 1 is highlighted and dots 0 and 2 are
                // cleared.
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

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds one expert card per list entry plus matching dots. Unlike addBanner, it starts no
     * auto-scroll thread.
     */
    public void addZj(final List<ZjList> zj, ViewPager viewPager) {
        ArrayList<View> pageViews = new ArrayList<View>();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        ViewGroup group = (ViewGroup) getView().findViewById(R.id.zhuanjia_item_vg);
        group.removeAllViews();
        int i;
        for (i = 0; i < zj.size(); i += 1) {//add item to page
            pageViews.add(inflater.inflate(R.layout.zhuanjia_item, null));//组装子view
            View v = pageViews.get(i);
            LinearLayout ly = (LinearLayout) v.findViewById(R.id.zhuanjia_item_ly);
            TextView name = (TextView) v.findViewById(R.id.zhuanjia_item_name);
            TextView sm = (TextView) v.findViewById(R.id.zhuanjia_item_sm);
            TextView zc = (TextView) v.findViewById(R.id.zhuanjia_item_zc);
            TextView paiban1 = (TextView) v.findViewById(R.id.zhuanjia_item_paiban1);
            TextView paiban2 = (TextView) v.findViewById(R.id.zhuanjia_item_paiban2);
            TextView yuyue = (TextView) v.findViewById(R.id.zhuanjia_item_yy);
            TextView scxm = (TextView) v.findViewById(R.id.zhuanjia_item_scxmsm);
            SimpleDraweeView tx = (SimpleDraweeView) v.findViewById(R.id.zhuanjia_item_tx);
            // Schedule entries for this expert; a null list would throw at the size check below.
            List<Paiban> pb = zj.get(i).getPaiban();
            tx.setImageURI(Uri.parse(zj.get(i).getLitpic()));
            name.setText(zj.get(i).getTitle());
            zc.setText(zj.get(i).getZhicheng());
            // Descriptions longer than 30 characters are cut to their first 30 plus "..."; a
            // 45-character text shows 30 characters and the ellipsis. The specialty text below
            // follows the same rule.
            if (zj.get(i).getDescription().length() > 30) {
                sm.setText(zj.get(i).getDescription().substring(0, 30) + "...");
            } else sm.setText(zj.get(i).getDescription());
            if (zj.get(i).getShanchang().length() > 30) {
                scxm.setText(zj.get(i).getShanchang().substring(0, 30) + "...");
            } else scxm.setText(zj.get(i).getShanchang());
            // One entry goes to paiban1 with the placeholder text in paiban2. Two entries put the
            // first in paiban2 and the second in paiban1. An empty list fills both with the
            // placeholder. With three or more entries, neither text is set here.
            if (pb.size() != 0) {
                if (pb.size() == 1) {
                    paiban2.setText("暂无排班");
                    String pbText = pdstr(pb.get(0).getBai(), pb.get(0).getZhong(), pb.get(0).getWan());
                    paiban1.setText(pb.get(0).getDatetime() + "  " + pb.get(0).getWekday() + "  " + pbText);
                } else if (zj.get(i).getPaiban().size() == 2) {
                    String pb0Text = pdstr(pb.get(0).getBai(), pb.get(0).getZhong(), pb.get(0).getWan());
                    String pb1Text = pdstr(pb.get(1).getBai(), pb.get(1).getZhong(), pb.get(1).getWan());
                    paiban2.setText(pb.get(0).getDatetime() + "  " + pb.get(0).getWekday() + "  " + pb0Text);
                    paiban1.setText(pb.get(1).getDatetime() + "  " + pb.get(1).getWekday() + "  " + pb1Text);
                }
            } else {
                paiban1.setText("暂无排班");
                paiban2.setText("暂无排班");
            }
            ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Indexes the list with pos_zj, the position last reported by onPageScrolled,
                    // not with the loop index; before any scroll event it is 0.
                    startActivity(new Intent(getActivity(), ZhuanJia_zdActivity.class)
                            .putExtra("head", zj.get(pos_zj).getTitle()).putExtra("zjid", zj.get(pos_zj).getId()));
                }
            });
            yuyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes only the expert's title to the schedule screen, chosen through the
                    // same pos_zj lookup.
                    startActivity(new Intent(getActivity(), Paiban_Activity.class)
                            .putExtra("zjname", zj.get(pos_zj).getTitle()));
                }
            });
        }

        // Dots are built exactly as in addBanner: the same 20 by 20 pixel size, and the first dot
        // highlighted.
        mImageViews = new ImageView[zj.size()];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
        layoutParams.setMargins(5, 0, 5, 0);
        for (i = 0; i < zj.size(); i += 1) {
            ImageView mImageView = new ImageView(getActivity());
            mImageView.setLayoutParams(layoutParams);
            mImageViews[i] = mImageView;
            if (i == 0) {//默认选中第一张图片
                mImageViews[i].setBackgroundResource(R.drawable.ic_lv);
            } else {
                mImageViews[i].setBackgroundResource(R.drawable.ic_dot_normal);
            }
            group.addView(mImageViews[i]);//lv
        }

        MyPageAdapter myadapter = new MyPageAdapter(pageViews);
        viewPager.setAdapter(myadapter);

        //监听切换事件，切换或滑动时光标会跟随
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The raw position is stored before the modulo, so pos_zj matches the adapter
                // position rather than the dot index.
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

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Returns the first value that is not "0", checked in the order bai, zhong, wan, and falls
     * back to wan even when it is "0". For ("0", "3", "1") the result is "3"; a null bai throws
     * NullPointerException.
     */
    private String pdstr(String bai, String zhong, String wan) {
        String pbs;
        if (!bai.equals("0")) pbs = bai;
        else if (!zhong.equals("0")) pbs = zhong;
        else pbs = wan;
        return pbs;
    }

    public void setting_botm(RecyclerView Recy_botmGridview) {
        // Same grid setup as the bottom bar in onActivityCreated but with Grid_Adapter, and with
        // no click listener attached.
        Grid_Adapter adapter = new Grid_Adapter(botm_texts, botm_imgs);
        setRecy_Gy(Recy_botmGridview, 4, 5, 20);
        Recy_botmGridview.setAdapter(adapter);
    }

    /***
     * recylerview gridview
     */
    public void setRecy_Gy(RecyclerView recyclerView_gy, int num, int space, int botm_space) {
        // num is the column count. space goes to GridSpacingItemDecoration and botm_space to the
        // layout manager.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getActivity(), num, botm_space);
        recyclerView_gy.setLayoutManager(layoutManager);
        recyclerView_gy.setHasFixedSize(true);
        // RecyclerView keeps every decoration added, so a second call on the same view adds
        // another spacing decoration on top of the first.
        recyclerView_gy.addItemDecoration(new GridSpacingItemDecoration(space));
    }

    /***
     spinnerok:选择后结果
     */
    public String select_sprks(int position, String flag) {
        //选择科室
        if (flag.equals("ks")) {
            switch (position) {
                case 0:
                    selectedValue = "";
                    break;
                case 1:
                    selectedValue = "1";
                    break;
                case 2:
                    selectedValue = "2";
                    break;
                case 3:
                    selectedValue = "3";
                    break;
                case 4:
                    selectedValue = "5";
                    break;
                case 5:
                    selectedValue = "4";
                    break;
                case 6:
                    selectedValue = "9";
                    break;
                case 7:
                    selectedValue = "872";
                    break;
            }
        }
        //选择类型
        if (flag.equals("fg")) {
            switch (position) {
                case 0:
                    selectedValue = "";
                    break;
                case 1:
                    selectedValue = "y";
                    break;
                case 2:
                    selectedValue = "c";
                    break;
                case 3:
                    selectedValue = "t";
                    break;
                case 4:
                    selectedValue = "s";
                    break;
                case 5:
                    selectedValue = "z";
                    break;
            }
        }
        //选择医院
        if (flag.equals("yh")) {
            switch (position) {
                case 0:
                    selectedValue = "";
                    break;
                case 1:
                    selectedValue = "h";
                    break;
                case 2:
                    selectedValue = "t";
                    break;
            }
        }
        return selectedValue;
    }

    /***
     * spinner,动态修改 spinner dropdown dialog width
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setting_spinner(Spinner sp, int resid) {
        ArrayAdapter<CharSequence> aradapter;
        // The entries come from the string-array resource resid, shown with the platform's stock
        // spinner layouts.
        aradapter = ArrayAdapter.createFromResource(getActivity(), resid, android.R.layout.simple_spinner_item);
        aradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // setDropDownWidth exists only from API 16, so older versions keep the default dropdown
        // width; on newer ones the dropdown spans the full screen width.
        if (SystemTool.getSDKVersion() >= Build.VERSION_CODES.JELLY_BEAN)
            sp.setDropDownWidth(DensityUtils.getScreenW(getActivity()));
        sp.setAdapter(aradapter);
        // Passing true animates the spinner to the first entry; selecting it can notify any
        // listener already set on the spinner.
        sp.setSelection(0, true);
    }

    //parameter : fragment , fragment tag
    public void addFragment(Fragment fragment, String tag) {
        // Uses the fragment manager that holds this fragment, so the new fragment joins the same
        // R.id.fragment_container.
        FragmentManager manager = getFragmentManager();
        // 开启事务
        FragmentTransaction transaction = manager.beginTransaction();
        // 向容器内添加Fragment
        transaction.add(R.id.fragment_container, fragment);
        // 把事务加入到栈中
        transaction.addToBackStack(tag);
        // 为了保存所做的修改
        transaction.commit();
    }
}

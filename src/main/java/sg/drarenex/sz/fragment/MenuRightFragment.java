/*
 * Shows a menu built from the menus string array and the menus_imgs drawable array in a
 * RecyclerView, and turns each tap into navigation. The view is inflated in onCreateView, and the
 * list is wired up in onActivityCreated, once getView() can return it. A tap first posts a
 * FirstEvent carrying "close" on the default EventBus. It then starts an activity chosen by the
 * item position, using IActivityManager's top activity as the Intent context instead of this
 * fragment's own activity.
 */
package sg.drarenex.sz.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import sg.drarenex.R;
import sg.drarenex.sz.activity.Pindao_Activity;
import sg.drarenex.sz.activity.Web_Activity;
import sg.drarenex.sz.activity.Zhuanjia_listActivity;
import sg.drarenex.sz.adapter.Menu_Adapter;
import sg.drarenex.sz.main.IActivityManager;
import sg.drarenex.sz.main.MainActivity;
import sg.drarenex.sz.tools.FirstEvent;
import sg.drarenex.sz.view.FullyLinearLayoutManager;
import sg.drarenex.sz.view.ItemClickListener;

public class MenuRightFragment extends Fragment {

    RecyclerView recyclerView;
    ImageView menu_ListImg;
    /**
     * Menu labels loaded in onActivityCreated. Index i must line up with adapter position i,
     * because a tap reads its label back by position.
     */
    String[] texts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.menu_list, container, false);

        try {
            // Only logs the host activity. The catch branch logs the same thing with a different
            // suffix, and the returned view does not depend on either branch.
            KLog.i(getActivity().toString() + "--");
        } catch (Exception e) {
            KLog.i(getActivity().toString() + "++");
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up here rather than in onCreateView, so getView() already returns the
        // inflated menu_list layout. Both fields stay null until this runs.
        recyclerView = (RecyclerView) getView().findViewById(R.id.menu_listid);
        menu_ListImg = (ImageView) getView().findViewById(R.id.menu_list_img);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getActivity(),0);
        recyclerView.setLayoutManager(layoutManager);

        // Labels and icons come from two parallel resource arrays. The position switch below
        // assumes the order of entries in menus matches its cases.
        texts = getResources().getStringArray(R.array.menus);
        TypedArray drawables = getResources().obtainTypedArray(R.array.menus_imgs);
        Menu_Adapter adapter = new Menu_Adapter(texts,drawables);
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, String flag) {
                //发送信号量
                EventBus.getDefault().post(new FirstEvent("close"));
                // This single Intent to Pindao_Activity serves cases 0 to 7. Cases 8 to 10 build
                // and start their own Intents.
                try {
                    Intent intent = new Intent(IActivityManager.create()
                            .topActivity(), Pindao_Activity.class);
                    KLog.i(getActivity().toString());
                    // Positions 0 to 7 all open Pindao_Activity and differ only in ksid; ksname is
                    // always texts[postion]. For example, postion 3 sends ksid "22" with the
                    // fourth menu label. Positions above 10 reach default and do nothing, although
                    // the close event has already been posted.
                    switch (postion) {
                        case 0:
                            intent.putExtra("ksid", "1");
                            intent.putExtra("ksname", texts[postion]);
                            startActivity(intent);
                            break;
                        case 1:
                            intent.putExtra("ksid", "18");
                            intent.putExtra("ksname", texts[postion]);
                            startActivity(intent);
                            break;
                        case 2:
                            intent.putExtra("ksid", "19");
                            intent.putExtra("ksname", texts[postion]);
                            startActivity(intent);
                            break;
                        case 3:
                            intent.putExtra("ksid", "22");
                            intent.putExtra("ksname",texts[postion]);
                            startActivity(intent);
                            break;
                        case 4:
                            intent.putExtra("ksid", "21");
                            intent.putExtra("ksname", texts[postion]);
                            startActivity(intent);
                            break;
                        case 5:
                            intent.putExtra("ksid", "24");
                            intent.putExtra("ksname", texts[postion]);
                            startActivity(intent);
                            break;
                        case 6:
                            intent.putExtra("ksid", "20");
                            intent.putExtra("ksname", texts[postion]);
                            startActivity(intent);
                            break;
                        case 7:
                            intent.putExtra("ksid", "26");
                            intent.putExtra("ksname", texts[postion]);
                            startActivity(intent);
                            break;
                        case 8:
                            // Passes ksid as an empty string rather than leaving the extra out.
                            startActivity(new Intent(IActivityManager.create()
                                    .topActivity(), Zhuanjia_listActivity.class).putExtra
                                    ("ksid", ""));
                            break;
                        case 9:
                            // Returns to MainActivity with fragment_id passed as the int 1.
                            startActivity(new Intent(IActivityManager.create().topActivity(),
                                    MainActivity.class).putExtra("fragment_id", 1));
                            break;
                        case 10://关于我们
                            startActivity(new Intent(IActivityManager.create().topActivity(),
                                    Web_Activity.class).putExtra("wzid", "97836").putExtra("head", "关于示例医院"));
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // Any exception from building or starting an Intent is only logged, together
                    // with the current top activity, so the tap ends silently.
                    KLog.e(e.toString() + IActivityManager.create().topActivity());
                }
            }

            // Long clicks and sub-view clicks are ignored, and the final "" is handed to
            // setItemClickListener unchanged.
            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {

            }
        }, "");
    }
}

/*
 * Shows a slide-in side menu, with its window pinned to the top right, and turns each tap into a
 * launch of another screen. The menu is built from two parallel resource arrays, one of labels and
 * one of icons. Every navigation path finishes this activity before starting the next screen, and
 * the overridden finish plays the reverse slide animation. The activity registers with
 * IActivityManager on create and removes itself again on destroy.
 */
package sg.drarenex.sz.main;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import sg.drarenex.R;
import sg.drarenex.sz.activity.Anli_Activity;
import sg.drarenex.sz.activity.Pindao_Activity;
import sg.drarenex.sz.activity.Web_Activity;
import sg.drarenex.sz.activity.Zhuanjia_listActivity;
import sg.drarenex.sz.adapter.Menu_Adapter;
import sg.drarenex.sz.view.FullyLinearLayoutManager;
import sg.drarenex.sz.view.ItemClickListener;

public class Menu_Activity extends Activity {
    RecyclerView recyclerView;
    ImageView menu_ListImg;
    /**
     * Menu labels from R.array.menus. They are kept as a field so the click listener can pass the
     * tapped item's label as the next screen's head extra. Index i here is adapter position i.
     */
    String[] texts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_list);
        // Paired with removeActivity in onDestroy, so keep both calls together when changing the
        // lifecycle code.
        IActivityManager.create().addActivity(this);
        // Entry animation: this menu slides in from the right while the previous screen slides out
        // to the left. The overridden finish plays the mirror pair.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        // Anchors the window to the top-right corner of the screen.
        this.getWindow().getAttributes().gravity = Gravity.RIGHT | Gravity.TOP;
        recyclerView = (RecyclerView) findViewById(R.id.menu_listid);
        menu_ListImg = (ImageView) findViewById(R.id.menu_list_img);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this, 0);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter pairs labels and icons by index, so both arrays need the same order and
        // length. The switch in the click listener also assumes this exact order.
        texts = getResources().getStringArray(R.array.menus);
        TypedArray imgs=getResources().obtainTypedArray(R.array.menus_imgs);
        Menu_Adapter adapter = new Menu_Adapter(texts,imgs);
        recyclerView.setAdapter(adapter);
        // Tapping the header image closes the menu and opens MainActivity with fragment_id 0.
        menu_ListImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                startActivity(new Intent(Menu_Activity.this, MainActivity.class).putExtra("fragment_id",0));
            }
        });
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, String flag) {
                try {
                    Intent intent=new Intent(Menu_Activity.this, Pindao_Activity.class);
                    // Position picks the destination. Positions 0 to 6 open Pindao_Activity with a
                    // fixed ksid and the tapped label as head. Positions 7 and 8 open
                    // Zhuanjia_listActivity and Anli_Activity with an empty ksid, and 9 opens
                    // Web_Activity. Any other position matches no case and leaves the menu open.
                    switch (postion) {
                        case 0:
                            // Each branch calls finish before startActivity, so the menu closes
                            // with its exit animation and is not left behind the new screen.
                            finish();
                            intent.putExtra("ksid", "1");
                            intent.putExtra("head", texts[postion]);
                            startActivity(intent);
                            break;
                        case 1:
                            finish();
                            intent.putExtra("ksid", "2");
                            intent.putExtra("head", texts[postion]);
                            startActivity(intent);
                            break;
                        case 2:
                            finish();
                            intent.putExtra("ksid", "3");
                            intent.putExtra("head", texts[postion]);
                            startActivity(intent);
                            break;
                        // The ksid values do not follow position order: position 3 sends "5" and
                        // position 4 sends "4". Reordering the menus array therefore means
                        // changing these cases as well.
                        case 3:
                            finish();
                            intent.putExtra("ksid", "5");
                            intent.putExtra("head", texts[postion]);
                            startActivity(intent);
                            break;
                        case 4:
                            finish();
                            intent.putExtra("ksid", "4");
                            intent.putExtra("head", texts[postion]);
                            startActivity(intent);
                            break;
                        case 5:
                            finish();
                            intent.putExtra("ksid", "9");
                            intent.putExtra("head", texts[postion]);
                            startActivity(intent);
                            break;
                        case 6:
                            finish();
                            intent.putExtra("ksid", "872");
                            intent.putExtra("head", texts[postion]);
                            startActivity(intent);
                            break;
                        case 7:
                            finish();
                            startActivity(new Intent(Menu_Activity.this, Zhuanjia_listActivity.class).putExtra("ksid",""));
                            break;
                        case 8:
                            finish();
                            startActivity(new Intent(Menu_Activity.this, Anli_Activity.class).putExtra("ksid",""));
                            break;
                        case 9:
                            finish();
                            // Head and wzid are fixed literals here, unlike cases 0 to 6, which
                            // read the head from texts.
                            startActivity(new Intent(Menu_Activity.this, Web_Activity.class).putExtra("head", "关于我们").putExtra("wzid", "55760"));
                            break;
                    }
                } catch (Exception e) {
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
     * Overridden so that every way of closing the menu sets the slide-back animation before the
     * activity ends. That includes both click handlers and the back key, which calls finish.
     */
    @Override
    public void finish() {
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IActivityManager.create().removeActivity(this);
    }
}

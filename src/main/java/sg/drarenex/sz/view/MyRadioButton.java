/*
 * Adds nothing to RadioButton; it only forwards the XML constructor so that layouts can declare
 * it.
 */
package sg.drarenex.sz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * 底部导航与选项卡使用的单选按钮
 */
public class MyRadioButton extends RadioButton {

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

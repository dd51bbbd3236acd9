/*
 * Draws one rule under each text line, then lets EditText draw the text over the rules.
 */
package sg.drarenex.sz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that draws a line under each line of its text.
 */
public class LinedEditText extends EditText {
    private final Paint paint = new Paint();

    public LinedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFDDDDDD);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < getLineCount(); i++) {
            // getLineBounds returns the baseline of line i, and the rule sits 4 px below it;
            // passing null skips filling a bounds rectangle.
            int y = getLineBounds(i, null) + 4;
            canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, paint);
        }
        // Text is drawn after the rules so the lines stay behind the characters.
        super.onDraw(canvas);
    }
}

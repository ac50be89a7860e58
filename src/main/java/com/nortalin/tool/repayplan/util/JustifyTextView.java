/*
 * Draws the text line by line itself and uses the platform Layout only to learn where lines break.
 * onDraw walks the lines top to bottom and advances lineY by a line height built from font metrics
 * and spacing. Lines other than the last that do not end in a newline go to drawJustifiedLine,
 * which places characters one at a time and spreads the spare width across the gaps. lineY and
 * viewWidth carry this per-draw state between the two methods.
 */
package com.nortalin.tool.repayplan.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 自定义TextView 控件，实现多行文本实现两端对齐
 */
public class JustifyTextView extends TextView {

    private int lineY;
    private int viewWidth;
    /**
     * Two ASCII spaces. When a justified line starts with them, they are drawn at their natural
     * width and not stretched.
     */
    public static final String INDENT = "  ";

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        TextPaint paint = this.getPaint();

        // onDraw never calls super, so the current text colour and drawable state are copied onto
        // the paint here.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        // 原文本视图的宽
        viewWidth = getMeasuredWidth();
        String text = getText().toString();

        lineY = 0;
        // Starting at one text size puts the first baseline roughly one em below the top of the
        // view.
        lineY += getTextSize();

        Layout layout = getLayout();

        if (layout != null) {

            Paint.FontMetrics fm = paint.getFontMetrics();

            // Line height is descent minus ascent, rounded up, then scaled by the layout's
            // multiplier and offset. For example, 20.4px with multiplier 1.2 and add 4 gives ceil
            // 21, then (int)(25.2 + 4) = 29.
            int textHeight = (int) Math.ceil(fm.descent - fm.ascent);

            textHeight = (int) (textHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());

            for (int i = 0; i < layout.getLineCount(); i++) {
                int lineStart = layout.getLineStart(i);
                int lineEnd = layout.getLineEnd(i);
                // This is the natural width of the line with the current paint; the justified path
                // subtracts it from viewWidth to get the spare space.
                float lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());

                String line = text.substring(lineStart, lineEnd);

                // The last line, and any line ending in a newline, is drawn left-aligned without
                // stretching.
                if (i < layout.getLineCount() - 1) {
                    if (isJustifiable(line))
                        drawJustifiedLine(canvas, lineStart, line, lineWidth);
                    else canvas.drawText(line, 0, lineY, paint);
                } else canvas.drawText(line, 0, lineY, paint);
                lineY += textHeight;
            }
        }
    }

    // 逐字绘制，把行内剩余宽度平均分配到字符间隙
    private void drawJustifiedLine(Canvas canvas, int lineStart, String text, float lineWidth) {
        float x = 0;
        if (hasIndent(lineStart, text)) {
            canvas.drawText(INDENT, x, lineY, getPaint());
            x += StaticLayout.getDesiredWidth(INDENT, getPaint());
            text = text.substring(INDENT.length());
        }

        float gap = (viewWidth - lineWidth) / (text.length() - 1);

        int pos = 0;
        // Two leading ideographic spaces (U+3000) are drawn as one piece, so no gap is inserted
        // between them.
        if (text.length() > 2 && text.charAt(0) == 0x3000 && text.charAt(1) == 0x3000) {
            String substring = text.substring(0, 2);
            float cw = StaticLayout.getDesiredWidth(substring, getPaint());
            canvas.drawText(substring, x, lineY, getPaint());
            pos = 2;
            x += cw;
        }

        while (pos < text.length()) {
            char c = text.charAt(pos);
            float cw = StaticLayout.getDesiredWidth(String.valueOf(c), getPaint());
            canvas.drawText(String.valueOf(c), x, lineY, getPaint());
            // Each character advances by its own width plus the shared gap, so the last character
            // ends at about viewWidth.
            x += cw + gap;
            pos++;
        }
    }

    private boolean hasIndent(int lineStart, String line) {
        // True only for lines longer than three characters that begin with two ASCII spaces.
        return line.length() > 3 && line.charAt(0) == 0x20 && line.charAt(1) == 0x20;
    }

    private boolean isJustifiable(String line) {
        // A line qualifies only if it is non-null, non-empty and its last character is not a
        // newline.
        return line != null && line.length() != 0 && line.charAt(line.length() - 1) != 0x0a;
    }

}

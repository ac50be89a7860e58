/*
 * Draws a progress bar behind the button's own text. onDraw paints a rectangle across progress
 * percent of the width before TextView draws the label, so the text stays on top. No bar is drawn
 * in the NORMAL state. setState and setProgress each invalidate to trigger a redraw.
 */
package com.nortalin.tool.repayplan.widget.downloadProgress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.nortalin.tool.repayplan.R;

/**
 * A text button that fills its width with a bar in proportion to the download progress (0-100).
 */
public class AnimDownloadProgressButton extends TextView {
    /**
     * The states only decide whether the bar is drawn, so DOWNLOADING and FINISHED look the same.
     */
    public static final int NORMAL = 0;
    public static final int DOWNLOADING = 1;
    public static final int FINISHED = 2;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int state = NORMAL;
    /**
     * Percent from 0 to 100, kept in range by setProgress.
     */
    private float progress;

    public AnimDownloadProgressButton(Context context) {
        this(context, null);
    }

    public AnimDownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(getResources().getColor(R.color.update_progress_bar));
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
    }

    /** @param progress percent, 0-100 */
    public void setProgress(float progress) {
        // Clamped so the bar stays within the button: 130 draws as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setProgressText(String text, float progress) {
        setProgress(progress);
        // The label uses the value as passed, truncated to an int, so 42.7 shows "42%".
        setCurrentText(text + " " + (int) progress + "%");
    }

    /**
     * Ends with a full bar and the finish string.
     */
    public void finishProgress() {
        setState(FINISHED);
        setProgress(100);
        setCurrentText(getContext().getString(R.string.update_download_finish));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state != NORMAL) {
            // For progress 25 on a 400-pixel-wide button, the bar covers x from 0 to 100.
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), barPaint);
        }
        super.onDraw(canvas);
    }
}

/*
 * Draws a segmented progress strip for timed recording and keeps redrawing itself every frame.
 * Finished segments live in linkedList as running end x-positions. start grows a live segment from
 * the last end at speed pixels per millisecond, and puase appends that segment's head to the list.
 * A head indicator blinks every indicatorPulseInterval milliseconds, and an optional marker sits
 * at breakPoint milliseconds. The pixel-per-millisecond scale is the display width divided by max.
 */
package com.mivara.client.utils.camera;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.mivara.client.R;

import java.util.Iterator;
import java.util.LinkedList;

public class ProgressView extends View {

    /**
     * Holds only the standard background attribute, so the constructor reads it at index 0.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.background
    };

    /**
     * Fallback when the layout sets no background; the constructor applies whichever value results
     * through setBackgroundColor.
     */
    private int backgroundColor = 0x000ff000;


    // paint
    private Paint progressPaint;
    // 指示器paint
    private Paint indicatorColorPaint;
    // 断点paint
    private Paint breakPaint;

    // 指示器宽度
    private int indicatorWidth = 4;

    // 断点宽度
    private int breakPointWidth = 2;

    // 存放进度宽度
    public LinkedList<Float> linkedList = new LinkedList<Float>();

    // 宽度
    private int width;

    // 一毫秒增加宽度(记住宽度用像素)
    private float perPixel = 0;

    // 最大时长(毫秒)
    private float max = 15 * 1000;

    // 断点的位置(毫秒)
    private float breakPoint = 5 * 1000;

    // 指示器闪动的频率
    private float indicatorPulseInterval = 500;

    // 是否显示断点
    private boolean isShowBreakPoint = true;

    // 是否正在执行
    private volatile boolean progressing= false;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the attributes, builds one fill paint each for progress, indicator and markers, then
     * derives the scale. Example: on a 1080-pixel-wide display with the default max of 15000 ms,
     * perPixel = 1080 / 15000 = 0.072, so the default breakPoint of 5000 ms draws at x = 360.
     */
    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);


        // 获取系统输入的属性
        final TypedArray ta = context.obtainStyledAttributes(attrs, ATTRS);
        backgroundColor = ta.getColor(0, backgroundColor);
        setBackgroundColor(backgroundColor);
        ta.recycle();
        // 获取自定义属性
        final TypedArray tat = context.obtainStyledAttributes(attrs, R.styleable.ProgressViewStrip);

        // 进度条颜色
        int progressColor = tat.getColor(R.styleable.ProgressViewStrip_progress_color,
                Color.parseColor("#16be87"));

        // 头部指示器颜色
        int indicatorColor = tat.getColor(R.styleable.ProgressViewStrip_indicator_color,
                Color.parseColor("#444c5c"));

        // 头部指示器宽度
        indicatorWidth = tat.getDimensionPixelSize(R.styleable.ProgressViewStrip_indicatorWidth,
                indicatorWidth);

        // 断点颜色
        int breakColor = tat.getColor(R.styleable.ProgressViewStrip_breakPoint_color,
                Color.parseColor("#757d8c"));
        // 断点宽度
        breakPointWidth = tat.getDimensionPixelSize(R.styleable.ProgressViewStrip_breakPointWidth,
                breakPointWidth);

        // 最大长度
        max = tat.getFloat(R.styleable.ProgressViewStrip_max, max);
        // 断点位置
        breakPoint = tat.getFloat(R.styleable.ProgressViewStrip_breakPointLocal, breakPoint);
        // 是否显示断点
        isShowBreakPoint = tat.getBoolean(R.styleable.ProgressViewStrip_is_show_breakPoint,
                isShowBreakPoint);
        //  指示器闪动的频率
        indicatorPulseInterval = tat.getFloat(R.styleable.ProgressViewStrip_indicator_flash_frequency,
                indicatorPulseInterval);


        // 释放内存
        tat.recycle();

        progressPaint = new Paint();
        indicatorColorPaint = new Paint();
        breakPaint = new Paint();

        // 设置填充
        progressPaint.setStyle(Paint.Style.FILL);
        // 设置颜色
        progressPaint.setColor(progressColor);

        // 设置填充
        indicatorColorPaint.setStyle(Paint.Style.FILL);
        // 设置颜色
        indicatorColorPaint.setColor(indicatorColor);

        // 设置填充
        breakPaint.setStyle(Paint.Style.FILL);
        // 设置颜色
        breakPaint.setColor(breakColor);

        // 设置默认的宽度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The scale uses the full display width, not this view's measured width.
        width = dm.widthPixels;
        // 计算出没毫秒的增加值
        perPixel = width / max;

        // speed equals perPixel, so each elapsed millisecond adds one millisecond's worth of
        // pixels to the live segment.
        speed = perPixel;

    }

    // 设置最大值
    public void setMax(float max) {
        // The view's context must be an Activity for this cast, and max should be positive,
        // because it divides the display width.
        this.max = max;
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.perPixel = dm.widthPixels / max;
        speed = perPixel;
        invalidate();
    }

    // 设置断点的位置
    public void setBreakPoint(float breakPoint) {
        // Only stores the value. The next frame of the continuous redraw moves the marker.
        this.breakPoint = breakPoint;
    }


    // 是否显示指示器
    private boolean isVisible = true;

    // 存放本次进度后的宽
    private float countWidth = 0;

    /**
     * 正在进行的进度
     */
    private float currentProgress = 0;

    /**
     * 上次绘制的时间
     */
    private long lastTime;

    /**
     * 进度的速度
     */
    private float speed = 0;

    /**
     * 指示器闪动的时间
     */
    private long drawFlashTime = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 设置当前时刻为初始时刻
        long currentTime = System.currentTimeMillis();
        // Rebuilt from the list each frame. It ends as the last stored end, or stays 0 when the
        // list is empty.
        countWidth = 0;

        // 画断点
        if (isShowBreakPoint) {
            // Converts the breakpoint from milliseconds to pixels with the same scale as the
            // progress.
            canvas.drawRect(perPixel * breakPoint, 0, perPixel * breakPoint + breakPointWidth, getMeasuredHeight(), breakPaint);
        }

        // 保存起点
        float start = 0;
        // Each entry is a running x-position, so a segment spans from the previous end to this
        // one. For example, [100, 250] draws 0–100 and 100–250.
        for (Iterator<Float> it = linkedList.iterator(); it.hasNext(); ) {
            // 有结束才能画出进度
            float end = it.next();
            countWidth = end;
            canvas.drawRect(start, 0, end, getMeasuredHeight(), progressPaint);

            // 画出每段进度结尾的断点
            if (isShowBreakPoint) {
                // Drawn inside the segment's right edge, so it does not widen the segment.
                canvas.drawRect(end - breakPointWidth, 0, end, getMeasuredHeight(), breakPaint);
            }

            // 保留起点
            start = end;
        }

        // 显示当前进度
        if (progressing) {
            // lastTime is stamped at the end of every frame, so this adds only the milliseconds
            // since the previous draw, times speed.
            currentProgress += (currentTime - lastTime) * speed;

            // Keeps the live bar within the view once the total exceeds its measured width.
            if (countWidth + currentProgress <= getMeasuredWidth()) {

                canvas.drawRect(countWidth, 0, countWidth + currentProgress, getMeasuredHeight(), progressPaint);
            } else {
                canvas.drawRect(countWidth, 0, getMeasuredWidth(), getMeasuredHeight(), progressPaint);
            }

        }

        // 闪动时间
        // 按indicatorPulseInterval间隔闪动指示器
        if (drawFlashTime == 0 || (currentTime - drawFlashTime) >= indicatorPulseInterval) {
            // Flipping on each interval makes the blink. drawFlashTime starts at 0, which forces a
            // flip on the first frame.
            isVisible = !isVisible;
            drawFlashTime = System.currentTimeMillis();
        }
        if (isVisible) {
            if (progressing) {

                // While recording, the indicator rides the live head rather than the last stored
                // end.
                canvas.drawRect(countWidth + currentProgress, 0, countWidth + indicatorWidth + currentProgress, getMeasuredHeight(), indicatorColorPaint);
            } else {
                canvas.drawRect(countWidth, 0, countWidth + indicatorWidth, getMeasuredHeight(), indicatorColorPaint);
            }
        }

        // 循环时间
        lastTime = System.currentTimeMillis();
        // 不断绘画
        invalidate();
    }

    /**
     * 开始视频
     */
    public void start() {
        // Clearing currentProgress makes the new segment start exactly at the last stored end.
        progressing = true;
        currentProgress = 0;
    }

    /**
     * 暂停视频
     */
    public void puase() {
        // The appended value is the head as of the latest onDraw, because countWidth and
        // currentProgress are only updated there. currentProgress is not cleared here, only by
        // start.
        progressing = false;
        // 增加每一次暂停的进度
        linkedList.add(countWidth + currentProgress);
    }

    /**
     * 重置
     */
    public void reset() {
        // Removes entries from the end until the list is empty. After this, the next frame draws
        // the indicator at x = 0.
        int index = linkedList.size();
        if (index > 0) {
            for (int i = index - 1; i >= 0; i--) {
                linkedList.remove(i);
            }
        }
        progressing = false;
    }
}

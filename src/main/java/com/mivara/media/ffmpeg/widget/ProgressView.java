/*
 * Draws a recording progress strip. Committed segment ends are filled in one colour, with a mark
 * at each end. A pending segment grows while recording, and a fixed break-point mark and a
 * blinking indicator show the current end. onDraw invalidates itself, so it redraws on every frame
 * and extends the pending length by the elapsed milliseconds times pixelsPerMillisecond. The owner
 * calls startProgress on press, commitSegment on release and clearSegments to reset; setMax
 * rescales the strip.
 */
package com.mivara.media.ffmpeg.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.mivara.media.ffmpeg.R;

import java.util.LinkedList;

public class ProgressView extends View {

	private static final int[] ATTRS = new int[] { android.R.attr.background };
	private int backgroundColor = 0xFF000;
	private int indicatorWidth = 4;
	private int breakPointWidth = 2;
	/**
	 * These are cumulative x positions in pixels, in the order committed, with each one the end of
	 * a segment that starts at the previous one.
	 */
	public LinkedList<Float> segmentEnds = new LinkedList<>();
	/**
	 * Both scales are screen width / maxValue; 1080 pixels over 15000 gives 0.072 pixels per
	 * millisecond, which puts the 5000 break point at x 360.
	 */
	private float pixelsPerUnit = 0f;
	private float maxValue = 15000f;
	private float breakPoint = 5000f;
	private float pulseInterval = 500f;
	private boolean breakPointShowAble = true;
	
	private volatile boolean recording = false;
	private Paint breakPointPaint;
	private boolean indicatorVisible = true;
	private float lastSegmentEnd = 0f;
	private float pendingLength = 0f;
	private float pixelsPerMillisecond = 0f;
	private long lastPulseTime = 0;
	private long lastDrawTime;
	private Paint indicatorPaint;
	private Paint progressPaint;
	private int screenWidth;
	
	
	public ProgressView(Context context) {
		this(context, null);
	}
	
	public ProgressView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS);
		backgroundColor = typedArray.getColor(0, backgroundColor);
		setBackgroundColor(backgroundColor);
		typedArray.recycle();//记得调用recycle()，用完后回收
		typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressViewStrip);
		int progressColor =
				typedArray.getColor(R.styleable.ProgressViewStrip_pvs_progressColor, Color.parseColor("#16be87"));
		int indicatorColor =
				typedArray.getColor(R.styleable.ProgressViewStrip_pvs_indicatorColor, Color.parseColor("#444c5c"));
		
		indicatorWidth =
				typedArray.getDimensionPixelSize(R.styleable.ProgressViewStrip_pvs_indicatorWidth, indicatorWidth);
		int breakPointColor =
				typedArray.getColor(R.styleable.ProgressViewStrip_pvs_breakPointColor, Color.parseColor("#757d8c"));
		breakPointWidth =
				typedArray.getDimensionPixelSize(R.styleable.ProgressViewStrip_pvs_breakPointWidth, breakPointWidth);
		maxValue = typedArray.getFloat(R.styleable.ProgressViewStrip_pvs_max, maxValue);
		breakPoint = typedArray.getFloat(R.styleable.ProgressViewStrip_pvs_breakPoint, breakPoint);
		breakPointShowAble =
				typedArray.getBoolean(R.styleable.ProgressViewStrip_pvs_breakPointShowAble, breakPointShowAble);
		pulseInterval =
				typedArray.getFloat(R.styleable.ProgressViewStrip_pvs_indicatorPulseInterval, pulseInterval);
		typedArray.recycle();//记得调用recycle()，用完后回收
		progressPaint = new Paint();
		indicatorPaint = new Paint();
		breakPointPaint = new Paint();
		progressPaint.setStyle(Paint.Style.FILL);
		progressPaint.setColor(progressColor);
		indicatorPaint.setStyle(Paint.Style.FILL);
		indicatorPaint.setColor(indicatorColor);
		breakPointPaint.setStyle(Paint.Style.FILL);
		breakPointPaint.setColor(breakPointColor);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		pixelsPerUnit = screenWidth / maxValue;
		pixelsPerMillisecond = screenWidth / maxValue;
	}
	
	/**
	 * The end is lastSegmentEnd, as last set by onDraw, plus the pending length, so the stored
	 * value is in pixels.
	 */
	public void commitSegment() {
		recording = false;
		segmentEnds.add(lastSegmentEnd + pendingLength);
	}
	
	public void clearSegments() {
		// Removes entries from the tail until the list is empty; pendingLength is reset later by
		// startProgress.
		for(int pos = segmentEnds.size() - 1; pos >= 0; pos--) {
			segmentEnds.remove(pos);
		}
		recording = false;
	}
	
	public void startProgress() {
		recording = true;
		// lastDrawTime is refreshed on every frame, so the first increment after a press covers
		// about one frame's time.
		pendingLength = 0f;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		long now = System.currentTimeMillis();
		// Recomputed from the list each frame: the last committed end, or 0 when the list is
		// empty.
		lastSegmentEnd = 0f;
		//绘制断点
		if (breakPointShowAble) {
			canvas.drawRect(pixelsPerUnit * breakPoint, 0, pixelsPerUnit * breakPoint + breakPointWidth,
					getMeasuredHeight(), breakPointPaint);
		}
		float segmentEnd = 0f;
		for(float segment: segmentEnds) {
			lastSegmentEnd = segment;
			canvas.drawRect(segmentEnd, 0, segment, getMeasuredHeight(), progressPaint);
			//绘制断点
			if (breakPointShowAble) {
				canvas.drawRect(segment - breakPointWidth, 0, segment, getMeasuredHeight(), breakPointPaint);
			}
			segmentEnd = segment;
		}
		if (recording) {
			// A 16 ms frame at 0.072 pixels per millisecond adds about 1.15 pixels.
			pendingLength += pixelsPerMillisecond * (now - lastDrawTime);
			// Only the drawing is clipped at the view's width; pendingLength keeps growing, so a
			// committed end can lie past the width.
			if (lastSegmentEnd + pendingLength <= getMeasuredWidth()) {
				canvas.drawRect(lastSegmentEnd, 0, lastSegmentEnd + pendingLength, getMeasuredHeight(), progressPaint);
			}
			else {
				canvas.drawRect(lastSegmentEnd, 0, getMeasuredWidth(), getMeasuredHeight(), progressPaint);
			}
		}
		
		// Toggles the indicator once per pulseInterval (500 ms by default) to make it blink; the
		// first frame toggles because lastPulseTime starts at 0.
		if (lastPulseTime == 0 || now - lastPulseTime >= pulseInterval) {
			indicatorVisible = !indicatorVisible;
			lastPulseTime = System.currentTimeMillis();
		}
		
		if (indicatorVisible) {
			if (recording) {
				canvas.drawRect(lastSegmentEnd + pendingLength, 0, lastSegmentEnd + indicatorWidth + pendingLength,
						getMeasuredHeight(), indicatorPaint);
			}
			else {
				canvas.drawRect(lastSegmentEnd, 0, lastSegmentEnd + indicatorWidth, getMeasuredHeight(), indicatorPaint);
			}
		}
		
		lastDrawTime = System.currentTimeMillis();
		// Invalidating from inside onDraw schedules the next frame, which keeps the animation and
		// the elapsed-time counting going.
		invalidate();
	}
	
	public void setBreakPoint(float milliseconds){
		breakPoint = milliseconds;
	}
	
	/**
	 * The context must be an Activity because of the cast; both scales are recomputed from the
	 * window's display width.
	 */
	public void setMax(float amount) {
		this.maxValue = amount;
		DisplayMetrics displayMetrics = new DisplayMetrics();
		((Activity) getContext()).getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		pixelsPerUnit = (float) displayMetrics.widthPixels / maxValue;
		pixelsPerMillisecond = (float) displayMetrics.widthPixels / maxValue;
		invalidate();
	}
}

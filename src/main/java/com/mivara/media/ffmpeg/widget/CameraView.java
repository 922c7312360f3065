/*
 * A ViewGroup that holds at most one preview child, a SurfaceView or TextureView created by the
 * setup methods. Each setup replaces any existing child and stores the preview size and rotation.
 * onMeasure uses them to make the child as wide as this view, with a height that keeps the
 * preview's aspect ratio. onLayout then places the child at the top-left corner at that size.
 */
package com.mivara.media.ffmpeg.widget;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

public class CameraView extends ViewGroup{
	
	private int previewWidth;
	private int previewHeight;
	private int rotation;

	public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attr, int defStyle) {
    	super(context, attr, defStyle);
    }
    
    public void setupTextureView(int previewWidth, int previewHeight, int rotation, TextureView.SurfaceTextureListener listener) {
    	if (getChildCount() > 0) {
            removeAllViews();
        }
    	this.previewWidth = previewWidth;
    	this.previewHeight = previewHeight;
    	this.rotation = rotation;
    	TextureView textureView = new TextureView(getContext());
    	textureView.setSurfaceTextureListener(listener);
    	addView(textureView);
    }
    
    /**
     * A null camera returns at once and leaves the current child and stored size in place.
     */
    public void setupSurfaceView(Camera camera, SurfaceHolder.Callback callback, int previewWidth, int previewHeight, int rotation) {
    	if (null == camera) {
    		return;
    	}
    	if (getChildCount() > 0) {
            removeAllViews();
        }
    	this.previewWidth = previewWidth;
    	this.previewHeight = previewHeight;
    	this.rotation = rotation;
    	SurfaceView surfaceView = new SurfaceView(getContext());
    	// The callback is registered before the view is attached, so it receives surfaceCreated
    	// when the surface first appears.
    	surfaceView.getHolder().addCallback(callback);
    	addView(surfaceView);
    }
    
    public void clearPreview() {
    	if (getChildCount() > 0) {
            removeAllViews();
        }
    }

    @Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (getChildCount() > 0) {
			View child = getChildAt(0);
			final LayoutParams childParams = child.getLayoutParams();
			// The child is placed using the layout params written in onMeasure rather than a
			// measured size, so it may extend past this view's bounds.
			child.layout(0, 0, childParams.width, childParams.height);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int childWidth;
		int childHeight;
		
		final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		if (getChildCount() > 0) {
			float viewRatio = 1f * widthSize;
			float surfaceRatio;
			// At 90 or 270 degrees the preview is upright, so its height acts as the width. With
			// widthSize 1080 and a 640x480 preview this gives 1080 / 480 * 640 = 1440; at 0
			// degrees it gives 1080 / 640 * 480 = 810.
			if (rotation == 90 || rotation == 270) {
				surfaceRatio = 1f * previewHeight;
				childWidth = widthSize;
				childHeight = (int) (viewRatio / surfaceRatio * previewWidth);
			}
			else {
				surfaceRatio = 1f * previewWidth;
				childWidth = widthSize;
				childHeight = (int) (viewRatio / surfaceRatio * previewHeight);
			}
			final View child = getChildAt(0);
			LayoutParams childParams = child.getLayoutParams();
			childParams.width = childWidth;
			childParams.height = childHeight;
		}
		// This view always takes the sizes offered by its parent, whatever height the child gets.
		setMeasuredDimension(widthSize, heightSize);
	}
	
}

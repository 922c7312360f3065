/*
 * Tracks a downward drag while the scroll is at its top and turns half its length into extra
 * header height through setPulled, consuming the move so the ScrollView doesn't scroll. On release
 * it may call the listener, and then a 200 ms animator runs the extra back to zero. Without a
 * header every event goes straight to the ScrollView.
 */
package com.mivara.client.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A ScrollView with a stretchy header: pulled down at its top, the header (set by
 * {@link #setHeader}) grows with the pull at half speed and springs back on release. A pull of
 * more than a fifth of the header's height asks the listener to refresh.
 */
public class PullScrollView extends ScrollView {

    public interface OnTurnListener {
        void onPullRefresh();
    }

    private View header;
    private int headerHeight;
    private int headerParamHeight;
    private OnTurnListener onTurnListener;
    /**
     * -1 means no pull has been anchored yet. It is reset on up or cancel, and the first move at
     * the top records the anchor.
     */
    private float startY = -1;
    private int pulled;
    private ValueAnimator back;

    public PullScrollView(Context context) {
        super(context);
    }

    public PullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeader(View header) {
        this.header = header;
    }

    public void setOnTurnListener(OnTurnListener onTurnListener) {
        this.onTurnListener = onTurnListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (header == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (getScrollY() == 0) {
                    if (startY < 0) {
                        // A new pull stops a spring-back that is still running.
                        if (back != null) {
                            back.cancel();
                        }
                        startY = ev.getY();
                        // Sizes are captured only when the header is at rest, because mid-spring
                        // they would already include the extra height.
                        if (pulled == 0) {
                            headerHeight = header.getHeight();
                            headerParamHeight = header.getLayoutParams().height;
                        }
                    }
                    // The pull is half the finger distance, so a 200 px drag adds 100 px.
                    int pull = (int) ((ev.getY() - startY) / 2);
                    if (pull > 0) {
                        setPulled(pull);
                        return true;
                    } else if (pulled > 0) {
                        setPulled(0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulled > 0) {
                    // A header of 500 refreshes when the extra passes 100, which takes a finger
                    // drag of over about 200.
                    if (pulled > headerHeight / 5 && onTurnListener != null) {
                        onTurnListener.onPullRefresh();
                    }
                    back = ValueAnimator.ofInt(pulled, 0).setDuration(200);
                    back.addUpdateListener(a -> setPulled((int) a.getAnimatedValue()));
                    back.start();
                }
                startY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setPulled(int pulled) {
        this.pulled = pulled;
        ViewGroup.LayoutParams params = header.getLayoutParams();
        // Zero restores the height value the params had before the pull, not the measured height.
        params.height = pulled == 0 ? headerParamHeight : headerHeight + pulled;
        header.setLayoutParams(params);
    }
}

/*
 * Builds one avatar view per URL in setUrls and loads each with Glide. It then measures every
 * avatar as a square of one size and lays them out left to right, each shifted by two thirds of
 * that size. Later children are drawn over earlier ones, so each avatar covers part of the one
 * before.
 */
package com.mivara.client.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A pile of round avatars from left to right, each overlapping the one before by a third of its
 * size; the avatars are as tall as the layout. At most the number set by
 * {@link #setIsShowImage} are shown (all until it is set).
 */
public class PileLayout extends ViewGroup {

    /**
     * Read only in setUrls, so a new limit applies from the next call.
     */
    private int maxShown = Integer.MAX_VALUE;

    public PileLayout(Context context) {
        super(context);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsShowImage(int maxShown) {
        this.maxShown = maxShown;
    }

    public void setUrls(List<String> urls) {
        // Old avatars are removed first, so a null list leaves the layout empty.
        clear();
        if (urls == null) {
            return;
        }
        for (int i = 0; i < urls.size() && i < maxShown; i++) {
            CircleImageView avatar = new CircleImageView(getContext());
            addView(avatar);
            Glide.with(getContext()).load(urls.get(i)).into(avatar);
        }
    }

    public void clearUrls() {
        clear();
    }

    public void clear() {
        removeAllViews();
    }

    private int avatarSize(int heightMeasureSpec) {
        int size = (int) (22 * getResources().getDisplayMetrics().density);
        // An exact height, less padding, sets the avatar size, and any other mode falls back to
        // 22dp.
        return MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom() : size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = avatarSize(heightMeasureSpec);
        int childSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        int n = getChildCount();
        // With a size of 60 and 3 avatars the width is 60 + 2*60*2/3 = 140, and the last avatar
        // starts at 80.
        int width = n == 0 ? 0 : size + (n - 1) * size * 2 / 3;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            child.layout(left, getPaddingTop(), left + size, getPaddingTop() + size);
            // Each step is 2/3 of the size: 60 gives 40, so neighbours overlap by 20.
            left += size * 2 / 3;
        }
    }
}

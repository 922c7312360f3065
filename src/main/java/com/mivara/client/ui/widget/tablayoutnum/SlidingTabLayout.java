/*
 * Builds one tab per pager page from the adapter's titles and follows the pager. Scrolling moves a
 * 20dp underline between tabs and centres the current one, and selecting a page recolours the
 * titles. Badge counts and dot flags are kept by position, so they survive a rebuild and are
 * applied in updateTabs. Tab views are made only in notifyDataSetChanged, and every later pass
 * reads the title at child 0 and the badge at child 1 of each tab.
 */
package com.mivara.client.ui.widget.tablayoutnum;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab per page of a ViewPager, titled by the adapter's page titles (rebuilt when the adapter
 * changes), with an underline that follows the pager. Each tab can carry a number badge (or a plain dot) and a small arrow.
 * Tapping a tab turns the pager to it and tells the {@link TabSelectListener}.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Holds one tab per page in page order; every loop here indexes its children by position.
     */
    private final LinearLayout container;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int selectedColor;
    private final int normalColor;
    /**
     * Position to badge count; a missing position reads as 0, which hides the badge.
     */
    private final SparseIntArray badges = new SparseIntArray();
    /**
     * A value of 1 at a position draws that badge as a bare dot.
     */
    private final SparseIntArray dots = new SparseIntArray();
    private List<String> imageFlags = new ArrayList<>();
    private ViewPager viewPager;
    private TabSelectListener listener;
    private int currentTab;
    /**
     * Fraction of the way from currentTab to the next tab during a drag, 0 when settled.
     */
    private float currentOffset;
    private boolean smoothScroll = true;
    /**
     * The adapter the observer is registered on, kept so it can be unregistered when another pager
     * is attached.
     */
    private PagerAdapter observedAdapter;
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the container to at least this view's width; willNotDraw false
        // lets onDraw run and paint the underline.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        density = getResources().getDisplayMetrics().density;
        container = new LinearLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        selectedColor = ContextCompat.getColor(context, R.color.a333333);
        normalColor = ContextCompat.getColor(context, R.color.a999999);
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.theme_primary));
    }

    public void setViewPager(ViewPager viewPager) {
        setViewPager(viewPager, true);
    }

    /** smoothScroll: whether a tapped tab scrolls the pager to its page or jumps there. */
    public void setViewPager(ViewPager viewPager, boolean smoothScroll) {
        // Detaching from the previous pager and adapter stops them from moving or rebuilding these
        // tabs.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        this.smoothScroll = smoothScroll;
        viewPager.addOnPageChangeListener(this);
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(adapterObserver);
        }
        // Only the adapter present now is observed; a direct notifyDataSetChanged call still reads
        // whichever adapter the pager has then.
        observedAdapter = viewPager.getAdapter();
        if (observedAdapter != null) {
            observedAdapter.registerDataSetObserver(adapterObserver);
        }
        notifyDataSetChanged();
    }

    public void setOnTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
    }

    /** Rebuilds the tabs from the adapter's titles; refreshImages also shows the arrows again. */
    public void notifyDataSetChanged(boolean refreshImages) {
        notifyDataSetChanged();
        if (refreshImages) {
            refreshTabImages(true);
        }
    }

    public void notifyDataSetChanged() {
        // Every tab view is rebuilt, so arrows from refreshTabImages are lost until it runs again,
        // while badges return from the sparse arrays in updateTabs.
        container.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title);
        }
        currentTab = viewPager == null ? 0 : viewPager.getCurrentItem();
        updateTabs();
    }

    private void addTab(final int position, CharSequence title) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setGravity(Gravity.CENTER);
        int padding = (int) (12 * density);
        tab.setPadding(padding, 0, padding, 0);
        TextView text = new BrandTextView(getContext());
        text.setText(title);
        text.setTextSize(15);
        text.setCompoundDrawablePadding((int) (3 * density));
        tab.addView(text);
        TextView badge = new BrandTextView(getContext());
        badge.setTextSize(10);
        badge.setTextColor(0xFFFFFFFF);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(ContextCompat.getColor(getContext(), R.color.red));
        shape.setCornerRadius(8 * density);
        badge.setBackground(shape);
        badge.setMinWidth((int) (16 * density));
        badge.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        LinearLayout.LayoutParams badgeParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        badgeParams.leftMargin = (int) (2 * density);
        badgeParams.gravity = Gravity.TOP;
        tab.addView(badge, badgeParams);
        tab.setOnClickListener(v -> {
            // Reselect is judged against currentTab, which onPageScrolled also moves during a
            // drag.
            boolean reselect = position == currentTab;
            if (!reselect && viewPager != null) {
                viewPager.setCurrentItem(position, smoothScroll);
            }
            // The listener hears onTabSelect on every tap, then onTabReselect as well when the tab
            // was already current.
            if (listener != null) {
                listener.onTabSelect(position);
                if (reselect) {
                    listener.onTabReselect(position);
                }
            }
        });
        // Width 0 with weight 1 gives each tab an equal share of the container.
        container.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    /** Shows num on the tab's badge; 0 or less hides it. */
    public void showMsg(int position, int num) {
        badges.put(position, num);
        // Clearing the dot flag makes the badge show the number again.
        dots.delete(position);
        updateTabs();
    }

    /** Like {@link #showMsg}; with asDot the badge is a small dot without the number. */
    public void showMsgDot(int position, int num, boolean asDot) {
        badges.put(position, num);
        // The count still decides visibility: a dot with num 0 or less stays hidden.
        if (asDot) {
            dots.put(position, 1);
        } else {
            dots.delete(position);
        }
        updateTabs();
    }

    public void setTabDotCount(int position, int count) {
        showMsg(position, count);
    }

    /** One flag a tab: "1" shows the tab's arrow, anything else hides it. */
    public void setIsHaveImgList(List<String> flags) {
        // A copy, so later changes to the caller's list have no effect; the flags take effect at
        // the next refreshTabImages.
        imageFlags = flags == null ? new ArrayList<>() : new ArrayList<>(flags);
    }

    public void refreshTabImages(boolean show) {
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView text = (TextView) ((LinearLayout) container.getChildAt(i)).getChildAt(0);
            boolean arrow = show && i < imageFlags.size() && "1".equals(imageFlags.get(i));
            // A tab past the end of the flag list gets no arrow; the arrow takes the title's color
            // at this moment and keeps it when the selection later changes the title's color.
            text.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow ? arrow(text.getCurrentTextColor()) : null, null);
        }
    }

    private ShapeDrawable arrow(int color) {
        float size = 8 * density;
        Path path = new Path();
        // A downward triangle in a size-square box: at density 2, size is 16 px, the top edge runs
        // at y 4 and the tip sits at (8, 12).
        path.moveTo(0, size / 4);
        path.lineTo(size, size / 4);
        path.lineTo(size / 2, size * 3 / 4);
        path.close();
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, size, size));
        drawable.getPaint().setColor(color);
        drawable.setIntrinsicWidth((int) size);
        drawable.setIntrinsicHeight((int) size);
        return drawable;
    }

    private void updateTabs() {
        for (int i = 0; i < container.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) container.getChildAt(i);
            TextView text = (TextView) tab.getChildAt(0);
            TextView badge = (TextView) tab.getChildAt(1);
            text.setTextColor(i == currentTab ? selectedColor : normalColor);
            text.getPaint().setFakeBoldText(i == currentTab);
            // For example, 150 without a dot reads 99+ and 5 reads 5; a dot has no text and an 8dp
            // minimum size.
            int num = badges.get(i);
            badge.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
            boolean dot = dots.get(i) == 1;
            badge.setText(dot ? "" : num > 99 ? "99+" : String.valueOf(num));
            badge.setMinWidth((int) ((dot ? 8 : 16) * density));
            badge.setMinHeight((int) ((dot ? 8 : 16) * density));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = container.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        // During a drag the underline's edges move linearly toward the next tab: with the current
        // tab at 0..200, the next at 200..400 and offset 0.5, it spans 100..300, centred at 200.
        View next = container.getChildAt(currentTab + 1);
        if (next != null && currentOffset > 0) {
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        float width = 20 * density;
        float center = (left + right) / 2;
        float height = 3 * density;
        // The underline is 20dp wide and 3dp tall with fully rounded ends, sitting on the bottom
        // edge.
        canvas.drawRoundRect(center - width / 2, getHeight() - height, center + width / 2, getHeight(),
                height / 2, height / 2, indicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The pager reports the page on the left of the drag, so currentTab follows it without
        // recolouring titles; that waits for onPageSelected.
        currentTab = position;
        currentOffset = positionOffset;
        View tab = container.getChildAt(position);
        if (tab != null) {
            // Scrolls so the tab is centred: in a 400 px view, a 200 px tab at 600 gives scrollX
            // 500, which shows it at 100..300.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        // The offset resets so the underline rests under the selected tab, and its title gets the
        // selected color and bold.
        currentOffset = 0;
        updateTabs();
    }

    /**
     * Scroll state is unused; onPageScrolled and onPageSelected do all the tracking.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

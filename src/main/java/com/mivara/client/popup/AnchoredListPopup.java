/*
 * Shows a horizontal row of text items, optionally with icons above the text, in a popup window
 * placed above a touch point, with a small downward triangle below the row. Callers take the
 * shared instance from getInstance, configure it through its public builder field and call
 * Builder.show. show builds the backgrounds, text colors, row and arrow into one vertical column,
 * measures them, and creates the PopupWindow once per Builder. An item click reports the anchor
 * view, anchor index and item position to the PopupEventListener and then dismisses. Dismissal
 * calls onDismiss and release, which clears the shared instance, so the next getInstance makes a
 * new popup.
 */
package com.mivara.client.popup;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * popupwindow 依托于某个位置（view）
 * {@link AnchoredListPopup#getInstance(Context)}
 */
public class AnchoredListPopup extends PopupWindow {
    //归属的context
    private Context context;
    /**
     * Colors are ARGB ints. Sizes marked dp and the paddings and corner radius are turned into
     * pixels by dpToPx when PopupParams is created. DEFAULT_TEXT_SIZE is applied as sp in
     * addItems.
     */
    private static final int DEFAULT_TEXT_COLOR = 0xFFFFFFFF;
    private static final int DEFAULT_PRESSED_TEXT_COLOR = 0xFFFFFFFF;
    private static final int DEFAULT_TEXT_SIZE = 12;
    private static final int DEFAULT_ITEM_PADDING_LEFT = 16;
    private static final int DEFAULT_ITEM_PADDING_TOP = 6;
    private static final int DEFAULT_ITEM_PADDING_RIGHT = 16;
    private static final int DEFAULT_ITEM_PADDING_BOTTOM = 6;
    /**
     * Used both for the triangle and, through bodyBackground, for the row behind the items, so the
     * arrow and the body read as one shape.
     */
    private static final int DEFAULT_ARROW_COLOR = 0xCC000000;
    private static final int DEFAULT_ITEM_BACKGROUND_COLOR = 0xE7777777;
    private static final int DEFAULT_CORNER_RADIUS = 5;
    private static final int DEFAULT_DIVIDER_COLOR = 0x9AFFFFFF;
    private static final int DEFAULT_DIVIDER_WIDTH = 1; // dp
    private static final int DEFAULT_ICON_SIZE = 24; // dp

    // 背景Drawable
    private StateListDrawable firstItemBackground;
    private StateListDrawable lastItemBackground;
    private StateListDrawable singleItemBackground;
    /**
     * One instance set as the row's background in createRowLayout; rebuilt by setupBackgrounds
     * from the params' arrowColor and cornerRadius before the row is created.
     */
    private GradientDrawable bodyBackground;

    // 文本颜色
    private ColorStateList textColorList;

    // 锚点坐标
    private int anchorX;
    /**
     * Set by setTouchPoint and read by show and adjustArrowPosition as screen pixel coordinates;
     * kept on the popup instance rather than in PopupParams.
     */
    private int anchorY;

    /**
     * The only way for callers to configure and show the popup; set to null by release after a
     * dismiss, so it must be read again from a fresh getInstance call.
     */
    public Builder builder;
    /**
     * Static, so one popup exists at a time; release clears it on dismiss.
     */
    private static AnchoredListPopup anchorInstance;


    /**
     * 获取单例实例
     */
    public static synchronized AnchoredListPopup getInstance(Context context) {
        // Only the first context passed in is kept. After a dismiss has run release, this creates
        // a new popup with a new Builder and default parameters.
        if (anchorInstance == null) {
            anchorInstance = new AnchoredListPopup(context);
        }
        return anchorInstance;
    }

    /**
     * 获取屏幕高度
     */
    private int getScreenHeight(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Full display metrics in pixels; show subtracts half of these sizes to turn touch
        // coordinates into Gravity.CENTER offsets.
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 获取屏幕宽度
     */
    private int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    private int measureHeight(View view) {
        // UNSPECIFIED in both directions returns the view's natural size, with no screen width
        // limit; show uses it to size the window to its content.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    private int measureWidth(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    /**
     * 关闭 Popup
     */
    private void dismissPopup(PopupParams params) {
        // Nothing is touched once the owning Activity is destroyed. While it is only finishing (an
        // item listener may finish it) the window is still dismissed, so release runs.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        // popupWindow is cleared only when it was showing and is dismissed here. The dismiss
        // triggers the listener set in show, which runs release.
        if ((params.popupWindow != null) && (params.popupWindow.isShowing())) {
            params.popupWindow.dismiss();
            params.popupWindow = null;
        }
    }

    /**
     * 释放资源
     */
    private void release() {
        // Called from the dismiss listener. Dropping the static instance and the builder makes the
        // next getInstance start from defaults rather than reuse the dismissed window.
        if (context != null) {
            context = null;
        }

        if (anchorInstance != null) {
            anchorInstance = null;
        }

        if (builder != null) {
            builder = null;
        }
    }

    /**
     * All display settings for one show. Its field initializers call dpToPx and
     * createArrowDrawable, so the outer context must already be set when a Builder, and with it
     * this object, is created.
     */
    private class PopupParams {
        private View anchorView; // 锚点视图
        private int anchorIndex; // 锚点位置
        private int popupWidth; // 最终使用的宽度（px）
        private int popupHeight; // 最终使用的高度（px）
        private int arrowWidth;
        private int arrowHeight;
        private int textColor = DEFAULT_TEXT_COLOR;
        private int pressedTextColor = DEFAULT_PRESSED_TEXT_COLOR;
        private int textSize = DEFAULT_TEXT_SIZE;
        /**
         * Converted once at creation with the current density; setPadding replaces these with raw
         * pixel values.
         */
        private int paddingLeft = dpToPx(DEFAULT_ITEM_PADDING_LEFT);
        private int paddingTop = dpToPx(DEFAULT_ITEM_PADDING_TOP);
        private int paddingRight = dpToPx(DEFAULT_ITEM_PADDING_RIGHT);
        private int paddingBottom = dpToPx(DEFAULT_ITEM_PADDING_BOTTOM);
        private int arrowColor = DEFAULT_ARROW_COLOR;
        private int itemBackgroundColor = DEFAULT_ITEM_BACKGROUND_COLOR;
        private int cornerRadius = dpToPx(DEFAULT_CORNER_RADIUS);
        private int dividerColor = DEFAULT_DIVIDER_COLOR;
        private int dividerWidth = dpToPx(DEFAULT_DIVIDER_WIDTH);
        private int iconSize = dpToPx(DEFAULT_ICON_SIZE);
        /**
         * Size of the drawn triangle. arrowWidth and arrowHeight above are the measured sizes of
         * the arrow view that show uses for layout and positioning.
         */
        private float arrowWidthPx = dpToPx(18);
        private float arrowHeightPx = dpToPx(9);
        /**
         * Created by the first show and reused by later show calls on the same Builder, so setters
         * changing backgrounds, items or sizes after that have no effect on the displayed window.
         */
        private PopupWindow popupWindow = null;
        private List<String> items;
        private List<Drawable> icons;
        private PopupEventListener listener;
        private boolean showDivider = true;
        /**
         * Built with the default arrowColor at creation; setArrowColor and setArrowSize replace it
         * with a new view.
         */
        private View arrowView = createArrowDrawable(context, arrowColor, arrowWidthPx, arrowHeightPx);
    }

    /**
     * 创建箭头Drawable
     */
    private View createArrowDrawable(Context context, final int color, final float width,
                                     final float height) {
        // The triangle is drawn by a custom Drawable in an ImageView, so its size comes from the
        // intrinsic width and height below when the view wraps its content.
        ImageView imageView = new ImageView(context);
        Drawable arrowDrawable = new Drawable() {
            @Override
            public void draw(@NonNull Canvas canvas) {
                Path path = new Path();
                Paint paint = new Paint();
                paint.setColor(color);
                paint.setStyle(Paint.Style.FILL);
                // Triangle with its flat edge on top and its tip at the bottom centre, pointing
                // down from the row toward the touch point. A new Path and Paint are built on each
                // draw.
                path.moveTo(0, 0);
                path.lineTo(width, 0);
                path.lineTo(width / 2, height);
                path.close();
                canvas.drawPath(path, paint);
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
            }

            @Override
            public int getOpacity() {
                // Translucent because the default arrow color has partial alpha and the area
                // beside the triangle is not painted.
                return PixelFormat.TRANSLUCENT;
            }

            @Override
            public int getIntrinsicWidth() {
                // Fractions are truncated; for example 18dp at density 1.5 gives 27px, and a width
                // of 27.9 would report 27.
                return (int) width;
            }

            @Override
            public int getIntrinsicHeight() {
                return (int) height;
            }
        };
        imageView.setImageDrawable(arrowDrawable);
        return imageView;
    }

    /**
     * 构造方法
     */
    private AnchoredListPopup(Context context) {
        super(context);
        this.context = context;
        // Must follow the context assignment: constructing the Builder creates PopupParams, whose
        // initializers use context for dpToPx and the arrow view.
        builder = new Builder();
    }

    /**
     * 初始化背景Drawable
     */
    private void setupBackgrounds(PopupParams params) {
        // 第一个项目背景（左侧圆角）
        GradientDrawable first = new GradientDrawable();
        first.setColor(Color.TRANSPARENT);
        // Radii come in pairs for top-left, top-right, bottom-right and bottom-left. Only the left
        // corners are rounded, so in a horizontal row the first item's pressed highlight follows
        // the body's rounded left edge.
        first.setCornerRadii(new float[]{
                params.cornerRadius, params.cornerRadius, // 左上角
                0, 0, 0, 0, // 右上角、右下角
                params.cornerRadius, params.cornerRadius // 左下角
        });

        GradientDrawable firstPressed = new GradientDrawable();
        firstPressed.setColor(params.itemBackgroundColor);
        firstPressed.setCornerRadii(new float[]{
                params.cornerRadius, params.cornerRadius,
                0, 0, 0, 0,
                params.cornerRadius, params.cornerRadius
        });

        firstItemBackground = new StateListDrawable();
        // A StateListDrawable uses the first matching state, and the empty set matches everything,
        // so the pressed entry must be added before it.
        firstItemBackground.addState(new int[]{android.R.attr.state_pressed}, firstPressed);
        firstItemBackground.addState(new int[]{}, first);

        // 最后一个项目背景（右侧圆角）
        GradientDrawable last = new GradientDrawable();
        last.setColor(Color.TRANSPARENT);
        last.setCornerRadii(new float[]{
                0, 0, // 左上角
                params.cornerRadius, params.cornerRadius, // 右上角
                params.cornerRadius, params.cornerRadius, // 右下角
                0, 0 // 左下角
        });

        GradientDrawable lastPressed = new GradientDrawable();
        lastPressed.setColor(params.itemBackgroundColor);
        lastPressed.setCornerRadii(new float[]{
                0, 0,
                params.cornerRadius, params.cornerRadius,
                params.cornerRadius, params.cornerRadius,
                0, 0
        });

        lastItemBackground = new StateListDrawable();
        lastItemBackground.addState(new int[]{android.R.attr.state_pressed}, lastPressed);
        lastItemBackground.addState(new int[]{}, last);

        // 单个项目背景（四角圆角）
        GradientDrawable single = new GradientDrawable();
        single.setColor(Color.TRANSPARENT);
        single.setCornerRadius(params.cornerRadius);

        GradientDrawable singlePressed = new GradientDrawable();
        singlePressed.setColor(params.itemBackgroundColor);
        singlePressed.setCornerRadius(params.cornerRadius);

        singleItemBackground = new StateListDrawable();
        singleItemBackground.addState(new int[]{android.R.attr.state_pressed}, singlePressed);
        singleItemBackground.addState(new int[]{}, single);

        // 主体背景
        bodyBackground = new GradientDrawable();
        // The body and the arrow share arrowColor; itemBackgroundColor only appears while an item
        // is pressed.
        bodyBackground.setColor(params.arrowColor); // 内容背景与箭头颜色相同
        bodyBackground.setCornerRadius(params.cornerRadius);
    }

    /**
     * 初始化文本颜色
     */
    private void setupTextColors(PopupParams params) {

        // 按下状态与普通状态颜色
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{}
        };
        int[] colors = new int[]{
                params.pressedTextColor,
                params.textColor,
        };
        // The pressed state comes first for the same first-match reason as in the drawable lists;
        // with the defaults both colors are identical.
        textColorList = new ColorStateList(states, colors);
    }

    @NonNull
    private LinearLayout createColumnLayout() {
        // 主布局 (垂直方向)
        LinearLayout columnLayout = new LinearLayout(context);
        columnLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        columnLayout.setOrientation(LinearLayout.VERTICAL);
        return columnLayout;
    }

    @NonNull
    private LinearLayout createRowLayout() {
        // 内容布局 (水平方向)
        LinearLayout rowLayout = new LinearLayout(context);
        rowLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Every created row uses the same bodyBackground, so setupBackgrounds must run before
        // this, as show does.
        rowLayout.setBackground(bodyBackground);
        return rowLayout;
    }

    /**
     * dp转px
     */
    private int dpToPx(int dp) {
        // The result is truncated to an int; for example 16dp at density 2.75 is 44px, and 5dp at
        // 1.5 gives 7.5, stored as 7.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 菜单项点击与消失监听器
     */
    public interface PopupEventListener {
        /**
         * 菜单项点击回调
         *
         * @param anchorView 锚点视图
         * @param anchorIndex 锚点位置
         * @param itemPosition 菜单项位置
         */
        void onItemClick(View anchorView, int anchorIndex, int itemPosition);

        /**
         * 消失回调
         */
        void onDismiss();
    }

    /**
     * 创建菜单项背景
     */
    private StateListDrawable createItemBackground(PopupParams params) {
        // Built new for each middle item, because a drawable's pressed state belongs to a single
        // view and sharing one would highlight several items at once.
        StateListDrawable backgrounds = new StateListDrawable();
        GradientDrawable pressed = new GradientDrawable();
        pressed.setColor(params.itemBackgroundColor);
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(Color.TRANSPARENT);
        backgrounds.addState(new int[]{android.R.attr.state_pressed}, pressed);
        backgrounds.addState(new int[]{}, normal);
        return backgrounds;
    }

    /**
     * Builder类
     */
    public class Builder {
        /**
         * Created with defaults at the same moment as the Builder, so each new popup instance
         * starts from default settings.
         */
        private PopupParams popupParams = new PopupParams();

        private Builder() {
        }

        /**
         * 绑定锚点视图
         */
        public Builder setAnchor(View anchorView, int anchorIndex) {
            popupParams.anchorIndex = anchorIndex;
            popupParams.anchorView = anchorView;
            // Returns the outer builder field, which is this same Builder as long as release has
            // not run.
            return builder;
        }

        /**
         * 设置是否显示分隔线
         */
        public Builder setShowDivider(boolean showDivider) {
            popupParams.showDivider = showDivider;
            return builder;
        }

        /**
         * 设置箭头尺寸
         */
        public Builder setArrowSize(int widthPx, int heightPx) {
            // Values are taken as pixels, unlike the dp defaults. The arrow view is recreated so
            // the new size reaches the drawable's intrinsic size.
            popupParams.arrowWidthPx = widthPx;
            popupParams.arrowHeightPx = heightPx;
            popupParams.arrowView = createArrowDrawable(context, popupParams.arrowColor,
                    popupParams.arrowWidthPx, popupParams.arrowHeightPx);
            return builder;
        }

        /**
         * 设置箭头颜色
         */
        public Builder setArrowColor(@ColorInt int color) {
            popupParams.arrowColor = color;
            popupParams.arrowView = createArrowDrawable(context, popupParams.arrowColor,
                    popupParams.arrowWidthPx, popupParams.arrowHeightPx);
            return builder;
        }

        /**
         * 设置监听器
         */
        public Builder setListener(PopupEventListener listener) {
            popupParams.listener = listener;
            return builder;
        }

        /**
         * 设置锚点位置
         */
        public Builder setTouchPoint(int x, int y) {
            // Writes the popup's own coordinates; show expects screen pixels, with x near the item
            // the popup should point at and y where the arrow tip should end.
            anchorX = x;
            anchorY = y;
            return builder;
        }

        /**
         * 设置菜单项数据
         */
        public Builder setItems(String[] items) {
            // A null array keeps the previous list; an array is copied into a new list, so later
            // changes to the caller's array do not show up.
            if (items != null) {
                popupParams.items = new ArrayList<>();
                popupParams.items.clear();
                popupParams.items.addAll(Arrays.asList(items));
            }
            return builder;
        }

        /**
         * 设置项目背景颜色
         */
        public Builder setItemBackgroundColor(@ColorInt int color) {
            popupParams.itemBackgroundColor = color;
            return builder;
        }

        /**
         * 设置圆角半径
         */
        public Builder setCornerRadius(int cornerRadius) {
            popupParams.cornerRadius = cornerRadius;
            return builder;
        }

        /**
         * 设置文本颜色
         */
        public Builder setTextColor(@ColorInt int color) {
            popupParams.textColor = color;
            return builder;
        }

        /**
         * 设置图片资源
         */
        public Builder setIcons(@DrawableRes Integer[] icons) {
            if (icons != null) {
                List<Integer> iconList = Arrays.asList(icons);
                popupParams.icons = new ArrayList<>();
                popupParams.icons.clear();
                for (int i = 0; i < iconList.size(); i++) {
                    // Resolved here, at set time, using the popup's context; one Drawable is
                    // created per resource id.
                    Drawable drawable = context.getResources().getDrawable(iconList.get(i));
                    popupParams.icons.add(drawable);
                }
            }
            return builder;
        }

        /**
         * 设置图标大小
         */
        public Builder setIconSize(int sizePx) {
            popupParams.iconSize = sizePx;
            return builder;
        }

        /**
         * 设置内边距
         */
        public Builder setPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
            popupParams.paddingLeft = paddingLeft;
            popupParams.paddingTop = paddingTop;
            popupParams.paddingRight = paddingRight;
            popupParams.paddingBottom = paddingBottom;
            return this;
        }

        /**
         * 设置文本大小
         */
        public Builder setTextSize(int textSizeSp) {
            popupParams.textSize = textSizeSp;
            return builder;
        }

        /**
         * 检查锚点是否存在
         */
        private void checkAnchor() {
            // show calls this first, so a missing anchor fails with a NullPointerException before
            // anything is built.
            Objects.requireNonNull(popupParams.anchorView,
                    "QPopuWindow AnchorView is null,please make sure (Builder)bindView() invoked");
        }

        /**
         * 显示Popup
         */
        public void show() {
            checkAnchor();

            // When the context is an Activity that is finishing, nothing is built or shown and no
            // dismiss listener is set.
            if (!(context instanceof Activity && ((Activity) context).isFinishing())) {
                // 创建PopupWindow
                if (popupParams.popupWindow == null) {
                    // 初始化背景和文本颜色
                    setupBackgrounds(popupParams);
                    setupTextColors(popupParams);

                    // 创建主布局
                    LinearLayout columnLayout = createColumnLayout();

                    // 创建内容布局
                    LinearLayout rowLayout = createRowLayout();
                    columnLayout.addView(rowLayout);

                    // 添加箭头绘制View
                    if (popupParams.arrowView != null) {
                        addArrowView(columnLayout);
                    }

                    // 添加菜单项
                    Objects.requireNonNull(popupParams.items, "data is not null");
                    addItems(rowLayout);

                    // Zero means not yet measured. Items are added before measuring, so the width
                    // covers all items, paddings and dividers.
                    if (popupParams.popupWidth == 0) {
                        popupParams.popupWidth = measureWidth(rowLayout);
                    }

                    if (popupParams.arrowView != null && popupParams.arrowWidth == 0) {
                        // addArrowView sets WRAP_CONTENT, which is negative, so in that case the
                        // arrow is measured instead.
                        if (popupParams.arrowView.getLayoutParams().width > 0) {
                            popupParams.arrowWidth = popupParams.arrowView.getLayoutParams().width;
                        } else {
                            popupParams.arrowWidth = measureWidth(popupParams.arrowView);
                        }
                    }

                    if (popupParams.arrowView != null && popupParams.arrowHeight == 0) {
                        if (popupParams.arrowView.getLayoutParams().height > 0) {
                            popupParams.arrowHeight = popupParams.arrowView.getLayoutParams().height;
                        } else {
                            popupParams.arrowHeight = measureHeight(popupParams.arrowView);
                        }
                    }

                    // 计算弹窗高度
                    if (popupParams.popupHeight == 0) {
                        // Row height plus arrow height; for example a 40px row and a 13px arrow
                        // give a 53px window.
                        popupParams.popupHeight = measureHeight(rowLayout) +
                                popupParams.arrowHeight;
                    }

                    // Focusable set to true, so the window takes focus while it is showing.
                    popupParams.popupWindow = new PopupWindow(columnLayout,
                            popupParams.popupWidth,
                            popupParams.popupHeight,
                            true);

                    popupParams.popupWindow.setTouchable(true);
                    // A non-null background is set along with focus so that touches outside and
                    // the back key can close the window.
                    popupParams.popupWindow.setBackgroundDrawable(new ColorDrawable());
                }

                // 调整箭头位置
                if (popupParams.arrowView != null) {
                    // Runs on every show, since the touch point may have changed. The window is
                    // then shown with Gravity.CENTER offsets anchorX - screenWidth/2 and anchorY -
                    // screenHeight/2 - popupHeight; for example on a 1080x1920 screen with anchor
                    // (540, 1000) and height 100 the offsets are 0 and -60.
                    adjustArrowPosition();
                }

                // 显示PopupWindow
                if (!popupParams.popupWindow.isShowing()) {
                    // 显示在锚点上方
                    popupParams.popupWindow.showAtLocation(popupParams.anchorView, Gravity.CENTER, anchorX - getScreenWidth(context) / 2,
                            anchorY - getScreenHeight(context) / 2 - popupParams.popupHeight);
                }

                // 设置消失监听
                popupParams.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (popupParams.listener != null) {
                            popupParams.listener.onDismiss();
                        }
                        // Runs after the listener's onDismiss, so the listener may still call
                        // getInstance; the instance it gets is the old one until release clears
                        // the static field.
                        release();
                    }
                });
            }
        }

        /**
         * 调整箭头位置
         */
        private void adjustArrowPosition() {
            // The arrow sits at the centre of the column, which is popupWidth wide, and
            // translationX moves it from there. For example, with popupWidth 300, anchorX 50,
            // arrowWidth 40 and cornerRadius 10: left 50 is below 150 but not below 30, so the
            // shift is 50 - 150 = -100.
            float left = anchorX;
            float right = getScreenWidth(context) - anchorX;

            // 左右边缘处理
            if (left < (float) popupParams.popupWidth / 2) {
                // 判断锚点是否离边缘足够近
                if (left < (((float) popupParams.arrowWidth / 2) + popupParams.cornerRadius)) {
                    // Clamped so the triangle stays clear of the rounded corner: with anchorX 20
                    // and the numbers above the shift is 20 + 10 - 150 = -120, not -130.
                    popupParams.arrowView.setTranslationX(((float) popupParams.arrowWidth / 2) + popupParams.cornerRadius - (float) popupParams.popupWidth / 2);
                } else {
                    popupParams.arrowView.setTranslationX(left - (float) popupParams.popupWidth / 2);
                }
            } else if (right < (float) popupParams.popupWidth / 2) {
                // 判断锚点是否离边缘足够近
                if (right < (((float) popupParams.arrowWidth / 2) + popupParams.cornerRadius)) {
                    popupParams.arrowView.setTranslationX((float) popupParams.popupWidth / 2 - ((float) popupParams.arrowWidth / 2) - popupParams.cornerRadius);
                } else {
                    // Mirror of the left case: on a 1080px screen with anchorX 1040 and popupWidth
                    // 300, right is 40 and the shift is 150 - 40 = 110.
                    popupParams.arrowView.setTranslationX((float) popupParams.popupWidth / 2 - right);
                }
            } else {
                // 无需移动
                popupParams.arrowView.setTranslationX(0);
            }
        }

        /**
         * 添加箭头视图
         */
        private void addArrowView(LinearLayout columnLayout) {
            LinearLayout.LayoutParams params;
            // Existing layout params are reused when the view has them, so a size set on the arrow
            // view is kept; only gravity is changed.
            if (popupParams.arrowView.getLayoutParams() == null) {
                params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                params = (LinearLayout.LayoutParams) popupParams.arrowView.getLayoutParams();
            }
            // 居中显示
            params.gravity = Gravity.CENTER;
            popupParams.arrowView.setLayoutParams(params);

            ViewParent parent = popupParams.arrowView.getParent();
            // A view can have only one parent and addView fails otherwise, so an arrow view still
            // held by an earlier column is detached first.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(popupParams.arrowView);
            }
            columnLayout.addView(popupParams.arrowView);
        }

        /**
         * 添加菜单项
         */
        private void addItems(LinearLayout layout) {
            for (int i = 0; i < popupParams.items.size(); i++) {
                TextView item = new TextView(context);
                // All items share one ColorStateList built by setupTextColors, so that must run
                // before addItems.
                item.setTextColor(textColorList);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, popupParams.textSize);
                item.setPadding(
                        popupParams.paddingLeft,
                        popupParams.paddingTop,
                        popupParams.paddingRight,
                        popupParams.paddingBottom
                );
                item.setClickable(true);
                item.setGravity(Gravity.CENTER);
                item.setText(popupParams.items.get(i));

                // 设置图标
                if (popupParams.icons != null && popupParams.icons.size() > 0) {
                    Drawable drawable = null;
                    // With fewer icons than items, the items past the end reuse the last icon; for
                    // example three items with one icon all show that icon.
                    if (popupParams.icons.size() >= popupParams.items.size()) {
                        drawable = popupParams.icons.get(i);
                    } else {
                        if (i < popupParams.icons.size()) {
                            drawable = popupParams.icons.get(i);
                        } else {
                            drawable = popupParams.icons.get(popupParams.icons.size() - 1); // 取最后一个
                        }
                    }
                    // setCompoundDrawables draws nothing without bounds, so each icon is given a
                    // square of iconSize pixels; the icon sits above the text.
                    drawable.setBounds(0, 0, popupParams.iconSize, popupParams.iconSize);
                    item.setCompoundDrawables(null, drawable, null, null);
                    item.setCompoundDrawablePadding(2);
                }


                // 设置点击监听
                final int position = i;
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupParams.listener != null) {
                            popupParams.listener.onItemClick(popupParams.anchorView,
                                    popupParams.anchorIndex,
                                    position);
                        }
                        // The listener is told first, then the window closes, which runs onDismiss
                        // and release in that order.
                        dismissPopup(popupParams);
                    }
                });

                // 设置背景
                if (popupParams.items.size() > 1 && i == 0) {
                    // Background choice: first item of several gets left rounded corners, last of
                    // several gets right ones, a single item gets all four, and middle items get a
                    // plain rectangle.
                    item.setBackground(firstItemBackground);
                } else if (popupParams.items.size() > 1 && i == popupParams.items.size() - 1) {
                    item.setBackground(lastItemBackground);
                } else if (popupParams.items.size() == 1) {
                    item.setBackground(singleItemBackground);
                } else {
                    item.setBackground(createItemBackground(popupParams));
                }

                layout.addView(item);
                // 添加分隔线（最后一个项目除外）
                if (popupParams.showDivider && popupParams.items.size() > 1 && i != popupParams.items.size() - 1) {
                    // Divider between items: dividerWidth wide and as tall as the row; none after
                    // the last item and none when there is only one.
                    View divider = new View(context);
                    LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(popupParams.dividerWidth,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    dividerParams.gravity = Gravity.CENTER;
                    divider.setLayoutParams(dividerParams);
                    divider.setBackgroundColor(popupParams.dividerColor);
                    layout.addView(divider);
                }
            }
        }
    }
}

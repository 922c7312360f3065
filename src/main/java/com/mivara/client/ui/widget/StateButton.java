/*
 * Keeps one StateListDrawable of two GradientDrawables that share one corner radius, plus a
 * two-state ColorStateList for the text. Each setter stores its value and rebuilds the whole
 * drawable or list. In the constructor a plain ColorDrawable background from the style or layout
 * is used for both colours and rebuilt at once. Any other background stays until a background
 * colour setter runs. setRadius rebuilds only once such a rebuilt background exists.
 */
package com.mivara.client.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button with a rounded background of one colour when normal and another when pressed, and
 * text colours that follow the same two states. Until a colour is set it keeps the background
 * of its style or layout.
 */
public class StateButton extends AppCompatButton {

    /**
     * State sets matched in order: PRESSED is listed first, and NORMAL is the empty set, which
     * matches any state, so it has to come last or it would hide PRESSED.
     */
    private static final int[] PRESSED = {android.R.attr.state_pressed};
    private static final int[] NORMAL = {};

    private float radius;
    /**
     * True once applyBackground has replaced the original background; setRadius checks it so a
     * style's own drawable is left alone.
     */
    private boolean backgroundApplied;
    private int normalBackgroundColor;
    private int pressedBackgroundColor;
    private int normalTextColor;
    private int pressedTextColor;
    private final GradientDrawable normalBackground = new GradientDrawable();
    private final GradientDrawable pressedBackground = new GradientDrawable();

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read after super(), when the background from the attributes or style is already set.
        Drawable background = getBackground();
        if (background instanceof ColorDrawable) {
            normalBackgroundColor = ((ColorDrawable) background).getColor();
            pressedBackgroundColor = normalBackgroundColor;
            applyBackground();
        }
        // Both text colours start from the current colour, so setting only one of them leaves the
        // other state as it was.
        normalTextColor = getCurrentTextColor();
        pressedTextColor = normalTextColor;
    }

    /** Corner radius in px. */
    public void setRadius(float radius) {
        this.radius = radius;
        if (backgroundApplied) {
            applyBackground();
        }
    }

    public int getNormalBackgroundColor() {
        return normalBackgroundColor;
    }

    public void setNormalBackgroundColor(int color) {
        normalBackgroundColor = color;
        applyBackground();
    }

    public void setPressedBackgroundColor(int color) {
        pressedBackgroundColor = color;
        applyBackground();
    }

    public void setNormalTextColor(int color) {
        normalTextColor = color;
        applyTextColor();
    }

    public void setPressedTextColor(int color) {
        pressedTextColor = color;
        applyTextColor();
    }

    private void applyBackground() {
        normalBackground.setCornerRadius(radius);
        normalBackground.setColor(normalBackgroundColor);
        pressedBackground.setCornerRadius(radius);
        pressedBackground.setColor(pressedBackgroundColor);
        // A new StateListDrawable on every call; the same two GradientDrawables are reused with
        // the new radius and colours.
        StateListDrawable states = new StateListDrawable();
        states.addState(PRESSED, pressedBackground);
        states.addState(NORMAL, normalBackground);
        setBackground(states);
        backgroundApplied = true;
    }

    private void applyTextColor() {
        // The same ordering rule as the background: the first matching state set wins, so the
        // empty NORMAL set goes last.
        setTextColor(new ColorStateList(new int[][]{PRESSED, NORMAL}, new int[]{pressedTextColor, normalTextColor}));
    }
}

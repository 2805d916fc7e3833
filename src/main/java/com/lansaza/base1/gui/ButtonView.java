/*
 * Draws a touchable text button on top of LabelView's font handling and reports taps to one
 * listener. onTouch moves the state between NORMAL and PRESSED, swaps the translucent background,
 * and calls refreshColor. refreshColor picks the border, text and shadow colours for the current
 * state and requests a redraw. onDraw then strokes a dashed border in that colour for the MENU
 * style only. A tap counts only when the finger goes down and comes up inside the view without
 * leaving it, and setEnabled(false) and lock() both stop touch handling.
 */
package com.lansaza.base1.gui;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.lansaza.base1.sys.SysSound;
import com.lansaza.commonandroidlib.IdHelper;

public class ButtonView extends LabelView implements View.OnTouchListener {

	private static final int TRANSP_COLOR_NORMAL		= Color.argb(20, 127, 127, 127);
	private static final int TRANSP_COLOR_SELECTED		= Color.argb(50, 0, 0, 127);

	public enum STYLE {
		MENU,
		KEYBOARD,
	}

	private enum STATE {
		DISABLED,
		NORMAL,
		PRESSED,
	}

	public interface ButtonViewListener {
		void onClick(ButtonView v);
	}

	/**
	 * One Rect and one dashed Paint serve every button, so onDraw sets the colour right before
	 * each draw.
	 */
	private static final Rect rect = new Rect();
	private static final Paint paint = new Paint();

	static {
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		paint.setPathEffect(new DashPathEffect(new float[]{10,10}, 0));
	}

    private Activity activity;
	private STYLE style;
	private ButtonViewListener buttonViewListener;
	private STATE state;

	private boolean locked;
	private boolean soundOn;

	private int borderColor;
	private int textColor;
	private int shadowColor;

	public ButtonView(Activity activity, String text, int fontSize, FONT_TYPE fontType, STYLE style, boolean soundOn, ButtonViewListener buttonViewListener) {
		super(activity, fontType, fontSize);
		this.activity = activity;
		this.soundOn = soundOn;
		this.style = style;
		this.buttonViewListener = buttonViewListener;
		setId(IdHelper.newId());
		setText(text);
		setGravity(Gravity.CENTER);
        // setEnabled assigns state before refreshColor reads it; refreshColor switches on state,
        // and a switch on a null enum throws.
        setEnabled(true);
		translate();
		locked = false;
		setBackgroundColor(TRANSP_COLOR_NORMAL);
		state = STATE.NORMAL;
		refreshColor();
		setOnTouchListener(this);
	}

	private void refreshColor() {
		switch (state) {
		case NORMAL:
			borderColor		= Base1Const.MENU_BORDER_COLOR_NORMAL;
			textColor		= Base1Const.MENU_TEXT_COLOR_NORMAL;
            shadowColor     = Base1Const.MENU_SHADOW_COLOR_NORMAL;
			break;
		case PRESSED:
			borderColor		= Base1Const.MENU_BORDER_COLOR_HOOVER;
			textColor		= Base1Const.MENU_TEXT_COLOR_HOOVER;
            shadowColor     = Base1Const.MENU_SHADOW_COLOR_HOOVER;
			break;
		case DISABLED:
			borderColor		= Base1Const.MENU_BORDER_COLOR_DISABLED;
			textColor		= Base1Const.MENU_TEXT_COLOR_DISABLED;
            shadowColor     = Base1Const.MENU_SHADOW_COLOR_DISABLED;
			break;
        default:
            break;
		}
		setTextColor(textColor);
        setShadowLayer(Base1Const.SHADOW_SIZE, 1f, 1f, shadowColor);
		postInvalidate();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Disabled or locked buttons still return true below, so they swallow the gesture with no
		// visual change.
		if (state != STATE.DISABLED && !locked) {
			// The bounds are strict, so a touch exactly at x or y equal to 0 counts as outside.
			boolean isIn = (event.getX() > 0 && event.getX() < getWidth() && event.getY() > 0 && event.getY() < getHeight());
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				state = STATE.PRESSED;
				setBackgroundColor(TRANSP_COLOR_SELECTED);
				break;
			case MotionEvent.ACTION_MOVE:
				// Sliding out ends the press, and sliding back in does not restore it, so a later
				// UP inside will not click.
				if (!isIn) {
					state = STATE.NORMAL;
					setBackgroundColor(TRANSP_COLOR_NORMAL);
				}
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// CANCEL shares this path to reset the state, but only an UP inside while still
				// PRESSED clicks.
				if (isIn && state == STATE.PRESSED && event.getAction() == MotionEvent.ACTION_UP) {
					onClick();
				}
				if (state != STATE.DISABLED) {
					state = STATE.NORMAL;
					setBackgroundColor(TRANSP_COLOR_NORMAL);
				}
				break;
            default:
                break;
			}
			refreshColor();
		}
		return true;
	}

    private void onClick() {
        if (soundOn) {
            SysSound.play(activity, Base1Const.SOUND_CLICK);
        }
        // The listener is called without a null check, so a button built with a null listener
        // throws on its first tap.
        buttonViewListener.onClick(this);
    }

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (style == STYLE.MENU) {
			paint.setColor(borderColor);
		} else {
			paint.setColor(Color.TRANSPARENT);
		}
		getLocalVisibleRect(rect);
		canvas.drawRect(rect, paint);
	}

	@Override public void setEnabled(boolean enabled) {
		if (enabled)	state = STATE.NORMAL;
		else {
			state = STATE.DISABLED;
			setBackgroundColor(Color.TRANSPARENT);
		}
		refreshColor();
	}

	/**
	 * Nothing in this class clears locked, so a locked button ignores touches from then on.
	 */
	public void lock() {
		locked = true;
	}

}

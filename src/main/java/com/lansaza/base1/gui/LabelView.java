/*
 * A TextView whose typeface and size follow the current language preference. translate checks
 * whether that language forces the standard font, then maps the font type to a typeface and a size
 * factor.
 */
package com.lansaza.base1.gui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.lansaza.base1.biz.Pref;
import com.lansaza.base1.res.Lang;

public class LabelView extends TextView {

	public enum FONT_TYPE {
		STANDARD,
		MONOSPACE,
		SCRIPT,
	}

	private FONT_TYPE fontType;
	private float fontSize;

	public LabelView(Context context, FONT_TYPE fontType, float fontSize) {
		super(context);
		this.fontType = fontType;
		this.fontSize = fontSize;
		translate();
	}

	public void translate() {
		boolean forceStandardFont = Lang.getForceStandardFont(Pref.getLang());
		float factor = 1f;
		Typeface typeface = null;
		// fontType must be non-null, because the constructor calls translate and a switch on null
		// throws.
		switch (fontType) {
		case STANDARD:
			typeface = Typeface.DEFAULT;
			break;
		case MONOSPACE:
			if (forceStandardFont) {
				typeface = Typeface.DEFAULT;
				factor = 1f;
			} else {
				typeface = Typeface.MONOSPACE;
			}
			break;
		case SCRIPT:
			// Languages that force the standard font get script text at half size, so fontSize 40
			// becomes 20 dip.
			if (forceStandardFont) {
				typeface = Typeface.DEFAULT;
				factor = 0.5f;
			} else {
				typeface = Resources.getTypeFaceHandwriting();
				factor = Lang.getFontSizeFactor();
			}
			break;
        default:
            break;
		}
		setTypeface(typeface);
		setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize * factor);
	}

}

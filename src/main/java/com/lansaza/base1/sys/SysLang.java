/*
 * Picks the first accepted LANG whose code starts the device locale's language tag, falling back
 * to EN.
 */
package com.lansaza.base1.sys;

import android.app.Activity;

import com.lansaza.base1.res.Lang;
import com.lansaza.base1.specific.Base1Specific;

public class SysLang {

    public static Lang.LANG getSystemLang(Activity a, Base1Specific specific){
        // Maps a leading "nb" onto "no", so a tag such as "nb-NO" matches NO.
        String lngSys = a.getResources().getConfiguration().locale.toLanguageTag().replaceFirst("^nb", "no");
        if (lngSys != null) {
            for (Lang.LANG l : Lang.LANG.values()) {
                if (specific.acceptLang(l)) {
                    if (lngSys.toLowerCase().startsWith(l.toString().toLowerCase()))
                        return l;
                }
            }
        }
        return Lang.LANG.EN;
    }

}

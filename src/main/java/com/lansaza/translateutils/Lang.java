package com.lansaza.translateutils;

/**
 * This is the list of available languages for the app.
 */
public class Lang
{
    /**
     * Two-letter codes; the translations file must use these exact uppercase names after @, since
     * both loading and checking compare against toString().
     */
    public enum LANG
    {
        BG, BR, CS, DA, DE, EL, EN, ES, ET, FI, FR, HE, HR, HU, ID,

        IS,

        IT, LT, LV, MK, NL, NO, PL, PT, RO, RU, SK, SL, SQ, SV, TR, JA, ZH, KO, AR, HI
    }
}

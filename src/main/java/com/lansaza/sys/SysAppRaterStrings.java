/*
 * Supplies the four texts of an app rating prompt: a title, an explanation and two ways to dismiss
 * it. Callers can implement the interface themselves or use the built-in French and English
 * instances. The title and explanation contain a literal %1 marker that these methods return
 * unreplaced, so whoever displays the text must substitute it.
 */
package com.lansaza.sys;

public interface SysAppRaterStrings
{
    /**
     * Title of the prompt; both defaults include the %1 marker.
     */
    public String getRateApp();
    public String getRateExplain();
    public String getRateNoThanks();
    public String getRateRemindMeLater();

    ///////////////////////////////////////////////////////////////////////////
    // Defaults
    ///////////////////////////////////////////////////////////////////////////

    public static final SysAppRaterStrings DEFAULT_FR = new SysAppRaterStrings()
    {
        @Override
        public String getRateRemindMeLater()
        {
            return "Rappelez-le moi plus tard";
        }

        @Override
        public String getRateNoThanks()
        {
            return "Non, merci";
        }

        @Override
        public String getRateExplain()
        {
            // The %1 marker stays as typed here, and the French and English defaults put it at
            // different positions in the sentence.
            return "Si vous aimez utiliser %1, s'il vous plaît prenez un moment pour l'évaluer. Merci pour votre soutien!";
        }

        @Override
        public String getRateApp()
        {
            return "Noter %1";
        }
    };

    /**
     * English counterpart of DEFAULT_FR, returning the same four texts with the same %1 markers.
     */
    public static final SysAppRaterStrings DEFAULT_EN = new SysAppRaterStrings()
    {
        @Override
        public String getRateRemindMeLater()
        {
            return "Remind me later";
        }

        @Override
        public String getRateNoThanks()
        {
            return "No, thanks";
        }

        @Override
        public String getRateExplain()
        {
            return "If you enjoy using %1, please take a moment to rate it. Thanks for your support!";
        }

        @Override
        public String getRateApp()
        {
            return "Rate %1";
        }
    };
}

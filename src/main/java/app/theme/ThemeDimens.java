/*
 * Reads theme settings from a Context once, at construction: one boolean theme attribute, three
 * integer attributes, and the display density.
 */
package app.theme;

import H6.b_2;

import Lf.j;

import android.content.Context;
import android.content.res.Resources;

public final class ThemeDimens {

    public final boolean isDarkMode;

    public final int cornerRadius;

    public final int iconSize;

    public final int padding;

    public final float density;



    public ThemeDimens(Context context) {

        // false is passed to b_2.c as the fallback value for this attribute.
        this.isDarkMode = b_2.c(context.getTheme(), 2130969074, false);



        Integer cornerRadiusVal = j.d(context, 2130969073);

        // When j.d returns null the field becomes 0, as it does for the two integer attributes
        // below, so an absent value looks the same as an explicit zero.
        this.cornerRadius = (cornerRadiusVal != null) ? cornerRadiusVal.intValue() : 0;



        Integer iconSizeVal = j.d(context, 2130969072);

        this.iconSize = (iconSizeVal != null) ? iconSizeVal.intValue() : 0;



        Integer paddingVal = j.d(context, 2130968897);

        this.padding = (paddingVal != null) ? paddingVal.intValue() : 0;



        Resources res = context.getResources();

        float density = res.getDisplayMetrics().density;



        this.density = density;

    }

    /**
     * Math.round turns 5.1000000000000005 into the long 5, so BASE_SIZE is 5.
     */
    public static final int BASE_SIZE = (int) Math.round(5.1000000000000005);
}

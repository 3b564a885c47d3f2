/*
 * Maps one of five integer font codes to a font file in the app's assets and sets it as the
 * typeface of the given text view; any other code leaves the view untouched.
 */
package example;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontManager {

    public static final int ROBOTO_BOLD = 1;
    public static final int ROBOTO_REGULAR = 2;
    public static final int FIRA_SANS_CONDENSED_REGULAR = 3;
    public static final int FIRA_SANS_CONDENSED_BOLD = 4;
    public static final int OPEN_SANS_BOLD = 5;

    /**
     * Each call loads the font file from assets again, with no caching. For example, font 2 loads
     * fonts/roboto_regular.ttf, while 0 or 6 matches no case, so fontPath stays null and nothing
     * is set.
     */
    public static void applyFont(TextView view, Context context, int font) {
        Typeface custom_font = null;
        String fontPath = null;

        switch (font) {
            case ROBOTO_BOLD:
                fontPath = "fonts/roboto_bold.ttf";
                break;
            case ROBOTO_REGULAR:
                fontPath = "fonts/roboto_regular.ttf";
                break;
            case FIRA_SANS_CONDENSED_REGULAR:
                fontPath = "fonts/fira_sans_condensed_regular.ttf";
                break;
            case FIRA_SANS_CONDENSED_BOLD:
                fontPath = "fonts/fira_sans_condensed_bold.ttf";
                break;
            case OPEN_SANS_BOLD:
                fontPath = "fonts/opensans_bold.ttf";
                break;
        }

        if (fontPath != null) {
            custom_font = Typeface.createFromAsset(context.getAssets(), fontPath);
            view.setTypeface(custom_font);
        }
    }
}

/*
 * Derives pixel sizes for the layout's title, rows, cards, icons, grid and text from the
 * activity's display metrics, and reads icon and banner sizes on demand. The caller must assign
 * activity, and rootLayout for getBannerHeight, before calling any method. configureLayout trims a
 * fixed pixel amount per density bucket from the screen height, converts width and height to dp,
 * logs the figures, then fills the public size fields through stepped thresholds. Other code reads
 * those fields after the call.
 */
package app.ui;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.mivavan.randomapp.R;
import org.mivavan.randomapp.activity.RandomActivity;

import util.DimensionUtils;

public final class ScreenSizer {

    public RandomActivity activity;
    public FrameLayout rootLayout;

    public float leftPadding;
    public float rightPadding;
    public float topPadding;
    public float bottomPadding;

    /**
     * Pixel sizes filled by configureLayout; if dpHeight is 350 or less, none of them are assigned
     * and they keep their earlier values, zero on a new instance.
     */
    public float rowHeight;
    public float cardWidth;
    public float cardHeight;
    public float cardSize;
    public float textSize;
    public float iconSize;
    public float titleHeight;

    public float gridPadding;
    public float gridSpacing;

    /**
     * configureLayout() computes the layout dimensions from the display
     * metrics of the activity.
     */
    public final void configureLayout() {

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        int screenDensity = dm.densityDpi;
        // Lowers the height used for the dp conversion and size thresholds by a fixed pixel count
        // per density bucket; unlisted densities lose 50.
        switch (screenDensity) {
            case DisplayMetrics.DENSITY_LOW:
                screenHeight -= 19;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                screenHeight -= 25;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                screenHeight -= 38;
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                screenHeight -= 50;
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                screenHeight -= 75;
                break;
            default:
                screenHeight -= 50;
                break;
        }

        int screenLayout = activity.getResources().getConfiguration().screenLayout;
        String screenLayoutStr;
        // Keeps only the size-class bits; the resulting label is used only in the log output.
        screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;
        switch (screenLayout) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                screenLayoutStr = "small";
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                screenLayoutStr = "normal";
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                screenLayoutStr = "large";
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                screenLayoutStr = "extra large";
                break;
            default:
                screenLayoutStr = "";
                break;
        }

        // dp equals px divided by dpi/160, so at 480 dpi a 1920 px height becomes (1920 - 75) / 3
        // = 615 dp, which reaches the top tier.
        final float dpHeight = screenHeight / (activity.getResources().getDisplayMetrics().densityDpi / 160f);
        final float dpWidth = screenWidth / (activity.getResources().getDisplayMetrics().densityDpi / 160f);
        // The inch estimate uses the untrimmed pixel height.
        float widthInch = dm.widthPixels / (float) dm.densityDpi;
        float heightInch = dm.heightPixels / (float) dm.densityDpi;
        double screenInches = Math.sqrt(widthInch*widthInch + heightInch*heightInch);

        Log.i("screen", "app width in px: " + dm.widthPixels);
        Log.i("screen", "app height in px: " + screenHeight);
        Log.i("screen", "app width in dp: " + dpWidth);
        Log.i("screen", "app height in dp: " + dpHeight);
        Log.i("screen", "density: " + activity.getResources().getString(R.string.density));
        Log.i("screen", "screen size category is: " + screenLayoutStr);
        Log.i("screen", "Estimated screen size in inches: " + screenInches);

        // element sizes grow with the available height in dp
        if (dpHeight > 350) {
            // The tiers are not exclusive: every block whose threshold is passed runs, and later
            // ones overwrite earlier ones. At 550 dp the 350, 450 and 500 blocks run, ending with
            // title 40, row 46, card 60 by 70 and icon 60 dp.
            titleHeight = DimensionUtils.dpToPx(36f, activity);
            rowHeight = DimensionUtils.dpToPx(42f, activity);
            cardWidth = DimensionUtils.dpToPx(40f, activity);
            cardSize = cardHeight = DimensionUtils.dpToPx(40f, activity);
            iconSize = DimensionUtils.dpToPx(35f, activity);
        }
        if (dpHeight > 450) {
            titleHeight = DimensionUtils.dpToPx(38f, activity);
            rowHeight = DimensionUtils.dpToPx(44f, activity);
            cardWidth = DimensionUtils.dpToPx(50f, activity);
            cardSize = cardHeight = DimensionUtils.dpToPx(50f, activity);
            iconSize = DimensionUtils.dpToPx(45f, activity);
        }
        if (dpHeight > 500) {
            titleHeight = DimensionUtils.dpToPx(40f, activity);
            rowHeight = DimensionUtils.dpToPx(46f, activity);
            cardWidth = DimensionUtils.dpToPx(60f, activity);
            cardSize = cardHeight = DimensionUtils.dpToPx(70f, activity);
            iconSize = DimensionUtils.dpToPx(60f, activity);
        }
        if (dpHeight > 600) {
            titleHeight = DimensionUtils.dpToPx(48f, activity);
            rowHeight = DimensionUtils.dpToPx(48f, activity);
            cardWidth = DimensionUtils.dpToPx(100f, activity);
            cardSize = cardHeight = DimensionUtils.dpToPx(110f, activity);
            iconSize = DimensionUtils.dpToPx(90f, activity);
        }

        if (dpWidth > 300) {
            // Padding and spacing come from string resources parsed as integers, so a non-integer
            // resource throws NumberFormatException; below 301 dp of width these fields keep their
            // earlier values.
            gridPadding = Integer.parseInt(activity.getResources().getString(R.string.biggerPadding));
            gridSpacing = Integer.parseInt(activity.getResources().getString(R.string.gridSpacing));
            textSize = 16f;
        }

        // Any width above 350 also passed the 300 check, so the increments apply to freshly parsed
        // values and do not pile up over repeated calls.
        if (dpWidth > 350) {
            gridPadding += 6;
            gridSpacing += 2;
            textSize = 20f;
        }
    }


    public final float getHalfIconWidth() {
        // Half the spacer drawable's minimum width, resolved again on each call.
        Drawable d = activity.getResources().getDrawable(R.drawable.spacer);
        return d.getMinimumWidth()/2f;

    }

    public final float getIconWidth() {
        Drawable d = activity.getResources().getDrawable(R.drawable.icon);
        return d.getMinimumWidth();

    }

    public final float getSecondaryIconWidth() {
        // Uses the same drawable as getIconWidth, so it returns the same value.
        Drawable d = activity.getResources().getDrawable(R.drawable.icon);
        return d.getMinimumWidth();
    }

    public final float getBannerHeight() {
        // Reads the banner's measured height, which stays 0 until that view has been laid out.
        return ((RelativeLayout)rootLayout.findViewById(R.id.banner)).getHeight();
    }
 }

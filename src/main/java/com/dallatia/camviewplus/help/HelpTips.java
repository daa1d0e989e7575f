/*
 * Produces the ordered lists of HelpTextBlock entries shown on the help pages, with one
 * package-private static method per page for live, PTZ, playback, file, device and notification
 * help. Each method starts from fixed coordinate values and overrides some of them when
 * AppUtils.getLanguage() returns "zh", "de" or "en". It then builds the blocks from those values,
 * a string resource and a fourth numeric argument, and adds them to a new ArrayList in display
 * order. Several methods consult flags on ProductFactory.product to leave out blocks, or in one
 * case to return an empty list. No mutable state is shared, and the language and flags are read on
 * every call.
 */
package com.dallatia.camviewplus.help;

import android.text.Layout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.product.ProductFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the help text blocks for each help page, with positions adjusted per language.
 */
public class HelpTips {

	/**
	 * Codes compared against AppUtils.getLanguage(). The comparison is LANG_X.equals(...), so a
	 * null language matches no branch and all defaults are kept.
	 */
	private static final String LANG_EN = "en";
	private static final String LANG_DE = "de";
	private static final String LANG_ZH = "zh";


	/**
	 * This is the only method that returns a typed List<HelpTextBlock>, while the other methods
	 * return raw List values that still hold only HelpTextBlock objects.
	 */
	static List<HelpTextBlock> getLiveFirstTips() {
        List<HelpTextBlock> tips = new ArrayList<>();
        // Only the first argument varies for most blocks, with y values written inline in the
        // constructors; y6 is the one vertical value that depends on language.
        int x1 = 40, x2 = 280, x3 = 540, x4 = 40, x5 = 550, x6 = 352, x7 = 580, x8 = 428;
        int y6 = 650;
        if (LANG_EN.equals(AppUtils.getLanguage())) {
	        if ("com.example.viewer".equals("com.example.partner")) {
				x2 = 320;
				x5 = 630;
				y6 = 680;
			}
		} else if (LANG_ZH.equals(AppUtils.getLanguage())) {
			x1 = 50;
			x3 = 600;
			x5 = 640;
			x7 = 550;
			y6 = 680;
		} else if (LANG_DE.equals(AppUtils.getLanguage())) {
	        if ("com.example.viewer".equals("com.example.partner")) {
				x5 = 590;
				x2 = 330;
			} else {
	        	x3 = 530;
	        	x2 = 280;
	        	x5 = 560;
			}
		}
        // Blocks are built before the product check, so block three is always created even when it
        // is then left out of the list.
        HelpTextBlock one = new HelpTextBlock(x1, 120, R.string.HELP_LIVE_FIRST_ONE, 180);
        HelpTextBlock two = new HelpTextBlock(x2, 256, R.string.HELP_LIVE_FIRST_TWO, 500);
        HelpTextBlock three = new HelpTextBlock(x3, 120, R.string.HELP_LIVE_FIRST_THREE, 280);
        HelpTextBlock four = new HelpTextBlock(x4, 414, R.string.HELP_LIVE_FIRST_FOUR, 320);
        HelpTextBlock five = new HelpTextBlock(x5, 470, R.string.HELP_LIVE_FIRST_FIVE, 320);
        HelpTextBlock six = new HelpTextBlock(x6, y6, R.string.HELP_LIVE_FIRST_SIX, 320);
        HelpTextBlock seven = new HelpTextBlock(x7, 882, R.string.HELP_LIVE_FIRST_SEVEN, 200);
        HelpTextBlock eight = new HelpTextBlock(x8, 1040, R.string.HELP_LIVE_FIRST_EIGHT, 280);

        tips.add(one);
        tips.add(two);
        // With isUseFavoriteGroup() false the page gets 7 entries instead of 8, and every later
        // entry moves up one index.
        if (ProductFactory.product.isUseFavoriteGroup()) {
			tips.add(three);
		}
        tips.add(four);
        tips.add(five);
        tips.add(six);
        tips.add(seven);
        tips.add(eight);
        return tips;
    }

    /**
     * Five blocks come back in a fixed order. Blocks one and four never move, because their
     * coordinates are literals here.
     */
    static List getLiveSecondTips() {
        int y1 = 1058;
        int x2 = 168;
        int x3 = 304;
        int y5 = 1050;
        int x5 = 560;
        // For zh, blocks two and three each shift right by 20 (168 to 188 and 304 to 324), and
        // block five shifts right by 40.
        if (LANG_ZH.equals(AppUtils.getLanguage())) {
			x2 = 188;
			x3 = 324;
			x5 = 600;
		} else if (LANG_DE.equals(AppUtils.getLanguage())) {
			x5 = 550;
			y5 = 1040;
		} else if (LANG_EN.equals(AppUtils.getLanguage())) {
			if ("com.example.viewer".equals("com.example.partner")) {
				x5 = 590;
			}
		}
        HelpTextBlock one = new HelpTextBlock(56, y1, R.string.HELP_LIVE_SECOND_ONE, 180);
        HelpTextBlock two = new HelpTextBlock(x2, 818, R.string.HELP_LIVE_SECOND_TWO, 240);
        HelpTextBlock three = new HelpTextBlock(x3, 980, R.string.HELP_LIVE_SECOND_THREE, 240);
        HelpTextBlock four = new HelpTextBlock(500, 738, R.string.HELP_LIVE_SECOND_FOUR, 240);
        HelpTextBlock five = new HelpTextBlock(x5, y5, R.string.HELP_LIVE_SECOND_FIVE, 182);
        // List order, not coordinates, decides entry order for the caller: one, two, three, four,
        // five.
        List tips = new ArrayList<>();
        tips.add(one);
        tips.add(two);
        tips.add(three);
        tips.add(four);
        tips.add(five);
        return tips;
    }

    /**
     * Six blocks always come back here, because no product flag is consulted on this page.
     */
    static List getLiveThirdTips() {
		int x1 = 116, y1 = 116, x2 = 106, y2 = 260, x3 = 340, y3 = 270, x4 = 290, y4 = 428, x5 = 430, y5 = 576, x6 = 602, y6 = 774;
		// Only x values change per language. For de, block four moves left by 40 (290 to 250)
		// while block six moves right by 30.
		if (LANG_ZH.equals(AppUtils.getLanguage())) {
			x6 = 642;
		} else if (LANG_DE.equals(AppUtils.getLanguage())) {
			x4 = 250;
			x6 = 632;
		}
        HelpTextBlock one = new HelpTextBlock(x1, y1, R.string.HELP_LIVE_THIRD_ONE, 230);
        HelpTextBlock two = new HelpTextBlock(x2, y2, R.string.HELP_LIVE_THIRD_TWO, 120);
        HelpTextBlock three = new HelpTextBlock(x3, y3, R.string.HELP_LIVE_THIRD_THREE, 200);
        HelpTextBlock four = new HelpTextBlock(x4, y4, R.string.HELP_LIVE_THIRD_FOUR, 360);
        HelpTextBlock five = new HelpTextBlock(x5, y5, R.string.HELP_LIVE_THIRD_FIVE, 180);
        HelpTextBlock six = new HelpTextBlock(x6, y6, R.string.HELP_LIVE_THIRD_SIX, 282);

        List tips = new ArrayList<>();
        tips.add(one);
        tips.add(two);
        tips.add(three);
        tips.add(four);
        tips.add(five);
        tips.add(six);
        return tips;
    }

    /**
     * Has no language adjustment. It reuses string resources from other pages:
     * HELP_LIVE_THIRD_ONE, LIVE_PTZ_ZOOM and HELP_PLAYBACK_THIRD_FIVE.
     */
    static List getPtzTips() {
		int x1 = 15, y1 = 260, x2 = 330, y2 = 260, x3 = 320, y3 = 425;

		// All three blocks share the same fourth argument, 230. Blocks one and two also share the
		// y value 260, so they differ only horizontally.
		HelpTextBlock one = new HelpTextBlock(x1, y1, R.string.HELP_LIVE_THIRD_ONE, 230);
		HelpTextBlock two = new HelpTextBlock(x2, y2, R.string.LIVE_PTZ_ZOOM, 230);
		HelpTextBlock three = new HelpTextBlock(x3, y3, R.string.HELP_PLAYBACK_THIRD_FIVE, 230);

		List tips = new ArrayList<>();
		tips.add(one);
		tips.add(two);
		tips.add(three);
		return tips;
	}

    static List getLiveFourthTips() {
		// For zh, blocks one to three shift right by 30 and block four by 50 (570 to 620); the y
		// values stay the same for every language.
		int x1 = 128, y1 = 838, x2 = 322, y2 = 1078, x3 = 428, y3 = 926, x4 = 570, y4 = 758;
		if (LANG_ZH.equals(AppUtils.getLanguage())) {
			x1 = 158;
			x2 = 352;
			x3 = 458;
			x4 = 620;
		} else if (LANG_DE.equals(AppUtils.getLanguage())) {
			x4 = 600;
		}
        HelpTextBlock one = new HelpTextBlock(x1, y1, R.string.HELP_LIVE_FOURTH_ONE, 240);
        HelpTextBlock two = new HelpTextBlock(x2, y2, R.string.HELP_LIVE_FOURTH_TWO, 240);
        HelpTextBlock three = new HelpTextBlock(x3, y3, R.string.HELP_LIVE_FOURTH_THREE, 240);
        HelpTextBlock four = new HelpTextBlock(x4, y4, R.string.HELP_LIVE_FOURTH_FOUR, 180);

        List tips = new ArrayList();
        tips.add(one);
        tips.add(two);
        tips.add(three);
        tips.add(four);
        return tips;
    }

    /**
     * Either returns all six blocks or none. When isOnlyShowPtzAdjust() is true the list is empty,
     * not null, so callers get size 0.
     */
    static List getLiveFifthTips() {
		int x1 = 5, y1 = 758, x2 = 170, y2 = 315, x3 = 264, y3 = 930, x4 = 428, y4 = 156, x5 = 574, y5 = 316, x6 = 620, y6 = 758;
		if (LANG_ZH.equals(AppUtils.getLanguage())) {
			x1 = 10;
			x3 = 284;
			x4 = 448;
			x5 = 584;
		} else if (LANG_DE.equals(AppUtils.getLanguage())) {
			x5 = 534;
			x6 = 560;
		}
        HelpTextBlock one = new HelpTextBlock(x1, y1, R.string.HELP_LIVE_FIFTH_ONE, 220);
        HelpTextBlock two = new HelpTextBlock(x2, y2, R.string.HELP_LIVE_FIFTH_TWO, 240);
        HelpTextBlock three = new HelpTextBlock(x3, y3, R.string.HELP_LIVE_FIFTH_THREE, 240);
        HelpTextBlock four = new HelpTextBlock(x4, y4, R.string.HELP_LIVE_FIFTH_FOUR, 240);
        HelpTextBlock five = new HelpTextBlock(x5, y5, R.string.HELP_LIVE_FIFTH_FIVE, 240);
        HelpTextBlock six = new HelpTextBlock(x6, y6, R.string.HELP_LIVE_FIFTH_SIX, 240);

        List tips = new ArrayList();
        // The six blocks and their language offsets are computed before this check even when the
        // result is discarded.
        if (!ProductFactory.product.isOnlyShowPtzAdjust()) {
			tips.add(one);
			tips.add(two);
			tips.add(three);
			tips.add(four);
			tips.add(five);
			tips.add(six);
		}
        return tips;
    }

    /**
     * Only two blocks are returned. The second is held in a variable named three and uses
     * HELP_LIVE_SIXTH_THREE, built from the x2/y2 values.
     */
    static List getLiveSixthTips() {
        int x1 = 400, y1 = 222, x2 = 234, y2 = 770;

        HelpTextBlock one = new HelpTextBlock(x1, y1, R.string.HELP_LIVE_SIXTH_ONE, 320);
        HelpTextBlock three = new HelpTextBlock(x2, y2, R.string.HELP_LIVE_SIXTH_THREE, 500);

        List tips = new ArrayList();
        tips.add(one);
        tips.add(three);
        return tips;
    }

    //playback tips
    static List getPlaybackFirstTips(){
        // The zh branch sets x2 to its initial value of 280, so for zh only blocks three and four
        // move, each right by 20 or 40.
        int x1 = 24, y1 = 168, x2 = 280, y2 = 304, x3 = 606, y3 = 168, x4 = 72, y4 = 736;
		if (LANG_ZH.equals(AppUtils.getLanguage())) {
			x2 = 280;
			x3 = 646;
			x4 = 92;
		} else if (LANG_DE.equals(AppUtils.getLanguage())) {
			if ("com.example.viewer".equals("com.example.partner")) {
				x2 = 340;
			} else {
				x2 = 280;
				x3 = 576;
			}
		} else if (LANG_EN.equals(AppUtils.getLanguage())) {
			if ("com.example.viewer".equals("com.example.partner")) {
				x2 = 330;
			}
		}

        HelpTextBlock one = new HelpTextBlock(x1, y1, R.string.HELP_PLAYBACK_FIRST_ONE, 208);
        HelpTextBlock two = new HelpTextBlock(x2, y2, R.string.HELP_PLAYBACK_FIRST_TWO, 500);
        HelpTextBlock three = new HelpTextBlock(x3, y3, R.string.HELP_PLAYBACK_FIRST_THREE, 280);
        HelpTextBlock four = new HelpTextBlock(x4, y4, R.string.HELP_PLAYBACK_FIRST_FOUR, 320);

        List tips = new ArrayList();
        tips.add(one);
        tips.add(two);
		// Block three is added only when isUsePlaybackThumbnail() is true. Otherwise the list
		// holds 3 entries, with block four at index 2.
		if (ProductFactory.product.isUsePlaybackThumbnail()) {
			tips.add(three);
		}
        tips.add(four);

        return tips;
    }

    /**
     * Five blocks come back with no product condition. Only one x value changes for each of zh and
     * de.
     */
    static List getPlaybackSecondTips(){

        int x1 = 40, y1 = 758, x2 = 208, y2 = 248, x3 = 352, y3 = 876, x4 = 484, y4 = 364, x5 = 630, y5 = 768;

		// For zh, block four moves right by 10 (484 to 494). For de, block five moves left by 30
		// (630 to 600).
		if (LANG_ZH.equals(AppUtils.getLanguage())) {
			x4 = 494;
		} else if (LANG_DE.equals(AppUtils.getLanguage())) {
			x5 = 600;
		}
        HelpTextBlock one = new HelpTextBlock(x1, y1, R.string.HELP_PLAYBACK_SECOND_ONE, 180);
        HelpTextBlock two = new HelpTextBlock(x2, y2, R.string.HELP_PLAYBACK_SECOND_TWO, 240);
        HelpTextBlock three = new HelpTextBlock(x3, y3, R.string.HELP_PLAYBACK_SECOND_THREE, 240);
        HelpTextBlock four = new HelpTextBlock(x4, y4, R.string.HELP_PLAYBACK_SECOND_FOUR, 240);
        HelpTextBlock five = new HelpTextBlock(x5, y5, R.string.HELP_PLAYBACK_SECOND_FIVE, 180);

        List tips = new ArrayList();
        tips.add(one);
        tips.add(two);
        tips.add(three);
        tips.add(four);
        tips.add(five);
        return tips;
    }

    static List getPlaybackThirdTips(){
        // Blocks one and five share y 974, and only zh changes anything, moving blocks one and
        // three right by 20 and 10.
        int x1 = 36, y1 = 974, x2 = 188, y2 = 734, x3 = 324, y3 = 894, x4 = 504, y4 = 654, x5 = 624, y5 = 974;
		if (LANG_ZH.equals(AppUtils.getLanguage())) {
			x1 = 56;
			x3 = 334;
		}

        HelpTextBlock one = new HelpTextBlock(x1, y1, R.string.HELP_PLAYBACK_THIRD_ONE, 180);
        HelpTextBlock two = new HelpTextBlock(x2, y2, R.string.HELP_PLAYBACK_THIRD_TWO, 240);
        HelpTextBlock three = new HelpTextBlock(x3, y3, R.string.HELP_PLAYBACK_THIRD_THREE, 240);
        HelpTextBlock four = new HelpTextBlock(x4, y4, R.string.HELP_PLAYBACK_THIRD_FOUR, 240);
        HelpTextBlock five = new HelpTextBlock(x5, y5, R.string.HELP_PLAYBACK_THIRD_FIVE, 180);

        List tips = new ArrayList();
        tips.add(one);
        tips.add(two);
        tips.add(three);
        tips.add(four);
        tips.add(five);
        return tips;
    }

    /**
     * Up to six blocks come back, and the sixth depends on a product flag.
     */
    static List getPlaybackFourthTips(){

        int x1 = 18, y1 = 872, x2 = 150, y2 = 632, x3 = 266, y3 = 732, x4 = 364, y4 = 868, x5 = 530, y5 = 590, x6 = 680, y6 = 872;

		// For zh, blocks two and three each move right by 20 and block four by 40 (364 to 404).
		if (LANG_ZH.equals(AppUtils.getLanguage())) {
			x2 = 170;
			x3 = 286;
			x4 = 404;
		}
        HelpTextBlock one = new HelpTextBlock(x1, y1, R.string.HELP_PLAYBACK_FOURTH_ONE, 168);
        HelpTextBlock two = new HelpTextBlock(x2, y2, R.string.HELP_PLAYBACK_FOURTH_TWO, 240);
        // Variable names follow list position, not resource suffix. The third entry shows
        // HELP_PLAYBACK_FOURTH_FIVE and the fifth shows HELP_PLAYBACK_FOURTH_THREE.
        HelpTextBlock three= new HelpTextBlock(x3, y3, R.string.HELP_PLAYBACK_FOURTH_FIVE, 182);
        HelpTextBlock four = new HelpTextBlock(x4, y4, R.string.HELP_PLAYBACK_FOURTH_FOUR, 182);
        HelpTextBlock five = new HelpTextBlock(x5, y5, R.string.HELP_PLAYBACK_FOURTH_THREE, 240);
        HelpTextBlock six = new HelpTextBlock(x6, y6, R.string.HELP_PLAYBACK_FOURTH_SIX, 168);

        List tips = new ArrayList();
        tips.add(one);
        tips.add(two);
        tips.add(three);
        tips.add(four);
        tips.add(five);
		// When isUsePlaybackPir() is false the list ends after five entries, and the last of them
		// is the block built with HELP_PLAYBACK_FOURTH_THREE.
		if (ProductFactory.product.isUsePlaybackPir()) {
            tips.add(six);
        }

        return tips;
    }

    static List getPlaybackFifthTips(){
        // Only zh changes layout here. Block two moves right by 40 (534 to 574) and block four by
        // 50 (450 to 500).
        int x1 = 40, y1 = 360, x2 = 534, y2 = 362, x3 = 248, y3 = 688, x4 = 450, y4 = 882, x5 = 348, y5 = 1040;

		if (LANG_ZH.equals(AppUtils.getLanguage())) {
            x2 = 574;
            x4 = 500;
        }

        HelpTextBlock one = new HelpTextBlock(x1, y1, R.string.HELP_PLAYBACK_FIFTH_ONE, 320);
        HelpTextBlock two = new HelpTextBlock(x2, y2, R.string.HELP_PLAYBACK_FIFTH_TWO, 320);
        HelpTextBlock three= new HelpTextBlock(x3, y3, R.string.HELP_PLAYBACK_FIFTH_THREE, 368);
        HelpTextBlock four = new HelpTextBlock(x4, y4, R.string.HELP_PLAYBACK_FIFTH_FOUR, 320);
        HelpTextBlock five = new HelpTextBlock(x5, y5, R.string.HELP_PLAYBACK_FIFTH_FIVE, 360);

        List tips = new ArrayList();
        tips.add(one);
        tips.add(two);
        tips.add(three);
        tips.add(four);
        tips.add(five);
        return tips;
    }

    /**
     * Five blocks come back in a fixed order regardless of product flags.
     */
    static List getPlaybackSixthTips(){
        int x1 = 40, y1 = 320, x2 = 554, y2 = 464, x3 = 230, y3 = 778, x4 = 446, y4 = 1044, x5 = 110, y5 = 1134;
		// For zh, block two moves right by 70, from 554 to 624.
		if (LANG_ZH.equals(AppUtils.getLanguage())) {
			x2 = 624;
		} else if (LANG_EN.equals(AppUtils.getLanguage())) {
			if ("com.example.viewer".equals("com.example.partner")) {
				x3 = 310;
			}
		} else if (LANG_DE.equals(AppUtils.getLanguage())) {
			if ("com.example.viewer".equals("com.example.partner")) {
				x2 = 504;
				x3 = 300;
			}
		}

        HelpTextBlock one = new HelpTextBlock(x1, y1, R.string.HELP_PLAYBACK_SIXTH_ONE, 380);
        HelpTextBlock two = new HelpTextBlock(x2, y2, R.string.HELP_PLAYBACK_SIXTH_TWO, 280);
        // The list order differs from the resource suffixes. Position three uses SIXTH_FOUR,
        // position four uses SIXTH_FIVE and position five uses SIXTH_THREE.
        HelpTextBlock three= new HelpTextBlock(x3, y3, R.string.HELP_PLAYBACK_SIXTH_FOUR, 310);
        HelpTextBlock four = new HelpTextBlock(x4, y4, R.string.HELP_PLAYBACK_SIXTH_FIVE, 272);
        HelpTextBlock five = new HelpTextBlock(x5, y5, R.string.HELP_PLAYBACK_SIXTH_THREE, 320);

        List tips = new ArrayList();
        tips.add(one);
        tips.add(two);
        tips.add(three);
        tips.add(four);
        tips.add(five);
        return tips;
    }

    //file tips
    static List getFileFirstTips(){
        // Blocks one and five keep these values for every language. Only x2, x3 and x4 are
        // reassigned below.
        int x1 = 82, y1 = 348, x2 = 606, y2 = 220, x3 = 170, y3 = 858, x4 = 344, y4 = 1018, x5 = 504, y5 = 778;
		// For zh, the assigned values equal the initializers, so the zh layout is the default one.
		if (LANG_ZH.equals(AppUtils.getLanguage())) {
			x2 = 606;
			x3 = 170;
			x4 = 344;
		} else {
			// Every non-zh language takes this path, including en, de and any code the class does
			// not name. For example, x2 moves from 606 to 556.
			x2 = 556;
			x3 = 140;
			x4 = 334;
		}

        HelpTextBlock one = new HelpTextBlock(x1, y1, R.string.HELP_FILE_FIRST_ONE, 320);
        HelpTextBlock two = new HelpTextBlock(x2, y2, R.string.HELP_FILE_FIRST_TWO, 360);
        HelpTextBlock three = new HelpTextBlock(x3, y3, R.string.HELP_FILE_FIRST_THREE, 240);
        HelpTextBlock four = new HelpTextBlock(x4, y4, R.string.HELP_FILE_FIRST_FOUR, 240);
        HelpTextBlock five = new HelpTextBlock(x5, y5, R.string.HELP_FILE_FIRST_FIVE, 240);

        List tips = new ArrayList();
        tips.add(one);
        tips.add(two);
        tips.add(three);
        tips.add(four);
        tips.add(five);
        return tips;
    }

    /**
     * Has no language or product checks. Seven blocks are always returned in this order.
     */
    static List getFileSecondTips(){
        int x1 = 46, y1 = 432, x2 = 250, y2 = 248, x3 = 436, y3 = 408, x4 = 624, y4 = 282, x5 = 222, y5 = 730, x6 = 154, y6 = 1040, x7 = 536, y7 = 1040;

        HelpTextBlock one = new HelpTextBlock(x1, y1, R.string.HELP_FILE_SECOND_ONE, 180);
        HelpTextBlock two = new HelpTextBlock(x2, y2, R.string.HELP_FILE_SECOND_TWO, 240);
        HelpTextBlock three = new HelpTextBlock(x3, y3, R.string.HELP_FILE_SECOND_THREE, 240);
        HelpTextBlock four = new HelpTextBlock(x4, y4, R.string.HELP_FILE_SECOND_FOUR, 180);
        HelpTextBlock five = new HelpTextBlock(x5, y5, R.string.HELP_FILE_SECOND_FIVE, 320);
        // Alignment is changed on this block only. The other six keep whatever alignment
        // HelpTextBlock gives them by default.
        five.alignment = Layout.Alignment.ALIGN_CENTER;
        HelpTextBlock six = new HelpTextBlock(x6, y6, R.string.HELP_FILE_SECOND_SIX, 240);
        HelpTextBlock seven = new HelpTextBlock(x7, y7, R.string.HELP_FILE_SECOND_SEVEN, 240);

        List tips = new ArrayList();
        tips.add(one);
        tips.add(two);
        tips.add(three);
        tips.add(four);
        tips.add(five);
        tips.add(six);
        tips.add(seven);
        return tips;
    }

    //device tips
    static List getDeviceFirstTips(){
        // Eight blocks are always returned. Of all the pages, this one has the most
        // language-dependent values, including y8.
        int x1 = 24, y1 = 168, x2 = 454, y2 = 42, x3 = 32, y3 = 306, x4 = 356, y4 = 512, x5 = 14, y5 = 956, x6 = 334, y6 = 828, x7 = 600, y7 = 966, x8 = 84, y8 = 570;

		// For zh, block three moves right by 170 (32 to 202) and block eight down by 30 (570 to
		// 600).
		if (LANG_ZH.equals(AppUtils.getLanguage())) {
			x3 = 202;
			x4 = 476;
			x6 = 314;
			y8 = 600;
			x7 = 580;
		} else if (LANG_DE.equals(AppUtils.getLanguage())) {
			if ("com.example.viewer".equals("com.example.partner")) {
				x4 = 326;
				x5 = 34;
			} else {
				x4 = 286;
				x6 = 274;
				x7 = 560;
				x2 = 404;
			}
		} else if ("com.example.viewer".equals("com.example.partner")
				&& LANG_EN.equals(AppUtils.getLanguage())) {
			x2 = 514;
			x3 = 222;
			x5 = 44;
			x7 = 640;
			y8 = 590;
		} else {
			// This fallback also covers languages the method does not name. Its x2, x6 and x7
			// match the values set in the de path's second branch, while x3 and y8 get their own
			// values.
			x3 = 122;
			y8 = 590;
			x6 = 274;
			x7 = 560;
			x2 = 404;
		}

        HelpTextBlock one = new HelpTextBlock(x1, y1, R.string.HELP_DEVICE_FIRST_ONE, 208);
        HelpTextBlock two = new HelpTextBlock(x2, y2, R.string.HELP_DEVICE_FIRST_TWO, 240);
        HelpTextBlock three = new HelpTextBlock(x3, y3, R.string.HELP_DEVICE_FIRST_THREE, 360);
        HelpTextBlock four = new HelpTextBlock(x4, y4, R.string.HELP_DEVICE_FIRST_FOUR, 420);
        HelpTextBlock five = new HelpTextBlock(x5, y5, R.string.HELP_DEVICE_FIRST_FIVE, 208);
        HelpTextBlock six = new HelpTextBlock(x6, y6, R.string.HELP_DEVICE_FIRST_SIX, 240);
        HelpTextBlock seven = new HelpTextBlock(x7, y7, R.string.HELP_DEVICE_FIRST_SEVEN, 208);
        HelpTextBlock eight = new HelpTextBlock(x8, y8, R.string.HELP_DEVICE_FIRST_EIGHT, 240);

        List tips = new ArrayList();
        tips.add(one);
        tips.add(two);
        tips.add(three);
        tips.add(four);
        tips.add(five);
        tips.add(six);
        tips.add(seven);
        tips.add(eight);
        return tips;
    }

    //notification tips
    static List getNotificationsFirstTips(){
        // Six blocks are always returned. Blocks five and six share y 1040 and differ
        // horizontally.
        int x1 = 48, y1 = 132, x2 = 570, y2 = 168, x3 = 464, y3 = 450, x4 = 32, y4 = 708, x5 = 104, y5 = 1040, x6 = 416, y6 = 1040;

		// For zh, block two moves right by 40 and block six by 60. For de, block two moves left by
		// 40.
		if (LANG_ZH.equals(AppUtils.getLanguage())) {
			x2 = 610;
			x6 = 476;
		} else if (LANG_DE.equals(AppUtils.getLanguage())) {
			x2 = 530;
		}

        HelpTextBlock one = new HelpTextBlock(x1, y1, R.string.HELP_NOTIFICATIONS_FIRST_ONE, 320);
        HelpTextBlock two = new HelpTextBlock(x2, y2, R.string.HELP_NOTIFICATIONS_FIRST_TWO, 280);
        HelpTextBlock three = new HelpTextBlock(x3, y3, R.string.HELP_NOTIFICATIONS_FIRST_THREE, 256);
        HelpTextBlock four = new HelpTextBlock(x4, y4, R.string.HELP_NOTIFICATIONS_FIRST_FOUR, 560);
        HelpTextBlock five = new HelpTextBlock(x5, y5, R.string.HELP_NOTIFICATIONS_FIRST_FIVE, 240);
        HelpTextBlock six = new HelpTextBlock(x6, y6, R.string.HELP_NOTIFICATIONS_FIRST_SIX, 280);

        List tips = new ArrayList();
        tips.add(one);
        tips.add(two);
        tips.add(three);
        tips.add(four);
        tips.add(five);
        tips.add(six);
        return tips;
    }

    static List getNotificationsSecondTips(){
        // For zh, block two moves right by 40 (386 to 426). The first and third blocks never move.
        int x1 = 126, y1 = 38, x2 = 386, y2 = 200, x3 = 204, y3 = 546;
		if (LANG_ZH.equals(AppUtils.getLanguage())) {
			x2 = 426;
		} else if (LANG_EN.equals(AppUtils.getLanguage())) {
			if ("com.example.viewer".equals("com.example.partner")) {
				x2 = 476;
			}
		}
        HelpTextBlock one = new HelpTextBlock(x1, y1, R.string.HELP_NOTIFICATIONS_SECOND_ONE, 400);
        HelpTextBlock two = new HelpTextBlock(x2, y2, R.string.HELP_NOTIFICATIONS_SECOND_TWO, 240);
        HelpTextBlock three = new HelpTextBlock(x3, y3, R.string.HELP_NOTIFICATIONS_SECOND_THREE, 400);
        // ALIGN_OPPOSITE is the Android Layout.Alignment value opposite the text direction's
        // start. It is set after construction, so it overrides whatever alignment the constructor
        // sets.
        three.alignment = Layout.Alignment.ALIGN_OPPOSITE;

        List tips = new ArrayList();
        tips.add(one);
        tips.add(two);
        tips.add(three);
        return tips;
    }
}

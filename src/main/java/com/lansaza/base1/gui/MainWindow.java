/*
 * Owns the activity's whole view tree: a vertical layout holding an ad banner above or below a
 * view flipper. The flipper contains the menu, options, play and scores screens. initMainWindow
 * must run once before any show, back or translateAll call, because it creates the flipper and the
 * four screen objects. The screens read the screen size measured in the constructor, and the show
 * methods and back rely on the order in which screens are added. The lifecycle methods only
 * forward to the ad view.
 */
package com.lansaza.base1.gui;

import android.app.Activity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.lansaza.ads.AdsView;
import com.lansaza.base1.R;
import com.lansaza.base1.specific.Base1Specific;
import com.lansaza.base1.specific.Base1Specific.ADS_POSITION;
import com.lansaza.base1.sys.SysSound;
import com.lansaza.safeviews.SafeLinearLayout;
import com.lansaza.safeviews.SafeViewFlipper;

public class MainWindow {

    private Activity activity;
    private Base1Specific specific;
	private MainMenu mainMenu;
	private Base1Play play;
	private Options options;
	private Scores scores;
	private int screenWidth;
	private int screenHeight;

	private LinearLayout panWindow;
	private SafeViewFlipper viewFlipper;
	private Animation inAnimRight;
	private Animation outAnimRight;
	private Animation inAnimLeft;
	private Animation outAnimLeft;
	private AdsView adsView;

	public MainWindow(Base1Specific guiSpecific, Activity activity) {
        this.specific = guiSpecific;
        this.activity = activity;
		computeWindowSize();
	}

	private void computeWindowSize() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        // The ad height is subtracted as a fixed pixel amount, not density-scaled.
        screenHeight = display.getHeight() - Base1Const.AD_HEIGHT;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public void initMainWindow() {
		panWindow = new SafeLinearLayout(activity);
		panWindow.setOrientation(LinearLayout.VERTICAL);
		panWindow.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		LinearLayout panAds = new SafeLinearLayout(activity);
		panAds.setOrientation(LinearLayout.HORIZONTAL);
		panAds.setGravity(Gravity.CENTER);
		// Weight 0 with wrap height keeps the ad bar at its own size, while the main container
		// takes weight 1 and so all remaining height.
		panAds.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
		adsView = new AdsView(activity, specific.enableAds(), specific.getAdmobAppIdBanner());
		panAds.addView(adsView);

		// The same panel is added either before or after the main container; for any other
		// position value it is never added, though the ad view is still created.
		if (specific.adsPosition() == ADS_POSITION.TOP) {
			panWindow.addView(panAds);
		}

		LinearLayout panMainContainer = new SafeLinearLayout(activity);
		panMainContainer.setOrientation(LinearLayout.VERTICAL);
		panMainContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		panWindow.addView(panMainContainer);

		if (specific.adsPosition() == ADS_POSITION.BOTTOM) {
			panWindow.addView(panAds);
		}

        viewFlipper = new SafeViewFlipper(activity);
        viewFlipper.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        inAnimRight = AnimationUtils.loadAnimation(activity, R.anim.flipinright);
        outAnimRight = AnimationUtils.loadAnimation(activity, R.anim.flipoutright);
        inAnimLeft = AnimationUtils.loadAnimation(activity, R.anim.flipinleft);
        outAnimLeft = AnimationUtils.loadAnimation(activity, R.anim.flipoutleft);
        panMainContainer.addView(viewFlipper);

        activity.setContentView(panWindow);

        mainMenu = new MainMenu(specific, activity, this);
        View vMainMenu = mainMenu.newScreen();
    	// Child indexes are menu 0, options 1, play 2, scores 3; the show methods and back
    	// hard-code these numbers, so reordering screens means updating them.
    	viewFlipper.addView(vMainMenu);

        options = new Options(activity, this, specific);
        View vOptions = options.newScreen();
        viewFlipper.addView(vOptions);

        play = specific.createPlay(activity, this);
        View vPlay = play.newScreen();
        viewFlipper.addView(vPlay);

        scores = new Scores(activity, this, specific);
        View vScores = scores.newScreen();
        viewFlipper.addView(vScores);
    }

	public void showMenu() {
        // The left-hand animations mark a return to the menu, and moves to the other screens use
        // the right-hand pair. They are set before setDisplayedChild so that they apply to this
        // switch.
        viewFlipper.setInAnimation(inAnimLeft);
        viewFlipper.setOutAnimation(outAnimLeft);
		viewFlipper.setDisplayedChild(0);
	}

	public void showOptions() {
	    viewFlipper.setInAnimation(inAnimRight);
        viewFlipper.setOutAnimation(outAnimRight);
		viewFlipper.setDisplayedChild(1);
	}

	public void showPlay() {
		// A new game starts every time the play screen is shown, before the flip.
		play.newGame();
	    viewFlipper.setInAnimation(inAnimRight);
        viewFlipper.setOutAnimation(outAnimRight);
		viewFlipper.setDisplayedChild(2);
	}

	public void showScores() {
		scores.reloadScores();
	    viewFlipper.setInAnimation(inAnimRight);
        viewFlipper.setOutAnimation(outAnimRight);
		viewFlipper.setDisplayedChild(3);
	}

	public void back() {
		 // From the menu, back closes the activity; from any other screen it returns to the menu,
		 // saving the game first when leaving play.
		 if (viewFlipper.getDisplayedChild() == 0) {
	    	activity.finish();
	    } else {
        	if (viewFlipper.getDisplayedChild() == 2) {
        		play.saveGame();
        	}
	    	SysSound.play(activity, Base1Const.SOUND_CLICK);
		    showMenu();
	    }
	}

	public void translateAll() {
		mainMenu.translateAll();
		options.translateAll();
		play.translateAll();
		scores.translateAll();
	}

	public void onDestroy() {
        // adsView exists only after initMainWindow, so lifecycle calls made before that are
        // skipped.
        if (adsView != null) {
            adsView.onDestroy();
        }
	}

	public void onPause() {
        if (adsView != null) {
            adsView.onPause();
        }
	}

	public void onResume() {
        if (adsView != null) {
            adsView.onResume();
        }
	}

	public void onOrientationChanged() {
		if (adsView != null) {
			adsView.onOrientationChanged();
		}
	}
}

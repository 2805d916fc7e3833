/*
 * Builds the start screen as one RelativeLayout. A script title sits at the top, with a menu image
 * below it, then three large centred buttons stacked through VerticalSpacer views, and two small
 * link buttons along the bottom edge. Each button's listener calls a private handler that either
 * asks MainWindow to switch screens or starts an Android intent. Sizes come from MainWindow's
 * measured screen width and height. Buttons start with empty text, and translateAll fills in the
 * localized labels; it must run only after newScreen, since it uses the views that newScreen
 * creates.
 */
package com.lansaza.base1.gui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.lansaza.base1.R;
import com.lansaza.base1.biz.Pref;
import com.lansaza.base1.gui.ButtonView.ButtonViewListener;
import com.lansaza.base1.gui.LabelView.FONT_TYPE;
import com.lansaza.base1.res.Str;
import com.lansaza.base1.specific.Base1Specific;
import com.lansaza.commonandroidlib.IdHelper;

public class MainMenu {

	private Activity activity;
	private MainWindow mainWindow;
	private Base1Specific specific;

    private LabelView txtTitle;
    private ButtonView btnPlay;
    private ButtonView btnOptions;
    private ButtonView btnScores;
    private ButtonView btnWebsiteLink;
    private ButtonView btnShare;

    public MainMenu(Base1Specific specific, Activity activity, MainWindow mainWindow) {
		this.activity = activity;
		this.mainWindow = mainWindow;
		this.specific = specific;
	}

	public View newScreen() {
        RelativeLayout panContainer = new RelativeLayout(activity);
        panContainer.setBackgroundResource(R.drawable.bg);

        txtTitle = new LabelView(activity, FONT_TYPE.SCRIPT, Base1Const.TITLE_TEXT_SIZE);
        txtTitle.setId(IdHelper.newId());
        txtTitle.setTextColor(Base1Const.TITLE_TEXT_COLOR);
        txtTitle.setShadowLayer(Base1Const.SHADOW_SIZE, 1f, 1f, Base1Const.TITLE_SHADOW_COLOR);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        txtTitle.setLayoutParams(lp);
        txtTitle.translate();
        panContainer.addView(txtTitle);

        // This uses integer division: a height of 1000 with a factor of 20 gives 50 px gaps, and
        // the gap below the image is three times that.
        int spacerHeight = mainWindow.getScreenHeight() / Base1Const.SPACE_FACTOR;
        VerticalSpacer spacer0 = new VerticalSpacer(activity, txtTitle, spacerHeight);
        panContainer.addView(spacer0);

        ImageView imgTitle = new ImageView(activity);
    	imgTitle.setId(IdHelper.newId());
    	imgTitle.setImageResource(specific.getMenuLineResId());
        // Width is a percentage of the screen width, and height is that width divided by
        // MENU_LINE_WIDTH, so height scales with width. For example, 1080 px at 80 percent gives
        // 864, and a line width of 8 gives 108; integer division truncates at each step.
        lp = new LayoutParams(mainWindow.getScreenWidth() * Base1Const.IMAGE_TITLE_PERCENTAGE_OF_WIDTH / 100, mainWindow.getScreenWidth() * Base1Const.IMAGE_TITLE_PERCENTAGE_OF_WIDTH / 100 / Base1Const.MENU_LINE_WIDTH);
        // Each element is placed BELOW the spacer built from the element above it, which chains
        // the column from top to bottom.
        lp.addRule(RelativeLayout.BELOW, spacer0.getId());
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imgTitle.setLayoutParams(lp);
    	panContainer.addView(imgTitle);

        VerticalSpacer spacer1 = new VerticalSpacer(activity, imgTitle, spacerHeight * 3);
        panContainer.addView(spacer1);

        // Half the screen width, shared by the three main buttons.
        final int buttonWidth = mainWindow.getScreenWidth() / 2;

        btnPlay = new ButtonView(activity, "", Base1Const.MENU_TEXT_SIZE, FONT_TYPE.SCRIPT, ButtonView.STYLE.MENU, true, new ButtonViewListener() {
			@Override public void onClick(ButtonView buttonView) {
				playClick();
			}
		});
        lp = new LayoutParams(buttonWidth, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.BELOW, spacer1.getId());
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        btnPlay.setLayoutParams(lp);
        panContainer.addView(btnPlay);

        VerticalSpacer spacer2 = new VerticalSpacer(activity, btnPlay, spacerHeight);
        panContainer.addView(spacer2);

        btnOptions = new ButtonView(activity, "", Base1Const.MENU_TEXT_SIZE, FONT_TYPE.SCRIPT, ButtonView.STYLE.MENU, true, new ButtonViewListener() {
			@Override public void onClick(ButtonView buttonView) {
				optionsClick();
			}
		});
        lp = new LayoutParams(buttonWidth, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.BELOW, spacer2.getId());
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        btnOptions.setLayoutParams(lp);
        panContainer.addView(btnOptions);

        VerticalSpacer spacer3 = new VerticalSpacer(activity, btnOptions, spacerHeight);
        panContainer.addView(spacer3);

        btnScores = new ButtonView(activity, "", Base1Const.MENU_TEXT_SIZE, FONT_TYPE.SCRIPT, ButtonView.STYLE.MENU, true, new ButtonViewListener() {
			@Override public void onClick(ButtonView buttonView) {
				scoresClick();
			}
		});
        lp = new LayoutParams(buttonWidth, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.BELOW, spacer3.getId());
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        btnScores.setLayoutParams(lp);
        panContainer.addView(btnScores);

		View spaceLeft = new View(activity);
		spaceLeft.setId(IdHelper.newId());
        // An invisible view 10 percent of the screen wide, pinned to the bottom-left corner.
        // btnShare is placed RIGHT_OF it, which insets the share button from the left edge.
        lp = new LayoutParams(mainWindow.getScreenWidth() * 10 / 100, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        spaceLeft.setLayoutParams(lp);
    	panContainer.addView(spaceLeft);

        btnShare = new ButtonView(activity, "", Base1Const.MENU_LINK_TEXT_SIZE, FONT_TYPE.SCRIPT, ButtonView.STYLE.MENU, true, new ButtonViewListener() {
			@Override public void onClick(ButtonView buttonView) {
				shareClick();
			}
		});
        lp = new LayoutParams(mainWindow.getScreenWidth() * Base1Const.SMALL_BUTTON_WIDTH_PERCENT / 100, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.RIGHT_OF, spaceLeft.getId());
        btnShare.setLayoutParams(lp);
        panContainer.addView(btnShare);

        btnWebsiteLink = new ButtonView(activity, "", Base1Const.MENU_LINK_TEXT_SIZE, FONT_TYPE.SCRIPT, ButtonView.STYLE.MENU, true, new ButtonViewListener() {
			@Override public void onClick(ButtonView buttonView) {
				websiteClick();
			}
		});
        lp = new LayoutParams(mainWindow.getScreenWidth() * Base1Const.SMALL_BUTTON_WIDTH_PERCENT / 100, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The website button is pinned to the bottom-right corner with no spacer, so it touches
        // the right edge.
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        btnWebsiteLink.setLayoutParams(lp);
        panContainer.addView(btnWebsiteLink);

        return panContainer;
    }

	private void playClick() {
        mainWindow.showPlay();
    }

	private void optionsClick() {
        mainWindow.showOptions();
    }

	private void scoresClick() {
        mainWindow.showScores();
    }

	private void shareClick() {
		// In the localized template, %1 becomes the app title and %2 the site address. Each
		// literal backslash-n pair becomes a real newline, since the stored string holds those two
		// characters rather than a line break.
		String shareBody = Str.s("BASE1:SHARE_TEXT")
                .replace("%1", specific.getAppTitle(Pref.getLang()))
                .replace("%2", "http://games.example")
                .replace("\\n", "\n");
	    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
	    sharingIntent.setType("text/plain");
	    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, specific.getAppTitle(Pref.getLang()));
	    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
	    // createChooser lets the user pick the app that sends the text, with the localized share
	    // label as the chooser title.
	    activity.startActivity(Intent.createChooser(sharingIntent, Str.s("BASE1:SHARE")));
	}

	private void websiteClick() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://games.example"));
        // startActivity throws ActivityNotFoundException if no app on the device can view the
        // address.
        activity.startActivity(intent);
	}

	public void translateAll() {
        // Each view gets its localized text and then translate again, so a language switch also
        // updates typeface and size.
        txtTitle.setText(specific.getAppTitle(Pref.getLang()));
		txtTitle.translate();
		btnPlay.setText(Str.s("BASE1:PLAY"));
		btnPlay.translate();
        btnOptions.setText(Str.s("BASE1:OPTIONS"));
        btnOptions.translate();
		btnScores.setText(Str.s("BASE1:SCORES"));
		btnScores.translate();
        btnShare.setText(Str.s("BASE1:SHARE"));
        btnShare.translate();
        btnWebsiteLink.setText(Str.s("BASE1:MORE_GAMES"));
        btnWebsiteLink.translate();
	}
}

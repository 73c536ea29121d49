/*
 * Lists the camera modes, each pairing title and description string resources with a
 * LabelFormatter and a three-drawable ColorScheme2. The preview activity calls
 * getFormatter().format with a 1-based position, the image count and a mode label to build its
 * title, so each mode's formatter decides the title's shape. COMBINE reuses the TWO_SIDE drawables
 * and formatter type and differs only in its strings.
 */
package com.norderen.android.rbcamera.camera.modes;

/**
 * The mode the camera is running in
 */
public enum CameraMode {
	//single shot
	SINGLE_SHOT(camera.StringResources.singleShotTitle, new EmptyFormatter(),
			new ColorScheme2(
					camera.DrawableResources.singleShotPrimary,
					camera.DrawableResources.singleShotSecondary,
					camera.DrawableResources.singleShotAccent
			),
			camera.StringResources.singleShotDescription),

	//multiple page
	MULTIPLE_SHOT(camera.StringResources.multipleShotTitle, new PrefixCountFormatter(),
			new ColorScheme2(
					camera.DrawableResources.multipleShotPrimary,
					camera.DrawableResources.multipleShotSecondary,
					camera.DrawableResources.multipleShotAccent
			),
			camera.StringResources.multipleShotDescription),

	//two sided
	TWO_SIDE(camera.StringResources.twoSideTitle, new SuffixFormatter(),
			new ColorScheme2(
					camera.DrawableResources.twoSidePrimary,
					camera.DrawableResources.twoSideSecondary,
					camera.DrawableResources.twoSideAccent
			),
			camera.StringResources.twoSideDescription),

	//combined mode
	COMBINE(camera.StringResources.combineTitle, new SuffixFormatter(),
			new ColorScheme2(
					camera.DrawableResources.twoSidePrimary,
					camera.DrawableResources.twoSideSecondary,
					camera.DrawableResources.twoSideAccent
			),
			camera.StringResources.combineDescription);

	public int titleRes;
	public LabelFormatter formatter;
	public ColorScheme2 colorScheme;
	public int descriptionRes;

	CameraMode(int titleRes, LabelFormatter formatter, ColorScheme2 colorScheme, int descriptionRes) {
		this.titleRes = titleRes;
		this.formatter = formatter;
		this.colorScheme = colorScheme;
		this.descriptionRes = descriptionRes;
	}

	public ColorScheme2 getColorScheme() {
		return colorScheme;
	}

	public int getDescriptionRes() {
		return descriptionRes;
	}

	public LabelFormatter getFormatter() {
		return formatter;
	}

	public int getTitleRes() {
		return titleRes;
	}

	public static class ColorScheme2 {
		public int primaryColor;
		public int secondaryColor;
		public int accentColor;
		/** The mode list's icons under the MODERN and RETRO schemes. */
		public int modernIcon;
		public int retroIcon;

		/**
		 * There are no separate icon parameters: modernIcon always equals the primary drawable and
		 * retroIcon the secondary.
		 */
		public ColorScheme2(int primaryColor, int secondaryColor, int accentColor) {
			this.primaryColor = primaryColor;
			this.secondaryColor = secondaryColor;
			this.accentColor = accentColor;
			this.modernIcon = primaryColor;
			this.retroIcon = secondaryColor;
		}
	}

	public interface LabelFormatter {
		/**
		 * index is 1-based as the preview activity passes it; total is the current number of
		 * images.
		 */
		String format(int index, int total, String postFix);
	}

	public static class EmptyFormatter implements LabelFormatter {
		@Override
		public String format(int index, int total, String postFix) {
			// Ignores every argument, so modes using it get a blank title.
			return "";
		}
	}

	public static class PrefixCountFormatter implements LabelFormatter {
		@Override
		public String format(int index, int total, String postFix) {
			// Index 2, total 5 and label "pages" give "2/5 pages"; an empty label leaves a
			// trailing space.
			return index + "/" + total + " " + postFix;
		}
	}

	public static class SuffixFormatter implements LabelFormatter {
		@Override
		public String format(int index, int total, String postFix) {
			// total is unused: label "Side" and index 2 give "Side 2".
			return postFix + " " + index;
		}
	}
}

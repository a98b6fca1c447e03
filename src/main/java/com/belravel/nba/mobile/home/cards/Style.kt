/*
 * Holds the display settings for a home card, read from an XML style Node and kept as strings,
 * booleans and size enums. The Node constructor reads each child tag, gives absent boolean tags a
 * default, and maps size and alignment tags onto enum constants by name, keeping LOW or LEFT when
 * the name does not match. Preset children are split: the one without an OverrideCondition
 * supplies defaultPreset, and the rest become a sorted CardPreset list. The copy constructor
 * duplicates every field so a copy can be changed on its own. Color strings stay private and reach
 * callers only as resolved ints through getters that pass a fallback color resource.
 */
package com.belravel.nba.mobile.home.cards

import android.content.Context
import android.text.TextUtils
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.util.DLog
import com.belravel.common.android.xml.Node
import com.belravel.nfl.cowboys.R
import java.io.Serializable

/**
 * There is no primary constructor, so property initializers run before either constructor body.
 * Serializing a Style also writes availablePresets, so its elements must be serializable at
 * runtime or writing fails.
 */
class Style : Serializable {

    /**
     * Card Horizontal Margin used within a View
     */

    enum class CardHorizontalMargin(val marginInDp: Int) {
        /**
         * Constant names are matched to the HorizontalMargin and HorizontalViewPadding tag text
         * through valueOf, which is case-sensitive. Renaming a constant stops existing config
         * values from matching, and they then fall back to LOW.
         */
        NONE(0),
        LOW(8),
        MEDIUM(16),
        HIGH(24)
    }

    /**
     * Card Vertical Margin used within a View
     */
    enum class CardVerticalMargin(val marginInDp: Int) {
        /**
         * Matched by name against the VerticalMargin tag; "HIGH" gives 24dp, and an unmatched name
         * keeps LOW (8dp).
         */
        NONE(0),
        LOW(8),
        MEDIUM(16),
        HIGH(24)
    }
    /**
     * @param NONE  The cards will have sharp corners
     * @param LOW   The cards will have slight rounded corners
     * @param MEDIUM    The cards will have moderate rounded corners
     * @param HIGH  The cards will have stadium-like corners
     */
    enum class CardCornerRadius(val radiusInDp: Int) {
        /**
         * Matched by name against the BorderRadius tag, so the XML speaks of border radius while
         * the code speaks of corner radius.
         */
        NONE(0),
        LOW(4),
        MEDIUM(20),
        HIGH(30)
    }

    /**
     * Card Media Thumb Corner Radius used within a View
     */
    enum class CardMediaThumbRadius(val radiusInDp: Int) {
        /**
         * Matched by name against the ImageBorderRadius tag. The steps differ from
         * CardCornerRadius: MEDIUM is 15dp here but 20dp there.
         */
        NONE(0),
        LOW(4),
        MEDIUM(15),
        HIGH(20)
    }

    /**
     * Card Horizontal Alignment used within a View
     */
    enum class CardHorizontalAlignment {
        /**
         * Matched by name against the HorizontalAlignment tag; anything other than exactly CENTER
         * or LEFT keeps LEFT.
         */
        CENTER,
        LEFT
    }
    /**
     * Uses the CardHorizontalMargin scale rather than an enum of its own. It stays LOW when the
     * tag is empty or its text matches no constant.
     */
    var HorizontalViewPadding = CardHorizontalMargin.LOW
    /**
     * These five initial values act as the fallbacks, because the constructor only replaces them
     * when valueOf succeeds.
     */
    var cardHorizontalMargin = CardHorizontalMargin.LOW
    var cardVerticalMargin = CardVerticalMargin.LOW
    var cardCornerRadius = CardCornerRadius.LOW
    var cardMediaThumbRadius = CardMediaThumbRadius.LOW
    var cardHorizontalAlignment = CardHorizontalAlignment.LEFT
    /**
     * Text fields are stored as returned by getTextForChild, with no check for empty values.
     */
    val backgroundType : String
    val viewType: String
    val headerType : String
    val decoratorIconUrl : String
    val backgroundImageUrl : String
    val magnificationEffectEnabled : Boolean
    val headerImageUrl : String
    /**
     * Private color strings are only turned into colors by the getters below, which supply a
     * fallback resource for each.
     */
    private val backgroundColor : String
    private val cardBGColor : String
    val accessibilityText : String
    private val cardPrimaryTextColor : String
    private val cardSecondaryTextColor : String
    private val cardTertiaryTextColor : String
    private val cardPrimaryTintColor: String
    private val cardSecondaryTintColor: String
    private val cardPrimaryTintTextColor: String
    private val cardSecondaryTintTextColor: String
    private val cardTertiaryTintTextColor: String
    private val cardTertiaryTintColor: String
    /**
     * Declared var but only assigned in the two constructors.
     */
    private var cardBorderColor: String
    private val titlebarTextColor: String
    private val titlebarBackgroundColor: String
    private val cardHeaderTextColor: String
    val sponsorLogoUrl: String
    /**
     * The card and carousel background URLs are both read from the CardBackgroundImageUrl tag, so
     * they start out equal. They differ only if one is reassigned later, which is possible because
     * both are var.
     */
    var cardBackgroundImageUrl: String
    var cardCarouselBackgroundImageUrl: String
    var cardImage: String
    val mediaTypeIndicatorLabel: String
    /**
     * Flags declared var can be switched by callers after parsing; the val flags are fixed once
     * the constructor ends.
     */
    var showMediaTypeLabel: Boolean
    var showDate : Boolean
    val showStandingsRank : Boolean
    val showTitlebar: Boolean
    val useCustomFont: Boolean
    val autoScrollEnabled: Boolean
    var showShareButton: Boolean
    var shadowVisible: Boolean
    var viewShadowVisible: Boolean
    val largeMediaTypeIndicatorEnabled: Boolean
    var showPageControl: Boolean
    val showTitleUppercase: Boolean
    var showMediaAuthor: Boolean
    val showStatTextLabel: Boolean
    val showStatCategoryLabel: Boolean
    var showMediaDescription: Boolean
    /**
     * Starts as the empty string and stays so when no preset lacks an OverrideCondition. If
     * several presets lack one, the last one read wins.
     */
    var defaultPreset:  String = ""

    val opposingTeamColorsEnabled: Boolean
    val inlineVideoEnabled: Boolean
    val inlineAudioEnabled: Boolean
    val mediaBoldTypeIndicator: Boolean
    val mediaBoldDateLabel: Boolean
    val liveIndicatorEnabled: Boolean
    val settingsStyleEnabled: Boolean
    val imageMaskEnabled: Boolean
    val inlineAutoPlayEnabled: Boolean

    /**
     * Contains only conditioned presets, in CardPreset's natural order. The unconditioned one is
     * kept solely as text in defaultPreset.
     */
    val availablePresets : MutableList<CardPreset>

    // secondary style constructor
    constructor(styleNode: Node){
        // Each read takes a child's text by tag name. Several property names differ from their
        // tags, for example headerType from HeaderStyle and sponsorLogoUrl from SponsorImageUrl.
        backgroundType = styleNode.getTextForChild("BackgroundType")
        viewType = styleNode.getTextForChild("ViewType")
        headerType = styleNode.getTextForChild("HeaderStyle")
        decoratorIconUrl = styleNode.getTextForChild("DecoratorIcon")
        backgroundImageUrl = styleNode.getTextForChild("BackgroundImage")
        magnificationEffectEnabled = styleNode.getBooleanChildWithName("MagnificationEffectEnabled")
        headerImageUrl = styleNode.getTextForChild("HeaderImage")
        backgroundColor = styleNode.getTextForChild("BackgroundColor")
        cardBGColor = styleNode.getTextForChild("CardBackgroundColor")
        accessibilityText = styleNode.getTextForChild("AccessibilityText")
        cardPrimaryTextColor = styleNode.getTextForChild("CardPrimaryTextColor")
        cardSecondaryTextColor = styleNode.getTextForChild("CardSecondaryTextColor")
        cardTertiaryTextColor = styleNode.getTextForChild("CardTertiaryTextColor")
        cardPrimaryTintColor = styleNode.getTextForChild("CardPrimaryTintColor")
        cardSecondaryTintColor = styleNode.getTextForChild("CardSecondaryTintColor")
        cardPrimaryTintTextColor = styleNode.getTextForChild("CardPrimaryTintTextColor")
        cardSecondaryTintTextColor = styleNode.getTextForChild("CardSecondaryTintTextColor")
        cardTertiaryTintTextColor = styleNode.getTextForChild("CardTertiaryTintTextColor")
        cardTertiaryTintColor = styleNode.getTextForChild("CardTertiaryTintColor")
        cardBorderColor = styleNode.getTextForChild("CardBorderColor")
        titlebarTextColor = styleNode.getTextForChild("TitleBarTextColor")
        titlebarBackgroundColor = styleNode.getTextForChild("TitleBarBackgroundColor")
        cardHeaderTextColor = styleNode.getTextForChild("CardHeaderTextColor")

        sponsorLogoUrl = styleNode.getTextForChild("SponsorImageUrl")
        cardBackgroundImageUrl = styleNode.getTextForChild("CardBackgroundImageUrl")
        // Reads the same tag as the line above, not a carousel-specific one.
        cardCarouselBackgroundImageUrl = styleNode.getTextForChild("CardBackgroundImageUrl")
        // cardImage comes from PresetBackgroundImageUrl, not from any tag named for cardImage.
        cardImage = styleNode.getTextForChild("PresetBackgroundImageUrl")
        mediaTypeIndicatorLabel = styleNode.getTextForChild("TypeIndicatorOverrideLabel")
        // Checking hasChildWithName first separates a missing tag from one that is present. A
        // missing tag takes the default noted at the end of the line, and a present tag takes its
        // parsed value even when that value is false.
        showMediaTypeLabel = if (styleNode.hasChildWithName("ShowMediaTypeLabel")) styleNode.getBooleanChildWithName("ShowMediaTypeLabel") else true // default to true
        showDate =  if (styleNode.hasChildWithName("ShowDate")) styleNode.getBooleanChildWithName("ShowDate") else true  // default to true
        showStandingsRank =  if (styleNode.hasChildWithName("ShowRank")) styleNode.getBooleanChildWithName("ShowRank") else true  // default to true
        showTitlebar = if (styleNode.hasChildWithName("TitleBarVisible")) styleNode.getBooleanChildWithName("TitleBarVisible") else true // default to true
        useCustomFont = if (styleNode.hasChildWithName("CustomFontEnabled")) styleNode.getBooleanChildWithName("CustomFontEnabled") else false // default to false
        autoScrollEnabled = if (styleNode.hasChildWithName("AutoScrollEnabled")) styleNode.getBooleanChildWithName("AutoScrollEnabled") else false // default to false
        showShareButton = if (styleNode.hasChildWithName("ShowShareButton")) styleNode.getBooleanChildWithName("ShowShareButton") else true  // default to true
        shadowVisible = if (styleNode.hasChildWithName("ShadowVisible")) styleNode.getBooleanChildWithName("ShadowVisible") else false  // default to false
        viewShadowVisible = if (styleNode.hasChildWithName("ViewShadowVisible")) styleNode.getBooleanChildWithName("ViewShadowVisible") else false  // default to false
        largeMediaTypeIndicatorEnabled = if (styleNode.hasChildWithName("LargeTypeIndicatorEnabled")) styleNode.getBooleanChildWithName("LargeTypeIndicatorEnabled") else false  // default to false
        showPageControl = if (styleNode.hasChildWithName("PageControlVisible")) styleNode.getBooleanChildWithName("PageControlVisible") else true  // default to true
        showTitleUppercase = if (styleNode.hasChildWithName("ShowTitleUppercase")) styleNode.getBooleanChildWithName("ShowTitleUppercase") else false  // default to false
        showMediaAuthor = if (styleNode.hasChildWithName("ShowMediaAuthor")) styleNode.getBooleanChildWithName("ShowMediaAuthor") else true  // default to true
        showStatTextLabel = if (styleNode.hasChildWithName("ShowStatTextLabel")) styleNode.getBooleanChildWithName("ShowStatTextLabel") else false  // default to false
        showStatCategoryLabel = if (styleNode.hasChildWithName("ShowStatCategoryLabel")) styleNode.getBooleanChildWithName("ShowStatCategoryLabel") else true  // default to true
        showMediaDescription = if (styleNode.hasChildWithName("ShowMediaDescription")) styleNode.getBooleanChildWithName("ShowMediaDescription") else true  // default to true

        // Same presence check as above. Adding a flag needs both this pattern and a matching line
        // in the copy constructor.
        opposingTeamColorsEnabled = if (styleNode.hasChildWithName("OpposingTeamColorsEnabled")) styleNode.getBooleanChildWithName("OpposingTeamColorsEnabled") else false  // default to false
        inlineVideoEnabled = if (styleNode.hasChildWithName("InlineVideoEnabled")) styleNode.getBooleanChildWithName("InlineVideoEnabled") else false  // default to false
        inlineAudioEnabled = if (styleNode.hasChildWithName("InlineAudioEnabled")) styleNode.getBooleanChildWithName("InlineAudioEnabled") else false  // default to false
        mediaBoldTypeIndicator = if (styleNode.hasChildWithName("MediaBoldTypeIndicator")) styleNode.getBooleanChildWithName("MediaBoldTypeIndicator") else true  // default to true
        mediaBoldDateLabel = if (styleNode.hasChildWithName("MediaBoldDateLabel")) styleNode.getBooleanChildWithName("MediaBoldDateLabel") else true  // default to true
        liveIndicatorEnabled = if (styleNode.hasChildWithName("LiveIndicatorEnabled")) styleNode.getBooleanChildWithName("LiveIndicatorEnabled") else true  // default to true
        settingsStyleEnabled = if (styleNode.hasChildWithName("SettingsStyleEnabled")) styleNode.getBooleanChildWithName("SettingsStyleEnabled") else false  // default to false
        imageMaskEnabled = if (styleNode.hasChildWithName("ImageMaskEnabled")) styleNode.getBooleanChildWithName("ImageMaskEnabled") else true  // default to true
        inlineAutoPlayEnabled = if (styleNode.hasChildWithName("InlineAutoPlayEnabled")) styleNode.getBooleanChildWithName("InlineAutoPlayEnabled") else false  // default to false


        // available presets; the one without an override condition is the default
        availablePresets = styleNode.getChildWithName("Presets").getChildrenWithName("Preset").mapNotNull { presetNode ->
            if (TextUtils.isEmpty(presetNode.getAttributeWithName("OverrideCondition"))) {
                // Assigning defaultPreset inside the lambda is a side effect of the mapping.
                // Returning null makes mapNotNull drop this node. Example: presets A (no
                // condition), B and C (conditioned) give defaultPreset = A's text and a list
                // holding B and C.
                defaultPreset = presetNode.text
                return@mapNotNull null
            } else return@mapNotNull CardPreset(
                    presetNode
            )
        }.toMutableList()
        // Sorting in place relies on CardPreset being Comparable; the copy constructor keeps this
        // order because it copies the list as-is.
        availablePresets.sort()



        // Initialize Card Horizontal margin
        try {
            (styleNode.getTextForChild("HorizontalViewPadding")!!.takeIf { it.length > 0 })?.let { it ->
                HorizontalViewPadding =  CardHorizontalMargin.valueOf(
                    it
                )
            }
        } catch (e: IllegalArgumentException) {
            // Reached when the padding text names no constant. Empty text never gets here, because
            // takeIf passes only non-empty text to valueOf, so LOW stays without a log line.
            DLog.v("Style Parsing failed", "Using Default value(LOW) for Horizontal view padding")
        }
        try {
            // Unlike the padding above, no empty check is made. An empty or absent value reaches
            // valueOf, throws IllegalArgumentException, is logged, and LOW (8dp) stays. Example:
            // "MEDIUM" gives 16dp, but "medium" fails and keeps LOW.
            val cardHorizontal = styleNode.getTextForChild("HorizontalMargin")
            cardHorizontalMargin =  CardHorizontalMargin.valueOf(
                cardHorizontal!!
            )
        } catch (e: IllegalArgumentException) {
            DLog.v("Style Parsing failed", "Using Default value(LOW) for Card Horizontal margin")
        }

        // Initialize Card Vertical margin
        try {
            // Same pattern as the horizontal margin; "NONE" gives 0dp of vertical margin.
            val cardVertical = styleNode.getTextForChild("VerticalMargin")
            cardVerticalMargin =  CardVerticalMargin.valueOf(
                cardVertical!!
            )
        } catch (e: IllegalArgumentException) {
            DLog.v("Style Parsing failed", "Using Default value(LOW) for Card Vertical margin")
        }

        // Initialize Card Corner Radius
        try {
            // The BorderRadius tag sets the card corner radius; "HIGH" gives 30dp, and text that
            // matches no constant keeps LOW (4dp).
            val cardCorner = styleNode.getTextForChild("BorderRadius")
            cardCornerRadius =  CardCornerRadius.valueOf(
                cardCorner!!
            )
        } catch (e: IllegalArgumentException) {
            DLog.v("Style Parsing failed", "Using Default value(LOW) for Card Corner Radius")
        }


        // Initialize Card Media Thumb Radius
        try {
            // The ImageBorderRadius tag sets the thumbnail radius, separately from the card's own
            // corners.
            val cardMediaThumb = styleNode.getTextForChild("ImageBorderRadius")
            cardMediaThumbRadius =  CardMediaThumbRadius.valueOf(
                cardMediaThumb!!
            )
        } catch (e: IllegalArgumentException) {
            DLog.v(
                "Style Parsing failed",
                "Using Default value(LOW) for Card Media Thumb Corner Radius"
            )
        }

        // Initialize Card Horizontal Alignment
        try {
            // The fallback here is LEFT, not LOW, because this enum has no size steps.
            val cardHorizontal = styleNode.getTextForChild("HorizontalAlignment")
            cardHorizontalAlignment = CardHorizontalAlignment.valueOf(
                cardHorizontal!!
            )
        } catch (e: IllegalArgumentException) {
            DLog.v(
                "Style Parsing failed",
                "Using Default value(LEFT) for Card Horizontal alignment"
            )
        }
    }


    // copy constructor
    constructor(presetStyle: Style){
        // Copies every property from the given style. Most targets are vals or vars without an
        // initializer, so leaving one out fails to compile. The enum vars and defaultPreset have
        // initializers, though, so missing one of those would quietly keep its default.
        backgroundType = presetStyle.backgroundType
        viewType  = presetStyle.viewType
        headerType = presetStyle.headerType
        decoratorIconUrl = presetStyle.decoratorIconUrl
        backgroundImageUrl = presetStyle.backgroundImageUrl
        magnificationEffectEnabled = presetStyle.magnificationEffectEnabled
        showPageControl = presetStyle.showPageControl
        headerImageUrl = presetStyle.headerImageUrl
        backgroundColor = presetStyle.backgroundColor
        cardBGColor = presetStyle.cardBGColor
        accessibilityText = presetStyle.accessibilityText
        cardPrimaryTextColor = presetStyle.cardPrimaryTextColor
        cardSecondaryTextColor = presetStyle.cardSecondaryTextColor
        cardTertiaryTextColor = presetStyle.cardTertiaryTextColor
        cardPrimaryTintColor = presetStyle.cardPrimaryTintColor
        cardSecondaryTintColor = presetStyle.cardSecondaryTintColor
        cardPrimaryTintTextColor = presetStyle.cardPrimaryTintTextColor
        cardSecondaryTintTextColor = presetStyle.cardSecondaryTintTextColor
        cardTertiaryTintTextColor = presetStyle.cardTertiaryTintTextColor
        cardTertiaryTintColor = presetStyle.cardTertiaryTintColor
        cardBorderColor = presetStyle.cardBorderColor
        //card view style
        defaultPreset = presetStyle.defaultPreset
        // toMutableList gives the copy its own list, so adding or removing presets does not change
        // the source. The CardPreset objects themselves are shared by both styles.
        availablePresets = presetStyle.availablePresets.toMutableList()
        HorizontalViewPadding = presetStyle.HorizontalViewPadding
        cardHorizontalMargin = presetStyle.cardHorizontalMargin
        cardVerticalMargin = presetStyle.cardVerticalMargin
        cardCornerRadius = presetStyle.cardCornerRadius
        cardMediaThumbRadius = presetStyle.cardMediaThumbRadius
        cardHorizontalAlignment = presetStyle.cardHorizontalAlignment
        titlebarBackgroundColor = presetStyle.titlebarBackgroundColor
        titlebarTextColor = presetStyle.titlebarTextColor
        showTitlebar = presetStyle.showTitlebar
        settingsStyleEnabled = presetStyle.settingsStyleEnabled
        sponsorLogoUrl = presetStyle.sponsorLogoUrl
        showDate = presetStyle.showDate
        showMediaTypeLabel = presetStyle.showMediaTypeLabel
        showStandingsRank = presetStyle.showStandingsRank
        useCustomFont = presetStyle.useCustomFont
        cardHeaderTextColor = presetStyle.cardHeaderTextColor
        largeMediaTypeIndicatorEnabled = presetStyle.largeMediaTypeIndicatorEnabled
        showTitleUppercase = presetStyle.showTitleUppercase
        showShareButton = presetStyle.showShareButton
        opposingTeamColorsEnabled = presetStyle.opposingTeamColorsEnabled
        inlineVideoEnabled = presetStyle.inlineVideoEnabled
        inlineAudioEnabled = presetStyle.inlineAudioEnabled
        cardBackgroundImageUrl = presetStyle.cardBackgroundImageUrl
        cardCarouselBackgroundImageUrl = presetStyle.cardCarouselBackgroundImageUrl
        mediaBoldTypeIndicator = presetStyle.mediaBoldTypeIndicator
        mediaBoldDateLabel = presetStyle.mediaBoldDateLabel
        liveIndicatorEnabled = presetStyle.liveIndicatorEnabled
        cardImage = presetStyle.cardImage
        mediaTypeIndicatorLabel = presetStyle.mediaTypeIndicatorLabel
        showMediaDescription = presetStyle.showMediaDescription
        showMediaAuthor = presetStyle.showMediaAuthor
        inlineAutoPlayEnabled = presetStyle.inlineAutoPlayEnabled
        showStatTextLabel = presetStyle.showStatTextLabel
        shadowVisible = presetStyle.shadowVisible
        viewShadowVisible = presetStyle.viewShadowVisible
        autoScrollEnabled = presetStyle.autoScrollEnabled
        showStatCategoryLabel = presetStyle.showStatCategoryLabel
        imageMaskEnabled = presetStyle.imageMaskEnabled
    }
    /**
     * Each color getter passes the stored hex string and a color resource to UiUtils.colorFromHex,
     * which picks the int to return. The Context is needed to resolve that resource.
     */
    fun getBackgroundColor(c: Context) : Int {
        return  UiUtils.colorFromHex(c, backgroundColor, R.color.cards_BG_color)
    }
    fun getCardBGColor(c: Context) : Int {
        return  UiUtils.colorFromHex(c, cardBGColor, R.color.cards_BG_color)
    }
    /**
     * Reads the same string as getCardBGColor but passes a different fallback resource, so the two
     * results can differ only when cardBGColor does not supply the color.
     */
    fun getCardButtonBGColor(c: Context) : Int {
        return  UiUtils.colorFromHex(c, cardBGColor, R.color.cards_button_BG_color);
    }
    fun getCardPrimaryTextColor(c: Context) : Int {
        return  UiUtils.colorFromHex(c, cardPrimaryTextColor, R.color.cards_primary_text_color)
    }
    fun getCardSecondaryTextColor(c: Context) : Int {
        return  UiUtils.colorFromHex(c, cardSecondaryTextColor, R.color.cards_secondary_text_color)
    }
    fun getCardTertiaryTextColor(c: Context) : Int {
        return UiUtils.colorFromHex(c, cardTertiaryTextColor, R.color.cards_tertiary_text_color)
    }

    /**
     * The getter always returns an int, fallback included, so this lets callers tell a configured
     * tint from the default. Whitespace-only text counts as not set.
     */
    val hasCardPrimaryTintColor : Boolean
        get() {
            return !cardPrimaryTintColor.isNullOrBlank()
        }

    fun getCardPrimaryTintColor(c: Context) : Int {
        return UiUtils.colorFromHex(c, cardPrimaryTintColor, R.color.cards_tint_primary_color)
    }

    /**
     * No has-check exists for the tertiary or secondary tint, so callers cannot tell a configured
     * value from the fallback.
     */
    fun getCardTertiaryTintColor(c: Context) : Int {
        return UiUtils.colorFromHex(c, cardTertiaryTintColor, R.color.cards_tint_tertiary_color)
    }

    fun getCardSecondaryTintColor(c: Context) : Int {
        return UiUtils.colorFromHex(c, cardSecondaryTintColor, R.color.cards_tint_secondary_color)
    }

    /**
     * The border color can only be set from the CardBorderColor tag or by copying another style.
     */
    fun getCardBorderColor(c: Context) : Int {
        return UiUtils.colorFromHex(c, cardBorderColor, R.color.cards_border_color)
    }

    /**
     * Blank or whitespace-only text means no primary tint text color was given, even though the
     * getter below still returns a fallback.
     */
    val hasCardPrimaryTintTextColor: Boolean
        get() {
            return !cardPrimaryTintTextColor.isNullOrBlank()
        }
    fun getCardPrimaryTintTextColor(c: Context) : Int {
        return UiUtils.colorFromHex(c, cardPrimaryTintTextColor, R.color.cards_primary_tint_text_color)
    }

    fun getTitlebarTextColor(c: Context) : Int {
        // Falls back to the platform's white rather than to an app resource.
        return UiUtils.colorFromHex(c, titlebarTextColor, android.R.color.white)
    }

    fun getTitlebarBackgroundColor(c: Context) : Int {
        // This resource comes from the com.belravel.galrotro R class rather than the app's own R,
        // so that module must stay on the classpath.
        return UiUtils.colorFromHex(c, titlebarBackgroundColor, com.belravel.galrotro.R.color.team_primary)
    }

    /**
     * Resolves the CardHeaderTextColor tag, falling back to the app's header text color resource.
     */
    fun getCardHeaderTextColor(c: Context) : Int {
        return UiUtils.colorFromHex(c, cardHeaderTextColor, R.color.cards_header_text_color)
    }

    /**
     * No has-check exists for this color, so a configured value and the fallback look the same to
     * callers.
     */
    fun getCardSecondaryTintTextColor(c: Context) : Int {
        return UiUtils.colorFromHex(c, cardSecondaryTintTextColor, R.color.cards_secondary_tint_text_color)
    }

    fun getCardTertiaryTintTextColor(c: Context) : Int {
        return UiUtils.colorFromHex(c, cardTertiaryTintTextColor, R.color.cards_tertiary_tint_text_color)
    }

    /**
     * Same blank check as the primary tint text color. Only the primary and tertiary tint text
     * colors offer a has-check.
     */
    val hasCardTertiaryTintTextColor: Boolean
        get() {
            return !cardTertiaryTintTextColor.isNullOrBlank()
        }

}

package com.galrotro.android.design.legacy.color;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int sgColorBackgroundButtonCritical = 2130969913;

    public static final int sgColorBackgroundButtonCriticalHover = 2130969914;

    public static final int sgColorBackgroundButtonCriticalPressed = 2130969915;

    public static final int sgColorBackgroundButtonPrimary = 2130969916;

    public static final int sgColorBackgroundButtonPrimaryHover = 2130969917;

    public static final int sgColorBackgroundButtonPrimaryPressed = 2130969918;

    public static final int sgColorBackgroundButtonSecondary = 2130969919;

    public static final int sgColorBackgroundButtonSecondaryHover = 2130969920;

    public static final int sgColorBackgroundButtonSecondaryPressed = 2130969921;

    public static final int sgColorBackgroundButtonSuccess = 2130969922;

    public static final int sgColorBackgroundButtonSuccessHover = 2130969923;

    public static final int sgColorBackgroundButtonSuccessPressed = 2130969924;

    public static final int sgColorBackgroundCritical = 2130969925;

    public static final int sgColorBackgroundDestructive = 2130969926;

    public static final int sgColorBackgroundDisabled = 2130969927;

    public static final int sgColorBackgroundOverlay = 2130969928;

    public static final int sgColorBackgroundPrimary = 2130969929;

    public static final int sgColorBackgroundPrimaryAlt = 2130969930;

    public static final int sgColorBackgroundSecondary = 2130969931;

    public static final int sgColorBackgroundSuccess = 2130969932;

    public static final int sgColorBackgroundTertiary = 2130969933;

    public static final int sgColorBackgroundTooltip = 2130969934;

    public static final int sgColorBackgroundWarning = 2130969935;

    public static final int sgColorBorderCritical = 2130969936;

    public static final int sgColorBorderDisabled = 2130969937;

    public static final int sgColorBorderPrimary = 2130969938;

    public static final int sgColorBorderPrimaryHover = 2130969939;

    public static final int sgColorBorderPrimaryPressed = 2130969940;

    public static final int sgColorBorderPrimarySelected = 2130969941;

    public static final int sgColorBorderSecondary = 2130969942;

    public static final int sgColorDivider = 2130969943;

    public static final int sgColorIconCritical = 2130969944;

    public static final int sgColorIconDisabled = 2130969945;

    public static final int sgColorIconPrimary = 2130969946;

    public static final int sgColorIconPrimaryAlt = 2130969947;

    public static final int sgColorIconPrimaryAltHover = 2130969948;

    public static final int sgColorIconPrimaryHover = 2130969949;

    public static final int sgColorIconSecondary = 2130969950;

    public static final int sgColorIconSpecial = 2130969951;

    public static final int sgColorIconSpecialHover = 2130969952;

    public static final int sgColorIconSuccess = 2130969953;

    public static final int sgColorIconTertiary = 2130969954;

    public static final int sgColorIconWarning = 2130969955;

    public static final int sgColorRippleHighlight = 2130969956;

    public static final int sgColorTextCritical = 2130969957;

    public static final int sgColorTextDisabled = 2130969958;

    public static final int sgColorTextLink = 2130969959;

    public static final int sgColorTextLinkHover = 2130969960;

    public static final int sgColorTextLinkSelected = 2130969961;

    public static final int sgColorTextMoney = 2130969962;

    public static final int sgColorTextPrimary = 2130969963;

    public static final int sgColorTextPrimaryAlt = 2130969964;

    public static final int sgColorTextSecondary = 2130969965;

    public static final int sgColorTextSpecial = 2130969966;

    public static final int sgColorTextSuccess = 2130969967;

    public static final int sgColorTextTertiary = 2130969968;

    public static final int sgColorTextWarning = 2130969969;

    private attr() {
    }
  }

  public static final class color {
    public static final int sg_affirm = 2131100534;

    public static final int sg_black = 2131100536;

    public static final int sg_black_alpha_00 = 2131100537;

    public static final int sg_black_alpha_08 = 2131100538;

    public static final int sg_black_alpha_12 = 2131100539;

    public static final int sg_black_alpha_16 = 2131100540;

    public static final int sg_black_alpha_32 = 2131100541;

    public static final int sg_black_alpha_48 = 2131100542;

    public static final int sg_black_alpha_64 = 2131100543;

    public static final int sg_black_alpha_80 = 2131100544;

    public static final int sg_brand_primary = 2131100548;

    public static final int sg_brand_primary_dark = 2131100549;

    public static final int sg_brand_primary_light_08 = 2131100550;

    public static final int sg_brand_primary_light_24 = 2131100551;

    public static final int sg_brand_primary_light_56 = 2131100552;

    public static final int sg_brand_secondary = 2131100553;

    public static final int sg_brand_secondary_dark = 2131100554;

    public static final int sg_google_gray = 2131100575;

    public static final int sg_map_amazing = 2131100577;

    public static final int sg_map_best = 2131100578;

    public static final int sg_map_deluxe = 2131100579;

    public static final int sg_map_expired = 2131100580;

    public static final int sg_map_expired_highlighted = 2131100581;

    public static final int sg_map_good = 2131100582;

    public static final int sg_map_great = 2131100583;

    public static final int sg_map_moderate = 2131100584;

    public static final int sg_map_no_deal_score = 2131100585;

    public static final int sg_map_okay = 2131100586;

    public static final int sg_map_package = 2131100587;

    public static final int sg_map_package_highlighted = 2131100588;

    public static final int sg_map_premium = 2131100589;

    public static final int sg_map_prime = 2131100590;

    public static final int sg_map_prime_highlighted = 2131100591;

    public static final int sg_palette_black = 2131100592;

    public static final int sg_palette_blue = 2131100593;

    public static final int sg_palette_blue_dark = 2131100594;

    public static final int sg_palette_blue_light_08 = 2131100595;

    public static final int sg_palette_blue_light_24 = 2131100596;

    public static final int sg_palette_blue_light_56 = 2131100597;

    public static final int sg_palette_gatorade = 2131100598;

    public static final int sg_palette_gatorade_dark = 2131100599;

    public static final int sg_palette_gatorade_light_08 = 2131100600;

    public static final int sg_palette_gatorade_light_24 = 2131100601;

    public static final int sg_palette_gatorade_light_56 = 2131100602;

    public static final int sg_palette_gold = 2131100603;

    public static final int sg_palette_gold_dark = 2131100604;

    public static final int sg_palette_gold_light_08 = 2131100605;

    public static final int sg_palette_gold_light_24 = 2131100606;

    public static final int sg_palette_gold_light_56 = 2131100607;

    public static final int sg_palette_gray_dark = 2131100608;

    public static final int sg_palette_gray_light = 2131100609;

    public static final int sg_palette_gray_midtone = 2131100610;

    public static final int sg_palette_mint = 2131100611;

    public static final int sg_palette_mint_dark = 2131100612;

    public static final int sg_palette_mint_light_08 = 2131100613;

    public static final int sg_palette_mint_light_24 = 2131100614;

    public static final int sg_palette_mint_light_56 = 2131100615;

    public static final int sg_palette_orange = 2131100616;

    public static final int sg_palette_orange_dark = 2131100617;

    public static final int sg_palette_orange_light_08 = 2131100618;

    public static final int sg_palette_orange_light_24 = 2131100619;

    public static final int sg_palette_orange_light_56 = 2131100620;

    public static final int sg_palette_purple = 2131100621;

    public static final int sg_palette_purple_dark = 2131100622;

    public static final int sg_palette_purple_light_08 = 2131100623;

    public static final int sg_palette_purple_light_24 = 2131100624;

    public static final int sg_palette_purple_light_56 = 2131100625;

    public static final int sg_palette_red = 2131100626;

    public static final int sg_palette_red_dark = 2131100627;

    public static final int sg_palette_red_light_08 = 2131100628;

    public static final int sg_palette_red_light_24 = 2131100629;

    public static final int sg_palette_red_light_56 = 2131100630;

    public static final int sg_palette_silver = 2131100631;

    public static final int sg_palette_silver_dark = 2131100632;

    public static final int sg_palette_silver_light = 2131100633;

    public static final int sg_palette_white = 2131100634;

    public static final int sg_palette_yellow = 2131100635;

    public static final int sg_palette_yellow_dark = 2131100636;

    public static final int sg_palette_yellow_light_08 = 2131100637;

    public static final int sg_palette_yellow_light_24 = 2131100638;

    public static final int sg_palette_yellow_light_56 = 2131100639;

    public static final int sg_social_facebook = 2131100640;

    public static final int sg_social_lyft = 2131100641;

    public static final int sg_social_snapchat = 2131100642;

    public static final int sg_social_spotify = 2131100643;

    public static final int sg_social_spotify_logo = 2131100644;

    public static final int sg_social_twitter = 2131100645;

    public static final int sg_white = 2131100647;

    public static final int sg_white_alpha_00 = 2131100648;

    public static final int sg_white_alpha_08 = 2131100649;

    public static final int sg_white_alpha_12 = 2131100650;

    public static final int sg_white_alpha_16 = 2131100651;

    public static final int sg_white_alpha_32 = 2131100652;

    public static final int sg_white_alpha_48 = 2131100653;

    public static final int sg_white_alpha_64 = 2131100654;

    public static final int sg_white_alpha_80 = 2131100655;

    private color() {
    }
  }

  public static final class drawable {
    public static final int default_ripple = 2131231173;

    public static final int default_ripple_borderless = 2131231174;

    private drawable() {
    }
  }
}

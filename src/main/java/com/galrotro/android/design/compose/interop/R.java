package com.galrotro.android.design.compose.interop;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int text = 2130970239;

    public static final int textColor = 2130970283;

    public static final int typestyle = 2130970378;

    private attr() {
    }
  }

  public static final class id {
    public static final int sgTextColorCritical = 2131431685;

    public static final int sgTextColorDisable = 2131431686;

    public static final int sgTextColorLink = 2131431687;

    public static final int sgTextColorLinkHover = 2131431688;

    public static final int sgTextColorLinkSelected = 2131431689;

    public static final int sgTextColorMoney = 2131431690;

    public static final int sgTextColorPrimary = 2131431691;

    public static final int sgTextColorPrimaryAlt = 2131431692;

    public static final int sgTextColorSecondary = 2131431693;

    public static final int sgTextColorSpecial = 2131431694;

    public static final int sgTextColorSuccess = 2131431695;

    public static final int sgTextColorTertiary = 2131431696;

    public static final int sgTextColorWarning = 2131431697;

    public static final int sgTypestyleDealScoreNumber = 2131431698;

    public static final int sgTypestyleHeading1 = 2131431699;

    public static final int sgTypestyleHeading2 = 2131431700;

    public static final int sgTypestyleHeading3 = 2131431701;

    public static final int sgTypestyleHeading4 = 2131431702;

    public static final int sgTypestyleSubtitle = 2131431703;

    public static final int sgTypestyleTerms = 2131431704;

    public static final int sgTypestyleText1 = 2131431705;

    public static final int sgTypestyleText1Strong = 2131431706;

    public static final int sgTypestyleText2 = 2131431707;

    public static final int sgTypestyleText2Strong = 2131431708;

    public static final int sgTypestyleText3 = 2131431709;

    public static final int sgTypestyleText3Strong = 2131431710;

    public static final int sgTypestyleText4 = 2131431711;

    public static final int sgTypestyleText4Strong = 2131431712;

    public static final int sgTypestyleUppercase = 2131431713;

    private id() {
    }
  }

  public static final class styleable {
    public static final int[] GalroTroComposeTextView = new int[] {2130970239, 2130970283, 2130970378};

    public static final int GalroTroComposeTextView_text = 0;

    public static final int GalroTroComposeTextView_textColor = 1;

    public static final int GalroTroComposeTextView_typestyle = 2;

    private styleable() {
    }
  }
}

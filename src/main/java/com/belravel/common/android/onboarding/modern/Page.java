/*
 * Holds one onboarding page's settings as Gson fills them from the JSON keys named in the
 * @SerializedName annotations, and carries them between Android components as a Parcelable.
 * Callers read the fields through getters, and some fields also have setters. A Parcel stores no
 * field names, so writeToParcel and the Page(Parcel) constructor must visit the fields in exactly
 * the same order, using matching write and read calls. CREATOR is the hook the platform uses to
 * rebuild a Page from that stream. The Button, FanType, PushGroup and Optin lists and the
 * PrivacyPolicy object are written and read through their own Parcelable code.
 */
package com.belravel.common.android.onboarding.modern;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Page implements Parcelable {
    @SerializedName("backgroundImageUrl")
    private String mBackgroundImageUrl;
    /**
     * The value is parceled as its enum ordinal, so the writer and the reader must share the same
     * order of Orientation constants.
     */
    @SerializedName("buttonOrientation")
    private Orientation mButtonOrientation;
    @SerializedName("buttons")
    private List<Button> mButtons;
    @SerializedName("descriptionHtml")
    private String mDescriptionHtml;
    @SerializedName("descriptionText")
    private String mDescriptionText;
    /**
     * This is a boxed Boolean, so it stays null when the JSON has no gradientEnabled key;
     * writeValue keeps that null distinct from false across a parcel.
     */
    @SerializedName("gradientEnabled")
    private Boolean mGradientEnabled;
    @SerializedName("id")
    private String mId;
    @SerializedName("nextPageId")
    private String mNextPageId;
    @SerializedName("pageType")
    private String mPageType;
    @SerializedName("showSkip")
    private Boolean mShowSkip;
    @SerializedName("skipText")
    private String mSkipText;
    @SerializedName("sponsorImageUrl")
    private String mSponsorImageUrl;
    @SerializedName("style")
    private String mStyle;
    @SerializedName("title")
    private String mTitle;
    /**
     * Each map is one launch action as flat string key/value pairs taken from the
     * "onLaunchActions" array.
     */
    @SerializedName("onLaunchActions")
    private List<HashMap<String, String>> actions;
    @SerializedName("topImageUrl")
    private String mTopImageUrl;
    @SerializedName("headerImage")
    private String mHeaderImage;
    @SerializedName("fanTypes")
    private List<FanType> mFanTypes;
    @SerializedName("pushGroups")
    private List<PushGroup> mPushGroups;

    @SerializedName("countryListUrl")
    private String countriesUrl;
    @SerializedName("stateListUrl")
    private String statesUrl;
    @SerializedName("loginButtonTitle")
    private String loginButtonTitle;
    @SerializedName("registrationTitle")
    private String registrationHeaderTitle;
    @SerializedName("skipPopupText")
    private String skipPopupText;
    @SerializedName("skipPopupTitle")
    private String skipPopupTitle;
    @SerializedName("optIns")
    private List<Optin> optInsList;
    @SerializedName("privacyPolicy")
    private PrivacyPolicy privacyPolicy;

    /**
     * The public no-argument constructor lets Gson create the object before it sets fields by
     * reflection; every field stays null until Gson or a setter assigns it.
     */
    public Page() {
    }

    public String getBackgroundImageUrl() {
        return mBackgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.mBackgroundImageUrl = backgroundImageUrl;
    }

    public Orientation getButtonOrientation() {
        return mButtonOrientation;
    }

    public void setButtonOrientation(Orientation buttonOrientation) {
        this.mButtonOrientation = buttonOrientation;
    }

    public List<Button> getButtons() {
        return mButtons;
    }

    public void setButtons(List<Button> buttons) {
        this.mButtons = buttons;
    }

    public String getDescriptionHtml() {
        return mDescriptionHtml;
    }

    public void setDescriptionHtml(String descriptionHtml) {
        this.mDescriptionHtml = descriptionHtml;
    }

    public Boolean getGradientEnabled() {
        return mGradientEnabled;
    }

    public void setGradientEnabled(Boolean gradientEnabled) {
        this.mGradientEnabled = gradientEnabled;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getNextPageId() {
        return mNextPageId;
    }

    public void setNextPageId(String nextPageId) {
        this.mNextPageId = nextPageId;
    }

    public String getPageType() {
        return mPageType;
    }

    public void setPageType(String pageType) {
        this.mPageType = pageType;
    }

    public Boolean getShowSkip() {
        return mShowSkip;
    }

    public void setShowSkip(Boolean showSkip) {
        this.mShowSkip = showSkip;
    }

    public String getSkipText() {
        return mSkipText;
    }

    public void setSkipText(String skipText) {
        this.mSkipText = skipText;
    }

    public String getSponsorImageUrl() {
        return mSponsorImageUrl;
    }

    public void setSponsorImageUrl(String sponsorImageUrl) {
        this.mSponsorImageUrl = sponsorImageUrl;
    }

    public String getStyle() {
        return mStyle;
    }

    public void setStyle(String style) {
        this.mStyle = style;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getDescriptionText() {
        return mDescriptionText;
    }

    public List<HashMap<String, String>> getActions() {
        return actions;
    }

    public void setActions(List<HashMap<String, String>> actions) {
        this.actions = actions;
    }

    public String getTopImageUrl() {
        return mTopImageUrl;
    }

    public void setTopImageUrl(String topImageUrl) {
        this.mTopImageUrl = topImageUrl;
    }

    public String getHeaderImageUrl() {
        return mHeaderImage;
    }

    public List<FanType> getFanTypes() {
        return mFanTypes;
    }

    public List<PushGroup> getPushGroups() {
        return mPushGroups;
    }

    public String getCountriesUrl() {
        return countriesUrl;
    }

    public String getStatesUrl() {
        return statesUrl;
    }

    public String getLoginButtonTitle() {
        return loginButtonTitle;
    }

    public String getRegistrationHeaderTitle() {
        return registrationHeaderTitle;
    }

    public List<Optin> getOptInsList() {
        return optInsList;
    }

    public PrivacyPolicy getPrivacyPolicy() {
        return privacyPolicy;
    }

    /**
     * This is true only when the JSON, or the parcel the page was rebuilt from, carried a
     * privacyPolicy object.
     */
    public boolean hasPrivacyPolicy() {
        return privacyPolicy != null;
    }

    @Override
    public int describeContents() {
        // The value 0 means no flattened field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mBackgroundImageUrl);
        // The value -1 stands for a null orientation; otherwise the enum ordinal is written, so
        // the second constant is sent as 1.
        dest.writeInt(this.mButtonOrientation == null ? -1 : this.mButtonOrientation.ordinal());
        // writeTypedList writes a null list as a size of -1, which createTypedArrayList reads back
        // as null.
        dest.writeTypedList(this.mButtons);
        dest.writeString(this.mDescriptionHtml);
        dest.writeString(this.mDescriptionText);
        // writeValue tags the value with its type, so null, true and false all come back as
        // written.
        dest.writeValue(this.mGradientEnabled);
        dest.writeString(this.mId);
        dest.writeString(this.mNextPageId);
        dest.writeString(this.mPageType);
        dest.writeValue(this.mShowSkip);
        dest.writeString(this.mSkipText);
        dest.writeString(this.mSponsorImageUrl);
        dest.writeString(this.mStyle);
        dest.writeString(this.mTitle);
        // writeList writes each map through writeValue, so each map needs the HashMap class loader
        // on the reading side.
        dest.writeList(this.actions);
        dest.writeString(this.mTopImageUrl);
        dest.writeString(this.mHeaderImage);
        dest.writeTypedList(this.mFanTypes);
        dest.writeTypedList(this.mPushGroups);
        dest.writeString(this.countriesUrl);
        dest.writeString(this.statesUrl);
        dest.writeString(this.loginButtonTitle);
        dest.writeString(this.registrationHeaderTitle);
        dest.writeString(this.skipPopupText);
        dest.writeString(this.skipPopupTitle);
        dest.writeTypedList(this.optInsList);
        // writeParcelable writes the class name before the contents, so a null policy is read back
        // as null.
        dest.writeParcelable(this.privacyPolicy, flags);
    }

    /**
     * The constructor reads fields in exactly the order writeToParcel wrote them; adding a field
     * means adding it at the same position in both methods.
     */
    protected Page(Parcel in) {
        this.mBackgroundImageUrl = in.readString();
        int tmpMButtonOrientation = in.readInt();
        // This reverses the -1 sentinel; any other value indexes Orientation.values(), so an
        // ordinal written as 1 yields the second constant.
        this.mButtonOrientation = tmpMButtonOrientation == -1 ? null : Orientation.values()[tmpMButtonOrientation];
        this.mButtons = in.createTypedArrayList(Button.CREATOR);
        this.mDescriptionHtml = in.readString();
        this.mDescriptionText = in.readString();
        this.mGradientEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mId = in.readString();
        this.mNextPageId = in.readString();
        this.mPageType = in.readString();
        this.mShowSkip = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mSkipText = in.readString();
        this.mSponsorImageUrl = in.readString();
        this.mStyle = in.readString();
        this.mTitle = in.readString();
        // readList adds into an existing list instead of creating one, so the list is created
        // first; after unparceling, actions is a list and never null.
        this.actions = new ArrayList<HashMap<String, String>>();
        in.readList(this.actions, HashMap.class.getClassLoader());
        this.mTopImageUrl = in.readString();
        this.mHeaderImage = in.readString();
        this.mFanTypes = in.createTypedArrayList(FanType.CREATOR);
        this.mPushGroups = in.createTypedArrayList(PushGroup.CREATOR);
        this.countriesUrl = in.readString();
        this.statesUrl = in.readString();
        this.loginButtonTitle = in.readString();
        this.registrationHeaderTitle = in.readString();
        this.skipPopupText = in.readString();
        this.skipPopupTitle = in.readString();
        this.optInsList = in.createTypedArrayList(Optin.CREATOR);
        // The PrivacyPolicy class loader lets readParcelable resolve the class name that
        // writeParcelable stored.
        this.privacyPolicy = in.readParcelable(PrivacyPolicy.class.getClassLoader());
    }

    /**
     * The platform calls this to rebuild pages, both singly and as arrays, when they are read out
     * of Intents, Bundles or parcels.
     */
    public static final Creator<Page> CREATOR = new Creator<Page>() {
        public Page createFromParcel(Parcel source) {
            return new Page(source);
        }

        public Page[] newArray(int size) {
            return new Page[size];
        }
    };
}

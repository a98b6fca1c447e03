/*
 * Models one media entry, mostly by parsing an XML Node whose child texts and attributes fill the
 * public fields. From those it derives URL objects, formatted date strings, a calendar, tag maps
 * and the ad settings. Other constructors build sparse items from an ad, an id, a URL or a recap,
 * and leave most fields null. Items are equal by id and sort newest first by parsed date. Nested
 * enums turn one-letter codes into types. The bitmask and type letters on Type constants are
 * mutable state shared by every item in the process.
 */
package com.belravel.common.android.model;

import android.text.TextUtils;

import com.belravel.common.android.ads.AdData;
import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MediaItem implements Serializable, Comparable<MediaItem>, ShareData, CardData.CardDataProvider {
    private static final String ATTR_SUBTYPE = "Subtype";
    private static final String ATTR_TYPE = "Type";
    /**
     * Applied with Locale.US to build date_string. For example, a timestamp of 5 March at 14:07
     * gives "Mar 5, 2:07 PM". The field is not final, so a change affects only items built
     * afterwards.
     */
    public static String DATE_STRING_FORMAT = "MMM d, h:mm a";
    /**
     * Placeholders in Turner media URLs, which the Node constructor replaces with the formatted
     * latitude and longitude.
     */
    public static final String LAT_SLUG = "?LAT?";
    public static final String LONG_SLUG = "?LNG?";
    private static final String NODE_AD_CHANNEL = "Channel";
    private static final String NODE_AD_TAG_URL = "AdTagURL";
    private static final String NODE_ADOBE_ANALYTICS = "AdobeAnalyticsId";
    private static final String NODE_ADS = "Ads";
    private static final String NODE_AUTHOR = "Author";
    private static final String NODE_CARD_DATA = "CardData";
    private static final String NODE_CMS_ID = "Guid";
    private static final String NODE_CONTENT_ID = "ContentId";
    private static final String NODE_DATE = "Date";
    private static final String NODE_DESCR = "Description";
    private static final String NODE_DURATION = "Duration";
    private static final String NODE_EXCLUSIVE = "Exclusive";
    private static final String NODE_FEATURE = "Featured";
    private static final String NODE_FULL_IMAGE_URL = "FullImageUrl";
    private static final String NODE_ID = "Id";
    private static final String NODE_LIVE_EVENT = "LiveEvent";
    private static final String NODE_LIVE_VIDEO = "LiveNow";
    private static final String NODE_NEXT_ITEM = "NextId";
    private static final String NODE_PREROLL = "Preroll";
    private static final String NODE_PREV_ITEM = "PreviousId";
    private static final String NODE_PUBLISHER = "Publisher";
    private static final String NODE_SOCIAL = "Social";
    private static final String NODE_SOCIAL_URL = "SocialUrl";
    private static final String NODE_SPONSOR_TAG = "SponsorTag";
    private static final String NODE_SUBSCRIBE = "SubscribeUrl";
    private static final String NODE_TAXONOMY = "Taxonomy";
    private static final String NODE_TAXONOMY_TAGS = "Tags";
    private static final String NODE_THUMB = "ImageUrl";
    private static final String NODE_THUMB_TYPE = "ThumbnailType";
    private static final String NODE_TIMESTAMP = "Timestamp";
    private static final String NODE_TITLE = "Title";
    private static final String NODE_URL = "MediaUrl";
    private static final String NODE_VIDEO = "Video";
    private static final String NODE_WEB_URL = "WebsiteUrl";
    private static final long serialVersionUID = 1;
    /**
     * Set only by the (Type, String) constructor when the type is CARD; every other item leaves it
     * null.
     */
    private String cardXML;
    /**
     * The Node constructor parses these from url, webUrl and socialUrl in that order. Each is null
     * when its string is missing or malformed, or when an earlier one failed.
     */
    public URL chartbeatMediaUrl;
    public URL chartbeatSocialUrl;
    public URL chartbeatWebsiteUrl;
    /**
     * Set only by the (Ad, boolean) constructor.
     */
    public AdsData.Ad ad = null;
    public boolean hasHeaderAction = false;
    public boolean inMarketAd = false;
    private String mResourceMajor = null;
    private String mResourceMinor = null;
    public String prevMediaItemId = null;
    public String nextMediaItemId = null;
    /**
     * Never assigned in this class, so these stay null unless outside code links the items; the
     * parsed neighbour ids are kept separately above.
     */
    public MediaItem nextItem = null;
    public MediaItem prevItem = null;
    public boolean isMediaQueued = false;
    public boolean isMediaAutoplayItem = false;
    public String ad_channel = null;
    public String ad_tag_url = null;
    public String adobeAnalyticsId = null;
    public String groupId = null;
    /**
     * Null unless the node had a Tags child. In that case it holds every Tag text in document
     * order, duplicates kept.
     */
    public List<String> tagList = null;
    public boolean isInlineAd = false;
    public String CMSId = null;
    public String sourceListPath = null;
    public boolean isPlayingNext = false;
    public boolean shouldRestrictSize = false;
    /**
     * Starts from an empty Node so that getCardData() returns an object for sparse items; the Node
     * constructor replaces it.
     */
    private CardData cardData = new CardData(new Node());
    public String id = null;
    public String url = null;
    public Type type = null;
    public Subtype subtype = null;
    public SocialShareData social = null;
    public String socialUrl = null;
    public String webUrl = null;
    /**
     * Read from the Duration child with a default of 0; getFormattedMediaDuration treats it as
     * milliseconds.
     */
    public long durationMillis = 0;
    public boolean feedbackEnabled = false;
    public String sponsorUrl = null;
    public String title = null;
    public String date = null;
    public String thumbUrl = null;
    public String imageURL = null;
    public String featureImageUrl = null;
    public String subscribeUrl = null;
    /**
     * Maps each Tag's Filter attribute to that tag's texts in order. It is null for items not
     * built from a node.
     */
    public HashMap<String, LinkedList<String>> filterItems = null;
    public String author = null;
    public String description = null;
    public boolean exclusive = false;
    public ThumbnailType thumbnailType;
    public String timestamp = null;
    /**
     * Derived from Timestamp by the Node constructor. When parsing fails, dateObject and
     * date_string stay null, time_formatted is empty and date_formatted falls back to the raw Date
     * text.
     */
    public Date dateObject = null;
    public String date_formatted;
    public String time_formatted;
    public String date_string;
    public GregorianCalendar gregorianCalendar = null;
    public boolean live_event = false;
    public boolean live_now = false;
    public boolean is_feature = false;
    public VideoType video_type;
    public String fullImageUrl = null;
    public String video_id = null;
    public String contentId = null;
    public boolean typeNoMedia = false;
    public Alert alertData = null;
    public ArrayList<String> taxonomyTags = null;
    public String publisher = null;
    public boolean isMediaListHeader = false;
    public boolean showingSponsor = false;

    /**
     * Copies the title, click-through URL and id from the ad. The ad's type always maps to AUDIO
     * or VIDEO through fromAdType. Unlike the other sparse constructors, this one leaves social
     * null.
     */
    public MediaItem(AdsData.Ad adItem) {
        this.title = adItem.title;
        this.url = adItem.clickthrough_url;
        this.id = adItem.id;
        this.type = Type.fromAdType(AdData.Type.fromString(adItem.type));
    }

    /**
     * Wraps the ad for inline use without copying any of its fields, so id, title, type and social
     * stay null.
     */
    public MediaItem(AdsData.Ad adItem, boolean isInline) {
        this.ad = adItem;
        this.isInlineAd = isInline;
    }

    /**
     * Each sparse constructor gives social a non-shareable SocialShareData built from an empty
     * node, so getSocial() returns an object.
     */
    public MediaItem(String mediaId, Type mediaType) {
        this.id = mediaId;
        this.type = mediaType;
        this.social = new SocialShareData(new Node());
        this.social.isShareable = false;
    }

    public MediaItem(String mediaUrl) {
        this.url = mediaUrl;
        this.social = new SocialShareData(new Node());
        this.social.isShareable = false;
    }

    public MediaItem(String mediaId, String mediaTitle) {
        this.id = mediaId;
        this.title = mediaTitle;
        this.social = new SocialShareData(new Node());
        this.social.isShareable = false;
    }

    /**
     * For CARD the data is kept as card XML; for every other type it becomes the media URL.
     */
    public MediaItem(Type type, String data) {
        this.type = type;
        if (type.equals(Type.CARD)) {
            this.cardXML = data;
        } else {
            this.url = data;
        }
        this.social = new SocialShareData(new Node());
        this.social.isShareable = false;
    }

    public MediaItem(VideoRecap recap) {
        this.url = recap.video_url;
        this.id = recap.id;
        this.type = Type.VIDEO;
        this.social = new SocialShareData(new Node());
        this.social.isShareable = false;
    }

    public MediaItem(Node node) {
        // Type.fromString calls length() on the attribute and Subtype.fromString switches on it,
        // so either throws a NullPointerException if the attribute text is null.
        this.type = Type.fromString(node.getAttributeWithName(ATTR_TYPE));
        this.subtype = Subtype.fromString(node.getAttributeWithName(ATTR_SUBTYPE));
        // Created before parsing so that the Tags and taxonomy loops below can append to them.
        this.filterItems = new HashMap<>();
        this.taxonomyTags = new ArrayList<>();
        this.id = node.getTextForChild(NODE_ID);
        // Falls back to an upper-case ID child when Id is missing or empty.
        if (this.id == null || this.id.isEmpty()) {
            this.id = node.getTextForChild("ID");
        }
        this.url = node.getTextForChild(NODE_URL);
        if (node.hasChildWithName(NODE_SPONSOR_TAG)) {
            Node sponsorNode = node.getChildWithName(NODE_SPONSOR_TAG);
            this.sponsorUrl = sponsorNode.getTextForChild("Url");
            this.inMarketAd = sponsorNode.getBooleanAttributeWithName("InMarketOnly");
        }
        this.feedbackEnabled = node.getBooleanChildWithName("FeedbackEnabled");
        this.date = node.getTextForChild(NODE_DATE);
        this.title = node.getTextForChild(NODE_TITLE);
        this.thumbUrl = node.getTextForChild(NODE_THUMB);
        this.imageURL = node.getTextForChild("ImageURL");
        this.featureImageUrl = node.getTextForChild(NODE_FULL_IMAGE_URL);
        this.subscribeUrl = node.getTextForChild(NODE_SUBSCRIBE);
        this.nextMediaItemId = node.getTextForChild(NODE_NEXT_ITEM);
        this.prevMediaItemId = node.getTextForChild(NODE_PREV_ITEM);
        this.author = node.getTextForChild(NODE_AUTHOR);
        this.durationMillis = node.getLongChildWithName(NODE_DURATION, 0L);
        this.socialUrl = node.getTextForChild(NODE_SOCIAL_URL);
        this.webUrl = node.getTextForChild(NODE_WEB_URL);
        // Built even when there is no Social child; in that case the item is then marked not
        // shareable.
        this.social = new SocialShareData(node.getChildWithName(NODE_SOCIAL));
        if (!node.hasChildWithName(NODE_SOCIAL)) {
            this.social.isShareable = false;
        }
        // The URLs are built in order. If one throws, the later ones stay null.
        try {
            this.chartbeatMediaUrl = new URL(this.url);
            this.chartbeatWebsiteUrl = new URL(this.webUrl);
            this.chartbeatSocialUrl = new URL(this.socialUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unless the NBA feature flag is on, an empty share URL takes the media URL. This happens
        // before the Turner replacement below, so for Turner items social.url keeps the ?LAT? and
        // ?LNG? placeholders.
        if (TextUtils.isEmpty(this.social.url) && !BaseConfig.isNBAFeature()) {
            this.social.url = this.url;
        }
        this.description = node.getTextForChild(NODE_DESCR);
        this.exclusive = node.getBooleanChildWithName(NODE_EXCLUSIVE);
        // Only the exact text "7" turns this on; any other text, or a missing child, leaves it
        // false.
        this.shouldRestrictSize = "7".equals(node.getTextForChild("RestrictSize"));
        if (node.hasChildWithName(NODE_THUMB_TYPE)) {
            this.thumbnailType = ThumbnailType.fromString(node.getTextForChild(NODE_THUMB_TYPE));
        }
        this.timestamp = node.getTextForChild(NODE_TIMESTAMP);
        // Only a ParseException is caught here. In that branch gregorianCalendar is set to the
        // current time, so isToday() reports true for items without a parseable timestamp.
        try {
            this.dateObject = DateFormatter.parseIso8601(this.timestamp);
            this.time_formatted = DateFormatter.formatTime(this.dateObject, false);
            this.date_formatted = DateFormatter.formatNumericDate(this.dateObject);
            this.date_string = DateFormatter.formatDate(this.dateObject, new SimpleDateFormat(DATE_STRING_FORMAT, Locale.US));
            this.gregorianCalendar = new GregorianCalendar();
            this.gregorianCalendar.setTime(this.dateObject);
        } catch (ParseException e) {
            this.time_formatted = "";
            this.date_formatted = this.date;
            this.gregorianCalendar = new GregorianCalendar();
        }
        this.live_event = node.getBooleanChildWithName(NODE_LIVE_EVENT);
        this.live_now = node.getBooleanChildWithName(NODE_LIVE_VIDEO);
        this.is_feature = node.getBooleanAttributeWithName(NODE_FEATURE);
        // Video, Ads, Preroll and Taxonomy are read without a presence check, unlike Tags and
        // Group. These lines need getChildWithName to return a usable node, because a null would
        // throw on the next call.
        Node videoNode = node.getChildWithName(NODE_VIDEO);
        this.video_type = VideoType.fromString(videoNode.getAttributeWithName("Type"));
        // The same child is already stored in featureImageUrl; fullImageUrl stays null unless that
        // child exists.
        if (node.hasChildWithName(NODE_FULL_IMAGE_URL)) {
            this.fullImageUrl = node.getTextForChild(NODE_FULL_IMAGE_URL);
        }
        this.video_id = videoNode.getAttributeWithName("Id");
        if (this.video_type == VideoType.TURNER) {
            // Turner media URLs carry location placeholders that are filled with the best known position
            String lat = formatLocationValue(BaseConfig.BEST_LAT);
            String lon = formatLocationValue(BaseConfig.BEST_LONG);
            // Every occurrence of each placeholder is replaced, and url must be non-null here. For
            // example, coordinates 40.712776 and -74.00597 are inserted as "40.7128" and
            // "-74.006".
            this.url = this.url.replace(LAT_SLUG, lat).replace(LONG_SLUG, lon);
            this.contentId = node.getTextForChild(NODE_CONTENT_ID);
        }
        // Tags are grouped by their Filter attribute. For example, a(Filter=x), b(x) and c(y) give
        // {x:[a,b], y:[c]} and tagList [a,b,c]. If the attribute lookup returns null, HashMap
        // accepts null as a key.
        if (node.hasChildWithName("Tags")) {
            this.tagList = new ArrayList<>();
            List<Node> nodeList = node.getChildWithName("Tags").getChildrenWithName("Tag");
            for (Node item : nodeList) {
                if (!this.filterItems.containsKey(item.getAttributeWithName("Filter"))) {
                    this.filterItems.put(item.getAttributeWithName("Filter"), new LinkedList<>());
                }
                this.filterItems.get(item.getAttributeWithName("Filter")).add(item.text);
                this.tagList.add(item.text);
            }
        }
        Node adsNode = node.getChildWithName(NODE_ADS);
        Node prerollNode = adsNode.getChildWithName(NODE_PREROLL);
        this.ad_channel = prerollNode.getTextForChild(NODE_AD_CHANNEL);
        this.ad_tag_url = prerollNode.getTextForChild(NODE_AD_TAG_URL);
        if (node.hasChildWithName("Group")) {
            this.groupId = node.getTextForChild("Group");
        }
        this.CMSId = node.getTextForChild(NODE_CMS_ID);
        Node taxonomyNode = node.getChildWithName(NODE_TAXONOMY);
        Node taxonomyTagsNode = taxonomyNode.getChildWithName(NODE_TAXONOMY_TAGS);
        // Unlike Tags, taxonomy tags go into one flat list whatever the child names are, and a
        // missing Tags node is skipped by the null check.
        if (taxonomyTagsNode != null && taxonomyTagsNode.hasChildren()) {
            for (Node t : taxonomyTagsNode.getAllChildren()) {
                this.taxonomyTags.add(t.text);
            }
        }
        this.adobeAnalyticsId = node.getTextForChild(NODE_ADOBE_ANALYTICS);
        // This only writes a log line. type and subtype are non-null here, because both fromString
        // methods return a constant for every non-null input.
        if (!TextUtils.isEmpty(this.adobeAnalyticsId)) {
            StringBuilder sb = new StringBuilder();
            sb.append("Present for type:");
            sb.append(this.type.toString());
            sb.append(",subtype:");
            sb.append(this.subtype.toString());
            sb.append(",id:");
            sb.append(this.id);
            DLog.v("ADOBEANALYTICS@", sb.toString());
        }
        this.publisher = node.getTextForChild(NODE_PUBLISHER);
        // Both objects are built even when their child is absent; Alert.isPresent tells whether a
        // label was found.
        this.cardData = new CardData(node.getChildWithName(NODE_CARD_DATA));
        this.alertData = new Alert(node.getChildWithName("Alert"));
        this.sourceListPath = node.getTextForChild("ListPath");
    }

    /**
     * Requires gregorianCalendar, which only the Node constructor sets; other constructors leave
     * it null.
     */
    public boolean isToday() {
        GregorianCalendar gCalendar = new GregorianCalendar();
        // Day-of-year and year are compared separately, using the default time zone of a new
        // GregorianCalendar.
        return this.gregorianCalendar.get(Calendar.DAY_OF_YEAR) == gCalendar.get(Calendar.DAY_OF_YEAR)
                && this.gregorianCalendar.get(Calendar.YEAR) == gCalendar.get(Calendar.YEAR);
    }

    /**
     * Tomorrow is today's date plus one day, so a Dec 31 "today" matches a Jan 1 item.
     */
    public boolean isTomorrow() {
        GregorianCalendar gCalendar = new GregorianCalendar();
        gCalendar.add(Calendar.DAY_OF_YEAR, 1);
        return this.gregorianCalendar.get(Calendar.DAY_OF_YEAR) == gCalendar.get(Calendar.DAY_OF_YEAR)
                && this.gregorianCalendar.get(Calendar.YEAR) == gCalendar.get(Calendar.YEAR);
    }

    /**
     * Sorts newest first by comparing the other date against this one. Items with no parsed date
     * come after the dated ones.
     */
    @Override
    public int compareTo(MediaItem mediaItem) {
        Date date = this.dateObject;
        if (date != null) {
            Date otherDate = mediaItem.dateObject;
            if (otherDate != null) {
                // The reversed operands give descending order: when the other date is newer the
                // result is positive, which places this item after it.
                return otherDate.compareTo(date);
            }
            // Only this item has a date, so it sorts first.
            return -1;
        }
        return mediaItem.dateObject == null ? 0 : 1;
    }

    /**
     * Forces '.' as the decimal separator so the URL never gets a locale comma. It keeps at most
     * four decimals, rounds half-even and drops trailing zeros, so 51.50 becomes "51.5".
     */
    private static String formatLocationValue(double value) {
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator('.');
        DecimalFormat df = new DecimalFormat("#.####", otherSymbols);
        return df.format(value);
    }

    @Override
    public String getImageUrl() {
        return this.thumbUrl;
    }

    @Override
    public SocialShareData getSocial() {
        return this.social;
    }

    @Override
    public String getHeadline() {
        return this.title;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public CardData getCardData() {
        return this.cardData;
    }

    public String getResourceMajor() {
        return this.mResourceMajor;
    }

    public void setResourceMajor(String mResourceMajor) {
        this.mResourceMajor = mResourceMajor;
    }

    public String getResourceMinor() {
        return this.mResourceMinor;
    }

    public void setResourceMinor(String mResourceMinor) {
        this.mResourceMinor = mResourceMinor;
    }

    /**
     * Prefers the website URL, then the social URL, and otherwise returns an empty string, so the
     * result is never null.
     */
    public String getChartbeatURL() {
        if (!TextUtils.isEmpty(this.webUrl)) {
            return this.webUrl;
        }
        return !TextUtils.isEmpty(this.socialUrl) ? this.socialUrl : "";
    }

    @Override
    public boolean equals(Object anObject) {
        if (anObject == null) {
            return false;
        }
        if (!(anObject instanceof MediaItem)) {
            return false;
        }
        MediaItem anotherItem = (MediaItem) anObject;
        if (anotherItem.id == null) {
            return this.id == null;
        }
        return anotherItem.id.equals(this.id);
    }

    /**
     * Hashes the id. Every item without an id hashes to 0, as equals() makes them all equal.
     */
    @Override
    public int hashCode() {
        if (this.id != null) {
            return this.id.hashCode();
        }
        return 0;
    }

    /**
     * Minutes are not capped at hours. For example, 125000 ms gives 2 minutes and 5 seconds, so
     * "2:05", and 3723000 ms gives "62:03". Leftover milliseconds are truncated.
     */
    public String getFormattedMediaDuration() {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(this.durationMillis);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(this.durationMillis - (1000 * 60 * minutes));
        if (seconds < 10) {
            return minutes + ":0" + seconds;
        }
        return minutes + ":" + seconds;
    }

    public enum ThumbnailType {
        SMALL,
        LARGE;

        /**
         * Only the exact text "S" gives SMALL and any other text gives LARGE; a null string throws
         * a NullPointerException.
         */
        public static ThumbnailType fromString(String s) {
            if (s.equals("S")) {
                return SMALL;
            }
            return LARGE;
        }
    }

    /**
     * A non-static inner class, so each Alert keeps a reference to its MediaItem and serializes
     * along with it. isPresent becomes true only when the label is non-empty.
     */
    public class Alert implements Serializable {
        private static final long serialVersionUID = 3314210707714915336L;
        public boolean isPresent = false;
        private String bgColor = null;
        private String textColor = null;
        private String label = null;

        Alert(Node n) {
            this.bgColor = n.getTextForChild("BackgroundColor");
            this.textColor = n.getTextForChild("TextColor");
            this.label = n.getTextForChild("Label");
            if (!TextUtils.isEmpty(this.label)) {
                this.isPresent = true;
            }
        }

        public String getBgColor() {
            return this.bgColor;
        }

        public String getTextColor() {
            return this.textColor;
        }

        public String getLabel() {
            return this.label;
        }
    }

    public enum Type {
        NEWS(1),
        VIDEO(2),
        AUDIO(4),
        PHOTOS(8),
        BLOG(16),
        MULTIPLE(0),
        CARD(0);
        
        /**
         * Both fields belong to the enum constant itself, so setTypes and setMask change the
         * values seen by every holder of that constant.
         */
        private String types;
        private int bitmask;

        Type(int flag) {
            this.bitmask = flag;
        }

        public void setMask(int bit) {
            this.bitmask = bit;
        }

        public int getBitmask() {
            return this.bitmask;
        }

        public void setTypes(String t) {
            this.types = t;
        }

        public String getTypes() {
            return this.types;
        }

        /**
         * An empty string falls through to the switch and gives NEWS, while null throws a
         * NullPointerException.
         */
        public static Type fromString(String s) {
            if (s.length() > 1) {
                // several type letters: combine the bitmask of each letter
                Type res = MULTIPLE;
                res.setTypes(s);
                int bit = 0;
                for (int i = 0; i < s.length(); i++) {
                    // Each letter is decoded on its own and unknown letters count as NEWS. So "VA"
                    // gives 2|4 = 6 and "VX" gives 2|1 = 3. The result is always the one shared
                    // MULTIPLE constant, so each multi-letter call overwrites the letters and mask
                    // seen by earlier MULTIPLE items.
                    bit |= fromString(String.valueOf(s.charAt(i))).getBitmask();
                }
                res.setMask(bit);
                return res;
            }
            switch (s) {
                case "A":
                    return AUDIO;
                case "B":
                    return BLOG;
                case "G":
                    return PHOTOS;
                case "N":
                    return NEWS;
                case "V":
                    return VIDEO;
                default:
                    return NEWS;
            }
        }

        /**
         * MULTIPLE and CARD fall through to "News Article".
         */
        public static String toReadableType(Type t) {
            switch (t) {
                case VIDEO:
                    return "Video";
                case AUDIO:
                    return "Audio";
                case PHOTOS:
                    return "Photo Gallery";
                case BLOG:
                    return "Blog Entry";
                default:
                    return "News Article";
            }
        }

        /**
         * CARD falls through to "NEWS".
         */
        public static String toCardLabel(Type t) {
            switch (t) {
                case VIDEO:
                    return "VIDEO";
                case AUDIO:
                    return "AUDIO";
                case PHOTOS:
                    return "GALLERY";
                case BLOG:
                    return "BLOG";
                case MULTIPLE:
                    return "MEDIA";
                default:
                    return "NEWS";
            }
        }

        public static char toChar(Type t) {
            switch (t) {
                case VIDEO:
                    return 'V';
                case AUDIO:
                    return 'A';
                case PHOTOS:
                    return 'P';
                case BLOG:
                    return 'B';
                case MULTIPLE:
                    // Returns the first letter of the string most recently parsed into MULTIPLE,
                    // or 'N' if none has been stored.
                    if (!TextUtils.isEmpty(t.getTypes())) {
                        return t.getTypes().charAt(0);
                    }
                    return 'N';
                default:
                    return 'N';
            }
        }

        public static Type fromAdType(AdData.Type type) {
            // Every ad type maps to AUDIO or VIDEO, and any type not listed becomes VIDEO.
            switch (type) {
                case AUDIO:
                    return AUDIO;
                case VIDEO:
                    return VIDEO;
                case YOUTUBE:
                    return VIDEO;
                default:
                    return VIDEO;
            }
        }
    }

    public enum Subtype {
        NATIVE,
        WEBSITE,
        YCURL;

        public static Subtype fromString(String s) {
            // Unknown codes give NATIVE; switching on a null string throws a NullPointerException.
            switch (s) {
                case "N":
                    return NATIVE;
                case "W":
                    return WEBSITE;
                case "Y":
                    return YCURL;
                default:
                    return NATIVE;
            }
        }
    }

    public enum VideoType {
        NATIVE,
        YOUTUBE,
        TURNER,
        OOYALA,
        FACEBOOK;

        public static VideoType fromString(String s) {
            // Unknown codes give NATIVE, and null throws. Only TURNER triggers the location
            // replacement in the Node constructor.
            switch (s) {
                case "F":
                    return FACEBOOK;
                case "O":
                    return OOYALA;
                case "T":
                    return TURNER;
                case "Y":
                    return YOUTUBE;
                default:
                    return NATIVE;
            }
        }
    }
}

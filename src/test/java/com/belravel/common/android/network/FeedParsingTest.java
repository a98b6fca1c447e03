/*
 * Feeds byte arrays to ConnectionFactory.parse and checks the models it builds: an XML
 * FanPulseData with gaps, a JSON StateList, MediaItem ordering by timestamp, and an IOException
 * for truncated XML. Each test parses a literal string encoded as UTF-8.
 */
package com.belravel.common.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.onboarding.modern.StateList;
import com.belravel.nba.mobile.application.fanpulse.FanPulseData;
import com.belravel.nba.mobile.application.fanpulse.FanPulseFeedback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Server answers become the app's models: XML through a Node constructor, JSON otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedParsingTest {

    @Test
    public void xmlFeedBuildsTheModelWithEmptyTextForMissingElements() throws IOException {
        // The id carries surrounding spaces and the title sits in CDATA, so the asserts below show
        // that parsing trims text and unwraps CDATA; refresh interval, end time and the login flag
        // are left out on purpose.
        String xml = "<pulse><feedback><id> f1 </id><title><![CDATA[Who wins?]]></title>"
                + "<timing><offsetStart>30</offsetStart></timing>"
                + "<choices><id>yes</id></choices><choices><id>no</id></choices></feedback></pulse>";
        FanPulseData data = ConnectionFactory.parse(xml.getBytes(StandardCharsets.UTF_8), FanPulseData.class);

        // Missing elements come back as empty strings, not null, and the missing login flag reads
        // false.
        assertEquals("", data.getRefreshInterval());
        assertEquals(1, data.getFeedbacks().size());
        FanPulseFeedback feedback = data.getFeedbacks().get(0);
        assertEquals("f1", feedback.getFeedbackId());
        assertEquals("Who wins?", feedback.getTitle());
        assertEquals("30", feedback.getOffsetStart());
        assertEquals("", feedback.getEndTime());
        assertEquals(2, feedback.getChoices().size());
        assertFalse(feedback.getLoginRequired());
    }

    @Test
    public void jsonAnswerBuildsAModelWithoutNodeConstructor() throws IOException {
        String json = "{\"states\":[{\"name\":\"Texas\",\"abbreviation\":\"TX\"}]}";
        StateList states = ConnectionFactory.parse(json.getBytes(StandardCharsets.UTF_8), StateList.class);
        // The lookup is given a lower-case abbreviation and still finds Texas at index 0, so
        // getStatePosition matches regardless of case.
        assertEquals(0, states.getStatePosition("tx"));
    }

    private static MediaItem newsItem(String id, String timestamp) throws IOException {
        // The timestamp argument is spliced in as a whole element, so passing an empty string
        // yields an item with no Timestamp element at all.
        String xml = "<Item Type=\"N\"><Id>" + id + "</Id>" + timestamp + "</Item>";
        return ConnectionFactory.parse(xml.getBytes(StandardCharsets.UTF_8), MediaItem.class);
    }

    @Test
    public void mediaItemsSortNewestFirstAndUndatedLast() throws IOException {
        MediaItem newer = newsItem("newer", "<Timestamp>2026-10-04T21:05:00-05:00</Timestamp>");
        MediaItem undated = newsItem("undated", "");
        MediaItem older = newsItem("older", "<Timestamp>2026-10-03T12:00:00-05:00</Timestamp>");
        List<MediaItem> items = new ArrayList<>(Arrays.asList(newer, undated, older));
        Collections.sort(items);

        // Natural ordering puts the later timestamp first and the item without one last, whatever
        // the input order.
        assertEquals(Arrays.asList(newer, older, undated), items);
    }

    @Test
    public void brokenXmlIsAnError() {
        try {
            ConnectionFactory.parse("<pulse><feedback>".getBytes(StandardCharsets.UTF_8), FanPulseData.class);
            fail();
        } catch (IOException expected) {
            // the loader reports the failure instead of handing on a half-read model
        }
    }
}

/*
 * Calls the repository's suspend fetch from Java by running it inside runBlocking with the
 * continuation the lambda receives. It then checks the parsed depth chart the server serves.
 */
package com.belravel.nba.mobile.depth;

import static org.junit.Assert.assertEquals;

import com.belravel.nba.mobile.depth.data.DepthChartData;
import com.belravel.nba.mobile.depth.redesigndepthchart.repository.RedesignDepthChartRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The depth chart fetched from the content server.
 */
@RunWith(RobolectricTestRunner.class)
public class RedesignDepthChartRepositoryTest {

    @Test
    public void fetchesAndParsesTheDepthChart() throws Exception {
        RedesignDepthChartRepository repository = new RedesignDepthChartRepository(RuntimeEnvironment.getApplication());
        // runBlocking holds the test thread until the suspend call returns. The result comes back
        // as Object and is cast.
        DepthChartData data = (DepthChartData) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.fetchDepthChartData(continuation));
        assertEquals(3, data.positions.size());
        assertEquals("WR", data.positions.get(2).name);
        // The players list's toString must print the names in served order.
        assertEquals("[K. Moore, A. Reed, L. Grant]", data.positions.get(2).players.toString());
    }
}

/*
 * Plays a media item in an IMA video view and overlays a fan poll driven by an XML feedback feed,
 * timed by playback position for on-demand media or by wall-clock time for live media. onCreate
 * starts the feed fetch, and for live media a repeating refetch replaces pulseData at the feed's
 * refresh interval. When playback starts, loadPulse runs renderPulse once a second on myHandler;
 * each tick picks the first feedback whose window contains the current moment and draws either a
 * yes/no graph or a multiple-choice bar list. Taps store selectedChoiceId, and the vote button
 * posts it as JSON with the current offset. myHandler, pulseData and the selection fields are
 * shared between these paths, and all view work happens on the UI thread.
 */
package com.belravel.nba.mobile.application.fanpulse

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.HandlerCompat
import com.squareup.picasso.Picasso
import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.network.Connection
import com.belravel.common.android.network.ConnectionFactory
import com.belravel.common.android.network.OkConnectionFactory
import com.belravel.common.android.util.DLog
import com.belravel.common.android.xml.Node
import com.belravel.common.android.xml.NodeFactory
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.video.ima.ImaVideoPlayerActivity
import com.belravel.nba.mobile.video.ima.ImaVideoView
import com.belravel.nfl.cowboys.R
import java.util.Date
import java.util.concurrent.Callable
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt
import okhttp3.Request
import org.json.JSONObject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Acts as click listener for the yes, no and vote buttons, and as play/pause listener so that
 * starting playback starts the render loop.
 */
class FanPulseActivity : ImaVideoPlayerActivity(), View.OnClickListener, ImaVideoView.PlayPauseListener {
    private val imaVideoView: ImaVideoView by bind(R.id.fan_pulse_video_view)
    private val graphContainer: PulseGraphView by bind(R.id.poll_graph_container)
    private val buttonYesLayout: LinearLayout by bind(R.id.button_poll_yes)
    private val buttonNoLayout: LinearLayout by bind(R.id.button_poll_no)
    private val buttonVote: LinearLayout by bind(R.id.button_vote)
    private val yesCurrentValue: TextView by bind(R.id.poll_yes_current_value)
    private val noCurrentValue: TextView by bind(R.id.poll_no_current_value)

    private val multipleChoiceContainer : LinearLayout by bind(R.id.multiple_choice_poll)
    private val yesNoChoicecontainer : LinearLayout by bind(R.id.yes_or_no_poll)
    private val pulsecontainer : LinearLayout by bind(R.id.yes_or_no_poll)

    private val voteSection : LinearLayout by bind(R.id.vote_section)

    private val backgroundOverlay : ImageView by bind(R.id.fan_pulse_background_overlay)

    /**
     * Made with the no-argument Handler constructor while the activity is built on the main
     * thread, so every post on it runs on the UI thread, including the refetch first started from
     * a background thread.
     */
    private val myHandler = Handler()
    /** Token of the render loop's posts on myHandler, so they can be removed without the refetch. */
    private val renderLoop = Any()
    private val pollTitle : TextView by bind(R.id.poll_title)
    private val pollQuestion : TextView by bind(R.id.poll_question)

    /**
     * Id of the feedback drawn on the last tick. A change triggers the selection reset in
     * renderPulse, and the id ends the vote URL.
     */
    private var currentFeedbackId : String = ""
    /**
     * Milliseconds between live refetches; it is replaced by the feed's refreshInterval in
     * seconds, so "7.5" gives 7500.
     */
    private var refreshInterval = 15000L
    /**
     * Empty means nothing is selected, and the vote button then refuses to post. It is set by the
     * yes/no buttons or a multiple-choice row and cleared when the feedback changes.
     */
    private var selectedChoiceId: String = ""
    private var yesId : String = ""
    private var noId : String = ""
    /**
     * Label texts built from the history pass; empty means the labels show the current ratios of
     * the first two choices instead.
     */
    private var yesValue : String = ""
    private var noValue : String = ""
    var currentOffset = 0f
    /**
     * Each view is looked up on first read and cached, with no locking, so the properties must
     * only be read on the UI thread after setup has called setContentView.
     */
    fun <T : View> Activity.bind(res: Int): Lazy<T> {
        @Suppress("UNCHECKED_CAST")
        return lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(res) }
    }

    /**
     * Both start at "0", so a restore before any in-window history point shows "0%".
     */
    var lastYesRatio : String = "0"
    var lastNoRatio : String = "0"

    private lateinit var mContext: Context

    private var pulseData: FanPulseData = FanPulseData(Node())
    private var feedbackUrl: String = ""
    lateinit var inflater: LayoutInflater;
    lateinit var optionView: View
    lateinit var optionName: TextView
    lateinit var optionValue : TextView
    lateinit var optionBar : LinearLayout
    lateinit var params : ViewGroup.LayoutParams

    /**
     * Rebuilt from scratch on every yes/no tick and handed to the graph.
     */
    var plotData = ArrayList<FanPulseGraphPoint>()
    var oldPlotPoints = ArrayList<FanPulseGraphPoint>()
    /**
     * Updated only on the live path of renderPulse. The vote handler reads currentTime and
     * startFeedbackTime, so a live vote uses the time of the last tick, at most about a second
     * old.
     */
    var startFeedbackTime = Date();
    var endTime = Date();
    var currentTime = Date();

    /**
     * Shared by the yes, no and multiple-choice taps, so the hint toast appears once per activity
     * instance.
     */
    var firstVote = true;
    var noData = true
    var noDataIndex = 1
    /**
     * Offsets of the pair of points being compared by the gap-filling pass in renderPulse.
     */
    var curr = 0f
    var next = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The feed URL is a string resource followed by the media item's id, and fetching starts
        // before playback begins.
        feedbackUrl = this.getString(R.string.media_feedback) + this.mediaItem.id
        this.fetchFanPulseData(feedbackUrl)
    }

    protected override fun setup() {
        mContext = baseContext
        inflater = baseContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        ImaVideoPlayerActivity.IMA_INITIALIZED = true
        // The layout must be set before any bound view is read, since each bind lookup runs
        // findViewById on first access.
        setContentView(R.layout.fan_pulse_layout)
        // Routes seek-complete and play/pause events to this activity, which restarts the render
        // loop on seek and on play.
        videoView = imaVideoView
        videoView.setOnSeekCompleteListener(this)
        videoView.setPlayPauseListener(this)

        this.followRedirects(this.mediaItem.url)

        // The overlay image is loaded from a URL kept in a string resource.
        Picasso.get().load(resources.getString(R.string.background_overlay)).into(backgroundOverlay)
    }
    /**
     * The render loop keeps running while paused; on demand the position does not move, so each
     * tick redraws the same state.
     */
    override fun onVideoPause() {

    }

    /**
     * Each play starts a fresh render loop; loadPulse drops any earlier one first.
     */
    override fun onVideoPlay() {
        this.loadPulse()
    }

    override fun onSaveInstanceState(outState: Bundle) {

        super.onSaveInstanceState(outState)


    }

    private fun loadPulse() {
        voteSection.visibility = View.VISIBLE
        // The runnable posts itself again every second, so a render loop already running is
        // removed first and each play keeps a single loop.
        myHandler.removeCallbacksAndMessages(renderLoop)
        // When called on the UI thread, runOnUiThread runs the first tick at once; each later tick
        // is posted one second after the previous one.
        runOnUiThread(object : Runnable {
            override fun run() {
                renderPulse()
                HandlerCompat.postDelayed(myHandler, this, renderLoop, 1000L)
            }

        })

    }
    override fun onPause() {
        super.onPause()
        // A null token clears every post on myHandler: the render loop and, for live media, the
        // pending refetch.
        this.myHandler.removeCallbacksAndMessages(null)
    }

    /* Fetching fan pulse data */
    private fun fetchFanPulseData(url: String) {
        // The feed is requested as XML and parsed into a Node tree.
        val request: Request = Request.Builder()
                .header("Accept", "application/xml")
                .header("Content-Type", "application/xml")
                .url(url)
                .build()

        fetchFanPulseData(request)
        // Only live media polls again; on-demand media relies on the single fetch.
        if (mediaItem.live_now) {
            repeatFetchData(request)
        }
    }

    private fun repeatFetchData(request: Request) {
        if (mediaItem.live_now) {
            // The first pass runs on the new Thread, and every later pass is posted on myHandler,
            // so later passes run on the UI thread. Each pass only starts an asynchronous fetch,
            // so the interval it reads comes from the most recently delivered pulseData.
            val repeatFetchData = object : Runnable {
                override fun run() {
                    fetchFanPulseData(request)
                    if (pulseData.refreshInterval.isNotEmpty()) {
                        refreshInterval = (pulseData.refreshInterval.toFloat() * 1000).toLong()
                    }
                    myHandler.postDelayed(this, refreshInterval)
                }
            }
            // The chain keeps going until myHandler's callbacks are cleared, as onPause does.
            Thread(repeatFetchData).start()
        }

    }

    private fun fetchFanPulseData(request: Request) {

        rx.Observable.fromCallable {

            // execute() blocks until the response arrives, which is why the callable is subscribed
            // on the io scheduler.
            val response = OkConnectionFactory.getCachedClient().newCall(request).execute()
            return@fromCallable NodeFactory.nodeFromBytes(response.body()?.bytes())
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : rx.Subscriber<Node>() {
                    override fun onCompleted() {}

                    // A failed fetch only logs, so pulseData keeps its previous value and
                    // rendering continues with it.
                    override fun onError(e: Throwable) {

                        DLog.v("FanPulseDataLoad", e.toString())

                    }

                    override fun onNext(node: Node) {
                        // Replaces the whole data set on the main thread, and the next render tick
                        // reads it.
                        pulseData = FanPulseData(node)
                        DLog.v("FanPulse", "Load data")
                    }

                })

    }

    override fun onSeekComplete(mp: MediaPlayer) {
        reportThread?.onSeekComplete()
        // The render loop is restarted after a seek so the graph follows the new position. The
        // pending refetch stays.
        this.myHandler.removeCallbacksAndMessages(renderLoop)
        this.loadPulse()

    }

    private fun renderPulse() {
        voteSection.visibility = View.VISIBLE
        // Playback position in seconds. The live path overwrites this local with seconds since the
        // feedback's start time.
        var currentOffset = videoView.currentPosition.toFloat() / 1000f
        // With no feedbacks every poll view is hidden, and the loop below does nothing.
        if (pulseData.feedbacks.size < 1) {
            multipleChoiceContainer.visibility = View.GONE
            yesNoChoicecontainer.visibility = View.GONE
            voteSection.visibility = View.GONE
            backgroundOverlay.visibility = View.GONE
        }
        // Feedbacks are checked in list order. One outside its window hides the poll and is
        // skipped; the first inside its window is drawn, and the return at the end leaves
        // renderPulse, so at most one poll shows per tick.
        pulseData.feedbacks.forEach lit@{
            if (!mediaItem.live_now) { // on Demand logic
                // With offsetStart 120 and offsetDuration 30, the poll shows while the position is
                // from 120 to 150 seconds.
                if ((it.offsetStart.toFloat() > currentOffset) || (currentOffset > (it.offsetStart.toFloat() + it.offsetDuration.toFloat()))) {
                    multipleChoiceContainer.visibility = View.GONE
                    yesNoChoicecontainer.visibility = View.GONE
                    voteSection.visibility = View.GONE
                    backgroundOverlay.visibility = View.GONE
                    return@lit
                }
            }

            if(mediaItem.live_now){ //Live check logic
                // startTime and endTime are epoch seconds, scaled to milliseconds for Date.
                startFeedbackTime = Date(it.startTime.toLong()*1000)
                endTime = Date(it.endTime.toLong()*1000)
                currentTime = Date(System.currentTimeMillis())
                if ((currentTime < startFeedbackTime) || (currentTime > endTime)){
                    multipleChoiceContainer.visibility = View.GONE
                    yesNoChoicecontainer.visibility = View.GONE
                    voteSection.visibility = View.GONE
                    backgroundOverlay.visibility = View.GONE
                    return@lit
                }
                // Both times are cut to whole seconds before subtracting, so a start of 1000 s and
                // a current time of 1042.9 s give an offset of 42.
                currentOffset = (currentTime.time/1000 - startFeedbackTime.time/1000).toFloat()
            }

            // Switching to another feedback clears the selection and the cached labels, and resets
            // the buttons and labels to their unselected style. The poll branch below makes the
            // sections visible again on the same tick.
            if (currentFeedbackId != it.feedbackId) {
                voteSection.visibility = View.GONE
                backgroundOverlay.visibility = View.GONE
                selectedChoiceId = ""
                yesValue = ""
                noValue = ""
                buttonYesLayout.setBackgroundColor(Color.parseColor("#69be28"))
                buttonNoLayout.setBackgroundColor(Color.parseColor("#ffffff"))
                yesCurrentValue.setTypeface(Typeface.DEFAULT)
                noCurrentValue.setTypeface(Typeface.DEFAULT)
                yesCurrentValue.setTextColor(Color.parseColor("#4a4a4a"))
                noCurrentValue.setTextColor(Color.parseColor("#4a4a4a"))
            }
            currentFeedbackId = it.feedbackId

            pollTitle.text = it.title
            pollQuestion.text = it.prompt

            //render graph based on value
            when (it.type) {

                FanPulseFeedback.FeedbackType.POLL -> {
                    // The first choice is treated as yes and the second as no, so a YESNO poll
                    // needs at least two choices.
                    if(it.value == "YESNO") {
                        voteSection.visibility = View.VISIBLE
                        multipleChoiceContainer.visibility = View.GONE
                        yesNoChoicecontainer.visibility = View.VISIBLE
                        backgroundOverlay.visibility = View.VISIBLE
                        // renderPulse already runs on the UI thread, so this block runs at once,
                        // before the history pass below. The labels therefore show yesValue and
                        // noValue from the previous tick, or the current choice ratios when those
                        // are empty.
                        runOnUiThread() {
                            yesId = it.choices.get(0).id
                            noId = it.choices.get(1).id

                            if (yesValue.isEmpty()) {
                                yesCurrentValue.setText(resources.getString(R.string.sge_yes) + " " + convertRatioToPercentage(it.choices.get(0).ratio))
                                noCurrentValue.setText(resources.getString(R.string.sge_no) + " " + convertRatioToPercentage(it.choices.get(1).ratio))
                            }
                            else {
                                yesCurrentValue.setText(yesValue)
                                noCurrentValue.setText(noValue)
                            }
                        }

                        plotData = ArrayList<FanPulseGraphPoint>()
                        //render historic values in graph
                        DLog.v("FanPulse", "Current offset: " + currentOffset)

                        for (historical in it.historical) {
                            if (!mediaItem.live_now) { // on demand check
                                // On demand, history offsets are relative to offsetStart. With
                                // offsetStart 100, renderLength 30 and a position of 145.5,
                                // absolute times from 114.5 to 145.5 pass, which are relative
                                // offsets from 14.5 to 45.5.
                                if (((currentOffset - it.renderLength.toFloat() - 1) <= (historical.offset.toFloat() + it.offsetStart.toFloat())) && ((historical.offset.toFloat() + it.offsetStart.toFloat()) <= (currentOffset))) {
                                    plotData.add(FanPulseGraphPoint(historical.offset, historical.choiceList.get(0).ratio));
                                    // lastYesRatio and lastNoRatio keep the newest in-window ratios, so
                                    // the labels can be restored when later entries fall outside.
                                    lastYesRatio = historical.choiceList.get(0).ratio
                                    lastNoRatio = historical.choiceList.get(1).ratio
                                    yesValue = resources.getString(R.string.sge_yes) + " " + convertRatioToPercentage(lastYesRatio)
                                    noValue = resources.getString(R.string.sge_no) + " " + convertRatioToPercentage(lastNoRatio)

                                } else { //point not present at the current off set , restore old value

                                    // The first point past the current position restores the
                                    // labels from the last in-window ratios and ends the pass,
                                    // which relies on history being in ascending offset order.
                                    if (historical.offset.toFloat() + it.offsetStart.toFloat() > currentOffset)
                                    {
                                        yesValue = resources.getString(R.string.sge_yes) + " " + convertRatioToPercentage(lastYesRatio)
                                        noValue = resources.getString(R.string.sge_no) + " " + convertRatioToPercentage(lastNoRatio)
                                        break
                                    }
                                }
                                noData = false
                            }

                            else { //live check
                                // Live history offsets are seconds since startTime. With an offset
                                // of 42 and renderLength 30, points from 12 to 42 are kept.
                                if (((currentOffset - it.renderLength.toFloat()) <= (historical.offset.toFloat())) && ((historical.offset.toFloat()) <= (currentOffset))) {
                                    plotData.add(FanPulseGraphPoint(historical.offset, historical.choiceList.get(0).ratio));
                                    lastYesRatio = historical.choiceList.get(0).ratio
                                    lastNoRatio = historical.choiceList.get(1).ratio
                                    yesValue = resources.getString(R.string.sge_yes) + " " + convertRatioToPercentage(lastYesRatio)
                                    noValue = resources.getString(R.string.sge_no) + " " + convertRatioToPercentage(lastNoRatio)
                                    noData = false

                                } else { //point not present at the current off set

                                    noData = true;

                                }

                            }
                        }
                        // interpolate missing points in graph


                        if (plotData.size>2) {
                            // Runs only with three or more points and fills each gap wider than
                            // one second with one-second steps that repeat the earlier ratio.
                            // Offsets 10, 13 and 14 become 10, 11, 12, 13 and 14, where 11 and 12
                            // copy the ratio of 10.
                            curr =  0.0f
                            next = 0.0f
                            var i=0
                            while (i<plotData.size-1){
                                curr = plotData.get(i).offset.toFloat()

                                next = plotData.get(i+1).offset.toFloat()

                                while (next > curr + 1.0f && (i+1)<plotData.size) {
                                    // Each inserted point shifts the following ones right, so i
                                    // advances with it and the original next point stays at i+1.
                                    plotData.add(i+1,   FanPulseGraphPoint((plotData.get(i).offset.toFloat()+1.0f).toString(), plotData.get(i).ratio))

                                    curr += 1.0f
                                    i += 1
                                }
                                i += 1
                            }
                        }

                        //Extrapolate values in graph for different offset

                        if (!plotData.isEmpty()){
                            // The last ratio is repeated in one-second steps until the graph
                            // reaches the current offset, less offsetStart on demand, where history
                            // offsets are relative. With the last point at 40 and the offset at
                            // 42.6, points 41, 42 and 43 are added.
                            val graphOffset = if (mediaItem.live_now) currentOffset else currentOffset - it.offsetStart.toFloat()
                            while(graphOffset > plotData.last().offset.toFloat()){
                                plotData.add(FanPulseGraphPoint((plotData.last().offset.toFloat()+1).toString(), plotData.last().ratio)) //extrapolate values  for current offset
                            }
                            DLog.v("FanPulse", "Current offset: " + currentOffset + " and last point: " + plotData.last().offset)
                        }

                        // The graph width covers renderLength seconds, rounded to whole seconds.
                        graphContainer.setStrokeWidth(3)
                        graphContainer.setStrokeColor(Color.rgb(0, 122, 255))
                        graphContainer.setFrameLength(it.renderLength.toFloat().roundToInt())
                        graphContainer.setPlotValues(plotData)

                        // The listeners are set again on every tick.
                        buttonYesLayout.setOnClickListener(this)
                        buttonNoLayout.setOnClickListener(this)
                        buttonVote.setOnClickListener(this)
                    }

                    else if(it.value == "MULTIPLE_CHOICE") {
                        voteSection.visibility = View.VISIBLE
                        multipleChoiceContainer.visibility = View.VISIBLE
                        yesNoChoicecontainer.visibility = View.GONE
                        backgroundOverlay.visibility = View.VISIBLE

                        if (it.historical.size < 1)
                        {
                            // With no history the rows are rebuilt every tick from the feedback's
                            // current choices.
                            multipleChoiceContainer.removeAllViews()
                            it.choices.forEach {
                                addMultipleChoiceOption(it)
                            }
                        }
                        // Every history entry whose time has been reached rebuilds the rows, so
                        // the last reached entry in list order is what stays shown. If none has
                        // been reached, the rows from earlier ticks remain.
                        it.historical.forEach { historical ->
                            if(mediaItem.live_now ) {
                                // Compares epoch seconds: with startTime 1000 and offset 12.6,
                                // rounded to 13, the entry applies once the current time reaches
                                // 1013.
                                if (it.startTime.toInt() + historical.offset.toFloat().roundToInt() <= currentTime.time / 1000) {
                                    multipleChoiceContainer.removeAllViews()
                                    historical.choiceList.forEach {
                                        addMultipleChoiceOption(it)
                                    }
                                }
                            }
                            else {
                                // On demand, the entry applies once offsetStart plus its offset,
                                // rounded, is at most the rounded playback position.
                                if ((it.offsetStart.toFloat() + historical.offset.toFloat()).roundToInt() <= currentOffset.roundToInt()) {
                                    multipleChoiceContainer.removeAllViews()
                                    historical.choiceList.forEach {
                                        addMultipleChoiceOption(it)
                                    }
                                }
                            }


                        }
                        buttonVote.setOnClickListener(this)
                    }
                }
                else -> {
                    // Feedback types other than POLL hide both poll layouts.
                    multipleChoiceContainer.visibility = View.GONE
                    yesNoChoicecontainer.visibility = View.GONE
                }
            }
            // This returns from renderPulse itself, because forEach is inline, so no later
            // feedback is looked at on this tick.
            return
        }
    }
    private fun addMultipleChoiceOption(choice: FanPulseChoice) {
        // The container is passed only so that the row gets matching layout params; the row is
        // attached by the addView at the end.
        optionView = inflater.inflate(R.layout.multiple_choice_single_option, multipleChoiceContainer, false)
        optionName = optionView.findViewById(R.id.option_name)
        optionValue = optionView.findViewById(R.id.option_value)
        optionBar = optionView.findViewById(R.id.option_bar)
        optionName.setText(choice.choice)
        optionValue.setText(convertRatioToPercentage(choice.ratio))
        params = optionBar.getLayoutParams()
        // The bar width is the ratio times 400 pixels, so a ratio of 0.35 gives 140.
        params.width = (choice.ratio.toFloat() * 400).roundToInt()
        optionBar.setLayoutParams(params)

        // The highlight is applied only when a row is built, so the selection shows once
        // renderPulse next rebuilds the rows.
        if(choice.id == selectedChoiceId){
            optionBar.setBackgroundColor(Color.parseColor("#007aff"))
            optionName.setTextColor(Color.parseColor("#007aff"))
            optionValue.setTextColor(Color.parseColor("#007aff"))
        }

        // A tap resets every row to the unselected colors and records the choice; the tapped row
        // itself gets its highlight on the next rebuild.
        optionView.setOnClickListener() {
            if(firstVote) {
                Toast.makeText(mContext, "Click Vote to submit", Toast.LENGTH_SHORT).show()
                firstVote = false;
            }
            for (i in 0..multipleChoiceContainer.childCount - 1) {
                multipleChoiceContainer.getChildAt(i).findViewById<LinearLayout>(R.id.option_bar).setBackgroundColor(Color.parseColor("#b0b7bc"))
                multipleChoiceContainer.getChildAt(i).findViewById<TextView>(R.id.option_name).setTextColor(Color.parseColor("#4a4a4a"))
                multipleChoiceContainer.getChildAt(i).findViewById<TextView>(R.id.option_value).setTextColor(Color.parseColor("#4a4a4a"))
            }
            selectedChoiceId = choice.id
        }
        multipleChoiceContainer.addView(optionView)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            // Yes and no bold and recolor their own label, reset the other one, and store that
            // choice's id for the vote.
            R.id.button_poll_yes -> {
                buttonYesLayout.setBackgroundColor(Color.parseColor("#47a300"))
                buttonNoLayout.setBackgroundColor(Color.parseColor("#ffffff"))

                yesCurrentValue.setTypeface(Typeface.DEFAULT_BOLD)
                noCurrentValue.setTypeface(Typeface.DEFAULT)

                yesCurrentValue.setTextColor(Color.parseColor("#007aff"))
                noCurrentValue.setTextColor(Color.parseColor("#4a4a4a"))

                selectedChoiceId = yesId

                if(firstVote) {
                    Toast.makeText(mContext, "Click Vote to submit", Toast.LENGTH_SHORT).show()
                    firstVote = false;
                }
            }

            R.id.button_poll_no -> {

                buttonYesLayout.setBackgroundColor(Color.parseColor("#69be28"))
                buttonNoLayout.setBackgroundColor(Color.parseColor("#f2f2f2"))

                yesCurrentValue.setTypeface(Typeface.DEFAULT)
                noCurrentValue.setTypeface(Typeface.DEFAULT_BOLD)

                yesCurrentValue.setTextColor(Color.parseColor("#4a4a4a"))
                noCurrentValue.setTextColor(Color.parseColor("#007aff"))

                selectedChoiceId = noId

                if(firstVote) {
                    Toast.makeText(mContext, "Click Vote to submit", Toast.LENGTH_SHORT).show()
                    firstVote = false;
                }
            }

            R.id.button_vote -> {
                // Without a selection nothing is posted and the user is prompted instead.
                if(selectedChoiceId.isEmpty()){
                    Toast.makeText(mContext, "Select a choice to vote", Toast.LENGTH_SHORT).show();
                    return;
                }
                var json = JSONObject()
                json.put("choiceId", selectedChoiceId)
                json.put("rangeInput", "")
                json.put("textInput", "")
                // For live media the offset is seconds from the feedback start to the last tick's
                // time; on demand it is the playback position in whole seconds, truncated by
                // integer division.
                if(mediaItem.live_now) {
                    json.put("offset", currentTime.time/1000- startFeedbackTime.time/1000)
                }
                else {
                    json.put("offset", videoView.currentPosition / 1000)
                }
                if (pulseData.feedbacks.isNotEmpty()) {
                    // The URL joins the feed base, the first feedback's mediaId and the id of the
                    // feedback drawn last.
                    postFanPulseData(this.getString(R.string.media_feedback) + pulseData.feedbacks.get(0).mediaId + "/" + currentFeedbackId, json)
                }

            }
        }
    }

    private fun postFanPulseData(url: String, json: JSONObject) {
        // The request carries the app id and the analytics id as headers and is sent on the io
        // scheduler.
        rx.Observable.fromCallable(Callable<Connection> {
            val map = HashMap<String, String>()
            map["Content-Type"] = "application/json"
            map["X-BelraVel-AppId"] = Config.APP_ID
            map["X-BelraVel-DeviceId"] = AnalyticsManager.getAnalyticsId()

            return@Callable ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.POST, json.toString().toByteArray(), map, null, true, false, false)
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : rx.Subscriber<Connection>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        DLog.v("FanPulseDataLoad", e.toString())
                        return
                    }

                    // A successful post changes nothing on screen; failures are only logged.
                    override fun onNext(t: Connection) {
                        return
                    }
                })
    }

    private fun convertRatioToPercentage(ratio: String?): String {
        // The ratio is scaled and rounded, so "0.456" gives "46%"; null or non-numeric text gives
        // "-".
        var temp = (ratio)?.toFloatOrNull()
        if (temp != null){
            return ("" + ((temp*100).roundToInt())+"%")
        }
        return "-"
    }




    override protected fun getAnalyticsMajorResource(): Int
    {
        return R.string.analytics_res_major_fan_pulse
    }

    /**
     * The extra analytics data is the major analytics string itself.
     */
    override fun getAnalyticsExtraDataObject(): Any?
    {
        return getAnalyticsMajorString()
    }

}

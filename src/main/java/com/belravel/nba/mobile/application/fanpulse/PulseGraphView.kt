/*
 * Draws a line graph of FanPulseGraphPoint values over a grey horizontal axis at mid-height.
 * setPlotValues turns each point's offset and ratio into screen coordinates, chains them into
 * FanPulsePlotPoint segments in plotPoints, and invalidates. onDraw only replays the axis and
 * those segments. The view's size is read when setPlotValues runs, so values set before layout are
 * scaled into a zero-sized area.
 */
package com.belravel.nba.mobile.application.fanpulse

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.belravel.common.android.ui.UiUtils

class PulseGraphView : View {

    private var mContext: Context? = null


    private var plotValues = arrayListOf<FanPulseGraphPoint>()
    private var oldPlotPoints = arrayListOf<FanPulsePlotPoint>()
    /**
     * Segments built by setPlotValues and drawn in order by onDraw; cleared and rebuilt on every
     * call.
     */
    private var plotPoints = arrayListOf<FanPulsePlotPoint>()


    private var backgroundColor: Int = 0

    lateinit private var graphPaint: Paint
    lateinit private var axisPaint: Paint
    private var strokeColor: Int = Color.WHITE
    private var strokeWidth: Int = 0
    /**
     * Number of offset units spanning the full width; a change only takes effect on the next
     * setPlotValues call.
     */
    private var frameLength = 30

    /**
     * Size snapshot from setPlotValues; stays 0 until then, so onDraw draws a zero-length axis at
     * the top.
     */
    var totalHeight: Int = 0
    var totalWidth: Int = 0

    // start and end coordinates of the segment being built
    var startX: Float = 0f
    var startY: Float = 0f
    var endX: Float = 0f
    var endY: Float = 0f

    constructor(context: Context) : super(context) {
        mContext = context
        init()
    }


    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        mContext = context
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        mContext = context
        init()
    }

    private fun init() {
        strokeWidth = UiUtils.pixelsFromDips(3, getContext())
        graphPaint = Paint().apply {
            color = strokeColor
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@PulseGraphView.strokeWidth.toFloat()
        }
        axisPaint = Paint().apply {
            color = Color.rgb(155, 155, 155)
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = 0.5f
        }
    }

    //set the graph stroke width
    fun setStrokeWidth(stroke: Int) {
        strokeWidth = stroke
        graphPaint.strokeWidth = strokeWidth.toFloat()
    }


    fun setStrokeColor(color: Int) {
        strokeColor = color
        graphPaint.color = strokeColor
    }

    fun setFrameLength(frameLength: Int) {
        this.frameLength = frameLength
    }

    //change between stroke and fill style
    fun setPaintStyle(style: Paint.Style) {
        graphPaint.style = style
        this.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawLine(0f, (totalHeight / 2).toFloat(), totalWidth.toFloat(), (totalHeight / 2).toFloat(), axisPaint)

        for (point in plotPoints) {
            canvas.drawLine(point.startX, point.startY, point.endX, point.endY, graphPaint)

        }
    }


    fun setPlotValues(values: ArrayList<FanPulseGraphPoint>) {

        plotValues = values

        if (values.size > 0) {
            totalHeight = this@PulseGraphView.height
            totalWidth = this@PulseGraphView.width


            startX = 0f
            startY = 0f


            // The first anchor sits on the axis where offset 0 would fall: with frameLength 30,
            // last offset 40 and width 300, it is (30 - 40) * 300 / 30 = -100, left of the view.
            val xMax = (frameLength.toFloat() - (plotValues[plotValues.size - 1].offset).toFloat())
            endX = xMax * totalWidth / frameLength


            endY = (totalHeight / 2).toFloat()


            plotPoints.clear()

            for (point in plotValues) {
                startX = endX
                startY = endY

                // The last point lands at x = width and a point one frameLength earlier lands at
                // 0; with the numbers above, offset 25 gives 15 * 300 / 30 = 150.
                val xMax = ((point.offset).toFloat() + frameLength.toFloat() - (plotValues[plotValues.size - 1].offset).toFloat())
                endX = xMax * totalWidth / frameLength




                // Ratio 1 maps to the top, 0 to the bottom and 0.5 to the axis; ratios outside
                // 0..1 fall outside the view.
                endY = totalHeight * (1 - (point.ratio).toFloat())


                // pull the point 5px towards the axis
                if (endY < totalHeight / 2) {
                    endY += 5
                } else if (endY > totalHeight / 2) {
                    endY -= 5
                }

                // Each segment starts where the previous one ended, and the whole line is shifted
                // 5px left.
                plotPoints.add(FanPulsePlotPoint(startX - 5, startY, endX - 5, endY))
            }

        } else {
            plotPoints.clear()
        }

        this.invalidate()
    }

    //    function to set the graphs frame length
    fun setSingleFrameLength(frameLength: Int) {
        this.frameLength = frameLength
    }

    //store the background color and apply it
    override fun setBackgroundColor(bg: Int) {
        backgroundColor = bg
        super.setBackgroundColor(bg)
        this.invalidate()
    }


}

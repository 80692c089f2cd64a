/*
 * Draws a navigation arrow that leans back in perspective. The arrow has a body band that tapers
 * from origin to a triangular head, with three triangles along its centerline, and the centerline
 * can bend on a circular arc before running straight to the head. onMeasure derives all sizes from
 * the smaller side and calls layoutPoints, which places straight templates pointing up or down. A
 * set*DrawPath method then bends those templates by an angle into fillPath and strokePath, and
 * onDraw tilts the canvas with a Camera and fills both paths. The builders share the scratch
 * matrix, pathMeasure and point fields and rebuild everything from the templates on each call;
 * setNormalModeAngle runs this chain for an unbent arrow and then rotates the result.
 */
package com.velrovo.ebocode.custom.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

//canvas 的右侧和下侧为正的方向
class DriverArrowViewPlus @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var valueAnimator: ValueAnimator? = null
    /**
     * Rotation in degrees applied around center by setNormalModeAngle; positive turns clockwise on
     * screen, because canvas y grows downward.
     */
    var mNormalAngle: Float = 0f
    /**
     * True once setNormalModeAngle has run; onDraw then uses the 0.3 size shift and the far camera
     * distance instead of the other layouts' values.
     */
    var mIsNormal: Boolean = false
    /**
     * Written by layoutPoints: true means the arrow is laid out pointing down toward the bottom
     * edge, false pointing up from the top; onDraw checks it before mIsNormal.
     */
    var mIsDown: Boolean = false

    /**
     * 70% of the smaller measured side; every size below is a fraction of it, recomputed on each
     * onMeasure. Example: a 200 by 400 px view gives size 140.
     */
    private var size: Float = 0.0f
    /**
     * Centerline length from origin to the head base (size minus offset, 112 in the example); the
     * builders keep arc length plus straight arm equal to it.
     */
    private var baseSize: Float = 0.0f
    /**
     * Length of the arrowhead along its axis, from rotationCenter to tipBottom (28 in the
     * example).
     */
    private var offset: Float = 0.0f
    /**
     * Half width of the arrowhead at its base (33.6 in the example).
     */
    private var sideOffset: Float = 0.0f
    /**
     * Half width of the band where it meets the head, and the unit for the chevron sizes (16.8 in
     * the example).
     */
    private var halfBase: Float = 0.0f
    /**
     * Half width of the band at origin (33.6 in the example); the band narrows linearly from here
     * to halfBase at the head.
     */
    private var spread: Float = 0.0f
    /**
     * baseSize divided by π, so a 180 degree arc (π times the radius) uses the whole baseSize and
     * leaves no straight arm; about 35.65 in the example.
     */
    private var arcRadius: Float = 0.0f
    /**
     * arcRadius plus halfBase; with sideGap added it gives the radius of the band's far edge at
     * the arc end.
     */
    private var outerRadius: Float = 0.0f
    /**
     * arcRadius minus halfBase; less sideGap it gives the band's near edge at the arc end.
     */
    private var innerRadius: Float = 0.0f

    /**
     * Anchor of the layout: layoutPoints writes it through its local alias, chevron templates are
     * defined around it, and setNormalModeAngle rotates about it.
     */
    private val center = PointF()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcBounds = RectF()
    /**
     * Scratch matrix shared by every builder and by setNormalModeAngle; each use resets it first,
     * so nothing carries over between steps.
     */
    private val matrix = Matrix()
    /**
     * Measures arcPath so the chevrons can be placed at fixed fractions of the bent centerline.
     */
    private val pathMeasure = PathMeasure()

    /**
     * Centerline only: origin, the arc, then a line to the head base; it is measured but never
     * drawn.
     */
    private val arcPath = Path()
    /**
     * Outline of the tapered band plus the arrowhead, drawn first.
     */
    private val fillPath = Path()
    /**
     * Three separate triangle subpaths placed along the centerline, drawn over fillPath.
     */
    private val strokePath = Path()

    /**
     * Start of the centerline; layoutPoints always sets it equal to center.
     */
    private val origin = PointF()
    private val leftBase = PointF()
    private val rightBase = PointF()
    /**
     * Ends of the band's base edge, spread to each side of origin; fillPath crosses from
     * leftSpread to rightSpread at the start of the arrow.
     */
    private val leftSpread = PointF()
    private val rightSpread = PointF()

    /**
     * Point on the bend circle at the bend angle, where the straight arm begins and from which
     * arrowTip is measured.
     */
    private val arcStartLeft = PointF()
    private val arcStartCenter = PointF()
    private val arcStartRight = PointF()

    /**
     * Band edge points at the arc end, halfBase plus sideGap to each side of the centerline; every
     * builder rewrites them.
     */
    private val innerLeft = PointF()
    private val innerRight = PointF()
    /**
     * Center of the head base in the unbent template; once mapped it is where the centerline ends
     * and the head attaches.
     */
    private val rotationCenter = PointF()

    /**
     * Head template on the base line baseSize away from origin: inner corners at plus or minus
     * halfBase meet the band, outer corners at plus or minus sideOffset form the barbs.
     */
    private val innerLeftCorner = PointF()
    private val innerRightCorner = PointF()
    private val outerLeftCorner = PointF()
    private val outerRightCorner = PointF()
    /**
     * Tip of the head template, size away from center, so it lands on the top edge (y 0) when
     * pointing up or the bottom edge when pointing down.
     */
    private val tipBottom = PointF()

    /**
     * Chevron templates around center: each is a V with its apex at center and arms going back at
     * 45 degrees, so an unrotated one points up; head, body and tail use 0.8, 1.0 and 1.2 times
     * halfBase.
     */
    private val headCenter = PointF()
    private val headLeft = PointF()
    private val headRight = PointF()
    private val bodyCenter = PointF()
    private val bodyLeft = PointF()
    private val bodyRight = PointF()
    private val tailCenter = PointF()
    private val tailLeft = PointF()
    private val tailRight = PointF()

    /**
     * Produces the 3D tilt in onDraw; each use is wrapped in save and restore so rotations do not
     * pile up across frames.
     */
    private val camera = Camera()
    private val cameraMatrix = Matrix()

    init {
        paint.color = Color.parseColor("#55FF00FF")
    }


    companion object {
        /**
         * Shorthands so path calls can take a PointF directly.
         */
        private fun Path.moveToPoint(point: PointF) = moveTo(point.x, point.y)

        private fun Path.lineToPoint(point: PointF) = lineTo(point.x, point.y)

        /**
         * 将一个点经过给定的变换矩阵映射到新的点。
         *
         * @param matrix 用于映射的变换矩阵。
         * @return 映射后的新点。
         */
        private fun PointF.mapPoint(matrix: Matrix): PointF {
            // Works on a copy of the coordinates and leaves the receiver untouched, so the
            // templates from layoutPoints can be mapped again on every rebuild.
            val src = floatArrayOf(x, y)  // 创建源点的浮点数组
            matrix.mapPoints(src)  // 使用变换矩阵映射点
            return PointF(src[0], src[1])  // 返回映射后的新点
        }
    }


    /**
     * Bends an upward arrow to the right by angle degrees. The centerline leaves origin going up
     * and follows a circle of arcRadius whose center lies arcRadius to the right of origin. It
     * then runs straight to the head. The arc uses arcRadius times rads of baseSize and the arm
     * gets the rest, so the total length stays fixed: at 0 the arrow is straight and at 180 the
     * arm is zero. The method reads the sizes from onMeasure and the templates from layoutPoints.
     */
    private fun setDrawPath(angle: Float) {
        val rads = angle * PI / 180.0
        val cosA = cos(rads).toFloat()
        val sinA = sin(rads).toFloat()
        // Example with size 140: angle 90 gives 112 minus 35.65 times π/2, which is 56, half the
        // length; angle 0 gives the full 112.
        val armLength = (baseSize - arcRadius * rads).toFloat()
        // The arm direction is (raiseCos, minus raiseSin), the arc's tangent at the bend angle:
        // straight up at 0, straight right at 90.
        val raiseRads = PI / 2.0 - rads
        val raiseCos = cos(raiseRads).toFloat()
        val raiseSin = sin(raiseRads).toFloat()
        // Extra half width over halfBase at the arc end, scaled by the arm's share of baseSize,
        // which makes the band narrow linearly from spread to halfBase along the whole centerline.
        // Example: angle 90 gives 16.8 times 56/112, which is 8.4.
        val sideGap = (spread - halfBase) * armLength / baseSize
        // Center of the bend circle; origin is its leftmost point, at the -180 degree canvas
        // angle.
        val chordStart = PointF(center.x + arcRadius, center.y)

        // Moves from the leftmost point toward the top by the bend angle; at 90 in the example
        // this is (135.65, 104.35).
        arcStartLeft.set(chordStart.x - cosA * arcRadius, center.y - arcRadius * sinA)
        arcStartCenter.set(chordStart.x - cosA * outerRadius, center.y - outerRadius * sinA)
        arcStartRight.set(chordStart.x - cosA * innerRadius, center.y - innerRadius * sinA)
        // Edge on the outside of a right bend, farther from the circle center.
        innerLeft.set(
            chordStart.x - cosA * (outerRadius + sideGap),
            center.y - sinA * (outerRadius + sideGap)
        )
        // Edge on the inside of the bend, nearer the circle center.
        innerRight.set(
            chordStart.x - cosA * (innerRadius - sideGap),
            center.y - sinA * (innerRadius - sideGap)
        )
        // End of the straight arm; at 90 in the example (191.65, 104.35), where the head base is
        // moved.
        val arrowTip =
            PointF(arcStartLeft.x + raiseCos * armLength, arcStartLeft.y - raiseSin * armLength)

        // Turns the head template about its own base center and then moves that center to
        // arrowTip; rotating first matters because the pivot is the template's unmoved position.
        matrix.reset()
        matrix.postRotate(angle, rotationCenter.x, rotationCenter.y)
        matrix.postTranslate(arrowTip.x - rotationCenter.x, arrowTip.y - rotationCenter.y)

        val mappedTipBottom = tipBottom.mapPoint(matrix)
        val mappedOuterLeftCorner = outerLeftCorner.mapPoint(matrix)
        val mappedInnerLeftCorner = innerLeftCorner.mapPoint(matrix)
        val mappedInnerRightCorner = innerRightCorner.mapPoint(matrix)
        val mappedOuterRightCorner = outerRightCorner.mapPoint(matrix)
        val mappedRotationCenter = rotationCenter.mapPoint(matrix)

        arcPath.reset()
        strokePath.reset()
        // Starts at origin, which is also the arc's start point, so arcTo adds no joining segment.
        arcPath.moveToPoint(origin)
        arcBounds.set(
            chordStart.x - arcRadius,
            chordStart.y - arcRadius,
            chordStart.x + arcRadius,
            chordStart.y + arcRadius
        )
        // Canvas angles grow clockwise because y points down, so sweeping plus angle from -180
        // climbs and bends right.
        arcPath.arcTo(arcBounds, -180f, angle)
        arcPath.lineToPoint(mappedRotationCenter)

        // With forceClosed false, the length covers only the open centerline and not a return
        // segment to origin.
        pathMeasure.setPath(arcPath, false)
        val pathLength = pathMeasure.length
        val point = FloatArray(2)
        val tangent = FloatArray(2)
        // The sample at 40% of the length places the largest, tail chevron.
        pathMeasure.getPosTan(pathLength * 0.4f, point, tangent)

        // Converts the tangent to degrees and adds 90, so an upward tangent (0, -1) gives 0 and
        // keeps the upward template as is, while a rightward tangent gives 90.
        val crossSlope = (atan2(tangent[1].toDouble(), tangent[0].toDouble(), ) * 180.0 / PI).toFloat() + 90f
        matrix.reset()
        // The translation moves the template apex from center onto the sample point; the rotation
        // about that point then turns the chevron to face along the tangent.
        matrix.postTranslate(point[0] - center.x, point[1] - center.y)
        matrix.postRotate(crossSlope, point[0], point[1])
        val tail1c = tailCenter.mapPoint(matrix)
        val tail1l = tailLeft.mapPoint(matrix)
        val tail1r = tailRight.mapPoint(matrix)
        // Each chevron is its own three-point subpath; filled, it renders as a solid triangle.
        strokePath.moveToPoint(tail1c)
        strokePath.lineToPoint(tail1l)
        strokePath.lineToPoint(tail1r)
        // The 70% sample gets the mid-size chevron.
        pathMeasure.getPosTan(pathLength * 0.7f, point, tangent)

        val crossSlope2 = ((atan2(tangent[1].toDouble(), tangent[0].toDouble()) * 180.0 / PI).toFloat() + 90f)


        matrix.reset()
        matrix.postTranslate(point[0] - center.x, point[1] - center.y)
        matrix.postRotate(crossSlope2, point[0], point[1])
        val tail2c = bodyCenter.mapPoint(matrix)
        val tail2l = bodyLeft.mapPoint(matrix)
        val tail2r = bodyRight.mapPoint(matrix)
        strokePath.moveToPoint(tail2c)
        strokePath.lineToPoint(tail2l)
        strokePath.lineToPoint(tail2r)

        // At 100% the sample is the head base and the tangent is the arm direction, where the
        // smallest chevron goes.
        pathMeasure.getPosTan(pathLength * 1f, point, tangent)

        val crossSlope3 = ((atan2(tangent[1].toDouble(), tangent[0].toDouble() ) * 180.0 / PI).toFloat() + 90f)

        matrix.reset()
        matrix.postTranslate(point[0] - center.x, point[1] - center.y)
        matrix.postRotate(crossSlope3, point[0], point[1])
        val tail3c = headCenter.mapPoint(matrix)
        val tail3l = headLeft.mapPoint(matrix)
        val tail3r = headRight.mapPoint(matrix)
        strokePath.moveToPoint(tail3c)
        strokePath.lineToPoint(tail3l)
        strokePath.lineToPoint(tail3r)


        // The outline runs from the tip over the left barb, back along the band's left edge to
        // origin, across the base, forward along the right edge, and over the right barb back to
        // the tip.
        fillPath.reset()
        fillPath.moveToPoint(mappedTipBottom)
        fillPath.lineToPoint(mappedOuterLeftCorner)
        fillPath.lineToPoint(mappedInnerLeftCorner)
        // The edge from the head's inner corner to the arc end is a straight line, because the arm
        // is straight.
        fillPath.lineToPoint(innerLeft)
        // Radial change of the left edge between the arc end (outerRadius plus sideGap) and origin
        // (arcRadius plus spread); each segment steps the radius by a thirtieth of it.
        val arcGap = arcRadius + spread - (outerRadius + sideGap)
        val segments = 30
        val segmentAngle = angle / segments
        // Thirty constant-radius arcs approximate an edge whose distance from the circle center
        // changes along the bend, and arcTo links each one to the previous end with a short line.
        // Segment i starts at angle minus 180 minus i segment angles and sweeps backward, so the
        // last segment ends at -180 beside origin.
        for (i in 0 until segments) {
            val radius = (outerRadius + sideGap) + arcGap * i / segments
            arcBounds.set(
                chordStart.x - radius,
                chordStart.y - radius,
                chordStart.x + radius,
                chordStart.y + radius
            )
            fillPath.arcTo(arcBounds, angle - 180f - segmentAngle * i, -segmentAngle)
        }
        // The last segment stops at 29/30 of arcGap, and this line closes the remaining small step
        // to the base corner.
        fillPath.lineToPoint(leftSpread)
        fillPath.lineToPoint(rightSpread)

        // The right edge goes forward from arcRadius minus spread at origin to innerRadius minus
        // sideGap at the arc end.
        val reverseGap = (innerRadius - sideGap) - (arcRadius - spread)
        for (i in 0 until segments) {
            val radius = (arcRadius - spread) + reverseGap * i / segments
            arcBounds.set(
                chordStart.x - radius,
                chordStart.y - radius,
                chordStart.x + radius,
                chordStart.y + radius
            )
            // Segment i starts at i segment angles past -180 and sweeps forward, so the last one
            // ends at the bend angle next to innerRight.
            fillPath.arcTo(arcBounds, segmentAngle * i - 180f, segmentAngle)
        }
        fillPath.lineToPoint(innerRight)
        fillPath.lineToPoint(mappedInnerRightCorner)
        fillPath.lineToPoint(mappedOuterRightCorner)
        // Returning to the start point closes the outline.
        fillPath.lineToPoint(mappedTipBottom)
    }

    /**
     * Mirror of setDrawPath for an upward arrow bending left. The circle center lies arcRadius to
     * the left of origin, origin is the circle's rightmost point at 0 degrees, and the arc sweeps
     * minus angle, so it climbs and turns left. The near and far band sides swap, so innerLeft now
     * takes the smaller radius, and the head turns by minus angle.
     */
    private fun setLeftDrawPath(angle: Float) {
        val rads = angle * PI / 180.0
        val cosA = cos(rads).toFloat()
        val sinA = sin(rads).toFloat()
        val armLength = (baseSize - arcRadius * rads).toFloat()
        val raiseRads = PI / 2.0 - rads
        val raiseCos = cos(raiseRads).toFloat()
        val raiseSin = sin(raiseRads).toFloat()
        val sideGap = (spread - halfBase) * armLength / baseSize
        val chordStart = PointF(center.x - arcRadius, center.y)

        // Moves from the rightmost point toward the top by the bend angle.
        arcStartLeft.set(chordStart.x + cosA * arcRadius,center.y - arcRadius * sinA)
        arcStartCenter.set(chordStart.x + cosA * outerRadius, center.y - outerRadius * sinA)
        arcStartRight.set(chordStart.x + cosA * innerRadius,center.y - innerRadius * sinA)

        innerLeft.set(
            chordStart.x + cosA * (innerRadius - sideGap),
            center.y - sinA * (innerRadius - sideGap)
        )

        innerRight.set(
            chordStart.x + cosA * (outerRadius + sideGap),
            center.y - sinA * (outerRadius + sideGap)
        )
        // The arm direction has its x mirrored: straight up at 0, straight left at 90.
        val arrowTip =
            PointF(arcStartLeft.x - raiseCos * armLength, arcStartLeft.y - raiseSin * armLength)

        matrix.reset()
        // A negative rotation turns the head counterclockwise on screen, following the left bend.
        matrix.postRotate(-angle, rotationCenter.x, rotationCenter.y)
        matrix.postTranslate(arrowTip.x - rotationCenter.x, arrowTip.y - rotationCenter.y)

        val mappedTipBottom = tipBottom.mapPoint(matrix)
        val mappedOuterLeftCorner = outerLeftCorner.mapPoint(matrix)
        val mappedInnerLeftCorner = innerLeftCorner.mapPoint(matrix)
        val mappedInnerRightCorner = innerRightCorner.mapPoint(matrix)
        val mappedOuterRightCorner = outerRightCorner.mapPoint(matrix)
        val mappedRotationCenter = rotationCenter.mapPoint(matrix)

        arcPath.reset()
        strokePath.reset()
        arcPath.moveToPoint(origin)
        arcBounds.set(
            chordStart.x - arcRadius,
            chordStart.y - arcRadius,
            chordStart.x + arcRadius,
            chordStart.y + arcRadius
        )
        // From the rightmost point, a negative sweep runs counterclockwise on screen: upward, then
        // left.
        arcPath.arcTo(arcBounds, 0f, -angle)
        arcPath.lineToPoint(mappedRotationCenter)

        pathMeasure.setPath(arcPath, false)
        val pathLength = pathMeasure.length
        val point = FloatArray(2)
        val tangent = FloatArray(2)
        pathMeasure.getPosTan(pathLength * 0.4f, point, tangent)

        val crossSlope = (atan2(tangent[1].toDouble(), tangent[0].toDouble(), ) * 180.0 / PI).toFloat() + 90f

        matrix.reset()
        matrix.postTranslate(point[0] - center.x, point[1] - center.y)
        matrix.postRotate(crossSlope, point[0], point[1])
        val tail1c = tailCenter.mapPoint(matrix)
        val tail1l = tailLeft.mapPoint(matrix)
        val tail1r = tailRight.mapPoint(matrix)
        strokePath.moveToPoint(tail1c)
        strokePath.lineToPoint(tail1l)
        strokePath.lineToPoint(tail1r)
        pathMeasure.getPosTan(pathLength * 0.7f, point, tangent)

        val crossSlope2 = ((atan2(tangent[1].toDouble(), tangent[0].toDouble()) * 180.0 / PI).toFloat() + 90f)


        matrix.reset()
        matrix.postTranslate(point[0] - center.x, point[1] - center.y)
        matrix.postRotate(crossSlope2, point[0], point[1])
        val tail2c = bodyCenter.mapPoint(matrix)
        val tail2l = bodyLeft.mapPoint(matrix)
        val tail2r = bodyRight.mapPoint(matrix)
        strokePath.moveToPoint(tail2c)
        strokePath.lineToPoint(tail2l)
        strokePath.lineToPoint(tail2r)

        pathMeasure.getPosTan(pathLength * 1f, point, tangent)

        val crossSlope3 = ((atan2(tangent[1].toDouble(), tangent[0].toDouble() ) * 180.0 / PI).toFloat() + 90f)

        matrix.reset()
        matrix.postTranslate(point[0] - center.x, point[1] - center.y)
        matrix.postRotate(crossSlope3, point[0], point[1])
        val tail3c = headCenter.mapPoint(matrix)
        val tail3l = headLeft.mapPoint(matrix)
        val tail3r = headRight.mapPoint(matrix)
        strokePath.moveToPoint(tail3c)
        strokePath.lineToPoint(tail3l)
        strokePath.lineToPoint(tail3r)

        fillPath.reset()
        fillPath.moveToPoint(mappedTipBottom)
        fillPath.lineToPoint(mappedOuterLeftCorner)
        fillPath.lineToPoint(mappedInnerLeftCorner)
        fillPath.lineToPoint(innerLeft)

        // The left edge here runs from innerRadius minus sideGap at the arc end back to arcRadius
        // minus spread at origin, with the radius shrinking a thirtieth of arcGap per segment.
        val arcGap = (innerRadius - sideGap) - (arcRadius - spread)
        val segments = 30
        val segmentAngle = angle / segments
        for (i in 0 until segments) {
            val radius = (innerRadius - sideGap) - arcGap * i / segments
            arcBounds.set(
                chordStart.x - radius,
                chordStart.y - radius,
                chordStart.x + radius,
                chordStart.y + radius
            )
            // Segment i starts at i segment angles past minus angle and sweeps forward toward 0,
            // which traces the arrow backward toward origin.
            fillPath.arcTo(arcBounds, i * segmentAngle - angle, segmentAngle)
        }
        fillPath.lineToPoint(leftSpread)
        fillPath.lineToPoint(rightSpread)

        // The right edge widens from arcRadius plus spread at origin to outerRadius plus sideGap
        // at the arc end.
        val reverseGap = (outerRadius + sideGap) - (arcRadius + spread)
        for (i in 0 until segments) {
                val radius = (arcRadius + spread) + reverseGap * i / segments
                arcBounds.set(
                    chordStart.x - radius,
                    chordStart.y - radius,
                    chordStart.x + radius,
                    chordStart.y + radius
                )
                // Starting at 0 and sweeping negative, the segments follow the arrow forward and
                // end at minus angle beside innerRight.
                fillPath.arcTo(arcBounds, -(i * segmentAngle), -segmentAngle)
            }
        fillPath.lineToPoint(innerRight)
        fillPath.lineToPoint(mappedInnerRightCorner)
        fillPath.lineToPoint(mappedOuterRightCorner)
        fillPath.lineToPoint(mappedTipBottom)
    }

    /**
     * Version for the downward layout from layoutPoints(true). It uses the same circle as
     * setDrawPath, but the vertical offsets are added, so the arc sweeps minus angle from -180,
     * descends and bends right. The head template, which already points down, turns by minus
     * angle.
     */
    private fun setDownDrawPath(angle: Float) {
        val rads = angle * PI / 180.0
        val cosA = cos(rads).toFloat()
        val sinA = sin(rads).toFloat()
        val armLength = (baseSize - arcRadius * rads).toFloat()
        val raiseRads = PI / 2.0 - rads
        val raiseCos = cos(raiseRads).toFloat()
        val raiseSin = sin(raiseRads).toFloat()
        val sideGap = (spread - halfBase) * armLength / baseSize
        val chordStart = PointF(center.x + arcRadius, center.y)

        // Adding the sine offset puts the arc points below center.
        arcStartLeft.set(chordStart.x - cosA * arcRadius, center.y + arcRadius * sinA)
        arcStartCenter.set(chordStart.x - cosA * outerRadius, center.y + outerRadius * sinA)
        arcStartRight.set(chordStart.x - cosA * innerRadius, center.y + innerRadius * sinA)
        innerLeft.set(
            chordStart.x - cosA * (outerRadius + sideGap),
            center.y + sinA * (outerRadius + sideGap)
        )
        innerRight.set(
            chordStart.x - cosA * (innerRadius - sideGap),
            center.y + sinA * (innerRadius - sideGap)
        )
        // The arm direction is (raiseCos, plus raiseSin): straight down at 0, straight right at
        // 90.
        val arrowTip =
            PointF(arcStartLeft.x + raiseCos * armLength, arcStartLeft.y + raiseSin * armLength)

        matrix.reset()
        matrix.postRotate(-angle, rotationCenter.x, rotationCenter.y)
        matrix.postTranslate(arrowTip.x - rotationCenter.x, arrowTip.y - rotationCenter.y)

        val mappedTipBottom = tipBottom.mapPoint(matrix)
        val mappedOuterLeftCorner = outerLeftCorner.mapPoint(matrix)
        val mappedInnerLeftCorner = innerLeftCorner.mapPoint(matrix)
        val mappedInnerRightCorner = innerRightCorner.mapPoint(matrix)
        val mappedOuterRightCorner = outerRightCorner.mapPoint(matrix)
        val mappedRotationCenter = rotationCenter.mapPoint(matrix)

        arcPath.reset()
        strokePath.reset()
        arcPath.moveToPoint(origin)
        arcBounds.set(
            chordStart.x - arcRadius,
            chordStart.y - arcRadius,
            chordStart.x + arcRadius,
            chordStart.y + arcRadius
        )
        // A negative sweep from the leftmost point runs counterclockwise on screen, that is
        // downward, then right.
        arcPath.arcTo(arcBounds, -180f, -angle)
        arcPath.lineToPoint(mappedRotationCenter)

        pathMeasure.setPath(arcPath, false)
        val pathLength = pathMeasure.length
        val point = FloatArray(2)
        val tangent = FloatArray(2)
        pathMeasure.getPosTan(pathLength * 0.4f, point, tangent)

        // A downward tangent (0, 1) gives 180 here, which turns the upward chevron templates to
        // point down.
        val crossSlope = (atan2(tangent[1].toDouble(), tangent[0].toDouble(), ) * 180.0 / PI).toFloat() + 90f

        matrix.reset()
        matrix.postTranslate(point[0] - center.x, point[1] - center.y)
        matrix.postRotate(crossSlope, point[0], point[1])
        val tail1c = tailCenter.mapPoint(matrix)
        val tail1l = tailLeft.mapPoint(matrix)
        val tail1r = tailRight.mapPoint(matrix)
        strokePath.moveToPoint(tail1c)
        strokePath.lineToPoint(tail1l)
        strokePath.lineToPoint(tail1r)
        pathMeasure.getPosTan(pathLength * 0.7f, point, tangent)

        val crossSlope2 = ((atan2(tangent[1].toDouble(), tangent[0].toDouble()) * 180.0 / PI).toFloat() + 90f)


        matrix.reset()
        matrix.postTranslate(point[0] - center.x, point[1] - center.y)
        matrix.postRotate(crossSlope2, point[0], point[1])
        val tail2c = bodyCenter.mapPoint(matrix)
        val tail2l = bodyLeft.mapPoint(matrix)
        val tail2r = bodyRight.mapPoint(matrix)
        strokePath.moveToPoint(tail2c)
        strokePath.lineToPoint(tail2l)
        strokePath.lineToPoint(tail2r)

        pathMeasure.getPosTan(pathLength * 1f, point, tangent)

        val crossSlope3 = ((atan2(tangent[1].toDouble(), tangent[0].toDouble() ) * 180.0 / PI).toFloat() + 90f)

        matrix.reset()
        matrix.postTranslate(point[0] - center.x, point[1] - center.y)
        matrix.postRotate(crossSlope3, point[0], point[1])
        val tail3c = headCenter.mapPoint(matrix)
        val tail3l = headLeft.mapPoint(matrix)
        val tail3r = headRight.mapPoint(matrix)
        strokePath.moveToPoint(tail3c)
        strokePath.lineToPoint(tail3l)
        strokePath.lineToPoint(tail3r)

        fillPath.reset()
        fillPath.moveToPoint(mappedTipBottom)
        fillPath.lineToPoint(mappedOuterLeftCorner)
        fillPath.lineToPoint(mappedInnerLeftCorner)
        fillPath.lineToPoint(innerLeft)
        val arcGap = arcRadius + spread - (outerRadius + sideGap)
        val segments = 30
        val segmentAngle = angle / segments
        for (i in 0 until segments) {
            val radius = (outerRadius + sideGap) + arcGap * i / segments
            arcBounds.set(
                chordStart.x - radius,
                chordStart.y - radius,
                chordStart.x + radius,
                chordStart.y + radius
            )
            // These segments run from the arc end back to -180 beside origin, along the outer
            // edge.
            fillPath.arcTo(arcBounds, -180f - angle + segmentAngle * i, segmentAngle)
        }
        fillPath.lineToPoint(leftSpread)
        fillPath.lineToPoint(rightSpread)

        val reverseGap = (innerRadius - sideGap) - (arcRadius - spread)
        for (i in 0 until segments) {
            val radius = (arcRadius - spread) + reverseGap * i / segments
            arcBounds.set(
                chordStart.x - radius,
                chordStart.y - radius,
                chordStart.x + radius,
                chordStart.y + radius
            )
            // These segments run forward from -180 to -180 minus angle along the inner edge,
            // ending next to innerRight.
            fillPath.arcTo(arcBounds, -180f - i * segmentAngle, -segmentAngle)
        }
        fillPath.lineToPoint(innerRight)
        fillPath.lineToPoint(mappedInnerRightCorner)
        fillPath.lineToPoint(mappedOuterRightCorner)
        fillPath.lineToPoint(mappedTipBottom)
    }

    /**
     * Downward arrow bending left. The circle center lies arcRadius to the left of origin, and the
     * arc sweeps plus angle from 0, clockwise on screen, so it goes down and then left. The head
     * turns by plus angle and the inner edge is on the left.
     */
    private fun setDownLeftDrawPath(angle: Float) {
        val rads = angle * PI / 180.0
        val cosA = cos(rads).toFloat()
        val sinA = sin(rads).toFloat()
        val armLength = (baseSize - arcRadius * rads).toFloat()
        val raiseRads = PI / 2.0 - rads
        val raiseCos = cos(raiseRads).toFloat()
        val raiseSin = sin(raiseRads).toFloat()
        val sideGap = (spread - halfBase) * armLength / baseSize
        val chordStart = PointF(center.x - arcRadius, center.y)

        arcStartLeft.set(chordStart.x + cosA * arcRadius, center.y + arcRadius * sinA)
        arcStartCenter.set(chordStart.x + cosA * outerRadius, center.y + outerRadius * sinA)
        arcStartRight.set(chordStart.x + cosA * innerRadius, center.y + innerRadius * sinA)
        innerLeft.set(
            chordStart.x + cosA * (innerRadius - sideGap),
            center.y + sinA * (innerRadius - sideGap)
        )
        innerRight.set(
            chordStart.x + cosA * (outerRadius + sideGap),
            center.y + sinA * (outerRadius + sideGap)
        )
        // The arm direction is (minus raiseCos, plus raiseSin): straight down at 0, straight left
        // at 90.
        val arrowTip =
            PointF(arcStartLeft.x - raiseCos * armLength, arcStartLeft.y + raiseSin * armLength)

        matrix.reset()
        matrix.postRotate(angle, rotationCenter.x, rotationCenter.y)
        matrix.postTranslate(arrowTip.x - rotationCenter.x, arrowTip.y - rotationCenter.y)

        val mappedTipBottom = tipBottom.mapPoint(matrix)
        val mappedOuterLeftCorner = outerLeftCorner.mapPoint(matrix)
        val mappedInnerLeftCorner = innerLeftCorner.mapPoint(matrix)
        val mappedInnerRightCorner = innerRightCorner.mapPoint(matrix)
        val mappedOuterRightCorner = outerRightCorner.mapPoint(matrix)
        val mappedRotationCenter = rotationCenter.mapPoint(matrix)

        arcPath.reset()
        strokePath.reset()
        arcPath.moveToPoint(origin)
        arcBounds.set(
            chordStart.x - arcRadius,
            chordStart.y - arcRadius,
            chordStart.x + arcRadius,
            chordStart.y + arcRadius
        )
        // A positive sweep from the rightmost point goes clockwise on screen: downward, then left.
        arcPath.arcTo(arcBounds, 0f, angle)
        arcPath.lineToPoint(mappedRotationCenter)

        pathMeasure.setPath(arcPath, false)
        val pathLength = pathMeasure.length
        val point = FloatArray(2)
        val tangent = FloatArray(2)
        pathMeasure.getPosTan(pathLength * 0.4f, point, tangent)

        val crossSlope = (atan2(tangent[1].toDouble(), tangent[0].toDouble(), ) * 180.0 / PI).toFloat() + 90f

        matrix.reset()
        matrix.postTranslate(point[0] - center.x, point[1] - center.y)
        matrix.postRotate(crossSlope, point[0], point[1])
        val tail1c = tailCenter.mapPoint(matrix)
        val tail1l = tailLeft.mapPoint(matrix)
        val tail1r = tailRight.mapPoint(matrix)
        strokePath.moveToPoint(tail1c)
        strokePath.lineToPoint(tail1l)
        strokePath.lineToPoint(tail1r)
        pathMeasure.getPosTan(pathLength * 0.7f, point, tangent)

        val crossSlope2 = ((atan2(tangent[1].toDouble(), tangent[0].toDouble()) * 180.0 / PI).toFloat() + 90f)


        matrix.reset()
        matrix.postTranslate(point[0] - center.x, point[1] - center.y)
        matrix.postRotate(crossSlope2, point[0], point[1])
        val tail2c = bodyCenter.mapPoint(matrix)
        val tail2l = bodyLeft.mapPoint(matrix)
        val tail2r = bodyRight.mapPoint(matrix)
        strokePath.moveToPoint(tail2c)
        strokePath.lineToPoint(tail2l)
        strokePath.lineToPoint(tail2r)

        pathMeasure.getPosTan(pathLength * 1f, point, tangent)

        val crossSlope3 = ((atan2(tangent[1].toDouble(), tangent[0].toDouble() ) * 180.0 / PI).toFloat() + 90f)

        matrix.reset()
        matrix.postTranslate(point[0] - center.x, point[1] - center.y)
        matrix.postRotate(crossSlope3, point[0], point[1])
        val tail3c = headCenter.mapPoint(matrix)
        val tail3l = headLeft.mapPoint(matrix)
        val tail3r = headRight.mapPoint(matrix)
        strokePath.moveToPoint(tail3c)
        strokePath.lineToPoint(tail3l)
        strokePath.lineToPoint(tail3r)

        fillPath.reset()
        fillPath.moveToPoint(mappedTipBottom)
        fillPath.lineToPoint(mappedOuterLeftCorner)
        fillPath.lineToPoint(mappedInnerLeftCorner)
        fillPath.lineToPoint(innerLeft)

        val arcGap = (innerRadius - sideGap) - (arcRadius - spread)
        val segments = 30
        val segmentAngle = angle / segments
        for (i in 0 until segments) {
            val radius = (innerRadius - sideGap) - arcGap * i / segments
            arcBounds.set(
                chordStart.x - radius,
                chordStart.y - radius,
                chordStart.x + radius,
                chordStart.y + radius
            )
            // The left, inner edge runs from the arc end back to 0 beside origin.
            fillPath.arcTo(arcBounds, angle - i * segmentAngle, -segmentAngle)
        }
        fillPath.lineToPoint(leftSpread)
        fillPath.lineToPoint(rightSpread)

        val reverseGap = (outerRadius + sideGap) - (arcRadius + spread)
        for (i in 0 until segments) {
            val radius = (arcRadius + spread) + reverseGap * i / segments
            arcBounds.set(
                chordStart.x - radius,
                chordStart.y - radius,
                chordStart.x + radius,
                chordStart.y + radius
            )
            // The right, outer edge runs forward from 0 to the bend angle, ending next to
            // innerRight.
            fillPath.arcTo(arcBounds, i * segmentAngle, segmentAngle)
        }
        fillPath.lineToPoint(innerRight)
        fillPath.lineToPoint(mappedInnerRightCorner)
        fillPath.lineToPoint(mappedOuterRightCorner)
        fillPath.lineToPoint(mappedTipBottom)
    }

    /**
     * Places origin, the head template and the chevron templates for a straight arrow with x at
     * mid width. When space is true, center is at measuredHeight minus size and the arrow points
     * down; otherwise center is at y equal to size and it points up. reference is the same object
     * as center, so setting it also moves center. Reads measured sizes and size, so it must follow
     * onMeasure, and it does not rebuild the paths, so a builder must run afterward.
     */
    fun layoutPoints(space: Boolean) {
        mIsDown = space
        val reference = center
        if (space) {
            // Example, 200 by 400 with size 140: center (100, 260), rotationCenter (100, 372),
            // tipBottom (100, 400) on the bottom edge.
            reference.set(measuredWidth / 2f, measuredHeight - size)
            origin.set(reference.x, reference.y )
            leftBase.set(reference.x - halfBase, reference.y )
            rightBase.set(reference.x + halfBase, reference.y )
            leftSpread.set(reference.x - spread, reference.y )
            rightSpread.set(reference.x + spread, reference.y )
            // The head base lies size minus offset, which is baseSize, beyond origin, so the
            // straight centerline is exactly baseSize long.
            rotationCenter.set(reference.x , reference.y + size - offset)
            innerLeftCorner.set(reference.x - halfBase, reference.y + size - offset )
            innerRightCorner.set(reference.x + halfBase, reference.y + size - offset)
            outerLeftCorner.set(reference.x - sideOffset, reference.y + size - offset)
            outerRightCorner.set(reference.x + sideOffset, reference.y + size - offset)
            tipBottom.set(reference.x , reference.y + size)
        } else {
            // Example, 200 by 400 with size 140: center (100, 140), rotationCenter (100, 28),
            // tipBottom (100, 0) on the top edge.
            reference.set(measuredWidth / 2f, size)
            origin.set(reference.x, reference.y )
            leftBase.set(reference.x - halfBase, reference.y )
            rightBase.set(reference.x + halfBase, reference.y )
            leftSpread.set(reference.x - spread, reference.y )
            rightSpread.set(reference.x + spread, reference.y )
            rotationCenter.set(reference.x , reference.y - size + offset)
            innerLeftCorner.set(reference.x - halfBase, reference.y - size + offset )
            innerRightCorner.set(reference.x + halfBase, reference.y - size + offset )
            outerLeftCorner.set(reference.x - sideOffset, reference.y - size + offset  )
            outerRightCorner.set(reference.x + sideOffset, reference.y - size + offset  )
            tipBottom.set(reference.x , reference.y - size)
        }


        // The chevron templates are the same for both directions; the builders rotate each one by
        // its tangent, which turns them over for a downward arrow.
        val tail1 = halfBase * 0.8f
        headCenter.set(reference.x  , reference.y )
        headLeft.set(reference.x - tail1, reference.y + tail1)
        headRight.set(reference.x + tail1, reference.y + tail1)

        val tail2 = halfBase *1f
        bodyCenter.set(reference.x, reference.y )
        bodyLeft.set(reference.x - tail2, reference.y + tail2)
        bodyRight.set(reference.x + tail2, reference.y + tail2)

        val tail3 = halfBase * 1.2f
        tailCenter.set(reference.x  , reference.y )
        tailLeft.set(reference.x - tail3, reference.y + tail3)
        tailRight.set(reference.x + tail3,reference.y + tail3)
    }

    /**
     * Uses the paths built by the last builder call; the canvas tilt is applied at draw time and
     * is never stored in the paths.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Both paths are drawn with FILL, so the chevrons in strokePath render as solid triangles.
        paint.style = Paint.Style.FILL
        cameraMatrix.reset()
        camera.save()
        // Each layout shifts the canvas down by its own fraction of size and picks a camera
        // distance; mIsDown is tested first, so it wins if both flags are set.
        val verticalOffset = if (mIsDown) {
            canvas.translate(0f, size * 0.4f)
            -30f
        } else if (mIsNormal) {
            canvas.translate(0f, size * (0.3f))
            -500f
        } else {
            canvas.translate(0f, size * (0.578f))
            -30f
        }
        // Camera z position: normal mode uses -500 and the other layouts -30, which changes how
        // strong the perspective looks.
        camera.setLocation(0.5f, 0.5f, verticalOffset)
        // Tilts the drawing 75 degrees about the x axis, so it appears to lie back into the
        // screen.
        camera.rotateX(75f)
        camera.getMatrix(cameraMatrix)
        camera.restore()
        // The camera rotates about (0, 0). preTranslate moves the view center to the origin before
        // the tilt, and postTranslate moves it back after, so the tilt pivots about the view
        // center.
        cameraMatrix.preTranslate(-measuredWidth / 2f, -measuredHeight / 2f)
        cameraMatrix.postTranslate(measuredWidth / 2f, measuredHeight / 2f)
        // concat comes after the earlier translate, so points are tilted first and then shifted
        // down on screen.
        canvas.concat(cameraMatrix)
        paint.color = Color.parseColor("#3350C8FF")
        // The band is drawn first so the chevrons appear on top of it.
        canvas.drawPath(fillPath, paint)
        paint.color = Color.parseColor("#DD50C8FF")
        canvas.drawPath(strokePath, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        val height = measuredHeight
        // Uses the smaller of the two sides, so the arrow fits both ways; 200 by 400 gives 140.
        size = (if (width > height) height else width) * 0.7f
        offset = size * 0.2f
        baseSize = size - offset
        sideOffset = baseSize * 0.3f
        halfBase = baseSize * 0.15f
        spread = baseSize * 0.3f
        // Inner and outer radii straddle the centerline circle by halfBase on each side.
        innerRadius = (baseSize / PI).toFloat() - halfBase
        outerRadius = (baseSize / PI).toFloat() + halfBase
        arcRadius = (baseSize / PI).toFloat()
        // Re-places the upward layout with the new sizes and clears mIsDown; it does not rebuild
        // fillPath or strokePath.
        layoutPoints(false)

    }

    /**
     * Shows a straight arrow turned by angle degrees. It lays out the upward templates, builds the
     * paths with no bend, rotates both paths about center, and schedules a redraw. All sizes come
     * from onMeasure, so the view must be measured first.
     */
    fun setNormalModeAngle(angle: Float) {
        mNormalAngle = angle
        mIsDown = false
        mIsNormal = true
        layoutPoints(false)
        if(mIsNormal) {
            // With angle 0, armLength is baseSize and sideGap is spread minus halfBase, giving a
            // straight band from origin to the head and a zero-length arc.
            setDrawPath(  0f)
            matrix.reset()
            // Example: 90 turns the arrow to point right, because positive rotation is clockwise
            // on screen.
            matrix.postRotate(mNormalAngle, center.x, center.y)

            // The transform rewrites the path points, and the next builder call resets the paths,
            // so rotations do not accumulate.
            fillPath.transform(matrix)
            strokePath.transform(matrix)
            // postInvalidate can be called from any thread and schedules onDraw on the UI thread.
            postInvalidate()
        } else {
            if(mIsDown) {
                setDownDrawPath(-0f)
            } else {
                setLeftDrawPath( -0f)
            }
            postInvalidate()
        }
    }
}

/*
 * Lays items out in one horizontal row and rescales every visible child after each layout pass and
 * each horizontal scroll, so the scale always matches the current positions. centerPosition uses
 * the same distance measure to report which item sits nearest the middle.
 */
package com.jaltarex.magicfluid.livefluid.custom

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/** A horizontal list whose items shrink with their distance from the centre. */
class CenterZoomLayoutManager : LinearLayoutManager(null, HORIZONTAL, false) {
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        zoom()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        zoom()
        return scrolled
    }

    /**
     * The distance in pixels between the list's centre and child index's centre, decorations
     * included; a child dead centre gives 0.
     */
    private fun distanceFromCentre(index: Int): Float {
        val child = getChildAt(index)!!
        return abs(width / 2f - (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f)
    }

    private fun zoom() {
        for (i in 0 until childCount) {
            // The scale falls linearly from 1 at the centre to 0.8 at half the width or farther.
            // For example, width 1000 and a child centred 250 px away gives 1 - 0.2 * 0.5 = 0.9.
            // coerceAtLeast keeps the divisor at least 1 while the width is still 0.
            val scale = 1f - 0.2f * min(1f, distanceFromCentre(i) / (width / 2f).coerceAtLeast(1f))
            getChildAt(i)!!.apply { scaleX = scale; scaleY = scale }
        }
    }

    /** The adapter position of the item nearest the centre, or NO_POSITION when empty. */
    fun centerPosition(): Int =
        (0 until childCount).minByOrNull { distanceFromCentre(it) }?.let { getPosition(getChildAt(it)!!) } ?: RecyclerView.NO_POSITION
}

/*
 * A frame layout that draws a pack's cover bitmap as a rounded square behind its children. Setting
 * pack moves the observer from the old pack to the new one, rescales the matrix from the current
 * bitmap and asks the pack to load its image. onSizeChanged sets size to the shorter side,
 * rescales the matrix and builds roundCrop. roundCrop is lateinit, so drawing before the first
 * size change throws. onDraw shifts the square by gravity and fills it with a flat color when
 * there is no pack or no bitmap.
 */
package com.calnebex.beatloop.components.packview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Bitmap
import com.calnebex.beatloop.R
import app.saveaudio.CallbackDispatcher
import com.calnebex.beatloop.ext.Pack
import app.media.DisplayUtils
import kotlin.math.min

open class PackImageFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
	companion object {
		/**
		 * Shared by every instance and used only to draw the bitmap.
		 */
		private val paint = Paint()
	}

	var pack: Pack? = null
		set(value) {
			if (field != value) {
				val previous = field
				if (previous != null) previous.coverImage.listeners.remove(packObserver)
				field = value
				(value?.coverImage?.value as Bitmap?)?.also {
					// Scales the bitmap to size by size. For example, a 768x512 cover at size 384
					// gets scales 0.5 and 0.75. Before the first layout, size is 0, so the scale
					// is 0 until onSizeChanged sets it again.
					matrixImage.setScale(size.toFloat() / it.width.toFloat(), size.toFloat() / it.height.toFloat())
				}
				field?.also {
					it.coverImage.listeners.add(packObserver)
					it.loadImage(context)
				}
				this.postInvalidate()
			}
		}
	var size = 0
	/**
	 * This is 12 dp in pixels. At 480 dpi it gives 480 / 160 * 12 = 36 px.
	 */
	private val margin = (DisplayUtils.getMetrics().densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 12f).toInt()
	private var gravity = Gravity.TOP or Gravity.START
	var constRadius = true
	val matrixImage = Matrix()
	// Registered with the pack's listeners to redraw the view
	private val packObserver = CallbackDispatcher(2, this)
	var radius: Float = 0f
	lateinit var roundCrop: Path
	init {
		this.setWillNotDraw(false)
		if(attrs!=null) {
			context.obtainStyledAttributes(attrs, R.styleable.PackImageFrameLayout, 0, 0).run {
				// A missing imageRadius gives -1, which makes constRadius false, so onSizeChanged
				// works out the radius from size instead.
				radius = getDimension(R.styleable.PackImageFrameLayout_imageRadius, -1f)
				setGravity(getInt(R.styleable.PackImageFrameLayout_android_gravity, -1))
				constRadius = radius >= 0f
				recycle()
			}
		}
	}
	override fun onDraw(canvas: Canvas) {
		var translateX = 0
		var translateY = 0
		// Only END and CENTER_HORIZONTAL move the square. For example, width 500, size 300 and
		// centered gives translateX 100.
		when (Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK and getGravity()) {Gravity.END -> translateX = this.width - this.size; Gravity.CENTER_HORIZONTAL -> translateX = (this.width - this.size) / 2}
		when (Gravity.VERTICAL_GRAVITY_MASK and getGravity()) {Gravity.BOTTOM -> translateY = this.height - this.size; Gravity.CENTER_VERTICAL -> translateY = (this.height - this.size) / 2}
		canvas.translate(translateX.toFloat(), translateY.toFloat())
		canvas.clipPath(this.roundCrop)
		this.pack.run {
			if(this == null)
				canvas.drawColor(587202559)
			else
				if(this.coverImage.value != null) canvas.drawBitmap(this.coverImage.value as Bitmap, this@PackImageFrameLayout.matrixImage, paint)
				else canvas.drawColor(587202559)
		}
		// Undoes the shift so children are drawn at their own positions.
		canvas.translate(-translateX.toFloat(), -translateY.toFloat())
		super.onDraw(canvas)
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// When only one side is wrap_content, the other side's spec is used for both, which makes
		// the view square.
		if(layoutParams.width == LayoutParams.WRAP_CONTENT &&layoutParams.height == LayoutParams.WRAP_CONTENT)
			super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		else if(layoutParams.width == LayoutParams.WRAP_CONTENT)
			super.onMeasure(heightMeasureSpec, heightMeasureSpec)
		else if(layoutParams.height == LayoutParams.WRAP_CONTENT)
			super.onMeasure(widthMeasureSpec, widthMeasureSpec)
		else
			super.onMeasure(widthMeasureSpec, heightMeasureSpec)
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		this.size = min(w, h)
		val pack = this.pack
		val scaleMatrix = this.matrixImage
		// With a bitmap, the scale is set outright. Without one, preScale multiplies onto the
		// current matrix instead of replacing it.
		if (pack != null) if(pack.coverImage.value != null) scaleMatrix.setScale(size.toFloat() / (pack.coverImage.value as Bitmap).width.toFloat(), size.toFloat() / (pack.coverImage.value as Bitmap).height.toFloat()) else scaleMatrix.preScale(this.size.toFloat() / 384f, this.size.toFloat() / 384f) else scaleMatrix.preScale(this.size.toFloat() / 384f, this.size.toFloat() / 384f)
		if(!constRadius)
			// For example, size 320 gives a radius of 20.
			this.radius = this.size.toFloat() / 16f
		this.roundCrop = Path().apply {
			this.addRoundRect(0f, 0f, size.toFloat(), size.toFloat(), radius, radius, Path.Direction.CW)
			this.close()
		}
	}

	fun setDefaultLayoutParams(parent: ViewParent) {
		// In a vertical grid, each cell gets the screen width divided by spanCount, minus both
		// margins. For example, 1080 / 3 - 72 = 288 with 36 px margins. In any other case, the
		// cell is a third of the screen width, capped at 384.
		size = if (parent is RecyclerView)
			if (parent.layoutManager is GridLayoutManager) {
				if ((parent.layoutManager as GridLayoutManager).orientation == GridLayoutManager.VERTICAL) {
					val layoutManager = parent.layoutManager as GridLayoutManager
					DisplayUtils.getSize().width / layoutManager.spanCount - 2 * margin
				} else min(DisplayUtils.getSize().width / 3, 384)
			} else min(DisplayUtils.getSize().width / 3, 384)
		else min(DisplayUtils.getSize().width / 3, 384)
		val lp = FrameLayout.LayoutParams(size, size)
		lp.setMargins(margin, margin, margin, margin)
		layoutParams = lp
	}

	open fun setGravity(gravity: Int) {
		var gravity = gravity
		// If gravity has no horizontal bits, START is added. If it has no vertical bits, TOP is
		// added.
		if (gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == 0)
			gravity = gravity or Gravity.START
		if (gravity and Gravity.VERTICAL_GRAVITY_MASK == 0)
			gravity = gravity or Gravity.TOP
		if(gravity != this.gravity)
			this.invalidate()
		this.gravity = gravity
		this.invalidate()
	}

	open fun getGravity() = this.gravity
}

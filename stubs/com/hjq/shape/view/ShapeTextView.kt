// Stand-in for hjq ShapeView's ShapeTextView (not served by any registry): a plain TextView; the
// shape attributes of the real view are not read.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ShapeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)

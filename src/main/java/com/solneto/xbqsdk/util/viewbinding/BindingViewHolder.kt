package com.solneto.xbqsdk.util.viewbinding

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

// inflate 结果为空，构造时总是抛出空指针异常
class BindingViewHolder<VB : ViewBinding>(parent: ViewGroup) :
    RecyclerView.ViewHolder(throw NullPointerException("inflate must not be null"))

package com.solneto.xbqsdk.core.ui.mine

import androidx.annotation.DrawableRes

/** One button of the settings grid; hidden buttons are left out of the list. */
class XbqMineButtonBean(
    val buttonId: String,
    val title: String,
    @DrawableRes val icon: Int,
) {
    var visible = true
}

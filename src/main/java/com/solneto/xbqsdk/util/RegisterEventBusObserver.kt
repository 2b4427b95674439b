/*
 * Ties a fragment's EventBus subscription to a lifecycle: it registers on create and unregisters
 * on destroy. Both steps check isRegistered first, so a fragment already registered elsewhere is
 * not registered twice.
 */
package com.solneto.xbqsdk.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus

class RegisterEventBusObserver(private val fragment: Fragment) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        val isRegister = EventBus.getDefault().isRegistered(fragment)
        if (!isRegister) {
            EventBus.getDefault().register(fragment)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val isRegister = EventBus.getDefault().isRegistered(fragment)
        if (isRegister) {
            EventBus.getDefault().unregister(fragment)
        }
    }
}

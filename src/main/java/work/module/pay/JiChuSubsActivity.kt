/*
 * Abstract activity base that listens for event type 1. Its onCreate, onResume, onDestroy and
 * onEvent callbacks each call the superclass first where there is one, then stop when shouldSkip()
 * holds, and do nothing else.
 */
package work.module.pay

import android.os.Bundle
import unnamed.EventBusListener
import work.module.base.ShowProxActivity

abstract class JiChuSubsActivity : ShowProxActivity(), EventBusListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (shouldSkip()) return
    }

    override fun onResume() {
        super.onResume()
        if (shouldSkip()) return
    }

    override fun onDestroy() {
        super.onDestroy()
        if (shouldSkip()) return
    }

    override fun getEventTypes(): IntArray {
        return intArrayOf(1)
    }

    override fun onEvent(type: Int, vararg args: Any) {
        if (shouldSkip()) return
    }

}

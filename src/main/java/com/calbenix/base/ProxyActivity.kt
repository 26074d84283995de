package com.calbenix.base

import android.os.Bundle
import me.yokeyword.fragmentation.SupportActivity

/**
 * Base of the screens that only host delegates (Fragmentation fragments) in their fl_container,
 * chosen by the subclass from its intent. It stays in ActivityStack while it lives.
 */
abstract class ProxyActivity : SupportActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStack.getInstance().addActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityStack.getInstance().removeActivity(this)
    }
}

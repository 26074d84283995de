package com.calbenix.interview

import android.os.Bundle
import com.calbenix.base.BaseHomeActivity
import com.calbenix.delegate.NewHomeDelegate
import com.calbenix.interview.databinding.ActivityHomeBinding

/**
 * The home page: its only view is fl_container, which holds NewHomeDelegate (bottom navigation
 * and the four tabs) as the root fragment. Back presses go to the delegate first (double back
 * exits there).
 */
class HomeActivity : BaseHomeActivity() {

    private lateinit var binding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After a re-creation the fragment manager restores the delegate by itself.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, NewHomeDelegate())
        }
    }

    /**
     * The tabs ask for permissions through this activity and show the notice on it while the
     * system dialog is up; any answer closes the notice.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        hidePermissionNotice()
    }
}

/*
 * Hosts the "more" screens in a NavHostFragment and sends the back button through its
 * NavController. nav is set in onCreate. Until then it is null, and back does nothing.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.content.Intent
import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.NewMoreBinding
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.setCustomMetrics

class More : BaseActivity() {

    private var nav: NavController? = null
    private var binding: NewMoreBinding? = null

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // On moreFrag, back leaves for HomePage; on any other destination it pops one entry off
        // the navigation back stack.
        when (nav?.currentDestination?.id) {
            R.id.moreFrag -> {
                finish()
                mStartActivity(Intent(this, HomePage::class.java))
            }
            else -> nav?.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomMetrics(this)
        binding = NewMoreBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        nav = navHostFragment.navController
    }
}

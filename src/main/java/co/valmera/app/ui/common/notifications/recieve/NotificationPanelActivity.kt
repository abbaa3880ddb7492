/*
 * Hosts the notification tabs in a ViewPager linked to a tab bar. Every user gets a RECEIVED tab
 * and tutors also get a SENT tab, each a NotificationReceiver fragment built for that type. The
 * role read from dataManager decides both the tab list and whether the create button shows. A
 * local broadcast named API_CREATE_NEW_NOTIFICATION makes the pager rebuild its fragments; the
 * receiver is registered in onCreate and removed in onDestroy.
 */
package co.valmera.app.ui.common.notifications.recieve

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.constants.AppConstants
import app.payment.di.visibilityOf
import app.ui.binding.NotificationPanelBinding
import co.edvin.yaakj.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity

/**
 * The bell's panel: the notifications the user received, and for tutors a tab of those they sent
 * and the button that creates one.
 */
class NotificationPanelActivity : BaseActivity() {

    private lateinit var binding: NotificationPanelBinding

    /** A notification the upload service sent shows in the tabs, which load again. */
    private val sentReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Because getItemPosition answers POSITION_NONE, this drops every page and builds
            // fresh fragments, and each one loads its list again.
            binding.vpContainer.adapter?.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectNotificationPanel(this)
        binding = NotificationPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.notifications)
        binding.toolbar.setNavigationOnClickListener { finish() }
        val tutor = dataManager.getUserType() == AppConstants.UserRole.TUTOR.value
        // Tab order is fixed: position 0 is always RECEIVED, and position 1, for tutors only, is
        // SENT.
        val types = if (tutor) listOf("RECEIVED", "SENT") else listOf("RECEIVED")
        binding.vpContainer.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = types.size

            override fun getItem(position: Int): Fragment = NotificationReceiver.newInstance(types[position])

            // POSITION_NONE marks every existing page as stale, so a data-set change recreates
            // each fragment instead of keeping the old one.
            override fun getItemPosition(item: Any): Int = POSITION_NONE

            override fun getPageTitle(position: Int): CharSequence =
                getString(if (types[position] == "SENT") R.string.sent else R.string.received)
        }
        binding.notificationTabs.setupWithViewPager(binding.vpContainer)
        binding.fabNotification.visibility = visibilityOf(tutor)
        binding.fabNotification.setOnClickListener {
            startActivity(Intent(this, CreateNotificationsActivity::class.java))
        }
        // Registered after the binding and adapter exist, so onReceive always finds them set; it
        // must stay paired with the unregister in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(sentReceiver, IntentFilter("API_CREATE_NEW_NOTIFICATION"))
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(sentReceiver)
        super.onDestroy()
    }
}

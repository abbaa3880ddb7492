/*
 * Shows one tab of notifications for the type stored in its arguments; the presenter does the
 * fetching and this fragment keeps the rows in notifications. Every load calls
 * loadNotifications(clear, type). clear is true on first show, on swipe refresh and when the
 * detail screen returns RESULT_OK, and false when the list is scrolled to its end. The presenter
 * answers through showNotifications or showError, and both reset its loading flag and the refresh
 * spinner. The presenter is attached in setupViews and detached in onDestroyView, so it follows
 * the view's lifetime.
 */
package co.valmera.app.ui.common.notifications.recieve

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.DateUtils3
import app.mvp.PermissionFragment
import app.payment.di.visibilityOf
import app.ui.binding.ItemNotificationBinding
import app.ui.binding.NotificationPanelBinding2
import co.valmera.app.data.model.notifications.NotificationItem
import co.valmera.app.data.model.notifications.NotificationResponse
import co.valmera.app.ui.common.notifications.details.NotificationDetailActivity
import com.google.gson.Gson
import notification2.NotificationContract
import notification2.NotificationView
import javax.inject.Inject

/**
 * One tab of the notification panel: the notifications the user received ("RECEIVED") or sent
 * ("SENT", tutors), paged as the list scrolls. Opening a received one marks it read; Mark all as
 * read marks the rest.
 */
class NotificationReceiver : PermissionFragment(), NotificationView {

    companion object {
        /**
         * The type travels in the arguments Bundle, so it survives the pager or the system
         * recreating the fragment.
         */
        fun newInstance(type: String): NotificationReceiver = NotificationReceiver().apply {
            arguments = Bundle().apply { putString("PARAM_TYPE", type) }
        }
    }

    @Inject
    lateinit var notificationPresenter: NotificationContract<NotificationView>

    private lateinit var binding: NotificationPanelBinding2
    private val notifications = ArrayList<NotificationItem>()
    /**
     * Read from arguments on every access; a missing argument falls back to RECEIVED.
     */
    private val type: String
        get() = arguments?.getString("PARAM_TYPE") ?: "RECEIVED"

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment reaches the created state.
     */
    private val detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) notificationPresenter.loadNotifications(true, type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectNotificationReceiver(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NotificationPanelBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupViews(view: View) {
        notificationPresenter.attachView(this)
        binding.rvNotification.layoutManager = LinearLayoutManager(requireContext())
        binding.rvNotification.adapter = NotificationAdapter()
        binding.rvNotification.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Asks for the next page only when the list cannot scroll further down (direction
                // 1), the presenter reports more pages and no load is running, so bottom-of-list
                // scroll events do not start a second load while isLoading() holds.
                if (!recyclerView.canScrollVertically(1) && notificationPresenter.canLoadMore() && !notificationPresenter.isLoading()) {
                    notificationPresenter.loadNotifications(false, type)
                }
            }
        })
        // Mark all as read applies to received notifications only, so the SENT tab hides it.
        binding.textMarkAsRead.visibility = visibilityOf(type == "RECEIVED")
        binding.textMarkAsRead.setOnClickListener { notificationPresenter.markAllAsRead() }
        binding.swipeRefreshLayout.setOnRefreshListener { notificationPresenter.loadNotifications(true, type) }
        notificationPresenter.loadNotifications(true, type)
    }

    override fun onDestroyView() {
        notificationPresenter.detachView()
        super.onDestroyView()
    }

    override fun showNotifications(clear: Boolean, response: NotificationResponse?) {
        // Resetting the loading flag here lets the scroll listener ask for the next page again.
        notificationPresenter.setLoading(false)
        binding.swipeRefreshLayout.isRefreshing = false
        // A first-page load (clear true) replaces the rows and a next-page load appends to them; a
        // null response adds nothing.
        if (clear) notifications.clear()
        notifications.addAll(response?.notificationResponseList ?: ArrayList())
        binding.rvNotification.adapter?.notifyDataSetChanged()
        // Example: a refresh that returns no items clears the rows and shows the empty state,
        // while a later page that returns nothing keeps the earlier rows and the empty state
        // hidden.
        binding.llEmptyState.visibility = visibilityOf(notifications.isEmpty())
    }

    override fun showError() {
        notificationPresenter.setLoading(false)
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun open(notification: NotificationItem) {
        // Only unread received items are marked. The local flag is set at once, so a second tap on
        // the same row does not call markAsRead again, and SENT items are never marked.
        if (type == "RECEIVED" && notification.isRead == 0) {
            notification.isRead = 1
            notificationPresenter.markAsRead(notification.id)
        }
        // The item is sent to the detail screen as Gson JSON, together with the tab type.
        detailLauncher.launch(Intent(requireContext(), NotificationDetailActivity::class.java)
            .putExtra("PARAM_NOTIFICATION", Gson().toJson(notification))
            .putExtra("PARAM_TYPE", type))
    }

    private inner class NotificationAdapter : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

        inner class NotificationViewHolder(val row: ItemNotificationBinding) : RecyclerView.ViewHolder(row.root)

        override fun getItemCount(): Int = notifications.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder =
            NotificationViewHolder(ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
            val notification = notifications[position]
            holder.row.tvNotificationTitle.text = notification.title
            holder.row.tvNotificationMessage.text = notification.message
            holder.row.tvNotificationTime.text = DateUtils3.convertTimeZoneFormat(notification.createdAt,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils3.DATE_FORMAT)
            // The listener captures this position's item; rebinding a recycled holder replaces the
            // listener with one for the new item.
            holder.row.root.setOnClickListener { open(notification) }
        }
    }
}

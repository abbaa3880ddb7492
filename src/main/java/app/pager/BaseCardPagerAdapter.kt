package app.pager

import androidx.viewpager.widget.PagerAdapter

/**
 * Common parent of the dynamic card pagers; each subclass inflates its own page layout and keys
 * pages by their view.
 */
abstract class BaseCardPagerAdapter : PagerAdapter()

package support

import androidx.viewpager2.widget.ViewPager2

/** The accessibility actions of a [pager]: page forward and back on a service's request. */
class PagerAccessibility(@JvmField val pager: ViewPager2)

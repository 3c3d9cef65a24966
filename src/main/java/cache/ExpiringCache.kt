package cache

import java.util.concurrent.TimeUnit

/** A cache whose entries expire; [unit] is the unit its lifetimes are counted in. */
class ExpiringCache(
    @JvmField val unit: TimeUnit,
)

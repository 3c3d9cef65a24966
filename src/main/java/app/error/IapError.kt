package app.error

/**
 * Why a purchase step failed: [code] 1 no network, 2 product details not loaded yet, 3 billing
 * could not start, 4 the purchase flow could not start, 5 the purchase failed; [message] tells more.
 */
class IapError(@JvmField val code: Int, @JvmField val message: String?) {
    override fun toString(): String = "IapError(code=$code, message=$message)"
}

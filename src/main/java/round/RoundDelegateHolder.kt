package round

/** A view whose rounded background a [RoundDelegate] paints. */
interface RoundDelegateHolder {
    val roundDelegate: RoundDelegate
}

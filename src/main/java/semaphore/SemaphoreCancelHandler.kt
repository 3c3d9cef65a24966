package semaphore

public class SemaphoreCancelHandler(
    private val semaphore: kotlinx.coroutines.sync.Mutex,
    private val segment: Any?,
    private val variant: Int
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        when (variant) {
            0 -> semaphore.unlock(null)

            else -> {
                // Released without an owner: the owner check is skipped
                semaphore.unlock(null)
            }
        }
    }
}

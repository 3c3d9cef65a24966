package semaphore

public class SemaphoreCancelHandler(
    private val semaphore: SemaphoreImpl,
    private val segment: SemaphoreWaiter,
    private val variant: Int
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        when (variant) {
            0 -> semaphore.release(null)

            else -> {
                // Clear the reference held by the updater before releasing
                SemaphoreImpl.updater.set(this.semaphore, null)
                semaphore.release(null)
            }
        }
    }
}

package notify

/** Told that a step failed; [name] says which. */
interface FailureListener {
    fun onFailure(name: String)
}

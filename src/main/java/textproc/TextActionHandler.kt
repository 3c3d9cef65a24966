package textproc

/** Lists the text-processing actions that the device offers, by id and label. */
interface TextActionHandler {
    fun queryActions(): Map<String, String>
}

package data

/** Loads what a screen shows for the parameters it holds (for example the month of a calendar). */
fun interface DataSourceFactory {
    fun invoke(params: Any?): LoadResult
}

package suggestions

/** The click listener of suggested events on one screen; [screenName] names that screen. */
class SuggestionListener(val screenName: String)

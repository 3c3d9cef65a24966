package collection

/** A small map kept in two arrays (AndroidX's SimpleArrayMap), keyed and valued by any object. */
typealias CompactMap = androidx.collection.SimpleArrayMap<Any?, Any?>

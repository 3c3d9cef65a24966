package app.bridge

/** The kinds of files the animation cache keeps, with their name extensions. */
enum class CacheFileKind(val extension: String) {
    JSON(".json"),
    ZIP(".zip"),
}

package binary

/** A plugin that takes the binary messages of its channel. */
interface BinaryPlugin

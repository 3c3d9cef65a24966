package platform

/** A plugin that answers the method calls of its channel. */
interface CallPlugin

package plugins

/** A plugin that takes the messages of its channel. */
interface MessagePlugin

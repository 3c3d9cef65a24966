package core

/** A call that came over a method channel: the method's name and its arguments. */
class ChannelCall(@JvmField val method: String?, @JvmField val arguments: Any?)

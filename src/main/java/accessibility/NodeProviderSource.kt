package accessibility

/**
 * A source of virtual accessibility nodes: what a [NodeProviderWrapper] is built for. Its nodes
 * are looked up by index; the source answers null where it has no node of its own.
 */
interface NodeProviderSource

package accessibility

import android.view.accessibility.AccessibilityNodeProvider

/**
 * The platform provider handed to the framework for a [NodeProviderSource]. A source that has no
 * virtual nodes of its own answers every lookup with null, which is what the platform provider
 * answers by default, so the provider keeps only a reference to its source.
 */
class NodeProviderWrapper(@JvmField val source: NodeProviderSource) : AccessibilityNodeProvider()

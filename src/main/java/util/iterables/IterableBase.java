package util.iterables;

import ads.AdsInitializer;

public abstract class IterableBase extends AdsInitializer {
}

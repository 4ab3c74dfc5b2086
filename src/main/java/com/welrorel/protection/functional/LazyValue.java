package com.welrorel.protection.functional;

/**
 * Supplies a value on demand.
 */
public interface LazyValue<T> {

  /** Returns the supplied value. */
  T get();

}

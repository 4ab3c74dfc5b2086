package com.welrorel.protection.functional;

public interface ValueConsumer<T> {
    void accept(T value);
}

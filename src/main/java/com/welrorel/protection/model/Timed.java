package com.welrorel.protection.model;

/**
 * A value and when it was had: time, and how many milliseconds it stays good for.
 */
public class Timed<T> {
    public final T value;
    public final long time;
    public final long lifetime;

    public Timed(T value, long time, long lifetime) {
        this.value = value;
        this.time = time;
        this.lifetime = lifetime;
    }

    /**
     * Sum 0: how old args[0] is at the time args[1], in milliseconds; sum 2: its value; sum 3: the
     * value args[1] at the same time and lifetime; sum 5: whether it is still good at args[1].
     */
    public static Object invoke(Object[] args, int first, int second, int salt) {
        Timed timed = (Timed) args[0];
        switch (first + second) {
            case 0:
                return (Long) args[1] - timed.time;
            case 2:
                return timed.value;
            case 3:
                return new isSubclassErrorHandlingOn<>(args[1], timed.time, timed.lifetime);
            default:
                return (Long) args[1] < timed.time + timed.lifetime;
        }
    }
}

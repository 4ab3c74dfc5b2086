package app.tango.protection;

import java.util.ArrayList;

/**
 * Collects an Iterable into a list.
 */
final class ListCollector {

    private ListCollector() {
    }

    /** Sum 0: the elements of the Iterable args[0], in order. */
    static Object dispatch(Object[] args, int first, int second, int salt) {
        ArrayList<Object> list = new ArrayList<>();
        for (Object element : (Iterable<?>) args[0]) {
            list.add(element);
        }
        return list;
    }
}

/*
 * Supplies Stream.toArray with a typed array, so stream results come back as Integer[] rather than
 * Object[].
 */
package app.handlers;

import java.util.function.IntFunction;

/** Array generator for Stream.toArray: an Integer[] of the given size. */
public final class IntegerArrayFactory implements IntFunction<Integer[]> {
    @Override
    public Integer[] apply(int size) {
        return new Integer[size];
    }
}

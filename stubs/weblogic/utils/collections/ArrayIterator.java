package weblogic.utils.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Stand-in for the application server's iterator over an array.
 */
public class ArrayIterator implements Iterator {

    private final Object[] array;
    private int next;

    public ArrayIterator(Object[] array) {
        this.array = array;
    }

    public boolean hasNext() {
        return next < array.length;
    }

    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return array[next++];
    }
}

package app.loader;

/**
 * A source of items handed out one at a time, in order.
 */
public interface ItemQueue<T> {
    void prepare();

    void finish();

    /**
     * offer adds an item; next hands items out in the order offered.
     */
    void offer(T item);

    T next();

    int size();
}

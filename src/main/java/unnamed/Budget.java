/*
 * Immutable pair of capacity and priority. create returns null instead of a budget when capacity
 * is zero or negative, and defaultBudget builds capacity 15 with priority 5.
 */
package unnamed;

public class Budget {
    public final long capacity;

    public final int priority;

    private Budget(long capacity, int priority) {
        this.capacity = capacity;
        this.priority = priority;
    }

    public static Budget defaultBudget() {
        return create(15, 5);
    }

    public static Budget create(long capacity, int priority) {
        if (capacity <= 0) {
            return null;
        }
        return new Budget(capacity, priority);
    }
}

/*
 * Holds two strings and, when run, passes them in order to Dispatcher.dispatch.
 */
package unnamed;

final class StringPairTask implements Runnable {

    final String first;
    final String second;

    StringPairTask(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        com.calleto.android.Dispatcher.dispatch(first, second);
    }
}

/*
 * Immutable value pairing a record's start offset with its data length; both fields are final and
 * set once.
 */
package io.fabric.sdk.android.services.common;

/**
 * Where a record of a QueueFile starts (its length field) and how many data bytes it has.
 */
class QueueFileElement {
    final int position;
    final int length;

    QueueFileElement(int position, int length) {
        this.position = position;
        this.length = length;
    }
}

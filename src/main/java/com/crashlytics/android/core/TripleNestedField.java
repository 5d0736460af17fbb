package com.crashlytics.android.core;

final class TripleNestedField extends ProtobufMessage
{
    public TripleNestedField(final SingleNestedField singleNestedField, final ChildMessage child) {
        // Passes 3 with the single nested field placed before the other child.
        super(3, singleNestedField, child);
    }
}

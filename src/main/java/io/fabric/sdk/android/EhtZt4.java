package io.fabric.sdk.android;

class EhtZt4 {
}

package com.mopub.a;

public interface j$a {
    void a();
    void b();
}

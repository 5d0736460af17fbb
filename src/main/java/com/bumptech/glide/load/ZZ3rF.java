package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.eKAKCj;

public interface ZZ3rF<T> extends v0mfPQ<eKAKCj<T>>
{
}

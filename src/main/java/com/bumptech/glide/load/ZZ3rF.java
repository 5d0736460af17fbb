package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.Resource;

public interface ZZ3rF<T> extends v0mfPQ<Resource<T>>
{
}

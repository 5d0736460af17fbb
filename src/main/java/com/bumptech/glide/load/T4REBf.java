package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.Resource;

public interface T4REBf<T>
{
    Resource<T> TsCNwL(final Resource<T> resource, final int width, final int height);
    
    String TsCNwL();
}

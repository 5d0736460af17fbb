package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.eKAKCj;

public interface T4REBf<T>
{
    eKAKCj<T> TsCNwL(final eKAKCj<T> resource, final int width, final int height);
    
    String TsCNwL();
}

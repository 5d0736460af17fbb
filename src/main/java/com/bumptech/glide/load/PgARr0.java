package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface PgARr0<T, Z>
{
    Resource<Z> TsCNwL(final T source, final int width, final int height) throws IOException;
    
    String TsCNwL();
}

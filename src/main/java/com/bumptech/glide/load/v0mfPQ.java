package com.bumptech.glide.load;

import java.io.OutputStream;

public interface v0mfPQ<T>
{
    boolean TsCNwL(final T data, final OutputStream os);
    
    String TsCNwL();
}

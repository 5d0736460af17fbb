package com.bumptech.glide.load;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public interface drXS2
{
    void TsCNwL(final MessageDigest digest) throws UnsupportedEncodingException;
}

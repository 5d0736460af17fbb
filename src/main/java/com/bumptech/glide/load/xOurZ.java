package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.Resource;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public class xOurZ<T> implements T4REBf<T>
{
    private final Collection<? extends T4REBf<T>> TsCNwL;
    private String X7Jtfr;
    
    @SafeVarargs
    public xOurZ(final T4REBf<T>... transformations) {
        if (transformations.length < 1) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        this.TsCNwL = Arrays.asList(transformations);
    }
    
    @Override
    public Resource<T> TsCNwL(final Resource<T> resource, final int width, final int height) {
        Resource<T> current = resource;
        for (final T4REBf<T> transformation : this.TsCNwL) {
            final Resource<T> transformed = transformation.TsCNwL(current, width, height);
            if (current != null && !current.equals(resource) && !current.equals(transformed)) {
                current.recycle();
            }
            current = transformed;
        }
        return current;
    }
    
    @Override
    public String TsCNwL() {
        if (this.X7Jtfr == null) {
            final StringBuilder sb = new StringBuilder();
            final Iterator<? extends T4REBf<T>> iterator = this.TsCNwL.iterator();
            while (iterator.hasNext()) {
                sb.append(iterator.next().TsCNwL());
            }
            this.X7Jtfr = sb.toString();
        }
        return this.X7Jtfr;
    }
}

package com.bumptech.glide;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

import unnamed.CombinedLoader;
import unnamed.LoadProvider;
import unnamed.Loader;
import unnamed.ResourceDataProvider;
import unnamed.ResourceTransformer;
import unnamed.SourceData;

public class X7Jtfr<ModelType>
    extends TsCNwL<ModelType, Bitmap>
{
    private final Loader<ModelType, InputStream> ZZ3rF;
    private final Loader<ModelType, ParcelFileDescriptor> hDtKjb;
    private final T4REBf F5WJUH;
    private final HgYaWr c6lLoD;
    
    private static <A, R> LoadProvider<A, SourceData, Bitmap, R> TsCNwL(final T4REBf transformation, final Loader<A, InputStream> loader, final Loader<A, ParcelFileDescriptor> loader2, final Class<R> clazz, final ResourceTransformer<Bitmap, R> transcoder) {
        if (loader != null || loader2 != null) {
            final ResourceTransformer resolvedTranscoder = transcoder == null ? transformation.TsCNwL(Bitmap.class, clazz) : transcoder;
            final ResourceDataProvider dataProvider = transformation.X7Jtfr(SourceData.class, Bitmap.class);
            final CombinedLoader combinedLoader = new CombinedLoader<>(loader, loader2);
            return new LoadProvider<>(combinedLoader, resolvedTranscoder, dataProvider);
        }
        return null;
    }
    
    X7Jtfr(final ZZ3rF<ModelType, ?, ?, ?> modelBuilder, final Loader<ModelType, InputStream> streamLoader, final Loader<ModelType, ParcelFileDescriptor> fileDescriptorLoader, final HgYaWr requestOptions) {
        super(TsCNwL(modelBuilder.v0mfPQ, streamLoader, fileDescriptorLoader, Bitmap.class, null), Bitmap.class, modelBuilder);
        this.ZZ3rF = streamLoader;
        this.hDtKjb = fileDescriptorLoader;
        this.F5WJUH = modelBuilder.v0mfPQ;
        this.c6lLoD = requestOptions;
    }
}

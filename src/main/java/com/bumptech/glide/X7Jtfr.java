package com.bumptech.glide;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

import com.bumptech.glide.load.model.ImageVideoModelLoader;
import com.bumptech.glide.load.model.ImageVideoWrapper;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.provider.DataLoadProvider;
import com.bumptech.glide.provider.FixedLoadProvider;

public class X7Jtfr<ModelType>
    extends BitmapRequestBuilder<ModelType, Bitmap>
{
    private final ModelLoader<ModelType, InputStream> ZZ3rF;
    private final ModelLoader<ModelType, ParcelFileDescriptor> hDtKjb;
    private final Glide F5WJUH;
    private final RequestManager.OptionsApplier c6lLoD;
    
    private static <A, R> FixedLoadProvider<A, ImageVideoWrapper, Bitmap, R> TsCNwL(final Glide transformation, final ModelLoader<A, InputStream> loader, final ModelLoader<A, ParcelFileDescriptor> loader2, final Class<R> clazz, final ResourceTranscoder<Bitmap, R> transcoder) {
        if (loader != null || loader2 != null) {
            final ResourceTranscoder resolvedTranscoder = transcoder == null ? transformation.buildTranscoder(Bitmap.class, clazz) : transcoder;
            final DataLoadProvider dataProvider = transformation.buildDataProvider(ImageVideoWrapper.class, Bitmap.class);
            final ImageVideoModelLoader combinedLoader = new ImageVideoModelLoader<>(loader, loader2);
            return new FixedLoadProvider<>(combinedLoader, resolvedTranscoder, dataProvider);
        }
        return null;
    }
    
    X7Jtfr(final GenericRequestBuilder<ModelType, ?, ?, ?> modelBuilder, final ModelLoader<ModelType, InputStream> streamLoader, final ModelLoader<ModelType, ParcelFileDescriptor> fileDescriptorLoader, final RequestManager.OptionsApplier requestOptions) {
        super(TsCNwL(modelBuilder.glide, streamLoader, fileDescriptorLoader, Bitmap.class, null), Bitmap.class, modelBuilder);
        this.ZZ3rF = streamLoader;
        this.hDtKjb = fileDescriptorLoader;
        this.F5WJUH = modelBuilder.glide;
        this.c6lLoD = requestOptions;
    }
}

/*
 * Glide Encoder that copies an InputStream to an OutputStream through a buffer borrowed from
 * ByteArrayPool, returning false if reading or writing throws.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.util.ByteArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamEncoder implements Encoder<InputStream> {

    @Override
    public boolean encode(InputStream data, OutputStream os) {
        boolean success=true;
        byte[] buf= ByteArrayPool.get().getBytes();

        try {
            while(true){
                // read returns -1 at end of stream, and each chunk writes only the bytes actually
                // read.
                int read=data.read(buf);
                if(read==-1){
                    break;
                }
                os.write(buf,0,read);
            }
        } catch (IOException e) {
            success=false;
            if(Log.isLoggable("StreamEncoder",Log.DEBUG)){
                Log.d("StreamEncoder","Failed to encode data onto the OutputStream",e);
            }
        }finally {
            // The finally block returns the buffer to the pool on both success and failure.
            // Neither stream is closed here.
            ByteArrayPool.get().releaseBytes(buf);
        }
        return success;
    }

    @Override
    public String getId() {
        return "";
    }
}

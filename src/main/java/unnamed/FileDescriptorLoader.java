/*
 * Loads ParcelFileDescriptors for File models by reusing a Uri-based loader through the
 * FileUriModelLoader superclass.
 */
package unnamed;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;

public class FileDescriptorLoader extends FileUriModelLoader<ParcelFileDescriptor> implements ModelLoader<File> {
  public FileDescriptorLoader(Loader<Uri, ParcelFileDescriptor> uriLoader) {
    super(uriLoader);
  }
}

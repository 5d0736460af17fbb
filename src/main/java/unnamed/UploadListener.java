/*
 * UploadCallback calls one of these per request, when a listener is set.
 */
package unnamed;

import java.util.List;

/**
 * The answer to one DataUploader.uploadIds() request, for the ids it sent.
 */
public interface UploadListener {

    void onUploaded(List<Integer> ids, String response, boolean forceUpload);

    void onUploadFailed(List<Integer> ids, String error);
}

/*
 * OkHttp callback for one DataUploader request. A network failure and a response outside 200 to
 * 299 both go through fail, which unmarks the ids and reports onUploadFailed. A success passes the
 * body text to onUploaded together with forceUpload.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands DataUploader's answer to its listener. Ids of a failed request are forgotten as sent, so
 * a later uploadIds() sends them again.
 */
class UploadCallback implements Callback {
    final DataUploader uploader;
    final List<Integer> uploadIds;
    final int[] ids;
    final boolean forceUpload;

    UploadCallback(DataUploader uploader, ArrayList uploadIds, int[] ids, boolean forceUpload) {
        this.uploader = uploader;
        this.uploadIds = uploadIds;
        this.ids = ids;
        this.forceUpload = forceUpload;
    }

    private void fail(String error) {
        for (Integer id : uploadIds) {
            // uploadedIds keys are strings, so each Integer is turned into its text before
            // removal; for example, id 7 removes "7".
            uploader.uploadedIds.remove(id + "");
        }
        if (uploader.listener != null) {
            uploader.listener.onUploadFailed(uploadIds, error);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        fail(e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            if (!response.isSuccessful()) {
                fail("code=" + response.code());
            } else if (uploader.listener != null) {
                // string() reads the whole body, and it must happen here, before the finally block
                // closes the response.
                uploader.listener.onUploaded(uploadIds, response.body().string(), forceUpload);
            }
        } finally {
            // Closed even when the listener throws, so the connection is always released.
            response.close();
        }
    }
}

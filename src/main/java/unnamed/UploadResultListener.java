/*
 * Reports whether a list of StatRecord items was uploaded or failed with an error.
 */
package unnamed;

import java.util.List;

/**
 * The outcome of one upload of records.
 */
public interface UploadResultListener {

    void onSuccess(List<StatRecord> list);

    void onFailure(List<StatRecord> list, String error);
}

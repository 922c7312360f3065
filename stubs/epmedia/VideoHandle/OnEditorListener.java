// Stand-in for EpMedia (VideoHandle) OnEditorListener: the callbacks of an edit.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}

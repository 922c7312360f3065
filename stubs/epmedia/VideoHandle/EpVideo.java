// Stand-in for EpMedia (VideoHandle) EpVideo: a video to edit and the edits asked for. EpMedia edits with its
// bundled FFmpeg, which nothing here serves: see EpEditor.
package VideoHandle;

public class EpVideo {
    private final String videoPath;
    private int rotation;
    private boolean mirror;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    /** Asks for the picture turned by rotation degrees, and flipped left to right when mirror is set. */
    public EpVideo rotation(int rotation, boolean mirror) {
        this.rotation = rotation;
        this.mirror = mirror;
        return this;
    }
}

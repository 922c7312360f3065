// Plain stand-in for EpMedia (VideoHandle) EpEditor. EpMedia runs its edits with a bundled FFmpeg build, which no
// registry here serves, so no edit is made: exec reports failure through the caller's listener, which lets the
// app's code run its failure path.
package VideoHandle;

public class EpEditor {

    /** Where the edited video goes. */
    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    public static void exec(EpVideo epVideo, OutputOption outputOption, OnEditorListener listener) {
        listener.onFailure();
    }
}

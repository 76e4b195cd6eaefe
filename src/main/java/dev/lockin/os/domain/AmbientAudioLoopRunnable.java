package dev.lockin.os.domain;

/**
 * A Runnable that dispatches on lambdaId. Id 0 runs the audio loop for the captured SoundType.
 */
public final class AmbientAudioLoopRunnable implements java.lang.Runnable {
    public final int lambdaId;
    public final java.lang.Object captured;

    public AmbientAudioLoopRunnable(java.lang.Object captured, int lambdaId) {
        this.lambdaId = lambdaId;
        this.captured = captured;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // captured must have the type that the id expects, or the cast throws ClassCastException.
        switch (this.lambdaId) {
            case 0:
                AmbientFocusAudio.launchAudioLoop((AmbientFocusAudio.SoundType) this.captured);
                return;
        }
    }
}

package dev.lockin.os.domain;

/**
 * A Runnable that dispatches on lambdaId. Id 0 runs the audio loop for the captured SoundType.
 */
public final /* synthetic */ class AmbientFocusAudio$$ExternalSyntheticLambda0 implements java.lang.Runnable {
    public final int lambdaId;
    public final /* synthetic */ java.lang.Object captured;

    public /* synthetic */ AmbientFocusAudio$$ExternalSyntheticLambda0(java.lang.Object obj, int i) {
        this.lambdaId = i;
        this.captured = obj;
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

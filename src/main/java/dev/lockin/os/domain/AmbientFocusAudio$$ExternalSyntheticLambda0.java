package dev.lockin.os.domain;

import androidx.room.RoomTrackingLiveData;
import androidx.room.RoomTrackingLiveData$observer$1;

/**
 * A Runnable that dispatches on lambdaId. Id 0 runs the audio loop for the captured SoundType, and
 * any other id treats captured as a RoomTrackingLiveData.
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
            default:
                RoomTrackingLiveData$observer$1.$r8$lambda$H8uQITgMdSlqjFkErMWBfiLHY1g((RoomTrackingLiveData) this.captured);
                return;
        }
    }
}

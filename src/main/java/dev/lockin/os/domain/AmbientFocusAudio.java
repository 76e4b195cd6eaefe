/*
 * Plays one looping ambient sound at a time by synthesizing 16-bit stereo PCM in code and
 * streaming it to an AudioTrack on a daemon thread. play() stops any current sound, records the
 * new type in the current-sound flow and starts a thread that enters runAudioLoop(). stop() clears
 * the playing flag, interrupts that thread and releases the published track. play(), stop() and
 * the track hand-off in the loop share the instance lock, and a thread only publishes its track
 * while it is still the recorded audio thread. setVolume() stores a clamped value that the next
 * track picks up and also applies it to the current one.
 */
package dev.lockin.os.domain;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.random.Random;
import kotlin.random.RandomKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Singleton ambient sound player that synthesizes its sounds in code, with no audio assets. */
public final class AmbientFocusAudio {
    
    @org.jetbrains.annotations.NotNull()
    public static final dev.lockin.os.domain.AmbientFocusAudio INSTANCE = new dev.lockin.os.domain.AmbientFocusAudio();
    private static final int SAMPLE_RATE = 44100;
    /**
     * Length of the sample array in shorts, not bytes: 4096 interleaved values are 2048 stereo
     * frames, about 46 ms of sound per write at 44100 Hz.
     */
    private static final int BUFFER_SIZE = 4096;
    /**
     * Writable source of the current-sound state; it reads NONE whenever nothing plays, including
     * after a failed track build.
     */
    private static final kotlinx.coroutines.flow.MutableStateFlow<dev.lockin.os.domain.AmbientFocusAudio.SoundType> _currentSound = StateFlowKt.MutableStateFlow(SoundType.NONE);
    @org.jetbrains.annotations.NotNull()
    private static final kotlinx.coroutines.flow.StateFlow<dev.lockin.os.domain.AmbientFocusAudio.SoundType> currentSound = _currentSound;
    /**
     * Last volume set, already clamped to 0..1; a newly built track starts at this value.
     */
    private static final kotlinx.coroutines.flow.MutableStateFlow<java.lang.Float> _volume = StateFlowKt.MutableStateFlow(0.7F);
    @org.jetbrains.annotations.NotNull()
    private static final kotlinx.coroutines.flow.StateFlow<java.lang.Float> volume = _volume;
    /**
     * Checked by the audio loop before every buffer; volatile so that a clear from stop() on
     * another thread is seen there.
     */
    private static volatile boolean isPlaying = false;
    /**
     * The audio thread sets this once its track is built, while it is still the current thread.
     * stop() and setVolume() use it from other threads.
     */
    @org.jetbrains.annotations.Nullable()
    private static android.media.AudioTrack audioTrack;
    /**
     * Thread that play() most recently started; the loop compares itself with this under the lock
     * to decide whether to publish its track.
     */
    @org.jetbrains.annotations.Nullable()
    private static java.lang.Thread audioThread;
    
    private AmbientFocusAudio() {
        super();
    }
    
    /** Entry point of the audio thread started by {@link #play}. */
    public static void launchAudioLoop(dev.lockin.os.domain.AmbientFocusAudio.SoundType type) {
        INSTANCE.runAudioLoop(type);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.flow.StateFlow<dev.lockin.os.domain.AmbientFocusAudio.SoundType> getCurrentSound() {
        return currentSound;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.flow.StateFlow<java.lang.Float> getVolume() {
        return volume;
    }
    
    private final void runAudioLoop(dev.lockin.os.domain.AmbientFocusAudio.SoundType soundType) {
        // getMinBufferSize returns a negative code on error, so taking the max still gives a
        // usable size, e.g. an error code yields 16384 bytes.
        int minBufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT);
        int bufferBytes = Math.max(minBufferSize, 16384);
        AudioTrack track;
        try {
            track = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build())
                    .setAudioFormat(new AudioFormat.Builder()
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .setSampleRate(SAMPLE_RATE)
                            .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO)
                            .build())
                    .setBufferSizeInBytes(bufferBytes)
                    .setTransferMode(AudioTrack.MODE_STREAM)
                    .build();
        } catch (Exception e) {
            // A failed build leaves nothing to release; the flags are reset so observers see that
            // no sound is playing.
            isPlaying = false;
            _currentSound.setValue(SoundType.NONE);
            return;
        }
        // play() and stop() hold the same lock, so no stop can release the track between here and
        // play(). A thread that stop() or a newer play() has replaced meanwhile releases its own
        // track and never publishes it.
        synchronized (this) {
            // play() assigns audioThread only after start(), but it still holds the lock then, so
            // this check waits until that assignment is done.
            if (audioThread != Thread.currentThread()) {
                track.release();
                return;
            }
            audioTrack = track;
            // Applied before play() so the track starts at the stored volume rather than at its
            // own default.
            track.setVolume(_volume.getValue());
            track.play();
        }
        // Interleaved stereo: even index = left, odd index = right.
        short[] samples = new short[BUFFER_SIZE];
        // Seeded from the clock, so the noise differs between runs.
        Random random = RandomKt.Random(System.currentTimeMillis());
        // The frame counter keeps sine phase continuous across buffers; the brown and pink
        // accumulators carry filter state from one buffer to the next.
        long frame = 0L;
        double brown = 0.0;
        double pink1 = 0.0;
        double pink2 = 0.0;
        double pink3 = 0.0;
        loop:
        while (isPlaying && !Thread.currentThread().isInterrupted()) {
            switch (soundType) {
                case BINAURAL_40HZ:
                    // 200 Hz left and 240 Hz right give a 40 Hz beat.
                    for (int i = 0; i < BUFFER_SIZE; i += 2) {
                        // Both channels of a pair share one frame time; e.g. at frame 44100 the
                        // left sine has finished exactly 200 cycles and the right 240.
                        double phase = (i / 2 + frame) * 2.0 * Math.PI;
                        samples[i] = (short) Math.max(-32767, Math.min(32767,
                                (int) (Math.sin(200.0 * phase / SAMPLE_RATE) * 9500.0)));
                        samples[i + 1] = (short) Math.max(-32767, Math.min(32767,
                                (int) (Math.sin(phase * 240.0 / SAMPLE_RATE) * 9500.0)));
                    }
                    // Advances by the 2048 frames just written so the next buffer continues both
                    // waves.
                    frame += BUFFER_SIZE / 2;
                    break;
                case WHITE_NOISE:
                    // Each of the 4096 values is drawn separately, so left and right carry
                    // independent noise of up to ±7500.
                    for (int i = 0; i < BUFFER_SIZE; i++) {
                        samples[i] = (short) Math.max(-32767, Math.min(32767,
                                (int) ((random.nextDouble() * 2.0 - 1.0) * 7500.0)));
                    }
                    break;
                case RAIN:
                    // Filtered noise plus occasional random drops.
                    for (int i = 0; i < BUFFER_SIZE; i += 2) {
                        double white = random.nextDouble() * 2.0 - 1.0;
                        // Three leaky accumulators with different decay rates add up to a softer
                        // noise than plain white; both channels get the same value.
                        pink1 = 0.099046 * white + pink1 * 0.99765;
                        pink2 = 0.2965164 * white + pink2 * 0.963;
                        pink3 = 1.0526913 * white + pink3 * 0.57;
                        // Each frame has a 0.0035 chance of a drop worth up to 11000 on top, about
                        // 7 drops per 2048-frame buffer; the clamp keeps the sum within ±32767.
                        samples[i + 1] = samples[i] = (short) Math.max(-32767, Math.min(32767,
                                (int) ((white * 0.1848 + (pink1 + pink2 + pink3)) * 1600.0
                                        + (random.nextDouble() < 0.0035 ? random.nextDouble() * 11000.0 : 0.0))));
                    }
                    break;
                case LIBRARY:
                    // 60 Hz hum over brown noise.
                    for (int i = 0; i < BUFFER_SIZE; i += 2) {
                        // Dividing by 1.02 pulls the value back toward zero, so starting from 0
                        // its magnitude never exceeds 1 instead of drifting.
                        brown = ((random.nextDouble() * 2.0 - 1.0) * 0.02 + brown) / 1.02;
                        // Here frame advances once per pair, so the 60 Hz hum repeats every 735
                        // frames.
                        samples[i + 1] = samples[i] = (short) Math.max(-32767, Math.min(32767,
                                (int) (Math.sin(frame * 2.0 * Math.PI * 60.0 / SAMPLE_RATE) * 1400.0
                                        + 8500.0 * brown)));
                        frame += 1L;
                    }
                    break;
                case NONE:
                    // NONE writes no audio and goes straight to cleanup.
                    break loop;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // A stream-mode write blocks until the track accepts the data, which paces the loop to
            // the playback rate.
            track.write(samples, 0, BUFFER_SIZE);
        }
        // stop() may already have released the published track; any exception from stopping or
        // releasing it again is ignored.
        try {
            track.stop();
            track.release();
        } catch (Exception ignored) {
        }
    }
    
    public final synchronized void play(@org.jetbrains.annotations.NotNull()
    dev.lockin.os.domain.AmbientFocusAudio.SoundType type) {
        // Calling play() with the sound already playing does nothing; any other call restarts from
        // scratch, and play(NONE) only stops.
        if (_currentSound.getValue() != type || !isPlaying) {
            stop();
            if (type != SoundType.NONE) {
                _currentSound.setValue(type);
                isPlaying = true;
                Thread thread = new Thread(new AmbientAudioLoopRunnable(type, 0),
                        "AmbientFocusAudioThread");
                // Daemon, so a sound left playing does not keep the process alive.
                thread.setDaemon(true);
                thread.setPriority(Thread.NORM_PRIORITY);
                thread.start();
                audioThread = thread;
            }
        }
    }
    
    public final synchronized void stop() {
        isPlaying = false;
        Thread thread = audioThread;
        if (thread != null) {
            thread.interrupt();
        }
        audioThread = null;
        try {
            // Each step rereads the field; an exception ends the sequence, but the field is still
            // nulled afterwards.
            AudioTrack track = audioTrack;
            if (track != null) {
                track.pause();
            }
            track = audioTrack;
            if (track != null) {
                track.flush();
            }
            track = audioTrack;
            if (track != null) {
                track.release();
            }
        } catch (Exception ignored) {
        }
        audioTrack = null;
        // Set here as well as in play(), so a stop always leaves observers seeing NONE.
        _currentSound.setValue(SoundType.NONE);
    }
    
    public final void setVolume(float newVolume) {
        // E.g. 1.4 becomes 1.0 and -0.2 becomes 0.0.
        float clamped = Math.max(0.0F, Math.min(1.0F, newVolume));
        _volume.setValue(clamped);
        try {
            // Not synchronized: it uses whatever track is published, and with none only the stored
            // value changes, which the next track applies when it starts.
            AudioTrack track = audioTrack;
            if (track != null) {
                track.setVolume(clamped);
            }
        } catch (Exception ignored) {
        }
    }
    
    public static enum SoundType {
        
        /**
         * Each entry carries a display label, an icon string and a description; play() never
         * starts a thread for NONE.
         */
        NONE("Off", "\u23f9\ufe0f", "No ambient sound"),
        
        RAIN("Rain", "\ud83c\udf27\ufe0f", "Calming rain sounds for deep study"),
        
        WHITE_NOISE("White Noise", "\ud83d\udcfb", "Smooth static blocking background distractions"),
        
        BINAURAL_40HZ("40Hz Binaural", "\ud83e\udde0", "Gamma frequency binaural beat for intense cognitive focus"),
        
        LIBRARY("Library", "\ud83d\udcda", "Soothing low-hum library room ambience");
        
        private static final EnumEntries<SoundType> $ENTRIES = EnumEntriesKt.enumEntries(values());
        
        /** Human-readable sound title. */
        @org.jetbrains.annotations.NotNull()
        private final java.lang.String label;
        
        /** Emoji icon representing the sound. */
        @org.jetbrains.annotations.NotNull()
        private final java.lang.String icon;
        
        /** User-facing guidance description. */
        @org.jetbrains.annotations.NotNull()
        private final java.lang.String description;
        
        SoundType(java.lang.String label, java.lang.String icon, java.lang.String description) {
            this.label = label;
            this.icon = icon;
            this.description = description;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getLabel() {
            return label;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getIcon() {
            return icon;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getDescription() {
            return description;
        }
        
        @org.jetbrains.annotations.NotNull()
        public static kotlin.enums.EnumEntries<dev.lockin.os.domain.AmbientFocusAudio.SoundType> getEntries() {
            return $ENTRIES;
        }
    }
}

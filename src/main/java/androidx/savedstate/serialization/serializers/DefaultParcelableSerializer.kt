/*
 * Mirrors the Serializable serializer for Parcelable values: the whole object is put into and read
 * from the SavedState bundle under the current key. Only SavedStateEncoder and SavedStateDecoder
 * are accepted, and other formats get an error naming the serial name. BundleCompat handles the
 * API-level differences in the typed lookup, and a null result goes to keyOrValueNotFoundError.
 */
package androidx.savedstate.serialization.serializers

import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.savedstate.serialization.SavedStateDecoder
import androidx.savedstate.serialization.SavedStateEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Serializer for android.os.Parcelable values stored directly in a SavedState bundle.
internal object DefaultParcelableSerializer : KSerializer<Parcelable> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("android.os.Parcelable")

    override fun serialize(encoder: Encoder, value: Parcelable) {
        when (encoder) {
            is SavedStateEncoder -> encoder.encodeParcelable(value)
            else -> error(encoderErrorMessage(descriptor.serialName, encoder))
        }
    }

    override fun deserialize(decoder: Decoder): Parcelable =
        when (decoder) {
            is SavedStateDecoder -> decoder.decodeParcelableValue()
            else -> error(decoderErrorMessage(descriptor.serialName, decoder))
        }

    private fun SavedStateEncoder.encodeParcelable(value: Parcelable) {
        savedState.putParcelable(key, value)
    }

    /**
     * Asking for the base Parcelable class accepts any stored Parcelable, and a missing key yields
     * null and so reaches the not-found path.
     */
    private fun SavedStateDecoder.decodeParcelableValue(): Parcelable =
        BundleCompat.getParcelable(savedState, key, Parcelable::class.java)
            ?: keyOrValueNotFoundError(key)
}

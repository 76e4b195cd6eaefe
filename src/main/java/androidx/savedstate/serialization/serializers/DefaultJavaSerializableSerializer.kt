/*
 * Stores and restores a java.io.Serializable as one bundle entry rather than as structured fields.
 * Both directions accept only the SavedState encoder and decoder, which supply the target bundle
 * and the current key. Any other format fails with an error naming the serial name. Reading checks
 * the stored value's type and falls back to keyOrValueNotFoundError when the key is absent or
 * holds something that is not Serializable.
 */
package androidx.savedstate.serialization.serializers

import android.os.Build
import androidx.savedstate.serialization.SavedStateDecoder
import androidx.savedstate.serialization.SavedStateEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Serializer for java.io.Serializable values stored directly in a SavedState bundle.
internal object DefaultJavaSerializableSerializer : KSerializer<java.io.Serializable> {
    /**
     * Has no elements; its serial name also labels the error messages below.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("java.io.Serializable")

    override fun serialize(encoder: Encoder, value: java.io.Serializable) {
        when (encoder) {
            is SavedStateEncoder -> encoder.encodeJavaSerializable(value)
            else -> error(encoderErrorMessage(descriptor.serialName, encoder))
        }
    }

    override fun deserialize(decoder: Decoder): java.io.Serializable =
        when (decoder) {
            is SavedStateDecoder -> decoder.decodeJavaSerializableValue()
            else -> error(decoderErrorMessage(descriptor.serialName, decoder))
        }

    private fun SavedStateEncoder.encodeJavaSerializable(value: java.io.Serializable) {
        savedState.putSerializable(key, value)
    }

    private fun SavedStateDecoder.decodeJavaSerializableValue(): java.io.Serializable {
        val clazz = java.io.Serializable::class.java
        // The typed lookup is only used from API 34; older versions check the type by hand.
        val value: java.io.Serializable? = if (Build.VERSION.SDK_INT >= 34) {
            savedState.getSerializable(key, clazz)
        } else {
            @Suppress("DEPRECATION")
            savedState.getSerializable(key).takeIf { clazz.isInstance(it) }
        }
        // A missing key, or a value of the wrong type on older APIs, arrives here as null.
        return value ?: keyOrValueNotFoundError(key)
    }
}

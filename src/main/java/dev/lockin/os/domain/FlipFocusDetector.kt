package dev.lockin.os.domain

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Face-down detection from the accelerometer: the screen faces the floor when gravity reads
 * along -z. The phone counts as flipped once it has stayed face-down for a second; picking it up
 * reports how long it lay down and how many questions were clicked meanwhile.
 */
class FlipFocusDetector(
    context: Context,
    private val scope: CoroutineScope,
    private val onFlippedDown: () -> Unit,
    private val onPickedUp: (Long, Int) -> Unit,
) : SensorEventListener {
    private val sensors = context.getSystemService(SensorManager::class.java)
    @Volatile var isFlippedDown = false
        private set
    @Volatile private var flippedAt = 0L
    @Volatile private var questions = 0
    private var pending: Job? = null

    fun start() {
        sensors?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let { sensors.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL) }
    }

    fun stop() {
        sensors?.unregisterListener(this)
        pending?.cancel()
        pending = null
    }

    fun registerQuestionClick() {
        questions++
    }

    override fun onSensorChanged(event: SensorEvent) {
        val down = event.values[2] < -8f
        if (down && !isFlippedDown && pending == null) {
            pending = scope.launch {
                delay(1_000)
                flippedAt = SystemClock.elapsedRealtime(); questions = 0; isFlippedDown = true
                onFlippedDown()
            }
        } else if (!down) {
            pending?.cancel()
            pending = null
            if (isFlippedDown) {
                isFlippedDown = false
                onPickedUp(SystemClock.elapsedRealtime() - flippedAt, questions)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}

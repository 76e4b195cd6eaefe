// Stand-in: the camera is a device. This host has no camera feed to scan, so the preview is a
// plain box that says so; the picked QR image and the typed code are the working paths.
package dev.lockin.os.sync

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun QrCameraPreview(modifier: Modifier) {
    Box(modifier.background(Color.Black).padding(16.dp), contentAlignment = Alignment.Center) {
        Text("No camera preview on this device. Pick a QR image or enter the code.", color = Color.White, textAlign = TextAlign.Center)
    }
}

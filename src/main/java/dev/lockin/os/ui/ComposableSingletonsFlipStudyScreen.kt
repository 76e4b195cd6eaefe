/*
 * Holds fixed Compose content blocks for the flip study screen as values on a single object, so
 * every caller reuses one lambda instance instead of building a new one on each recomposition.
 * Each block takes no parameters and reads no state, so it always draws the same badge, hint or
 * label. The RowScope-typed blocks only need a row receiver, which matches the content slot of
 * Material3 Button-style composables.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddCircle
import androidx.compose.material.icons.outlined.Undo
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsFlipStudyScreen {
  /**
   * Small bold Mint caption with horizontal and vertical padding, so it can sit inside a pill or
   * badge container that supplies its own background.
   */
  internal val flipFocusRunningBadge: @Composable
  () -> Unit =
  {
    Text(
      text = "📱 FLIP FOCUS RUNNING",
      color = Mint,
      fontSize = 11.sp,
      fontWeight = FontWeight.Bold,
      modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
    )
  }

  internal val activeFocusLabel: @Composable
  () -> Unit =
  {
    Row(
      modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
      horizontalArrangement = Arrangement.spacedBy(6.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // An 8 dp Mint dot, clipped to a circle before the background is drawn, so the fill stays
      // round rather than square.
      Box(modifier = Modifier.size(8.dp).clip(CircleShape).background(Mint))
      Text(
        text = "ACTIVE FOCUS",
        color = Mint,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
      )
    }
  }

  internal val volumeDownHint: @Composable
  () -> Unit =
  {
    Row(
      modifier = Modifier.padding(12.dp),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(text = "🔊", fontSize = 16.sp)
      Text(
        text =
        "Press physical Volume Down anytime to register a question solve with haptic feedback — both on desk and on this screen!",
        color = Color(0xFF94A3B8),
        fontSize = 11.sp,
        lineHeight = 15.sp,
      )
    }
  }

  /**
   * Color.Unspecified makes Text fall back to its style and then to LocalContentColor, so the
   * label takes whatever content colour the enclosing button provides.
   */
  internal val addOneQuestionLabel: @Composable
  RowScope.() -> Unit =
  {
    Text(text = "+1 Q", color = Color.Unspecified, fontSize = 12.sp, fontWeight = FontWeight.Bold)
  }

  internal val addFiveQuestionsLabel: @Composable
  RowScope.() -> Unit =
  {
    Text(text = "+5 Qs", color = Color.Unspecified, fontSize = 12.sp, fontWeight = FontWeight.Bold)
  }

  internal val addTenQuestionsLabel: @Composable
  RowScope.() -> Unit =
  {
    Text(
      text = "+10 Qs",
      color = Color.Unspecified,
      fontSize = 12.sp,
      fontWeight = FontWeight.Bold,
    )
  }

  /**
   * The icon has a null contentDescription, so accessibility services rely on the following "Undo
   * (-1)" text, and both icon and text are tinted Coral regardless of the caller's content colour.
   */
  internal val undoLabel: @Composable
  RowScope.() -> Unit =
  {
    Icon(
      imageVector = Icons.Outlined.Undo,
      contentDescription = null,
      tint = Coral,
      modifier = Modifier.size(14.dp),
    )
    Spacer(modifier = Modifier.width(4.dp))
    Text(text = "Undo (-1)", color = Coral, fontSize = 12.sp, fontWeight = FontWeight.Bold)
  }

  /**
   * An inner centred Row groups the icon and the two stacked lines, so they stay together as one
   * block inside the receiving row.
   */
  internal val tapToAddQuestionLabel: @Composable
  RowScope.() -> Unit =
  {
    Row(
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Unlike the undo icon, this one carries its own description, so screen readers announce it
      // alongside the two text lines.
      Icon(
        imageVector = Icons.Outlined.AddCircle,
        contentDescription = "Add Question",
        tint = Color.Black,
        modifier = Modifier.size(28.dp),
      )
      Spacer(modifier = Modifier.width(10.dp))
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        Text(
          text = "TAP TO ADD QUESTION (+1 Q)",
          color = Color.Black,
          fontSize = 15.sp,
          fontWeight = FontWeight.Black,
        )
        // Black at 70% alpha keeps this secondary line visibly weaker than the 15 sp heading above
        // it.
        Text(
          text = "Or click physical Volume Down key",
          color = Color.Black.copy(alpha = 0.7f),
          fontSize = 10.sp,
          fontWeight = FontWeight.SemiBold,
        )
      }
    }
  }

  /**
   * Uses a fixed grey instead of Color.Unspecified, so the caller's content colour never restyles
   * this label.
   */
  internal val discardSessionLabel: @Composable
  RowScope.() -> Unit =
  {
    Text(text = "Discard Session", color = Color(0xFF94A3B8), fontSize = 12.sp)
  }
}

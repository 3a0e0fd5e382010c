/*
 * Singleton factory that creates a new styleguide progress bar view for each Context it is given.
 */
package o

import android.content.Context
import ch.melrivel.payment.ui.components.styleguide.various.MelrivelProgressBar

object ProgressBarFactory : (Context) -> MelrivelProgressBar {
  override fun invoke(context: Context): MelrivelProgressBar = MelrivelProgressBar(context)
}

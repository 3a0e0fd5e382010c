/*
 * Holds composable lambdas for the transactions section of the home screen. One lambda draws a
 * header row with a 32dp icon and a subtitle-styled title. The other draws a gray column holding a
 * padded SectionDivider. Callers reach the header through headerRow(), which hands out the stored
 * lambda.
 */
package app

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

object StaticTransactionHomeSectionLambdas {
    /**
     * Lays out the icon and title from the start edge, vertically centered, inside 16dp of
     * horizontal padding.
     */
    private var lambda1: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The null contentDescription makes the icon decorative, so accessibility services
            // announce only the title text.
            Image(
                painter = painterResource(id = ch.melrivel.payment.R.drawable.ic_home_transactions),
                contentDescription = null,
                modifier = Modifier.height(32.dp).width(32.dp)
            )
            // The 10dp horizontal padding sets the gap between the icon and the title.
            Text(
                text = stringResource(id = ch.bcv.melrivel.R.string.pkapp_transactionOverview_header_transactions),
                modifier = Modifier.padding(horizontal = 10.dp),
                style = MaterialTheme.typography.subtitle2
            )
        }
    }

    /**
     * The background is applied before the padding, so the gray also fills the 16dp padded area.
     */
    private var lambda2: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(color = Color.Gray)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Passes an empty content block and adds 8dp of space above and 16dp below.
            SectionDivider(
                modifier = Modifier.padding(top = 8.dp, bottom = 16.dp)
            ) {}
        }
    }

    /**
     * Returns the same stored lambda instance on every call.
     */
    fun headerRow(): @Composable () -> Unit {
        return lambda1
    }
}

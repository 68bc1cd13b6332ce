package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.PremiumBadge

/** A bottom-bar button's icon over its label; a premium action shows the badge to a free user. */
@Composable
fun ActionButtonContent(action: BottomBarAction, isPremiumUser: Boolean) {
    Column(
        Modifier.padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(action.iconId), contentDescription = null, modifier = Modifier.size(24.dp))
            if (action.isPremium && !isPremiumUser) PremiumBadge(tint = LocalContentColor.current, size = 14)
        }
        Text(stringResource(action.labelId), style = MaterialTheme.typography.labelMedium)
    }
}

/** Marks a premium option for a free user. */
@Composable
fun LoadingIndicator() {
    PremiumBadge(tint = MaterialTheme.colorScheme.primary, size = 18)
}

/*
 * Stand-in for the banner ad slot (app.ui.AppBanner): the ad SDKs behind it are closed and not
 * served, so like the other ads stand-ins it shows nothing.
 */
package app.ui

import androidx.compose.runtime.Composable

@Composable
fun AppBanner() {
}

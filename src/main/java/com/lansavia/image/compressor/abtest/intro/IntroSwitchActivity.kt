/*
 * Exposes LaunchActivity unchanged as an activity class under this package.
 */
package com.lansavia.image.compressor.abtest.intro

import app.onboarding.LaunchActivity

class IntroSwitchActivity : LaunchActivity()

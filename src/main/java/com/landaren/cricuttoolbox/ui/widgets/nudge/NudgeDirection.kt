/*
 * These are the four directions NudgeWidget can report, one per arrow button.
 */
package com.landaren.cricuttoolbox.ui.widgets.nudge

enum class NudgeDirection {
    RIGHT, BOTTOM, LEFT, TOP
}

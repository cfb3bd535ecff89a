package com.landaren.cricuttoolbox.ui.widgets.bottomMenu

/**
 * The bottom menu binding imports the view model from this package; it is the one in data.
 */
class SelectedPositionViewModel : com.landaren.cricuttoolbox.data.SelectedPositionViewModel()

package com.example.thumbnailmaker.ui.background.model

/**
 * A background category: how many images it holds, its folder name and the name it shows.
 */
data class BackgroundCatModel(val count: Int = 0, val name: String = "", val displayName: String = "")

package com.example.thumbnailmaker.ui.coverMaker.models

/**
 * A cover size: its title, the name of its icon drawable, and its width and height.
 */
data class CoverModel(val name: String, val image: String, val width: Int, val height: Int)

/*
 * Supplies static editor data: option lists keyed by WidgetType, aspect-ratio presets, and
 * categories of fixed pixel sizes. buildDataSource is the single entry point for option lists and
 * dispatches on the enum to private builders, each of which creates a new list on every call. The
 * clip option entries carry a WidgetType that matches a buildDataSource branch, which ties the two
 * levels of options together. The newList extension at the end makes a shallow copy of a list.
 */
package com.landaren.cricuttoolbox.data

import android.content.Context
import com.landaren.cricuttoolbox.R
import com.example.thumbnailmaker.ui.coverMaker.models.CoverCategoryModel
import com.example.thumbnailmaker.ui.coverMaker.models.CoverModel

object DataSource {

    /**
     * Eight of the eighteen types have a builder, and the other ten fall to else and get an empty
     * list, so RESIZE or NUDGE returns zero entries. A newly added enum value also lands in else
     * silently rather than failing to compile.
     */
    fun buildDataSource(type: WidgetType, context: Context): List<OptionDataModel> {

        return when (type) {
            WidgetType.FONTS -> fontsDataSource(context)
            WidgetType.TEXT_ALIGNMENT -> textAlignmentSource(context)
            WidgetType.TEXT_STYLE -> textStyleDataSource(context)
            WidgetType.BORDER_STYLE -> borderDataSource(context)
            WidgetType.BACKGROUND -> backgroundDataSource(context)
            // The two clip lists pass through newList, which copies an already fresh list into
            // another ArrayList with the same entries in the same order.
            WidgetType.CLIP_TEXT_OPTIONS -> clipTextDataSource(context).newList()
            WidgetType.CLIP_IMAGE_OPTIONS -> clipImageDataSource(context).newList()
            WidgetType.EDIT_SCREEN -> editScreenDataSource(context)
            else -> {
                mutableListOf()
            }
        }
    }

    /**
     * Serves both as the dispatch key in buildDataSource and as the third argument of clip option
     * entries.
     */
    enum class WidgetType {
        NEONS, FONTS, RESIZE, OPACITY, TEXT_ALIGNMENT, TEXT_STYLE, EDIT_SCREEN,
        BORDER_STYLE, COLOR, ROTATION, NUDGE, BACKGROUND, TEXT_GRADIENT, SHADOW,
        CLIP_TEXT_OPTIONS, CLIP_IMAGE_OPTIONS, SHADOW_OFFSET, ANY
    }


    private fun textAlignmentSource(context: Context): MutableList<OptionDataModel> {
        return mutableListOf<OptionDataModel>().apply {
            add(OptionDataModel("Left", R.drawable.ic_option_left))
            add(OptionDataModel("Center", R.drawable.ic_option_center))
            add(OptionDataModel("Right", R.drawable.ic_option_right))
        }
    }

    private fun textStyleDataSource(context: Context): MutableList<OptionDataModel> {
        return mutableListOf<OptionDataModel>().apply {
            add(OptionDataModel("Bold", R.drawable.ic_option_bold))
            add(OptionDataModel("Underline", R.drawable.ic_option_underline))
            add(OptionDataModel("Italic", R.drawable.ic_option_italic))
            add(OptionDataModel("Capital", R.drawable.ic_option_capital))
        }
    }

    private fun borderDataSource(context: Context): MutableList<OptionDataModel> {
        return mutableListOf<OptionDataModel>().apply {
            add(OptionDataModel("Border Color", R.drawable.ic_option_border_color))
            add(OptionDataModel("Border Width", R.drawable.ic_option_border_width))
        }
    }

    /**
     * The five themed entries after Colors and Gradients reuse the gradient icon, so only their
     * titles tell them apart.
     */
    private fun backgroundDataSource(context: Context): MutableList<OptionDataModel> {
        return mutableListOf<OptionDataModel>().apply {
            add(OptionDataModel("Colors", R.drawable.ic_option_color))
            add(OptionDataModel("Gradients", R.drawable.ic_option_gradient))
            add(OptionDataModel("Thanksgiving", R.drawable.ic_option_gradient))
            add(OptionDataModel("Birthday", R.drawable.ic_option_gradient))
            add(OptionDataModel("Bokeh", R.drawable.ic_option_gradient))
            add(OptionDataModel("Brick", R.drawable.ic_option_gradient))
            add(OptionDataModel("Chevron", R.drawable.ic_option_gradient))
        }
    }

    /**
     * Twelve entries, "Font 1" to "Font 12", share one icon, so only the title and the position
     * distinguish them.
     */
    private fun fontsDataSource(context: Context): MutableList<OptionDataModel> {
        return mutableListOf<OptionDataModel>().apply {
            add(OptionDataModel("Font 1", R.drawable.ic_option_fonts))
            add(OptionDataModel("Font 2", R.drawable.ic_option_fonts))
            add(OptionDataModel("Font 3", R.drawable.ic_option_fonts))
            add(OptionDataModel("Font 4", R.drawable.ic_option_fonts))
            add(OptionDataModel("Font 5", R.drawable.ic_option_fonts))
            add(OptionDataModel("Font 6", R.drawable.ic_option_fonts))
            add(OptionDataModel("Font 7", R.drawable.ic_option_fonts))
            add(OptionDataModel("Font 8", R.drawable.ic_option_fonts))
            add(OptionDataModel("Font 9", R.drawable.ic_option_fonts))
            add(OptionDataModel("Font 10", R.drawable.ic_option_fonts))
            add(OptionDataModel("Font 11", R.drawable.ic_option_fonts))
            add(OptionDataModel("Font 12", R.drawable.ic_option_fonts))
        }
    }

    /**
     * Ten entries, each tagged with a WidgetType. Of these tags only FONTS, TEXT_ALIGNMENT,
     * TEXT_STYLE and BORDER_STYLE have a builder in buildDataSource; RESIZE, ROTATION, COLOR,
     * OPACITY, SHADOW and NUDGE map to an empty list there.
     */
    private fun clipTextDataSource(context: Context): MutableList<OptionDataModel> {
        return mutableListOf<OptionDataModel>().apply {
            add(OptionDataModel("Fonts", R.drawable.ic_option_fonts, WidgetType.FONTS))
            add(OptionDataModel("Resize", R.drawable.ic_option_resize, WidgetType.RESIZE))
            add(OptionDataModel("Rotation", R.drawable.ic_option_rotate_text, WidgetType.ROTATION))
            add(OptionDataModel("Color", R.drawable.ic_option_font_color, WidgetType.COLOR))
            add(OptionDataModel("Opacity", R.drawable.ic_option_opacity, WidgetType.OPACITY))

            add(OptionDataModel("Text Alignment", R.drawable.ic_option_text_alignment, WidgetType.TEXT_ALIGNMENT))
            add(OptionDataModel("Text Styles", R.drawable.ic_option_text_style, WidgetType.TEXT_STYLE))
            // Shadow reuses the border-width icon.
            add(OptionDataModel("Shadow", R.drawable.ic_option_border_width, WidgetType.SHADOW))
            add(OptionDataModel("Borders", R.drawable.ic_option_borders, WidgetType.BORDER_STYLE))

            add(OptionDataModel("Nudge", R.drawable.ic_option_nudge, WidgetType.NUDGE))
        }
    }

    /**
     * A five-entry subset of the text options that drops fonts, alignment, styles, shadow and
     * borders and keeps the same relative order.
     */
    private fun clipImageDataSource(context: Context): MutableList<OptionDataModel> {
        return mutableListOf<OptionDataModel>().apply {
            add(OptionDataModel("Resize", R.drawable.ic_option_resize, WidgetType.RESIZE))
            add(OptionDataModel("Rotation", R.drawable.ic_option_rotate_text, WidgetType.ROTATION))
            add(OptionDataModel("Color", R.drawable.ic_option_font_color, WidgetType.COLOR))
            add(OptionDataModel("Opaciy", R.drawable.ic_option_opacity, WidgetType.OPACITY))

            add(OptionDataModel("Nudge", R.drawable.ic_option_nudge, WidgetType.NUDGE))
        }
    }

    /**
     * These entries pass no WidgetType, so that field takes whatever the two-argument form of
     * OptionDataModel supplies.
     */
    private fun editScreenDataSource(context: Context): MutableList<OptionDataModel> {
        return mutableListOf<OptionDataModel>().apply {
            add(OptionDataModel("Neons", R.drawable.ic_neons))
            add(OptionDataModel("Text", R.drawable.ic_text))
            add(OptionDataModel("Background", R.drawable.ic_background))
            add(OptionDataModel("Stickers", R.drawable.ic_stickers))
            add(OptionDataModel("SVG", R.drawable.ic_svg))
            add(OptionDataModel("Monogram", R.drawable.monograms_ic))
            add(OptionDataModel("Watercolor", R.drawable.watercolor_ic))
            add(OptionDataModel("Shapes", R.drawable.shapes_ic))
        }
    }


    /**
     * Each CoverModel holds a title, a drawable name as a string, and a width/height ratio rather
     * than pixels. For example, 40 by 21 is about 1.905 wide per unit of height, and 205 by 78 is
     * about 2.628. Several presets repeat both a ratio and an icon name, such as 16:9 at index 0
     * and index 3.
     */
    fun buildCustomThumbDataSource(): List<CoverModel> {
        return mutableListOf<CoverModel>().apply {
            add(CoverModel("YouTube", "ic_custom_thumb_169", 16, 9))
            add(CoverModel("Standard Pin", "ic_custom_thumb_23", 2, 3))
            add(CoverModel("Google Post", "ic_custom_thumb_43", 4, 3))
            add(CoverModel("Cover Photos", "ic_custom_thumb_169", 16, 9))
            add(CoverModel("Twitter Post", "ic_custom_thumb_23", 2, 3))
            add(CoverModel("Shared Image", "ic_custom_thumb_4021", 40, 21))
            add(CoverModel("Timeline Photo", "ic_custom_thumb_21", 2, 1))
            add(CoverModel("Instagram Photo", "ic_custom_thumb_11", 1, 1))
            add(CoverModel("Header Photo", "ic_custom_thumb_31", 3, 1))
            add(CoverModel("Cover Photo", "ic_custom_thumb_20578", 205, 78))
            add(CoverModel("Background Photo", "ic_custom_thumb_41", 4, 1))
            add(CoverModel("Cover Image", "ic_custom_thumb_21a", 2, 1))
            // The last four entries use the ratio itself as the title.
            add(CoverModel("3:4", "ic_custom_thumb_34", 3, 4))
            add(CoverModel("16:9", "ic_custom_thumb_169a", 16, 9))
            add(CoverModel("3:2", "ic_custom_thumb_32", 3, 2))
            add(CoverModel("5:4", "ic_custom_thumb_54", 5, 4))
        }
    }




    /**
     * Builds six categories in a fixed order, and each CoverModel here carries pixel sizes. For
     * example, 2560 by 1440 is a 16:9 frame and 1080 by 1350 is 4:5.
     */
    fun buildCoversDataSource(context: Context): List<CoverCategoryModel> {
        val covers = mutableListOf<CoverCategoryModel>()

        mutableListOf<CoverModel>().apply {
            add(CoverModel("Cover", "youtube_1", 2560, 1440))
            add(CoverModel("Thumbnail", "youtube_2", 1280, 720))
            add(CoverModel("Display", "youtube_3", 1855, 423))
            add(CoverModel("Banner", "youtube_4", 2048, 1125))
        }.apply {
            covers.add(CoverCategoryModel("YouTube", this))
        }

        mutableListOf<CoverModel>().apply {
            add(CoverModel("Insta Post", "insta_1", 1080, 1080))
            add(CoverModel("Insta Second", "insta_2", 1080, 1350))
            add(CoverModel("Insta Post", "insta_3", 1080, 556))
        }.apply {
            covers.add(CoverCategoryModel("Instagram", this))
        }

        mutableListOf<CoverModel>().apply {
            add(CoverModel("Post", "fb_2", 940, 788))
            add(CoverModel("Cover", "fb_1", 851, 315))
        }.apply {
            covers.add(CoverCategoryModel("Facebook", this))
        }

        mutableListOf<CoverModel>().apply {
            add(CoverModel("Cover", "twitter_1", 1500, 600))
            // Both entries in this category share the 1500 by 600 size, which is 5:2.
            add(CoverModel("Post", "twitter_2", 1500, 600))
        }.apply {
            covers.add(CoverCategoryModel("Twitter", this))
        }

        mutableListOf<CoverModel>().apply {
            add(CoverModel("Pinterest", "pin_1", 1000, 1500))
        }.apply {
            covers.add(CoverCategoryModel("Pinterest", this))
        }

        mutableListOf<CoverModel>().apply {
            add(CoverModel("Desktop", "desktop_1", 1280, 800))
            add(CoverModel("TV", "tv_1", 2560, 1440))
            add(CoverModel("Mobile", "mobile_1", 1546, 423))
            add(CoverModel("Presentation", "presentation_1", 1024, 768))
        }.apply {
            covers.add(CoverCategoryModel("General", this))
        }

        // The categories come back in insertion order with no sorting.
        return covers
    }

}

/**
 * Copies the elements into a new ArrayList. The copy is shallow, so a three-item list yields a new
 * three-item list holding the same element objects, and adding or removing items in one list does
 * not change the other.
 */
fun <T: Any>List<T>.newList(): List<T> {
    val list = ArrayList<T>()
    list.addAll(this)
    return list
}

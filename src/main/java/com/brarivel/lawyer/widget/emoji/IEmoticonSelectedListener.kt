package com.brarivel.lawyer.widget.emoji

/**
 * Picks from EmoticonPickerView. The key is the emoji text itself, or "/DEL" for the delete key.
 */
interface IEmoticonSelectedListener {
    fun onEmojiSelected(key: String?)

    fun onStickerSelected(categoryName: String?, stickerName: String?)
}

// Stand-in for the emoji library's Google emoji set (com.vanniktech:emoji-google, not in the
// build): EmojiManager needs an installed provider before the live class chat's EmojiEditText and
// EmojiPopup work. One category of a few common emoji, each drawn with one placeholder image.
package com.vanniktech.emoji.google

import co.edvin.yaakj.R
import com.vanniktech.emoji.EmojiProvider
import com.vanniktech.emoji.emoji.Emoji
import com.vanniktech.emoji.emoji.EmojiCategory

class GoogleEmojiProvider : EmojiProvider {

    override fun getCategories(): Array<EmojiCategory> = arrayOf(Smileys)

    private object Smileys : EmojiCategory {
        private val emojis = intArrayOf(0x1F600, 0x1F642, 0x1F44D, 0x1F44F, 0x1F64B, 0x2753).map { code ->
            Emoji(code, arrayOf(Integer.toHexString(code)), R.drawable.ic_liveclass_emoji_keyboard, false)
        }.toTypedArray()

        override fun getEmojis(): Array<Emoji> = emojis

        override fun getIcon(): Int = R.drawable.ic_liveclass_emoji_keyboard

        override fun getCategoryName(): Int = R.string.emojis
    }
}

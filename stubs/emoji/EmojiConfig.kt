// Stand-in for emoji2's FontRequestEmojiCompatConfig under a readable name, built from its font provider.
package emoji

import androidx.emoji2.text.FontRequestEmojiCompatConfig

class EmojiConfig(provider: FontProvider) : FontRequestEmojiCompatConfig(provider.context, provider.request)

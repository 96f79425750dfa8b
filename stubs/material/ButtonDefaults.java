// Stand-in for material3's ButtonDefaults under a readable name: CONTENT_PADDING = ContentPadding; buttonColors(colors)
// = the colour scheme's default button colours (what buttonColors() reads from MaterialTheme).
package material;

public final class ButtonDefaults {
    public static final androidx.compose.foundation.layout.PaddingValues CONTENT_PADDING = androidx.compose.material3.ButtonDefaults.INSTANCE.getContentPadding();

    public static androidx.compose.material3.ButtonColors buttonColors(ThemeColors colors) {
        return androidx.compose.material3.ButtonDefaults.INSTANCE.getDefaultButtonColors$material3_release(colors.real);
    }
}

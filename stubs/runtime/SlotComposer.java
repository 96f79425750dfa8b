// Stand-in for Compose runtime's Composer under the readable name of the settings screens (AboutContent,
// CheckResultContent, ContentLambda, ScreenLambda): the composer adapter with currentCompositionLocalMap and
// endReplaceableGroup(isNode); rememberedValue gives ComposerEmpty.marker for an empty slot (Composer.Empty), the
// sentinel these callers compare with. Only those callers are handed this adapter (of()), never compiled Kotlin.
package runtime;

public class SlotComposer extends Composer {
    public SlotComposer(androidx.compose.runtime.Composer real) {
        super(real);
    }

    /** This adapter over the real composer behind composer (composer itself when it is one already). */
    public static SlotComposer of(androidx.compose.runtime.Composer composer) {
        if (composer instanceof SlotComposer) return (SlotComposer) composer;
        SlotComposer adapter = new SlotComposer(composer instanceof q1.o_2 ? ((q1.o_2) composer).real : composer);
        adapter.sync();
        return adapter;
    }

    @Override
    public Object rememberedValue() {
        Object value = real.rememberedValue();
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? ComposerEmpty.marker : value;
    }

    public androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap() {
        return real.getCurrentCompositionLocalMap();
    }

    /** Ends a node (isNode, after startReusableNode) or a replaceable group. */
    public void endReplaceableGroup(boolean isNode) {
        if (isNode) endNode(); else endReplaceableGroup();
    }
}

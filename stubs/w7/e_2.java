// Stand-in for kotlinx.serialization.internal.GeneratedSerializer: a childSerializers.
package w7;

import kotlinx.serialization.KSerializer;

public interface e_2 extends t7.a_2, kotlinx.serialization.internal.GeneratedSerializer<Object> {
    t7.a_2[] a();

    @Override
    default KSerializer<?>[] childSerializers() { return a(); }

    @Override
    default KSerializer<?>[] typeParametersSerializers() { return new KSerializer<?>[0]; }
}

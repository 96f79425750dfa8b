// Stand-in for kotlinx.serialization.descriptors.SerialDescriptor: b serialName, e getElementName; c kind, d elementsCount,
// i getElementAnnotations, k isElementOptional, j getElementDescriptor, h isNullable.
package u7;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface d_2 extends SerialDescriptor {
    default String b() { return getSerialName(); }

    default String e(int index) { return getElementName(index); }

    default kotlinx.serialization.descriptors.SerialKind c() { return getKind(); }

    default int d() { return getElementsCount(); }

    default java.util.List<java.lang.annotation.Annotation> i(int index) { return getElementAnnotations(index); }

    default boolean k(int index) { return isElementOptional(index); }

    default d_2 j(int index) { return (d_2) getElementDescriptor(index); }

    default boolean h() { return isNullable(); }
}

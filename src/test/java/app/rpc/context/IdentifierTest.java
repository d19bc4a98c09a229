/*
 * Covers TypeIdentifier creation and printing, StreamRegistry keyed by identifier id, and
 * PriorityComparator ordering.
 */
package app.rpc.context;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class IdentifierTest {
    @Test
    public void typeIdentifierChecksNumbersAndPrints() {
        assertThrows(NullPointerException.class, () -> TypeIdentifier.create(null, "d"));
        assertThrows(IllegalArgumentException.class, () -> TypeIdentifier.create("", "d"));
        TypeIdentifier a = TypeIdentifier.create("Foo", "d");
        TypeIdentifier b = TypeIdentifier.forType(String.class, null);
        assertTrue(b.id > a.id);
        // An identifier prints as name<id>, followed by ": (description)" only when a description
        // is given.
        assertEquals("Foo<" + a.id + ">: (d)", a.toString());
        assertEquals("String<" + b.id + ">", b.toString());
        // An anonymous class keeps its $1 name, without the package.
        assertEquals("IdentifierTest$1", TypeIdentifier.forType(new Object() {}.getClass(), null).typeName);
    }

    @Test
    public void registryPutsAndRemovesById() {
        TypeIdentifier id = TypeIdentifier.create("S", null);
        Stream<Object> s = () -> id;
        Map<Long, Stream<Object>> map = new HashMap<>();
        StreamRegistry.putStream(map, s);
        assertSame(s, map.get(id.id));
        // Removal matches on id alone, so a different name with the same id still removes the
        // entry.
        StreamRegistry.removeStream(map, () -> new TypeIdentifier("T", null, id.id));
        assertTrue(map.isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void comparatorOrdersByPriorityThenClassName() {
        List<Object> list = new ArrayList<>(List.of(2L, 1, "b"));
        // Strings get priority 0 and everything else 1, so b comes first; 1 and 2L tie and fall
        // back to class name, which puts Integer before Long.
        list.sort(new PriorityComparator(o -> o instanceof String ? 0 : 1));
        assertEquals(List.of("b", 1, 2L), list);
    }
}

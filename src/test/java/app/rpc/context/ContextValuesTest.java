/*
 * Checks that a builder made from existing values overrides the keys it sets, and that null stores
 * the key with a null value instead of falling back to the base. It also checks that the base
 * stays unchanged and that keys compare by identity, so two keys both named k are different keys.
 */
package app.rpc.context;

import static org.junit.Assert.*;

import app.rpc.context.ContextValues.ContextKey;
import org.junit.Test;

public class ContextValuesTest {
    private final ContextKey<String> k = new ContextKey<>("k");
    private final ContextKey<String> j = new ContextKey<>("j");

    @Test
    public void builderKeysWinAndNullHidesBase() {
        ContextValues base = ContextValues.newBuilder().with(k, "a").with(j, "b").build();
        ContextValues v = base.toBuilder().with(k, "c").with(j, null).build();
        assertEquals("c", v.entries.get(k));
        assertTrue(v.entries.containsKey(j));
        assertNull(v.entries.get(j));
        assertEquals("b", base.entries.get(j));
        // A builder with no changes returns the same instance.
        assertSame(base, base.toBuilder().build());
    }

    @Test
    public void equalityByContentWithKeysByIdentity() {
        ContextValues x = ContextValues.newBuilder().with(k, "a").build();
        ContextValues y = ContextValues.newBuilder().with(k, "a").build();
        assertEquals(x, y);
        assertEquals(x.hashCode(), y.hashCode());
        assertNotEquals(x, ContextValues.newBuilder().with(k, "b").build());
        assertNotEquals(x, ContextValues.newBuilder().with(new ContextKey<>("k"), "a").build());
    }
}

/*
 * Names a type with an id and an optional description; create() numbers identifiers from one
 * shared counter, and forType() takes the name from a Class.
 */
package app.rpc.context;

import java.util.concurrent.atomic.AtomicLong;

public final class TypeIdentifier {
    public static final AtomicLong nextId = new AtomicLong();
    public final String description;
    public final long id;
    public final String typeName;

    public TypeIdentifier(String typeName, String description, long id) {
        java.util.Objects.requireNonNull(typeName, "typeName");
        if (typeName.isEmpty()) throw new IllegalArgumentException("empty type");
        this.typeName = typeName;
        this.description = description;
        this.id = id;
    }

    public static TypeIdentifier create(String typeName, String description) {
        // incrementAndGet is atomic, so concurrent callers get different ids; the first id is 1.
        return new TypeIdentifier(typeName, description, nextId.incrementAndGet());
    }

    public static TypeIdentifier forType(Class<?> type, String description) {
        java.util.Objects.requireNonNull(type, "type");
        String simpleName = type.getSimpleName();
        // Anonymous classes have no simple name; use the name without the package instead.
        if (simpleName.isEmpty()) {
            // Example: the anonymous class app.rpc.Outer$1 in package app.rpc loses 7 + 1
            // characters and becomes Outer$1.
            simpleName = type.getName().substring(type.getPackage().getName().length() + 1);
        }
        return create(simpleName, description);
    }

    /**
     * Example: typeName Stream, id 7 and description client give Stream<7>: (client); without a
     * description the result is Stream<7>.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.typeName);
        sb.append("<");
        sb.append(this.id);
        sb.append(">");
        if (this.description != null) {
            sb.append(": (");
            sb.append(this.description);
            sb.append(')');
        }
        return sb.toString();
    }
}

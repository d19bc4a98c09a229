package app.ixbedor;

import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplier passed to lazy for moshiLazy; each invoke() call builds a new Moshi from a new Moshi.Builder.
 */
public final class MoshiProvider extends Lambda implements Function0 {
    public static final MoshiProvider INSTANCE = new MoshiProvider();

    public MoshiProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new Moshi.Builder().build();
    }
}

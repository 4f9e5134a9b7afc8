/*
 * Builds a component from a RecipientBinding, with kind choosing the recipe. Kind 0 assembles a
 * ContextualService from the Context, the key of the Connections instance, all MiscHelper
 * bindings, a provider for PairSerializer and the Executor qualified by componentSupplier. Every
 * other kind passes componentSupplier and the binding to RemoteConfigRegistrar.a.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

public final class RemoteConfigComponentFactory implements Resolver {
    public final int kind;
    public final QualifiedType componentSupplier;

    public RemoteConfigComponentFactory(QualifiedType componentSupplier, int kind) {
        this.kind = kind;
        this.componentSupplier = componentSupplier;
    }

    @Override
    public final Object create(RecipientBinding provider) {
        switch (kind) {
            case 0:
                return new ContextualService((Context) provider.get(Context.class), ((Connections) provider.get(Connections.class)).getKey(), provider.getAll(QualifiedType.of(MiscHelper.class)), provider.getProvider(PairSerializer.class), ((Executor) provider.getQualified(componentSupplier)));
            default:
                return RemoteConfigRegistrar.a(componentSupplier, provider);
        }
    }
}

/*
 * Gson factory that returns one fixed TypeAdapter for exactly two classes.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class TypeAdapterFactoryImpl implements TypeAdapterFactory {

    public final Class baseType;
    public final Class subType;
    public final TypeAdapter typeAdapter;

    public TypeAdapterFactoryImpl(Class cls, Class cls2, TypeAdapter typeAdapter) {
        this.baseType = cls;
        this.subType = cls2;
        this.typeAdapter = typeAdapter;
    }

    @Override // com.google.gson.TypeAdapterFactory
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        Class rawType = typeToken.getRawType();
        // Raw types are compared by identity, not assignability, so any other subclass of baseType
        // falls through; returning null lets Gson try its other registered factories.
        if (rawType == this.baseType || rawType == this.subType) {
            return this.typeAdapter;
        }
        return null;
    }

    @Override
    public final String toString() {
        // Lists subType before baseType, joined by a plus sign.
        return "Factory[type=" + this.subType.getName() + "+" + this.baseType.getName() + ",adapter=" + this.typeAdapter + "]";
    }
}

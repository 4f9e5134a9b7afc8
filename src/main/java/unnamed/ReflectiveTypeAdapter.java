/*
 * Reads and writes objects field by field through bindings. b starts an accumulator from
 * createInstance, passes each named field that has a binding to readField and skips the rest, then
 * returns finalizeObject's result. c writes every bound field in list order. Subclasses supply how
 * the accumulator is built, filled and finished.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class ReflectiveTypeAdapter extends jt2 {
    public final v42 bindings;

    public ReflectiveTypeAdapter(v42 bindings) {
        this.bindings = bindings;
    }

    /**
     * Called once per non-null read; readField fills the instance it returns, and finalizeObject
     * turns it into the value b returns, so a subclass can fill a builder and convert it at the
     * end.
     */
    public abstract Object createInstance();

    public abstract void readField(Object accumulator, z71 in, s42 field) throws MalformedJsonException, IllegalAccessException, MalformedURLException, UnknownHostException;

    public abstract Object finalizeObject(Object accumulator);

    @Override
    public final Object b(z71 in) throws MalformedJsonException, MalformedURLException, UnknownHostException {
        // When in.O() reports 9, in.K() consumes the token and null is returned without creating
        // an accumulator.
        if (in.O() == 9) {
            in.K();
            return null;
        } else {
            Object accumulator = this.createInstance();

            try {
                Map<String, s42> bindingsByName = this.bindings.a;
                in.c();

                while (in.y()) {
                    String name = in.I();
                    // Names with no binding are passed to in.U() instead of failing, so unknown
                    // fields are tolerated.
                    s42 field = (s42) bindingsByName.get(name);
                    if (field == null) {
                        in.U();
                    } else {
                        this.readField(accumulator, in, field);
                    }
                }
            } catch (IllegalStateException e) {
                // An IllegalStateException while reading fields is rethrown as
                // JsonSyntaxException.
                throw new JsonSyntaxException(e);
            } catch (IllegalAccessException e) {
                pu2 accessor = r42.a;
                // An IllegalAccessException goes to o1.j with a fixed message; if that call
                // returns, b returns null.
                o1.j("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                return null;
            }

            // in.q() runs only after every name has been read, and before finalizeObject.
            in.q();
            return this.finalizeObject(accumulator);
        }
    }

    @Override
    public final void c(d81 out, Object value) throws IOException {
        if (value == null) {
            // A null value is written through out.y() and no fields are visited.
            out.y();
        } else {
            out.j();

            try {
                // Writing follows the list order in bindings.b, while reading looks fields up by
                // name in bindings.a.
                List fields = (List) this.bindings.b;
                Iterator iterator = fields.iterator();

                while (iterator.hasNext()) {
                    s42 field = (s42) iterator.next();
                    field.a(out, value);
                }
            } catch (IllegalAccessException e) {
                pu2 accessor = r42.a;
                o1.j("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                return;
            }

            out.q();
        }
    }
}

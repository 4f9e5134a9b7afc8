package unnamed;

/** A function without arguments (Kotlin's Function0), as the view-model suppliers implement it. */
public interface antwort extends kotlin.jvm.functions.Function0<Object> {
}

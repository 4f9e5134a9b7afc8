package unnamed;

public interface MatchCallback {
   boolean matchAt(CharSequence text, int start, int end, MatchRecord record);

   Object getResult();
}

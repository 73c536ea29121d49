package f4;

/**
 * Stand-in for Play services' OnSuccessListener (com.google.android.gms.tasks), under the short
 * name its callers use; b = onSuccess.
 */
public interface e_2<T> {
    void b(T result);
}

package d.g.a;

/** Stand-in for Account Kit's AccountKitCallback (retired sign-in service): a success or an error. */
public interface f_2<T> {
    void a(T result);

    void a(h_2 error);
}

package d.g.a;

import java.io.Serializable;

/** Stand-in for Account Kit's AccountKitError (retired sign-in service): a is its type. */
public class h_2 implements Serializable {
    public final Type a;

    public h_2(Type type) {
        this.a = type;
    }

    @Override
    public String toString() {
        return a + ": " + a.j;
    }

    /** The kinds of error, each with its message j. */
    public enum Type {
        LOGIN_INVALIDATED("The login request was invalidated");

        public final String j;

        Type(String message) {
            this.j = message;
        }
    }
}

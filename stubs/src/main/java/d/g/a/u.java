package d.g.a;

import java.io.Serializable;

/** Stand-in for Account Kit's PhoneNumber (retired sign-in service): a is the number. */
public class u implements Serializable {
    public final String a;

    public u(String phoneNumber) {
        this.a = phoneNumber;
    }
}

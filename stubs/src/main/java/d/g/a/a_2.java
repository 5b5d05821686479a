package d.g.a;

import java.io.Serializable;

/** Stand-in for Account Kit's AccessToken (retired sign-in service): a is the signed-in account's id. */
public class a_2 implements Serializable {
    public final String a;

    public a_2(String accountId) {
        this.a = accountId;
    }
}

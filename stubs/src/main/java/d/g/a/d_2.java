package d.g.a;

/** Stand-in for Account Kit's Account (retired sign-in service): b is its id, c its phone number. */
public class d_2 {
    public final String b;
    public final u c;

    public d_2(String id, u phoneNumber) {
        this.b = id;
        this.c = phoneNumber;
    }
}

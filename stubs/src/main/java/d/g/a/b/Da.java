package d.g.a.b;

/** Stand-in for Account Kit's LoginType (retired sign-in service): the ways a user signs in. */
public enum Da {
    PHONE
}

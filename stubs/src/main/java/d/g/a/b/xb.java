package d.g.a.b;

/** Stand-in for Account Kit's UIManager (retired sign-in service). */
public interface xb extends L {
}

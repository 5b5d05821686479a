package d.g.a.b;

/**
 * Stand-in for Account Kit's AdvancedUIManagerWrapper (retired sign-in service). The stand-in
 * activity has no screens to style.
 */
public class J implements xb {
    public J(H manager, int theme) {
    }
}

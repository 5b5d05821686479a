package d.g.a.b;

/** Stand-in for Account Kit's AdvancedUIManagerWrapper (retired sign-in service). */
public class J implements xb {
    public final H manager;
    public final int theme;

    public J(H manager, int theme) {
        this.manager = manager;
        this.theme = theme;
    }
}

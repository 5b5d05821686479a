package d.g.a.b;

/** Stand-in for Account Kit's ThemeUIManager (retired sign-in service): screens styled by a theme id. */
public class vb implements xb {
    public final int theme;

    public vb(int theme) {
        this.theme = theme;
    }
}

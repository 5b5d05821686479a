package d.g.a.b;

/**
 * Stand-in for Account Kit's ThemeUIManager (retired sign-in service): screens styled by a theme
 * id. The stand-in activity has no screens to style.
 */
public class vb implements xb {
    public vb(int theme) {
    }
}

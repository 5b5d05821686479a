package d.g.a.b;

/** Stand-in for Account Kit's AdvancedUIManager (retired sign-in service). */
public interface H extends L {
}

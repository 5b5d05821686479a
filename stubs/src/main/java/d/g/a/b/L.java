package d.g.a.b;

import java.io.Serializable;

/** Stand-in for Account Kit's UIManagerStub (retired sign-in service): what styles its screens. */
public interface L extends Serializable {
}

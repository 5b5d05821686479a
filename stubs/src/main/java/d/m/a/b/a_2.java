/*
 * Stand-in for banner 1.4's loader.ImageLoader, under the obfuscated name the app uses (the
 * library is not served by Maven): the base of loaders whose pages are image views.
 */
package d.m.a.b;

public abstract class a_2 implements b_2 {
}

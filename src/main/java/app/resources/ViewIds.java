/*
 * Holds an integer view identifier constant for use in code.
 */
package app.resources;

public final class ViewIds {

    public static final int brvah_quick_view_load_more = 2131492906;
}

package widget.res.attrs;

import com.idr.danagampang.cockles.R;

public final class Styleable {

    /** 0 orientation, 1 dash length, 2 colour, 3 stroke width, 4 gap: the order of res/values/attrs.xml. */
    public static final int[] DashView = R.styleable.DashView;

    private Styleable() {
    }
}

package com.js.uangcash.ui.fragment;

import app.home.BaseLoginFragment;

/**
 * Loader fragment whose layout is given by layout(): BaseLoginFragment under the name the home
 * header uses, with its loading, page states and code login.
 */
public abstract class Base2LoaderFragment<D> extends BaseLoginFragment<D> {
    public abstract int layout();

    @Override
    public int getLayoutId() {
        return layout();
    }
}
